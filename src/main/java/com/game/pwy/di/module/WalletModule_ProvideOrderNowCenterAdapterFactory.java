/*
 * Builds an OrderNowCenterAdapter by fetching an OrderNowCenterListResult list from listProvider
 * and passing it to WalletModule.provideOrderNowCenterAdapter. The chain get() to provideInstance
 * to the proxy means injection and direct static calls share one null check. Nothing is stored, so
 * each get() fetches the list and asks the module again.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.OrderNowCenterListResult;
import com.game.pwy.mvp.ui.adapter.OrderNowCenterAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

public final class WalletModule_ProvideOrderNowCenterAdapterFactory implements Factory<OrderNowCenterAdapter> {
  private final WalletModule module;

  /**
   * This provider is called once per provideInstance. If its binding hands out one shared list,
   * the adapter and other holders of that list see the same contents.
   */
  private final Provider<ArrayList<OrderNowCenterListResult>> listProvider;

  public WalletModule_ProvideOrderNowCenterAdapterFactory(WalletModule module,
      Provider<ArrayList<OrderNowCenterListResult>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public OrderNowCenterAdapter get() {
    return provideInstance(module, listProvider);
  }

  public static OrderNowCenterAdapter provideInstance(WalletModule module,
      Provider<ArrayList<OrderNowCenterListResult>> listProvider) {
    return proxyProvideOrderNowCenterAdapter(module, listProvider.get());
  }

  public static WalletModule_ProvideOrderNowCenterAdapterFactory create(WalletModule module,
      Provider<ArrayList<OrderNowCenterListResult>> listProvider) {
    return new WalletModule_ProvideOrderNowCenterAdapterFactory(module, listProvider);
  }

  public static OrderNowCenterAdapter proxyProvideOrderNowCenterAdapter(WalletModule instance,
      ArrayList<OrderNowCenterListResult> list) {
    // A null adapter from the module causes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideOrderNowCenterAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
