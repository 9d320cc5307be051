/*
 * Fills the presenter field of a MainMessageFragment by passing the provider's value to the shared
 * base-fragment injector. Each injectMembers call asks the provider again, so whether the
 * presenter is a new or a shared instance depends on the provider's scope.
 */
package com.game.pwy.mvp.ui.fragment;

import com.game.pwy.mvp.presenter.LaborUnionPresenter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainMessageFragment_MembersInjector implements MembersInjector<MainMessageFragment> {
  private final Provider<LaborUnionPresenter> mPresenterProvider;

  public MainMessageFragment_MembersInjector(Provider<LaborUnionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MainMessageFragment> create(
      Provider<LaborUnionPresenter> mPresenterProvider) {
    return new MainMessageFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MainMessageFragment instance) {
    // The presenter field lives in the base fragment class, so it is set through that class's
    // injector rather than directly.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
