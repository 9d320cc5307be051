/*
 * Supplies an ArrayList of WalletBillDetailResult through Dagger's Factory interface by asking the
 * WalletModule for it on every get call. Both get and provideInstance lead into
 * proxyProvideWalletBillList, and the class keeps no result between calls.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.WalletBillDetailResult;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class WalletModule_ProvideWalletBillListFactory implements Factory<ArrayList<WalletBillDetailResult>> {
  private final WalletModule module;

  public WalletModule_ProvideWalletBillListFactory(WalletModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<WalletBillDetailResult> get() {
    return provideInstance(module);
  }

  public static ArrayList<WalletBillDetailResult> provideInstance(WalletModule module) {
    return proxyProvideWalletBillList(module);
  }

  public static WalletModule_ProvideWalletBillListFactory create(WalletModule module) {
    return new WalletModule_ProvideWalletBillListFactory(module);
  }

  public static ArrayList<WalletBillDetailResult> proxyProvideWalletBillList(WalletModule instance) {
    // If the module returns a null list, checkNotNull throws NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideWalletBillList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
