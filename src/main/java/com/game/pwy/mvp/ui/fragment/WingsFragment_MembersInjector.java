/*
 * Fills three fields of a WingsFragment: its presenter, a list of WingsTabData and a
 * WingsTabAdapter. The constructor or create keeps one provider per value. Each injectMembers call
 * then asks every provider once, in the order presenter, list, adapter, and writes the results
 * into the fragment. The static inject methods let a caller set a single field without building
 * this injector.
 */
package com.game.pwy.mvp.ui.fragment;

import com.game.pwy.http.entity.result.WingsTabData;
import com.game.pwy.mvp.presenter.WingsPresenter;
import com.game.pwy.mvp.ui.adapter.WingsTabAdapter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

public final class WingsFragment_MembersInjector implements MembersInjector<WingsFragment> {
  private final Provider<WingsPresenter> mPresenterProvider;

  private final Provider<ArrayList<WingsTabData>> wingsTabListProvider;

  private final Provider<WingsTabAdapter> wingsTabAdapterProvider;

  public WingsFragment_MembersInjector(Provider<WingsPresenter> mPresenterProvider,
      Provider<ArrayList<WingsTabData>> wingsTabListProvider,
      Provider<WingsTabAdapter> wingsTabAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.wingsTabListProvider = wingsTabListProvider;
    this.wingsTabAdapterProvider = wingsTabAdapterProvider;
  }

  public static MembersInjector<WingsFragment> create(Provider<WingsPresenter> mPresenterProvider,
      Provider<ArrayList<WingsTabData>> wingsTabListProvider,
      Provider<WingsTabAdapter> wingsTabAdapterProvider) {
    return new WingsFragment_MembersInjector(
        mPresenterProvider, wingsTabListProvider, wingsTabAdapterProvider);
  }

  @Override
  public void injectMembers(WingsFragment instance) {
    // The presenter is set through BaseFragment_MembersInjector rather than here, and the two
    // fragment-specific fields follow. If an earlier provider throws, the later fields stay unset.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectWingsTabList(instance, wingsTabListProvider.get());
    injectWingsTabAdapter(instance, wingsTabAdapterProvider.get());
  }

  /**
   * Assigns the fragment's field directly, so wingsTabList must stay visible to this package;
   * making it private would break this line and injectWingsTabAdapter's matching assignment.
   */
  public static void injectWingsTabList(WingsFragment instance,
      ArrayList<WingsTabData> wingsTabList) {
    instance.wingsTabList = wingsTabList;
  }

  public static void injectWingsTabAdapter(WingsFragment instance,
      WingsTabAdapter wingsTabAdapter) {
    instance.wingsTabAdapter = wingsTabAdapter;
  }
}
