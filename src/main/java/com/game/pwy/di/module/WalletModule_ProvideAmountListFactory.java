/*
 * Supplies the RechargeAmountResult list from WalletModule.provideAmountList. get() goes via
 * provideInstance to the proxy, which calls the module and rejects null. Nothing is stored, so
 * each get() reaches the module again.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.RechargeAmountResult;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class WalletModule_ProvideAmountListFactory implements Factory<ArrayList<RechargeAmountResult>> {
  private final WalletModule module;

  public WalletModule_ProvideAmountListFactory(WalletModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<RechargeAmountResult> get() {
    return provideInstance(module);
  }

  public static ArrayList<RechargeAmountResult> provideInstance(WalletModule module) {
    return proxyProvideAmountList(module);
  }

  public static WalletModule_ProvideAmountListFactory create(WalletModule module) {
    return new WalletModule_ProvideAmountListFactory(module);
  }

  public static ArrayList<RechargeAmountResult> proxyProvideAmountList(WalletModule instance) {
    // A null list results in a NullPointerException with this message instead of an injected null.
    return Preconditions.checkNotNull(instance.provideAmountList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
