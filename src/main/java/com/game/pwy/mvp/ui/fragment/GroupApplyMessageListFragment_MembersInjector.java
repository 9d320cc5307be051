/*
 * Fills a GroupApplyMessageListFragment with a LaborUnionPresenter, its list of ApplyGroupData and
 * the adapter for that list. The providers are only stored at construction or create. On
 * injectMembers each provider yields one value: the presenter is routed through
 * BaseFragment_MembersInjector, and the list and then the adapter are assigned through static
 * setters.
 */
package com.game.pwy.mvp.ui.fragment;

import com.game.pwy.http.entity.result.ApplyGroupData;
import com.game.pwy.mvp.presenter.LaborUnionPresenter;
import com.game.pwy.mvp.ui.adapter.ApplyGroupMessageListAdapter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

public final class GroupApplyMessageListFragment_MembersInjector implements MembersInjector<GroupApplyMessageListFragment> {
  /**
   * Typed for LaborUnionPresenter, so on this screen the base fragment receives that presenter
   * type.
   */
  private final Provider<LaborUnionPresenter> mPresenterProvider;

  private final Provider<ArrayList<ApplyGroupData>> applyGroupListProvider;

  private final Provider<ApplyGroupMessageListAdapter> mApplyGroupMessageListAdapterProvider;

  public GroupApplyMessageListFragment_MembersInjector(
      Provider<LaborUnionPresenter> mPresenterProvider,
      Provider<ArrayList<ApplyGroupData>> applyGroupListProvider,
      Provider<ApplyGroupMessageListAdapter> mApplyGroupMessageListAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.applyGroupListProvider = applyGroupListProvider;
    this.mApplyGroupMessageListAdapterProvider = mApplyGroupMessageListAdapterProvider;
  }

  public static MembersInjector<GroupApplyMessageListFragment> create(
      Provider<LaborUnionPresenter> mPresenterProvider,
      Provider<ArrayList<ApplyGroupData>> applyGroupListProvider,
      Provider<ApplyGroupMessageListAdapter> mApplyGroupMessageListAdapterProvider) {
    return new GroupApplyMessageListFragment_MembersInjector(mPresenterProvider, applyGroupListProvider, mApplyGroupMessageListAdapterProvider);
  }

  @Override
  public void injectMembers(GroupApplyMessageListFragment instance) {
    // The presenter is set before the fragment's own fields. No setter reads another field, so
    // this order has no effect on the values stored.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectApplyGroupList(instance, applyGroupListProvider.get());
    injectMApplyGroupMessageListAdapter(instance, mApplyGroupMessageListAdapterProvider.get());
  }

  public static void injectApplyGroupList(GroupApplyMessageListFragment instance,
      ArrayList<ApplyGroupData> applyGroupList) {
    instance.applyGroupList = applyGroupList;
  }

  /**
   * Assigns the field directly with no check, so code outside injection can swap the adapter this
   * way.
   */
  public static void injectMApplyGroupMessageListAdapter(GroupApplyMessageListFragment instance,
      ApplyGroupMessageListAdapter mApplyGroupMessageListAdapter) {
    instance.mApplyGroupMessageListAdapter = mApplyGroupMessageListAdapter;
  }
}
