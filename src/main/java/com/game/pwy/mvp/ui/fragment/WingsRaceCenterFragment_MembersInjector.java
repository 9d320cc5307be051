/*
 * Injects a WingsRaceCenterFragment with a presenter and a WingsRaceCenterListAdapter, each from a
 * javax.inject provider. injectMembers reads both once per call, sets the presenter through the
 * base-fragment helper and then writes the adapter field.
 */
package com.game.pwy.mvp.ui.fragment;

import com.game.pwy.mvp.presenter.WingsPresenter;
import com.game.pwy.mvp.ui.adapter.WingsRaceCenterListAdapter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WingsRaceCenterFragment_MembersInjector
    implements MembersInjector<WingsRaceCenterFragment> {
  private final Provider<WingsPresenter> mPresenterProvider;

  private final Provider<WingsRaceCenterListAdapter> mWingsRaceCenterListAdapterProvider;

  /**
   * Stores both providers without calling them.
   */
  public WingsRaceCenterFragment_MembersInjector(
      Provider<WingsPresenter> mPresenterProvider,
      Provider<WingsRaceCenterListAdapter> mWingsRaceCenterListAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mWingsRaceCenterListAdapterProvider =
        mWingsRaceCenterListAdapterProvider;
  }

  public static MembersInjector<WingsRaceCenterFragment> create(
      Provider<WingsPresenter> mPresenterProvider,
      Provider<WingsRaceCenterListAdapter> mWingsRaceCenterListAdapterProvider) {
    return new WingsRaceCenterFragment_MembersInjector(
        mPresenterProvider, mWingsRaceCenterListAdapterProvider);
  }

  @Override
  public void injectMembers(WingsRaceCenterFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    // The adapter is written after the presenter; a null from the provider is stored as is.
    injectMWingsRaceCenterListAdapter(instance, mWingsRaceCenterListAdapterProvider.get());
  }

  public static void injectMWingsRaceCenterListAdapter(
      WingsRaceCenterFragment instance, WingsRaceCenterListAdapter mWingsRaceCenterListAdapter) {
    // Can be called on its own to replace only the adapter without touching the presenter.
    instance.mWingsRaceCenterListAdapter = mWingsRaceCenterListAdapter;
  }
}
