/*
 * Fills four fields of the total-list fragment from providers: the presenter, a data list, an
 * adapter and a RecyclerView layout manager. injectMembers sets the presenter first through the
 * base fragment injector, then the list, the adapter and the layout manager in that order. Each
 * provider is called once per call, so every injection pulls fresh values from the providers.
 */
package com.game.pwy.mvp.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.game.pwy.http.entity.result.WingsDetailInfoData;
import com.game.pwy.mvp.presenter.WingsPresenter;
import com.game.pwy.mvp.ui.adapter.WingsTotalListAdapter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

/**
 * The four providers are final and fixed at construction, so one injector always uses the same
 * bindings.
 */
public final class WingsTotalListFragment_MembersInjector implements MembersInjector<WingsTotalListFragment> {
  private final Provider<WingsPresenter> mPresenterProvider;

  private final Provider<ArrayList<WingsDetailInfoData>> mWingsTotalListProvider;

  private final Provider<WingsTotalListAdapter> mWingsTotalListAdapterProvider;

  /**
   * The field is typed as the general LayoutManager, so whichever manager the binding supplies is
   * accepted without the fragment knowing its concrete kind.
   */
  private final Provider<RecyclerView.LayoutManager> layoutManagerProvider;

  public WingsTotalListFragment_MembersInjector(
      Provider<WingsPresenter> mPresenterProvider,
      Provider<ArrayList<WingsDetailInfoData>> mWingsTotalListProvider,
      Provider<WingsTotalListAdapter> mWingsTotalListAdapterProvider,
      Provider<RecyclerView.LayoutManager> layoutManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mWingsTotalListProvider = mWingsTotalListProvider;
    this.mWingsTotalListAdapterProvider = mWingsTotalListAdapterProvider;
    this.layoutManagerProvider = layoutManagerProvider;
  }

  /**
   * Factory that just forwards to the constructor, taking the providers in the same order the
   * fields are filled.
   */
  public static MembersInjector<WingsTotalListFragment> create(
      Provider<WingsPresenter> mPresenterProvider,
      Provider<ArrayList<WingsDetailInfoData>> mWingsTotalListProvider,
      Provider<WingsTotalListAdapter> mWingsTotalListAdapterProvider,
      Provider<RecyclerView.LayoutManager> layoutManagerProvider) {
    return new WingsTotalListFragment_MembersInjector(mPresenterProvider, mWingsTotalListProvider, mWingsTotalListAdapterProvider, layoutManagerProvider);
  }

  @Override
  public void injectMembers(WingsTotalListFragment instance) {
    // The presenter is a field of the base fragment, so it goes through the base class's injector
    // rather than a local helper.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMWingsTotalList(instance, mWingsTotalListProvider.get());
    injectMWingsTotalListAdapter(instance, mWingsTotalListAdapterProvider.get());
    injectLayoutManager(instance, layoutManagerProvider.get());
  }

  /**
   * Assigns directly to the field. This needs package access, which is why the helper sits in the
   * fragment's own package.
   */
  public static void injectMWingsTotalList(WingsTotalListFragment instance,
      ArrayList<WingsDetailInfoData> mWingsTotalList) {
    instance.mWingsTotalList = mWingsTotalList;
  }

  public static void injectMWingsTotalListAdapter(WingsTotalListFragment instance,
      WingsTotalListAdapter mWingsTotalListAdapter) {
    instance.mWingsTotalListAdapter = mWingsTotalListAdapter;
  }

  /**
   * Stores the layout manager only. Attaching it to a RecyclerView is left to the fragment.
   */
  public static void injectLayoutManager(WingsTotalListFragment instance,
      RecyclerView.LayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }
}
