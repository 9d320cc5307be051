/*
 * Supplies an ArrayList of WalletBillDetailResult from WingsModule.provideWalletBillList through
 * Dagger's Factory interface. get, provideInstance and proxyProvideWalletBillList form a straight
 * chain that calls the module each time and stores nothing.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.WalletBillDetailResult;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class WingsModule_ProvideWalletBillListFactory implements Factory<ArrayList<WalletBillDetailResult>> {
  private final WingsModule module;

  public WingsModule_ProvideWalletBillListFactory(WingsModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<WalletBillDetailResult> get() {
    return provideInstance(module);
  }

  public static ArrayList<WalletBillDetailResult> provideInstance(WingsModule module) {
    return proxyProvideWalletBillList(module);
  }

  public static WingsModule_ProvideWalletBillListFactory create(WingsModule module) {
    return new WingsModule_ProvideWalletBillListFactory(module);
  }

  public static ArrayList<WalletBillDetailResult> proxyProvideWalletBillList(WingsModule instance) {
    // If the module returns a null list, checkNotNull throws NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideWalletBillList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
