/*
 * Supplies an ArrayList of WalletBillFilterData through Dagger's Factory interface. Each get goes
 * through provideInstance to proxyProvideWalletFilterType, which calls
 * WalletModule.provideWalletFilterType again because no value is stored here.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.WalletBillFilterData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class WalletModule_ProvideWalletFilterTypeFactory implements Factory<ArrayList<WalletBillFilterData>> {
  private final WalletModule module;

  public WalletModule_ProvideWalletFilterTypeFactory(WalletModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<WalletBillFilterData> get() {
    return provideInstance(module);
  }

  public static ArrayList<WalletBillFilterData> provideInstance(WalletModule module) {
    return proxyProvideWalletFilterType(module);
  }

  public static WalletModule_ProvideWalletFilterTypeFactory create(WalletModule module) {
    return new WalletModule_ProvideWalletFilterTypeFactory(module);
  }

  public static ArrayList<WalletBillFilterData> proxyProvideWalletFilterType(WalletModule instance) {
    // The module method is not declared nullable, so a null return is turned into a
    // NullPointerException with this message rather than passed on.
    return Preconditions.checkNotNull(instance.provideWalletFilterType(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
