/*
 * Fills the dependency fields of an OrderCenterListFragment from five providers. injectMembers
 * passes the presenter to the base-fragment helper, then writes two order lists and their two
 * adapters through the static setters. Each provider's get is called again on every injectMembers
 * call. Whether the fragment receives shared or new objects therefore depends on how each binding
 * is scoped in the component. The static setters can also be called on their own to set one field.
 */
package com.game.pwy.mvp.ui.fragment;

import com.game.pwy.http.entity.result.OrderCenterListResult;
import com.game.pwy.http.entity.result.OrderNowCenterListResult;
import com.game.pwy.mvp.presenter.WalletPresenter;
import com.game.pwy.mvp.ui.adapter.OrderCenterAdapter;
import com.game.pwy.mvp.ui.adapter.OrderNowCenterAdapter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderCenterListFragment_MembersInjector implements MembersInjector<OrderCenterListFragment> {
  // Supplies the presenter, which is written by the base-fragment helper and never assigned by
  // this class.
  private final Provider<WalletPresenter> mPresenterProvider;

  private final Provider<ArrayList<OrderCenterListResult>> orderListProvider;

  private final Provider<OrderCenterAdapter> orderCenterAdapterProvider;

  private final Provider<ArrayList<OrderNowCenterListResult>> orderNowListProvider;

  private final Provider<OrderNowCenterAdapter> orderNowBowCenterAdapterProvider;

  // Only stores the providers; no value is resolved until injectMembers runs.
  public OrderCenterListFragment_MembersInjector(Provider<WalletPresenter> mPresenterProvider,
      Provider<ArrayList<OrderCenterListResult>> orderListProvider,
      Provider<OrderCenterAdapter> orderCenterAdapterProvider,
      Provider<ArrayList<OrderNowCenterListResult>> orderNowListProvider,
      Provider<OrderNowCenterAdapter> orderNowBowCenterAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.orderListProvider = orderListProvider;
    this.orderCenterAdapterProvider = orderCenterAdapterProvider;
    this.orderNowListProvider = orderNowListProvider;
    this.orderNowBowCenterAdapterProvider = orderNowBowCenterAdapterProvider;
  }

  // Same as the constructor, exposed as a factory. The argument order must match the constructor,
  // because two pairs of parameters share their types (ArrayList providers, adapter providers) in
  // spirit and could be swapped unnoticed.
  public static MembersInjector<OrderCenterListFragment> create(
      Provider<WalletPresenter> mPresenterProvider,
      Provider<ArrayList<OrderCenterListResult>> orderListProvider,
      Provider<OrderCenterAdapter> orderCenterAdapterProvider,
      Provider<ArrayList<OrderNowCenterListResult>> orderNowListProvider,
      Provider<OrderNowCenterAdapter> orderNowBowCenterAdapterProvider) {
    return new OrderCenterListFragment_MembersInjector(mPresenterProvider, orderListProvider, orderCenterAdapterProvider, orderNowListProvider, orderNowBowCenterAdapterProvider);
  }

  @Override
  public void injectMembers(OrderCenterListFragment instance) {
    // The presenter is set first, through the base helper, and the four fields follow in
    // declaration order.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectOrderList(instance, orderListProvider.get());
    injectOrderCenterAdapter(instance, orderCenterAdapterProvider.get());
    injectOrderNowList(instance, orderNowListProvider.get());
    injectOrderNowBowCenterAdapter(instance, orderNowBowCenterAdapterProvider.get());
  }

  // Writes the field directly, so it must be visible from this package. The passed list, even
  // null, replaces whatever the fragment held.
  public static void injectOrderList(OrderCenterListFragment instance,
      ArrayList<OrderCenterListResult> orderList) {
    instance.orderList = orderList;
  }

  public static void injectOrderCenterAdapter(OrderCenterListFragment instance,
      OrderCenterAdapter orderCenterAdapter) {
    instance.orderCenterAdapter = orderCenterAdapter;
  }

  public static void injectOrderNowList(OrderCenterListFragment instance,
      ArrayList<OrderNowCenterListResult> orderNowList) {
    instance.orderNowList = orderNowList;
  }

  // The parameter name is kept exactly as the fragment's field is named, because the setter
  // assigns that field directly.
  public static void injectOrderNowBowCenterAdapter(OrderCenterListFragment instance,
      OrderNowCenterAdapter orderNowBowCenterAdapter) {
    instance.orderNowBowCenterAdapter = orderNowBowCenterAdapter;
  }
}
