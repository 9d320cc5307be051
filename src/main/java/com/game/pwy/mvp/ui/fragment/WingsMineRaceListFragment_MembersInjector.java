/*
 * Fills the dependency fields of a WingsMineRaceListFragment from four javax.inject providers as a
 * Dagger MembersInjector. The constructor only stores the providers. injectMembers then pulls one
 * value from each provider and writes it into the fragment: the presenter first through the shared
 * base-fragment helper, then the race-item list, the adapter and the group list. Each static
 * inject method sets one field and can be called on its own.
 */
package com.game.pwy.mvp.ui.fragment;

import com.game.pwy.http.entity.result.WingsGroupManageData;
import com.game.pwy.http.entity.result.WingsMineJoinRaceFatherResultItem;
import com.game.pwy.mvp.presenter.WingsPresenter;
import com.game.pwy.mvp.ui.adapter.WingsMineRaceCenterListAdapter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

public final class WingsMineRaceListFragment_MembersInjector
    implements MembersInjector<WingsMineRaceListFragment> {
  private final Provider<WingsPresenter> mPresenterProvider;

  private final Provider<ArrayList<WingsMineJoinRaceFatherResultItem>>
      mWingsMineJoinRaceFatherResultItemProvider;

  private final Provider<WingsMineRaceCenterListAdapter> mWingsRaceCenterListAdapterProvider;

  private final Provider<ArrayList<WingsGroupManageData>> groupListProvider;

  /**
   * Stores the providers without calling them, so nothing is created until injectMembers runs.
   */
  public WingsMineRaceListFragment_MembersInjector(
      Provider<WingsPresenter> mPresenterProvider,
      Provider<ArrayList<WingsMineJoinRaceFatherResultItem>>
          mWingsMineJoinRaceFatherResultItemProvider,
      Provider<WingsMineRaceCenterListAdapter> mWingsRaceCenterListAdapterProvider,
      Provider<ArrayList<WingsGroupManageData>> groupListProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mWingsMineJoinRaceFatherResultItemProvider =
        mWingsMineJoinRaceFatherResultItemProvider;
    this.mWingsRaceCenterListAdapterProvider =
        mWingsRaceCenterListAdapterProvider;
    this.groupListProvider = groupListProvider;
  }

  public static MembersInjector<WingsMineRaceListFragment> create(
      Provider<WingsPresenter> mPresenterProvider,
      Provider<ArrayList<WingsMineJoinRaceFatherResultItem>>
          mWingsMineJoinRaceFatherResultItemProvider,
      Provider<WingsMineRaceCenterListAdapter> mWingsRaceCenterListAdapterProvider,
      Provider<ArrayList<WingsGroupManageData>> groupListProvider) {
    return new WingsMineRaceListFragment_MembersInjector(
        mPresenterProvider,
        mWingsMineJoinRaceFatherResultItemProvider,
        mWingsRaceCenterListAdapterProvider,
        groupListProvider);
  }

  /**
   * Calls get on every provider once per injection, so injecting two fragments asks each provider
   * twice. Whether the two share one list or adapter depends on how the provider is bound, not on
   * this class.
   */
  @Override
  public void injectMembers(WingsMineRaceListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMWingsMineJoinRaceFatherResultItem(
        instance, mWingsMineJoinRaceFatherResultItemProvider.get());
    injectMWingsRaceCenterListAdapter(instance, mWingsRaceCenterListAdapterProvider.get());
    injectGroupList(instance, groupListProvider.get());
  }

  public static void injectMWingsMineJoinRaceFatherResultItem(
      WingsMineRaceListFragment instance,
      ArrayList<WingsMineJoinRaceFatherResultItem> mWingsMineJoinRaceFatherResultItem) {
    // Writes the field directly with no null check, so the fragment's field cannot be private and
    // a null from the provider is stored as is.
    instance.mWingsMineJoinRaceFatherResultItem = mWingsMineJoinRaceFatherResultItem;
  }

  public static void injectMWingsRaceCenterListAdapter(
      WingsMineRaceListFragment instance,
      WingsMineRaceCenterListAdapter mWingsRaceCenterListAdapter) {
    instance.mWingsRaceCenterListAdapter = mWingsRaceCenterListAdapter;
  }

  public static void injectGroupList(
      WingsMineRaceListFragment instance, ArrayList<WingsGroupManageData> groupList) {
    instance.groupList = groupList;
  }
}
