/*
 * Injects only the wallet presenter into IncomeFragment. Each injectMembers call takes a value
 * from the provider and hands it to the base-fragment helper, which sets the inherited field.
 */
package com.game.pwy.mvp.ui.fragment;

import com.game.pwy.mvp.presenter.WalletPresenter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IncomeFragment_MembersInjector implements MembersInjector<IncomeFragment> {
  private final Provider<WalletPresenter> mPresenterProvider;

  public IncomeFragment_MembersInjector(Provider<WalletPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IncomeFragment> create(
      Provider<WalletPresenter> mPresenterProvider) {
    return new IncomeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IncomeFragment instance) {
    // No other field of IncomeFragment is set by this injector.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
