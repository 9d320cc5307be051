/*
 * Injects a WingsRaceCenterListFragment with a presenter, a list of race items, a race-center
 * adapter and a list of group data, each from its own javax.inject provider. injectMembers reads
 * each provider once and writes the presenter through the base-fragment helper, then
 * raceMultiList, the adapter and groupList, in that order.
 */
package com.game.pwy.mvp.ui.fragment;

import com.game.pwy.http.entity.result.WingsGroupManageData;
import com.game.pwy.http.entity.result.WingsRaceFatherItem;
import com.game.pwy.mvp.presenter.WingsPresenter;
import com.game.pwy.mvp.ui.adapter.WingsRaceCenterListAdapter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

public final class WingsRaceCenterListFragment_MembersInjector
    implements MembersInjector<WingsRaceCenterListFragment> {
  private final Provider<WingsPresenter> mPresenterProvider;

  /**
   * This and groupListProvider are both ArrayList providers with different element types, so each
   * binds separately and the compiler checks the argument order of create.
   */
  private final Provider<ArrayList<WingsRaceFatherItem>> raceMultiListProvider;

  private final Provider<WingsRaceCenterListAdapter> mWingsRaceCenterListAdapterProvider;

  private final Provider<ArrayList<WingsGroupManageData>> groupListProvider;

  public WingsRaceCenterListFragment_MembersInjector(
      Provider<WingsPresenter> mPresenterProvider,
      Provider<ArrayList<WingsRaceFatherItem>> raceMultiListProvider,
      Provider<WingsRaceCenterListAdapter> mWingsRaceCenterListAdapterProvider,
      Provider<ArrayList<WingsGroupManageData>> groupListProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.raceMultiListProvider = raceMultiListProvider;
    this.mWingsRaceCenterListAdapterProvider =
        mWingsRaceCenterListAdapterProvider;
    this.groupListProvider = groupListProvider;
  }

  public static MembersInjector<WingsRaceCenterListFragment> create(
      Provider<WingsPresenter> mPresenterProvider,
      Provider<ArrayList<WingsRaceFatherItem>> raceMultiListProvider,
      Provider<WingsRaceCenterListAdapter> mWingsRaceCenterListAdapterProvider,
      Provider<ArrayList<WingsGroupManageData>> groupListProvider) {
    return new WingsRaceCenterListFragment_MembersInjector(
        mPresenterProvider,
        raceMultiListProvider,
        mWingsRaceCenterListAdapterProvider,
        groupListProvider);
  }

  /**
   * Re-running this on the same fragment replaces all four fields with whatever the providers
   * return at that call.
   */
  @Override
  public void injectMembers(WingsRaceCenterListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectRaceMultiList(instance, raceMultiListProvider.get());
    injectMWingsRaceCenterListAdapter(instance, mWingsRaceCenterListAdapterProvider.get());
    injectGroupList(instance, groupListProvider.get());
  }

  public static void injectRaceMultiList(
      WingsRaceCenterListFragment instance, ArrayList<WingsRaceFatherItem> raceMultiList) {
    // The list reference is stored as given, with no copy and no null check.
    instance.raceMultiList = raceMultiList;
  }

  public static void injectMWingsRaceCenterListAdapter(
      WingsRaceCenterListFragment instance, WingsRaceCenterListAdapter mWingsRaceCenterListAdapter) {
    // This class does not give the adapter raceMultiList; it only stores both.
    instance.mWingsRaceCenterListAdapter = mWingsRaceCenterListAdapter;
  }

  public static void injectGroupList(
      WingsRaceCenterListFragment instance, ArrayList<WingsGroupManageData> groupList) {
    // A null or empty group list is stored unchanged.
    instance.groupList = groupList;
  }
}
