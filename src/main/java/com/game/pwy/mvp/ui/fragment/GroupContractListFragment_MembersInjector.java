/*
 * Fills a GroupContractListFragment with a LaborUnionPresenter, the contact data list, a second
 * list of GroupContractList entries and the contact adapter. The constructor and create only keep
 * the four providers. injectMembers calls get once on each, assigns the presenter through
 * BaseFragment_MembersInjector, then sets the two lists and the adapter through static setters.
 */
package com.game.pwy.mvp.ui.fragment;

import com.game.pwy.http.entity.result.GroupContractData;
import com.game.pwy.http.entity.result.GroupContractList;
import com.game.pwy.mvp.presenter.LaborUnionPresenter;
import com.game.pwy.mvp.ui.adapter.GroupContractAdapter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

public final class GroupContractListFragment_MembersInjector implements MembersInjector<GroupContractListFragment> {
  private final Provider<LaborUnionPresenter> mPresenterProvider;

  /**
   * Feeds groupContractList, the list the fragment later hands to the search screen, so whatever
   * this provider returns is what that screen receives.
   */
  private final Provider<ArrayList<GroupContractData>> groupContractListProvider;

  private final Provider<ArrayList<GroupContractList>> groupContractHolderProvider;

  private final Provider<GroupContractAdapter> groupContractAdapterProvider;

  public GroupContractListFragment_MembersInjector(
      Provider<LaborUnionPresenter> mPresenterProvider,
      Provider<ArrayList<GroupContractData>> groupContractListProvider,
      Provider<ArrayList<GroupContractList>> groupContractHolderProvider,
      Provider<GroupContractAdapter> groupContractAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.groupContractListProvider = groupContractListProvider;
    this.groupContractHolderProvider = groupContractHolderProvider;
    this.groupContractAdapterProvider = groupContractAdapterProvider;
  }

  /**
   * Same as calling the constructor with the providers in field order.
   */
  public static MembersInjector<GroupContractListFragment> create(
      Provider<LaborUnionPresenter> mPresenterProvider,
      Provider<ArrayList<GroupContractData>> groupContractListProvider,
      Provider<ArrayList<GroupContractList>> groupContractHolderProvider,
      Provider<GroupContractAdapter> groupContractAdapterProvider) {
    return new GroupContractListFragment_MembersInjector(mPresenterProvider, groupContractListProvider, groupContractHolderProvider, groupContractAdapterProvider);
  }

  @Override
  public void injectMembers(GroupContractListFragment instance) {
    // The presenter goes first, then the fields in declaration order. None of the setters read
    // each other's values.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectGroupContractList(instance, groupContractListProvider.get());
    injectGroupContractHolder(instance, groupContractHolderProvider.get());
    injectGroupContractAdapter(instance, groupContractAdapterProvider.get());
  }

  public static void injectGroupContractList(GroupContractListFragment instance,
      ArrayList<GroupContractData> groupContractList) {
    instance.groupContractList = groupContractList;
  }

  public static void injectGroupContractHolder(GroupContractListFragment instance,
      ArrayList<GroupContractList> groupContractHolder) {
    instance.groupContractHolder = groupContractHolder;
  }

  /**
   * initData binds the adapter stored here to the RecyclerView, so replacing it after initData
   * leaves the old adapter on screen.
   */
  public static void injectGroupContractAdapter(GroupContractListFragment instance,
      GroupContractAdapter groupContractAdapter) {
    instance.groupContractAdapter = groupContractAdapter;
  }
}
