/*
 * Supplies the OrderNowCenterListResult list from WalletModule.provideNowOrderList. get()
 * delegates to provideInstance, which delegates to the proxy that calls the module and refuses
 * null. Since nothing is cached, every get() goes back to the module.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.OrderNowCenterListResult;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class WalletModule_ProvideNowOrderListFactory implements Factory<ArrayList<OrderNowCenterListResult>> {
  private final WalletModule module;

  public WalletModule_ProvideNowOrderListFactory(WalletModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<OrderNowCenterListResult> get() {
    return provideInstance(module);
  }

  public static ArrayList<OrderNowCenterListResult> provideInstance(WalletModule module) {
    return proxyProvideNowOrderList(module);
  }

  public static WalletModule_ProvideNowOrderListFactory create(WalletModule module) {
    return new WalletModule_ProvideNowOrderListFactory(module);
  }

  public static ArrayList<OrderNowCenterListResult> proxyProvideNowOrderList(WalletModule instance) {
    // A null from the module ends in a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideNowOrderList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
