/*
 * Supplies the OrderSaveListResult list from WalletModule.provideSaveList. get() goes via
 * provideInstance to the proxy, which calls the module and refuses null. No result is kept, so
 * each get() reaches the module again.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.OrderSaveListResult;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class WalletModule_ProvideSaveListFactory implements Factory<ArrayList<OrderSaveListResult>> {
  private final WalletModule module;

  public WalletModule_ProvideSaveListFactory(WalletModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<OrderSaveListResult> get() {
    return provideInstance(module);
  }

  public static ArrayList<OrderSaveListResult> provideInstance(WalletModule module) {
    return proxyProvideSaveList(module);
  }

  public static WalletModule_ProvideSaveListFactory create(WalletModule module) {
    return new WalletModule_ProvideSaveListFactory(module);
  }

  public static ArrayList<OrderSaveListResult> proxyProvideSaveList(WalletModule instance) {
    // A null list from the module leads to a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSaveList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
