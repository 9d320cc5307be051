/*
 * Injects a WingsRaceAwardListFragment with a presenter, a RecyclerView layout manager, a member
 * list and a race-award adapter, each from its own javax.inject provider. injectMembers reads
 * every provider once and sets the presenter through the base-fragment helper, then layoutManager,
 * memberList and the adapter, in that order.
 */
package com.game.pwy.mvp.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.game.pwy.http.entity.result.WingsMemberManageData;
import com.game.pwy.mvp.presenter.WingsPresenter;
import com.game.pwy.mvp.ui.adapter.WingsGroupRaceAwardAdapter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

public final class WingsRaceAwardListFragment_MembersInjector
    implements MembersInjector<WingsRaceAwardListFragment> {
  private final Provider<WingsPresenter> mPresenterProvider;

  /**
   * RecyclerView rejects a LayoutManager already attached to another RecyclerView, so the value
   * this provider returns per injection matters if two views use it.
   */
  private final Provider<RecyclerView.LayoutManager> layoutManagerProvider;

  private final Provider<ArrayList<WingsMemberManageData>> memberListProvider;

  /**
   * Holds a WingsGroupRaceAwardAdapter provider; the field it fills is
   * mWingsGroupManageListAdapter.
   */
  private final Provider<WingsGroupRaceAwardAdapter> mWingsGroupManageListAdapterProvider;

  public WingsRaceAwardListFragment_MembersInjector(
      Provider<WingsPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> layoutManagerProvider,
      Provider<ArrayList<WingsMemberManageData>> memberListProvider,
      Provider<WingsGroupRaceAwardAdapter> mWingsGroupManageListAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.layoutManagerProvider = layoutManagerProvider;
    this.memberListProvider = memberListProvider;
    this.mWingsGroupManageListAdapterProvider = mWingsGroupManageListAdapterProvider;
  }

  public static MembersInjector<WingsRaceAwardListFragment> create(
      Provider<WingsPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> layoutManagerProvider,
      Provider<ArrayList<WingsMemberManageData>> memberListProvider,
      Provider<WingsGroupRaceAwardAdapter> mWingsGroupManageListAdapterProvider) {
    return new WingsRaceAwardListFragment_MembersInjector(
        mPresenterProvider,
        layoutManagerProvider,
        memberListProvider,
        mWingsGroupManageListAdapterProvider);
  }

  /**
   * Each call asks all four providers again, so re-injecting a fragment replaces its fields with
   * fresh provider results.
   */
  @Override
  public void injectMembers(WingsRaceAwardListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectLayoutManager(instance, layoutManagerProvider.get());
    injectMemberList(instance, memberListProvider.get());
    injectMWingsGroupManageListAdapter(
        instance, mWingsGroupManageListAdapterProvider.get());
  }

  public static void injectLayoutManager(
      WingsRaceAwardListFragment instance, RecyclerView.LayoutManager layoutManager) {
    // Direct write with no check; the layout manager is only stored here, not attached to any
    // view.
    instance.layoutManager = layoutManager;
  }

  public static void injectMemberList(
      WingsRaceAwardListFragment instance, ArrayList<WingsMemberManageData> memberList) {
    // A null or empty list from the provider is stored unchanged.
    instance.memberList = memberList;
  }

  public static void injectMWingsGroupManageListAdapter(
      WingsRaceAwardListFragment instance,
      WingsGroupRaceAwardAdapter mWingsGroupManageListAdapter) {
    instance.mWingsGroupManageListAdapter = mWingsGroupManageListAdapter;
  }
}
