/*
 * Fills the injected fields of a CommentListFragment: its PersonalPagePresenter, its list of
 * comments, and the adapter that shows them. injectMembers takes one value from each provider, in
 * the order presenter, list, adapter. The presenter is assigned through the base-fragment
 * injector, and the list and adapter through the static setters below.
 */
package com.game.pwy.mvp.ui.fragment;

import com.game.pwy.http.entity.result.CommentListBean;
import com.game.pwy.mvp.presenter.PersonalPagePresenter;
import com.game.pwy.mvp.ui.adapter.CommentListAdapter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

public final class CommentListFragment_MembersInjector implements MembersInjector<CommentListFragment> {
  private final Provider<PersonalPagePresenter> mPresenterProvider;

  /**
   * This provider supplies the ArrayList of comment beans that becomes the fragment's commentList.
   */
  private final Provider<ArrayList<CommentListBean>> commentListProvider;

  private final Provider<CommentListAdapter> commentAdapterProvider;

  public CommentListFragment_MembersInjector(Provider<PersonalPagePresenter> mPresenterProvider,
      Provider<ArrayList<CommentListBean>> commentListProvider,
      Provider<CommentListAdapter> commentAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.commentListProvider = commentListProvider;
    this.commentAdapterProvider = commentAdapterProvider;
  }

  public static MembersInjector<CommentListFragment> create(
      Provider<PersonalPagePresenter> mPresenterProvider,
      Provider<ArrayList<CommentListBean>> commentListProvider,
      Provider<CommentListAdapter> commentAdapterProvider) {
    return new CommentListFragment_MembersInjector(
        mPresenterProvider, commentListProvider, commentAdapterProvider);
  }

  /**
   * The list and the adapter come from separate providers. If the adapter is meant to show this
   * same list, the bindings have to supply one shared ArrayList object.
   */
  @Override
  public void injectMembers(CommentListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectCommentList(instance, commentListProvider.get());
    injectCommentAdapter(instance, commentAdapterProvider.get());
  }

  /**
   * This assigns the list reference directly, without copying it or checking for null.
   */
  public static void injectCommentList(CommentListFragment instance, ArrayList<CommentListBean> commentList) {
    instance.commentList = commentList;
  }

  /**
   * The adapter is stored as given. Calling this again replaces it in the field without touching
   * the old adapter.
   */
  public static void injectCommentAdapter(
      CommentListFragment instance, CommentListAdapter commentAdapter) {
    instance.commentAdapter = commentAdapter;
  }
}
