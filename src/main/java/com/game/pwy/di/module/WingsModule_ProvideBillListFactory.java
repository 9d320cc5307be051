/*
 * Supplies an ArrayList of WalletBillListData from WingsModule.provideBillList through Dagger's
 * Factory interface. get delegates to provideInstance and then to proxyProvideBillList, and the
 * module is called again on every request.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.WalletBillListData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class WingsModule_ProvideBillListFactory implements Factory<ArrayList<WalletBillListData>> {
  private final WingsModule module;

  public WingsModule_ProvideBillListFactory(WingsModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<WalletBillListData> get() {
    return provideInstance(module);
  }

  public static ArrayList<WalletBillListData> provideInstance(WingsModule module) {
    return proxyProvideBillList(module);
  }

  public static WingsModule_ProvideBillListFactory create(WingsModule module) {
    return new WingsModule_ProvideBillListFactory(module);
  }

  public static ArrayList<WalletBillListData> proxyProvideBillList(WingsModule instance) {
    // A null list causes NullPointerException with this message, so callers of get never receive
    // null from this path.
    return Preconditions.checkNotNull(instance.provideBillList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
