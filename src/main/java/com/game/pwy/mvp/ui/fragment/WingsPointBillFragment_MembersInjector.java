/*
 * Injects a WingsPointBillFragment with a presenter, three data lists and a bill adapter, each
 * from its own javax.inject provider. The constructor only stores the providers. injectMembers
 * reads each provider once and writes the presenter through the base-fragment helper, then
 * rvPointList, wingsPointBillList, wingsPointAdapter and wingsBillFilterList in that order. Each
 * static inject method sets one field on its own.
 */
package com.game.pwy.mvp.ui.fragment;

import com.game.pwy.http.entity.result.WingsBillFilterData;
import com.game.pwy.http.entity.result.WingsPointBillList;
import com.game.pwy.http.entity.result.WingsPointListData;
import com.game.pwy.mvp.presenter.WingsPresenter;
import com.game.pwy.mvp.ui.adapter.WingsPointBillAdapter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

public final class WingsPointBillFragment_MembersInjector
    implements MembersInjector<WingsPointBillFragment> {
  private final Provider<WingsPresenter> mPresenterProvider;

  /**
   * Three providers here share the ArrayList type but differ in element type, so each list binding
   * is distinct and swapping the arguments to create fails to compile.
   */
  private final Provider<ArrayList<WingsPointListData>> rvPointListProvider;

  private final Provider<ArrayList<WingsPointBillList>> wingsPointBillListProvider;

  private final Provider<WingsPointBillAdapter> wingsPointAdapterProvider;

  private final Provider<ArrayList<WingsBillFilterData>> wingsBillFilterListProvider;

  public WingsPointBillFragment_MembersInjector(
      Provider<WingsPresenter> mPresenterProvider,
      Provider<ArrayList<WingsPointListData>> rvPointListProvider,
      Provider<ArrayList<WingsPointBillList>> wingsPointBillListProvider,
      Provider<WingsPointBillAdapter> wingsPointAdapterProvider,
      Provider<ArrayList<WingsBillFilterData>> wingsBillFilterListProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.rvPointListProvider = rvPointListProvider;
    this.wingsPointBillListProvider = wingsPointBillListProvider;
    this.wingsPointAdapterProvider = wingsPointAdapterProvider;
    this.wingsBillFilterListProvider = wingsBillFilterListProvider;
  }

  public static MembersInjector<WingsPointBillFragment> create(
      Provider<WingsPresenter> mPresenterProvider,
      Provider<ArrayList<WingsPointListData>> rvPointListProvider,
      Provider<ArrayList<WingsPointBillList>> wingsPointBillListProvider,
      Provider<WingsPointBillAdapter> wingsPointAdapterProvider,
      Provider<ArrayList<WingsBillFilterData>> wingsBillFilterListProvider) {
    return new WingsPointBillFragment_MembersInjector(
        mPresenterProvider,
        rvPointListProvider,
        wingsPointBillListProvider,
        wingsPointAdapterProvider,
        wingsBillFilterListProvider);
  }

  /**
   * No field depends on another here, so the order of the writes matters only if the fragment
   * reacts to one before the next is set; nothing in this class reads them back.
   */
  @Override
  public void injectMembers(WingsPointBillFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectRvPointList(instance, rvPointListProvider.get());
    injectWingsPointBillList(instance, wingsPointBillListProvider.get());
    injectWingsPointAdapter(instance, wingsPointAdapterProvider.get());
    injectWingsBillFilterList(instance, wingsBillFilterListProvider.get());
  }

  public static void injectRvPointList(
      WingsPointBillFragment instance, ArrayList<WingsPointListData> rvPointList) {
    // Direct assignment with no null or empty check: an empty list from the provider is stored as
    // an empty list, and a null is stored as null.
    instance.rvPointList = rvPointList;
  }

  public static void injectWingsPointBillList(
      WingsPointBillFragment instance, ArrayList<WingsPointBillList> wingsPointBillList) {
    instance.wingsPointBillList = wingsPointBillList;
  }

  public static void injectWingsPointAdapter(
      WingsPointBillFragment instance, WingsPointBillAdapter wingsPointAdapter) {
    // The adapter is set after the lists, but this class does not pass the lists to it.
    instance.wingsPointAdapter = wingsPointAdapter;
  }

  public static void injectWingsBillFilterList(
      WingsPointBillFragment instance, ArrayList<WingsBillFilterData> wingsBillFilterList) {
    instance.wingsBillFilterList = wingsBillFilterList;
  }
}
