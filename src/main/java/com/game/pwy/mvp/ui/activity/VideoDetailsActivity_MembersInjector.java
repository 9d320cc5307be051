/*
 * Sets the injected fields on an activity that already exists. Each injectMembers call takes a
 * fresh value from each of the three providers and assigns them in order: first the presenter,
 * through the base activity's injector, then commentList, then commentListAdapter.
 */
package com.game.pwy.mvp.ui.activity;

import com.game.pwy.http.entity.result.CommentListBean;
import com.game.pwy.mvp.presenter.PersonalPagePresenter;
import com.game.pwy.mvp.ui.adapter.CommentListAdapter;
import com.haife.mcas.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

/**
 * Dagger members injector for VideoDetailsActivity. It fills the presenter, commentList and
 * commentListAdapter on an instance that already exists.
 */
public final class VideoDetailsActivity_MembersInjector
    implements MembersInjector<VideoDetailsActivity> {
  /**
   * Providers are kept instead of values, so whether two activities share a list or adapter
   * depends on how the providers are scoped.
   */
  private final Provider<PersonalPagePresenter> mPresenterProvider;

  private final Provider<ArrayList<CommentListBean>> commentListProvider;

  private final Provider<CommentListAdapter> commentListAdapterProvider;

  public VideoDetailsActivity_MembersInjector(
      Provider<PersonalPagePresenter> mPresenterProvider,
      Provider<ArrayList<CommentListBean>> commentListProvider,
      Provider<CommentListAdapter> commentListAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.commentListProvider = commentListProvider;
    this.commentListAdapterProvider = commentListAdapterProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<VideoDetailsActivity> create(
      Provider<PersonalPagePresenter> mPresenterProvider,
      Provider<ArrayList<CommentListBean>> commentListProvider,
      Provider<CommentListAdapter> commentListAdapterProvider) {
    return new VideoDetailsActivity_MembersInjector(
        mPresenterProvider, commentListProvider, commentListAdapterProvider);
  }

  @Override
  public void injectMembers(VideoDetailsActivity instance) {
    // The presenter goes through the base activity's injector, which sets the presenter field on
    // the activity.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectCommentList(instance, commentListProvider.get());
    injectCommentListAdapter(instance, commentListAdapterProvider.get());
  }

  /**
   * Static setters that assign the activity's fields directly, one value per call.
   */
  public static void injectCommentList(
      VideoDetailsActivity instance, ArrayList<CommentListBean> commentList) {
    instance.commentList = commentList;
  }

  public static void injectCommentListAdapter(
      VideoDetailsActivity instance, CommentListAdapter commentListAdapter) {
    instance.commentListAdapter = commentListAdapter;
  }
}
