/*
 * Copies injected dependencies into a JBrowseImgActivity instance, following the same pattern as
 * the injector for JBrowseImgActivity2. The presenter goes through
 * BaseActivity_MembersInjector.injectMPresenter, and commentList and commentListAdapter are
 * assigned directly to the activity's fields. injectMembers takes one value from each Provider in
 * a fixed order: presenter, list, adapter. The static inject methods set a single field on their
 * own, without the other two.
 */
package com.game.pwy.utils.browse;

import com.game.pwy.http.entity.result.CommentListBean;
import com.game.pwy.mvp.presenter.MainPresenter;
import com.game.pwy.mvp.ui.adapter.CommentListAdapter;
import com.haife.mcas.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

public final class JBrowseImgActivity_MembersInjector implements MembersInjector<JBrowseImgActivity> {
  private final Provider<MainPresenter> mPresenterProvider;

  private final Provider<ArrayList<CommentListBean>> commentListProvider;

  private final Provider<CommentListAdapter> commentListAdapterProvider;

  public JBrowseImgActivity_MembersInjector(
      Provider<MainPresenter> mPresenterProvider,
      Provider<ArrayList<CommentListBean>> commentListProvider,
      Provider<CommentListAdapter> commentListAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.commentListProvider = commentListProvider;
    this.commentListAdapterProvider = commentListAdapterProvider;
  }

  public static MembersInjector<JBrowseImgActivity> create(
      Provider<MainPresenter> mPresenterProvider,
      Provider<ArrayList<CommentListBean>> commentListProvider,
      Provider<CommentListAdapter> commentListAdapterProvider) {
    return new JBrowseImgActivity_MembersInjector(
        mPresenterProvider, commentListProvider, commentListAdapterProvider);
  }

  /**
   * Every call invokes get() on all three providers, so instance sharing between the activity's
   * list and the adapter depends on how those providers are bound.
   */
  @Override
  public void injectMembers(JBrowseImgActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectCommentList(instance, commentListProvider.get());
    injectCommentListAdapter(instance, commentListAdapterProvider.get());
  }

  public static void injectCommentList(
      JBrowseImgActivity instance, ArrayList<CommentListBean> commentList) {
    // This assigns the field directly, so it must be accessible from this package.
    instance.commentList = commentList;
  }

  public static void injectCommentListAdapter(
      JBrowseImgActivity instance, CommentListAdapter commentListAdapter) {
    instance.commentListAdapter = commentListAdapter;
  }
}
