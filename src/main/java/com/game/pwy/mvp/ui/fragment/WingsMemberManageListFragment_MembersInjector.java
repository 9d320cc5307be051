/*
 * Fills four fields of a WingsMemberManageListFragment: its presenter, a RecyclerView layout
 * manager, a list of WingsMemberManageData and a WingsMemberManageListAdapter. One provider per
 * field is stored at construction. injectMembers resolves each provider once, in declaration
 * order, and assigns the values. Each static inject method writes a single field and can be used
 * by itself when the value is already at hand.
 */
package com.game.pwy.mvp.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.game.pwy.http.entity.result.WingsMemberManageData;
import com.game.pwy.mvp.presenter.WingsPresenter;
import com.game.pwy.mvp.ui.adapter.WingsMemberManageListAdapter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

public final class WingsMemberManageListFragment_MembersInjector implements MembersInjector<WingsMemberManageListFragment> {
  private final Provider<WingsPresenter> mPresenterProvider;

  private final Provider<RecyclerView.LayoutManager> layoutManagerProvider;

  private final Provider<ArrayList<WingsMemberManageData>> memberListProvider;

  private final Provider<WingsMemberManageListAdapter> mWingsMemberManageListAdapterProvider;

  /**
   * All four providers are stored without validation. A null one only shows up as a
   * NullPointerException inside injectMembers, after the fields before it have been set.
   */
  public WingsMemberManageListFragment_MembersInjector(
      Provider<WingsPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> layoutManagerProvider,
      Provider<ArrayList<WingsMemberManageData>> memberListProvider,
      Provider<WingsMemberManageListAdapter> mWingsMemberManageListAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.layoutManagerProvider = layoutManagerProvider;
    this.memberListProvider = memberListProvider;
    this.mWingsMemberManageListAdapterProvider = mWingsMemberManageListAdapterProvider;
  }

  public static MembersInjector<WingsMemberManageListFragment> create(
      Provider<WingsPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> layoutManagerProvider,
      Provider<ArrayList<WingsMemberManageData>> memberListProvider,
      Provider<WingsMemberManageListAdapter> mWingsMemberManageListAdapterProvider) {
    return new WingsMemberManageListFragment_MembersInjector(
        mPresenterProvider,
        layoutManagerProvider,
        memberListProvider,
        mWingsMemberManageListAdapterProvider);
  }

  @Override
  public void injectMembers(WingsMemberManageListFragment instance) {
    // Order matters only for partial failure: the presenter is set first via the base injector,
    // then layout manager, list and adapter. An exception stops the remaining steps.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectLayoutManager(instance, layoutManagerProvider.get());
    injectMemberList(instance, memberListProvider.get());
    injectMWingsMemberManageListAdapter(instance, mWingsMemberManageListAdapterProvider.get());
  }

  public static void injectLayoutManager(WingsMemberManageListFragment instance,
      RecyclerView.LayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }

  /**
   * Stores the provider's list object itself, not a copy. The assignment needs memberList to stay
   * non-private and in this package.
   */
  public static void injectMemberList(WingsMemberManageListFragment instance,
      ArrayList<WingsMemberManageData> memberList) {
    instance.memberList = memberList;
  }

  /**
   * Replaces any adapter already held by the fragment. Injecting again after the list view is set
   * up changes only this field, not the adapter the view already uses.
   */
  public static void injectMWingsMemberManageListAdapter(WingsMemberManageListFragment instance,
      WingsMemberManageListAdapter mWingsMemberManageListAdapter) {
    instance.mWingsMemberManageListAdapter = mWingsMemberManageListAdapter;
  }
}
