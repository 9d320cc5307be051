/*
 * Supplies the OrderCenterListResult list from WalletModule.provideOrderList. get() runs through
 * provideInstance to the proxy, which calls the module and rejects a null result. The module is
 * asked anew on every get().
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.OrderCenterListResult;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class WalletModule_ProvideOrderListFactory implements Factory<ArrayList<OrderCenterListResult>> {
  private final WalletModule module;

  public WalletModule_ProvideOrderListFactory(WalletModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<OrderCenterListResult> get() {
    return provideInstance(module);
  }

  public static ArrayList<OrderCenterListResult> provideInstance(WalletModule module) {
    return proxyProvideOrderList(module);
  }

  public static WalletModule_ProvideOrderListFactory create(WalletModule module) {
    return new WalletModule_ProvideOrderListFactory(module);
  }

  public static ArrayList<OrderCenterListResult> proxyProvideOrderList(WalletModule instance) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideOrderList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
