/*
 * Injects only the presenter, a WalletPresenter, into the withdraw fragment, through the base
 * fragment's injector.
 */
package com.game.pwy.mvp.ui.fragment;

import com.game.pwy.mvp.presenter.WalletPresenter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithDrawFragment_MembersInjector implements MembersInjector<WithDrawFragment> {
  private final Provider<WalletPresenter> mPresenterProvider;

  public WithDrawFragment_MembersInjector(Provider<WalletPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WithDrawFragment> create(
      Provider<WalletPresenter> mPresenterProvider) {
    return new WithDrawFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WithDrawFragment instance) {
    // Calls the provider once per injection and passes the result to the base class's helper.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
