/*
 * Gives an OrderMessageFragment its LaborUnionPresenter by taking one value from the provider and
 * passing it to the base-fragment helper. That presenter is the only member this injector sets.
 */
package com.game.pwy.mvp.ui.fragment;

import com.game.pwy.mvp.presenter.LaborUnionPresenter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderMessageFragment_MembersInjector implements MembersInjector<OrderMessageFragment> {
  private final Provider<LaborUnionPresenter> mPresenterProvider;

  // Keeps the provider unresolved until injectMembers asks it for a value.
  public OrderMessageFragment_MembersInjector(
      Provider<LaborUnionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderMessageFragment> create(
      Provider<LaborUnionPresenter> mPresenterProvider) {
    return new OrderMessageFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderMessageFragment instance) {
    // get runs on every call, so the presenter instance depends on the binding's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
