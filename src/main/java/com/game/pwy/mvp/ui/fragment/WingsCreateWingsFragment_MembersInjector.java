/*
 * Fills the presenter field of a WingsCreateWingsFragment under Dagger's MembersInjector contract.
 * The constructor or create stores a WingsPresenter provider, and each injectMembers call asks
 * that provider for a presenter and passes it to the shared base-fragment injector.
 */
package com.game.pwy.mvp.ui.fragment;

import com.game.pwy.mvp.presenter.WingsPresenter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WingsCreateWingsFragment_MembersInjector implements MembersInjector<WingsCreateWingsFragment> {
  private final Provider<WingsPresenter> mPresenterProvider;

  /**
   * The provider is stored without a null check, so a null argument only fails later, with a
   * NullPointerException when injectMembers calls get.
   */
  public WingsCreateWingsFragment_MembersInjector(Provider<WingsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WingsCreateWingsFragment> create(
      Provider<WingsPresenter> mPresenterProvider) {
    return new WingsCreateWingsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WingsCreateWingsFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
