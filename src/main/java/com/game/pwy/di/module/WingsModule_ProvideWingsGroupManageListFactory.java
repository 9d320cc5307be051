/*
 * Supplies an ArrayList of WingsGroupManageData from WingsModule.provideWingsGroupManageList
 * through Dagger's Factory interface. get goes through provideInstance to
 * proxyProvideWingsGroupManageList and reaches the module on every request, because no value is
 * stored.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.WingsGroupManageData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class WingsModule_ProvideWingsGroupManageListFactory implements Factory<ArrayList<WingsGroupManageData>> {
  /**
   * The module is the factory's only state; the static methods take the module as a parameter
   * instead.
   */
  private final WingsModule module;

  public WingsModule_ProvideWingsGroupManageListFactory(WingsModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<WingsGroupManageData> get() {
    return provideInstance(module);
  }

  public static ArrayList<WingsGroupManageData> provideInstance(WingsModule module) {
    return proxyProvideWingsGroupManageList(module);
  }

  public static WingsModule_ProvideWingsGroupManageListFactory create(WingsModule module) {
    return new WingsModule_ProvideWingsGroupManageListFactory(module);
  }

  public static ArrayList<WingsGroupManageData> proxyProvideWingsGroupManageList(
      WingsModule instance) {
    // A null list from the module is refused: checkNotNull throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideWingsGroupManageList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
