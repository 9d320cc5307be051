/*
 * Builds an OrderCenterAdapter: listProvider supplies an OrderCenterListResult list, and
 * WalletModule.provideOrderCenterAdapter wraps it. get(), provideInstance and the proxy run in
 * that order, so the list is always fetched before the module is asked. The adapter is
 * null-checked on every call, with no caching.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.OrderCenterListResult;
import com.game.pwy.mvp.ui.adapter.OrderCenterAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

public final class WalletModule_ProvideOrderCenterAdapterFactory implements Factory<OrderCenterAdapter> {
  private final WalletModule module;

  /**
   * This provider is read on each provideInstance call. Whether the adapter shares its list with
   * other consumers is settled by the provider's binding, not here.
   */
  private final Provider<ArrayList<OrderCenterListResult>> listProvider;

  public WalletModule_ProvideOrderCenterAdapterFactory(WalletModule module,
      Provider<ArrayList<OrderCenterListResult>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public OrderCenterAdapter get() {
    return provideInstance(module, listProvider);
  }

  public static OrderCenterAdapter provideInstance(WalletModule module,
      Provider<ArrayList<OrderCenterListResult>> listProvider) {
    return proxyProvideOrderCenterAdapter(module, listProvider.get());
  }

  public static WalletModule_ProvideOrderCenterAdapterFactory create(WalletModule module,
      Provider<ArrayList<OrderCenterListResult>> listProvider) {
    return new WalletModule_ProvideOrderCenterAdapterFactory(module, listProvider);
  }

  public static OrderCenterAdapter proxyProvideOrderCenterAdapter(WalletModule instance,
      ArrayList<OrderCenterListResult> list) {
    // A null adapter from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideOrderCenterAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
