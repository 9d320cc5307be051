/*
 * Injects a WingsPersonInfoFragment with only its presenter, taken from one javax.inject provider;
 * injectMembers hands that value to the shared base-fragment helper and touches no other field.
 */
package com.game.pwy.mvp.ui.fragment;

import com.game.pwy.mvp.presenter.WingsPresenter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WingsPersonInfoFragment_MembersInjector
    implements MembersInjector<WingsPersonInfoFragment> {
  private final Provider<WingsPresenter> mPresenterProvider;

  public WingsPersonInfoFragment_MembersInjector(
      Provider<WingsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WingsPersonInfoFragment> create(
      Provider<WingsPresenter> mPresenterProvider) {
    return new WingsPersonInfoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WingsPersonInfoFragment instance) {
    // Calls get once per injection, so each fragment receives whatever the presenter binding
    // returns.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
