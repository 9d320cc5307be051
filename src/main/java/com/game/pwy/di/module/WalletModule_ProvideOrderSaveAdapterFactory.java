/*
 * Builds an OrderSaveAdapter from the OrderSaveListResult list that listProvider yields, using
 * WalletModule.provideOrderSaveAdapter. The steps run in order: fetch the list, build the adapter
 * in the module, then null-check the result. They repeat on every get(), as the factory holds no
 * result.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.OrderSaveListResult;
import com.game.pwy.mvp.ui.adapter.OrderSaveAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

public final class WalletModule_ProvideOrderSaveAdapterFactory implements Factory<OrderSaveAdapter> {
  private final WalletModule module;

  /**
   * Read on each provideInstance call; any sharing of the list with other consumers comes from
   * this provider's own binding.
   */
  private final Provider<ArrayList<OrderSaveListResult>> listProvider;

  public WalletModule_ProvideOrderSaveAdapterFactory(WalletModule module,
      Provider<ArrayList<OrderSaveListResult>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public OrderSaveAdapter get() {
    return provideInstance(module, listProvider);
  }

  public static OrderSaveAdapter provideInstance(WalletModule module,
      Provider<ArrayList<OrderSaveListResult>> listProvider) {
    return proxyProvideOrderSaveAdapter(module, listProvider.get());
  }

  public static WalletModule_ProvideOrderSaveAdapterFactory create(WalletModule module,
      Provider<ArrayList<OrderSaveListResult>> listProvider) {
    return new WalletModule_ProvideOrderSaveAdapterFactory(module, listProvider);
  }

  public static OrderSaveAdapter proxyProvideOrderSaveAdapter(WalletModule instance,
      ArrayList<OrderSaveListResult> list) {
    // A null adapter becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideOrderSaveAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
