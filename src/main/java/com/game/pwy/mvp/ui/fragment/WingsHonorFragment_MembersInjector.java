/*
 * Fills the presenter field of a WingsHonorFragment under Dagger's MembersInjector contract. The
 * stored WingsPresenter provider is asked for a presenter on each injectMembers call, and the
 * result goes to the shared base-fragment injector.
 */
package com.game.pwy.mvp.ui.fragment;

import com.game.pwy.mvp.presenter.WingsPresenter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WingsHonorFragment_MembersInjector implements MembersInjector<WingsHonorFragment> {
  private final Provider<WingsPresenter> mPresenterProvider;

  /**
   * The provider is kept unchecked, so a null one only throws when injectMembers calls get.
   */
  public WingsHonorFragment_MembersInjector(Provider<WingsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WingsHonorFragment> create(
      Provider<WingsPresenter> mPresenterProvider) {
    return new WingsHonorFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WingsHonorFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
