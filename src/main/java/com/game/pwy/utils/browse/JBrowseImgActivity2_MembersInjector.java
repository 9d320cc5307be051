/*
 * Copies injected dependencies into a JBrowseImgActivity2 instance. The presenter is set through
 * BaseActivity_MembersInjector.injectMPresenter, and commentList and commentListAdapter are
 * assigned to the activity's public fields. injectMembers pulls one value from each Provider in a
 * fixed order: presenter, then list, then adapter. Whether repeated calls share instances depends
 * on how the providers are bound. The static inject methods let a caller set one field alone.
 */
package com.game.pwy.utils.browse;

import com.game.pwy.http.entity.result.CommentListBean;
import com.game.pwy.mvp.presenter.MainPresenter;
import com.game.pwy.mvp.ui.adapter.CommentListAdapter;
import com.haife.mcas.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

public final class JBrowseImgActivity2_MembersInjector implements MembersInjector<JBrowseImgActivity2> {
  private final Provider<MainPresenter> mPresenterProvider;

  private final Provider<ArrayList<CommentListBean>> commentListProvider;

  private final Provider<CommentListAdapter> commentListAdapterProvider;

  public JBrowseImgActivity2_MembersInjector(
      Provider<MainPresenter> mPresenterProvider,
      Provider<ArrayList<CommentListBean>> commentListProvider,
      Provider<CommentListAdapter> commentListAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.commentListProvider = commentListProvider;
    this.commentListAdapterProvider = commentListAdapterProvider;
  }

  public static MembersInjector<JBrowseImgActivity2> create(
      Provider<MainPresenter> mPresenterProvider,
      Provider<ArrayList<CommentListBean>> commentListProvider,
      Provider<CommentListAdapter> commentListAdapterProvider) {
    return new JBrowseImgActivity2_MembersInjector(
        mPresenterProvider, commentListProvider, commentListAdapterProvider);
  }

  /**
   * A fresh get() is made on each provider for every call, so an instance injected twice receives
   * whatever each provider returns at that time.
   */
  @Override
  public void injectMembers(JBrowseImgActivity2 instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectCommentList(instance, commentListProvider.get());
    injectCommentListAdapter(instance, commentListAdapterProvider.get());
  }

  public static void injectCommentList(
      JBrowseImgActivity2 instance, ArrayList<CommentListBean> commentList) {
    // The field is public, which is what allows a direct assignment from outside the activity
    // class.
    instance.commentList = commentList;
  }

  public static void injectCommentListAdapter(
      JBrowseImgActivity2 instance, CommentListAdapter commentListAdapter) {
    instance.commentListAdapter = commentListAdapter;
  }
}
