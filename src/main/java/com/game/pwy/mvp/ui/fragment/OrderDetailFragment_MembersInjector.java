/*
 * Gives an OrderDetailFragment its WalletPresenter by passing one value from the provider to the
 * base-fragment helper. That presenter is the only member this injector sets.
 */
package com.game.pwy.mvp.ui.fragment;

import com.game.pwy.mvp.presenter.WalletPresenter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderDetailFragment_MembersInjector implements MembersInjector<OrderDetailFragment> {
  private final Provider<WalletPresenter> mPresenterProvider;

  // Stores the provider unresolved; its get is called once per injectMembers.
  public OrderDetailFragment_MembersInjector(Provider<WalletPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderDetailFragment> create(
      Provider<WalletPresenter> mPresenterProvider) {
    return new OrderDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderDetailFragment instance) {
    // A new get call runs on each injection, so repeated injection may replace the presenter with
    // another instance unless the binding is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
