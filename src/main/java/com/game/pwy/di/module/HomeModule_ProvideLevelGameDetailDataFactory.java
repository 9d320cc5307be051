/*
 * Supplies the ArrayList of GameDetailAreaData that HomeModule.provideLevelGameDetailData returns,
 * calling that method again on every get() because the factory holds no list. The same element
 * type is also supplied by HomeModule_ProvideZoneGameDetailDataFactory through a different module
 * method.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.GameDetailAreaData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class HomeModule_ProvideLevelGameDetailDataFactory
    implements Factory<ArrayList<GameDetailAreaData>> {
  private final HomeModule module;

  public HomeModule_ProvideLevelGameDetailDataFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<GameDetailAreaData> get() {
    return provideInstance(module);
  }

  public static ArrayList<GameDetailAreaData> provideInstance(HomeModule module) {
    return proxyProvideLevelGameDetailData(module);
  }

  public static HomeModule_ProvideLevelGameDetailDataFactory create(HomeModule module) {
    return new HomeModule_ProvideLevelGameDetailDataFactory(module);
  }

  public static ArrayList<GameDetailAreaData> proxyProvideLevelGameDetailData(HomeModule instance) {
    // An empty list passes; only a null return throws.
    return Preconditions.checkNotNull(
        instance.provideLevelGameDetailData(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
