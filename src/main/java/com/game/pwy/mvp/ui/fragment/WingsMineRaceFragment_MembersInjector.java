/*
 * Fills the presenter field of a WingsMineRaceFragment. The WingsPresenter provider kept by create
 * or the constructor is asked once per injectMembers call, and its result goes to the shared
 * base-fragment injector.
 */
package com.game.pwy.mvp.ui.fragment;

import com.game.pwy.mvp.presenter.WingsPresenter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WingsMineRaceFragment_MembersInjector implements MembersInjector<WingsMineRaceFragment> {
  private final Provider<WingsPresenter> mPresenterProvider;

  /**
   * The provider is stored as given. A null value is not rejected here and only fails when
   * injectMembers calls get.
   */
  public WingsMineRaceFragment_MembersInjector(Provider<WingsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WingsMineRaceFragment> create(
      Provider<WingsPresenter> mPresenterProvider) {
    return new WingsMineRaceFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WingsMineRaceFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
