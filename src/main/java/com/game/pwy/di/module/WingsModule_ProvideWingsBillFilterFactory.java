/*
 * Supplies an ArrayList of WingsBillFilterData from WingsModule.provideWingsBillFilter through
 * Dagger's Factory interface. get passes through provideInstance and proxyProvideWingsBillFilter,
 * so every request reaches the module again.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.WingsBillFilterData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class WingsModule_ProvideWingsBillFilterFactory implements Factory<ArrayList<WingsBillFilterData>> {
  private final WingsModule module;

  public WingsModule_ProvideWingsBillFilterFactory(WingsModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<WingsBillFilterData> get() {
    return provideInstance(module);
  }

  public static ArrayList<WingsBillFilterData> provideInstance(WingsModule module) {
    return proxyProvideWingsBillFilter(module);
  }

  public static WingsModule_ProvideWingsBillFilterFactory create(WingsModule module) {
    return new WingsModule_ProvideWingsBillFilterFactory(module);
  }

  public static ArrayList<WingsBillFilterData> proxyProvideWingsBillFilter(WingsModule instance) {
    // If the module returns null, checkNotNull throws NullPointerException with this message
    // instead of returning the null.
    return Preconditions.checkNotNull(instance.provideWingsBillFilter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
