/*
 * Fills four fields of a WingsGroupApplyListFragment: its presenter, a RecyclerView layout
 * manager, a list of WingsGroupUserApplyListData and a WingsGroupApplyUserListAdapter. The
 * constructor or create keeps one provider per field. Every injectMembers call pulls one value
 * from each provider in that fixed order and assigns it. Because get is called again on each
 * injectMembers call, injecting the same fragment twice reassigns all four fields with whatever
 * the providers return at that time.
 */
package com.game.pwy.mvp.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.game.pwy.http.entity.result.WingsGroupUserApplyListData;
import com.game.pwy.mvp.presenter.WingsPresenter;
import com.game.pwy.mvp.ui.adapter.WingsGroupApplyUserListAdapter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

public final class WingsGroupApplyListFragment_MembersInjector implements MembersInjector<WingsGroupApplyListFragment> {
  private final Provider<WingsPresenter> mPresenterProvider;

  private final Provider<RecyclerView.LayoutManager> layoutManagerProvider;

  private final Provider<ArrayList<WingsGroupUserApplyListData>> userListProvider;

  private final Provider<WingsGroupApplyUserListAdapter> mWingsGroupApplyUserListAdapterProvider;

  /**
   * Providers are kept exactly as given, with no null checks. A null provider surfaces only as a
   * NullPointerException inside injectMembers, after any fields injected before it have already
   * been set.
   */
  public WingsGroupApplyListFragment_MembersInjector(
      Provider<WingsPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> layoutManagerProvider,
      Provider<ArrayList<WingsGroupUserApplyListData>> userListProvider,
      Provider<WingsGroupApplyUserListAdapter> mWingsGroupApplyUserListAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.layoutManagerProvider = layoutManagerProvider;
    this.userListProvider = userListProvider;
    this.mWingsGroupApplyUserListAdapterProvider = mWingsGroupApplyUserListAdapterProvider;
  }

  public static MembersInjector<WingsGroupApplyListFragment> create(
      Provider<WingsPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> layoutManagerProvider,
      Provider<ArrayList<WingsGroupUserApplyListData>> userListProvider,
      Provider<WingsGroupApplyUserListAdapter> mWingsGroupApplyUserListAdapterProvider) {
    return new WingsGroupApplyListFragment_MembersInjector(
        mPresenterProvider,
        layoutManagerProvider,
        userListProvider,
        mWingsGroupApplyUserListAdapterProvider);
  }

  @Override
  public void injectMembers(WingsGroupApplyListFragment instance) {
    // Order is presenter, then layout manager, list and adapter. The list and the adapter come
    // from separate providers, so this method does nothing to link them.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectLayoutManager(instance, layoutManagerProvider.get());
    injectUserList(instance, userListProvider.get());
    injectMWingsGroupApplyUserListAdapter(instance, mWingsGroupApplyUserListAdapterProvider.get());
  }

  /**
   * Static so that code already holding a layout manager can set just this field. The assignment
   * reaches into the fragment directly, which requires layoutManager, userList and the adapter
   * field to be non-private members visible to this package.
   */
  public static void injectLayoutManager(WingsGroupApplyListFragment instance,
      RecyclerView.LayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }

  public static void injectUserList(WingsGroupApplyListFragment instance,
      ArrayList<WingsGroupUserApplyListData> userList) {
    instance.userList = userList;
  }

  public static void injectMWingsGroupApplyUserListAdapter(WingsGroupApplyListFragment instance,
      WingsGroupApplyUserListAdapter mWingsGroupApplyUserListAdapter) {
    instance.mWingsGroupApplyUserListAdapter = mWingsGroupApplyUserListAdapter;
  }
}
