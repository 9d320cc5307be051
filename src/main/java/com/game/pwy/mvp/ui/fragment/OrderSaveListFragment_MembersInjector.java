/*
 * Fills an OrderSaveListFragment with its WalletPresenter, a saved-order list and that list's
 * adapter. injectMembers asks each of the three providers for a value and writes it in. The
 * presenter goes through the base-fragment helper, and the list and adapter through the static
 * setters, which assign the fragment's fields directly.
 */
package com.game.pwy.mvp.ui.fragment;

import com.game.pwy.http.entity.result.OrderSaveListResult;
import com.game.pwy.mvp.presenter.WalletPresenter;
import com.game.pwy.mvp.ui.adapter.OrderSaveAdapter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderSaveListFragment_MembersInjector implements MembersInjector<OrderSaveListFragment> {
  // Resolved on each injection and handed to the base helper, not stored on the fragment here.
  private final Provider<WalletPresenter> mPresenterProvider;

  private final Provider<ArrayList<OrderSaveListResult>> orderSaveListProvider;

  private final Provider<OrderSaveAdapter> orderSaveAdapterProvider;

  // Only stores the three providers; nothing is resolved during construction.
  public OrderSaveListFragment_MembersInjector(Provider<WalletPresenter> mPresenterProvider,
      Provider<ArrayList<OrderSaveListResult>> orderSaveListProvider,
      Provider<OrderSaveAdapter> orderSaveAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.orderSaveListProvider = orderSaveListProvider;
    this.orderSaveAdapterProvider = orderSaveAdapterProvider;
  }

  public static MembersInjector<OrderSaveListFragment> create(
      Provider<WalletPresenter> mPresenterProvider,
      Provider<ArrayList<OrderSaveListResult>> orderSaveListProvider,
      Provider<OrderSaveAdapter> orderSaveAdapterProvider) {
    return new OrderSaveListFragment_MembersInjector(mPresenterProvider, orderSaveListProvider, orderSaveAdapterProvider);
  }

  @Override
  public void injectMembers(OrderSaveListFragment instance) {
    // The presenter is set first, then the list, then the adapter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectOrderSaveList(instance, orderSaveListProvider.get());
    injectOrderSaveAdapter(instance, orderSaveAdapterProvider.get());
  }

  // Assigns the field directly, replacing any previous list reference, including with null.
  public static void injectOrderSaveList(OrderSaveListFragment instance,
      ArrayList<OrderSaveListResult> orderSaveList) {
    instance.orderSaveList = orderSaveList;
  }

  // Assigns the adapter field directly, so that field must be visible from this package.
  public static void injectOrderSaveAdapter(OrderSaveListFragment instance,
      OrderSaveAdapter orderSaveAdapter) {
    instance.orderSaveAdapter = orderSaveAdapter;
  }
}
