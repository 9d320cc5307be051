/*
 * Injects a WingsRaceAwardSearchListFragment with a presenter, a RecyclerView layout manager and a
 * member list from three javax.inject providers. injectMembers sets the presenter through the
 * base-fragment helper, then layoutManager, then memberList, reading each provider once per call.
 * Unlike the award list injector, it has no adapter field.
 */
package com.game.pwy.mvp.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.game.pwy.http.entity.result.WingsMemberManageData;
import com.game.pwy.mvp.presenter.WingsPresenter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

public final class WingsRaceAwardSearchListFragment_MembersInjector
    implements MembersInjector<WingsRaceAwardSearchListFragment> {
  private final Provider<WingsPresenter> mPresenterProvider;

  private final Provider<RecyclerView.LayoutManager> layoutManagerProvider;

  private final Provider<ArrayList<WingsMemberManageData>> memberListProvider;

  /**
   * Keeps the providers unused until injection, so building this object creates none of the
   * dependencies.
   */
  public WingsRaceAwardSearchListFragment_MembersInjector(
      Provider<WingsPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> layoutManagerProvider,
      Provider<ArrayList<WingsMemberManageData>> memberListProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.layoutManagerProvider = layoutManagerProvider;
    this.memberListProvider = memberListProvider;
  }

  public static MembersInjector<WingsRaceAwardSearchListFragment> create(
      Provider<WingsPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> layoutManagerProvider,
      Provider<ArrayList<WingsMemberManageData>> memberListProvider) {
    return new WingsRaceAwardSearchListFragment_MembersInjector(
        mPresenterProvider, layoutManagerProvider, memberListProvider);
  }

  @Override
  public void injectMembers(WingsRaceAwardSearchListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectLayoutManager(instance, layoutManagerProvider.get());
    injectMemberList(instance, memberListProvider.get());
  }

  public static void injectLayoutManager(
      WingsRaceAwardSearchListFragment instance, RecyclerView.LayoutManager layoutManager) {
    // Only stores the manager. RecyclerView refuses one already attached to another view, so a
    // shared instance from the provider fails when set on a second view.
    instance.layoutManager = layoutManager;
  }

  public static void injectMemberList(
      WingsRaceAwardSearchListFragment instance, ArrayList<WingsMemberManageData> memberList) {
    // Null and empty lists pass through unchanged.
    instance.memberList = memberList;
  }
}
