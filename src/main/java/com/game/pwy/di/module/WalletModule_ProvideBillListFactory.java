/*
 * Supplies the WalletBillListData list from WalletModule.provideBillList. The path runs get() to
 * provideInstance to the proxy, and the proxy alone calls the module and null-checks the result.
 * No value is kept between calls.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.WalletBillListData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class WalletModule_ProvideBillListFactory implements Factory<ArrayList<WalletBillListData>> {
  private final WalletModule module;

  public WalletModule_ProvideBillListFactory(WalletModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<WalletBillListData> get() {
    return provideInstance(module);
  }

  public static ArrayList<WalletBillListData> provideInstance(WalletModule module) {
    return proxyProvideBillList(module);
  }

  public static WalletModule_ProvideBillListFactory create(WalletModule module) {
    return new WalletModule_ProvideBillListFactory(module);
  }

  public static ArrayList<WalletBillListData> proxyProvideBillList(WalletModule instance) {
    // If the module yields null, a NullPointerException with this message is thrown.
    return Preconditions.checkNotNull(instance.provideBillList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
