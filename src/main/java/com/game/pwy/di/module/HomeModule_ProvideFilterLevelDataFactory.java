/*
 * Supplies an ArrayList of GameFilterOtherData to Dagger. Each get() calls
 * HomeModule.provideFilterLevelData via provideInstance and the proxy method, keeping no state
 * besides the module reference.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.GameFilterOtherData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class HomeModule_ProvideFilterLevelDataFactory implements Factory<ArrayList<GameFilterOtherData>> {
  private final HomeModule module;

  public HomeModule_ProvideFilterLevelDataFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<GameFilterOtherData> get() {
    return provideInstance(module);
  }

  public static ArrayList<GameFilterOtherData> provideInstance(HomeModule module) {
    return proxyProvideFilterLevelData(module);
  }

  /**
   * Stores the module without calling it, so nothing is provided until get().
   */
  public static HomeModule_ProvideFilterLevelDataFactory create(HomeModule module) {
    return new HomeModule_ProvideFilterLevelDataFactory(module);
  }

  public static ArrayList<GameFilterOtherData> proxyProvideFilterLevelData(HomeModule instance) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(
        instance.provideFilterLevelData(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
