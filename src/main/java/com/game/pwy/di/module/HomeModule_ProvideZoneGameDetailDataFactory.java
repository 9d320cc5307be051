/*
 * Supplies an ArrayList of GameDetailAreaData from HomeModule.provideZoneGameDetailData. It
 * mirrors the level-data factory but goes through a different module method. get(),
 * provideInstance and proxyProvideZoneGameDetailData form a straight delegation chain with no
 * caching.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.GameDetailAreaData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class HomeModule_ProvideZoneGameDetailDataFactory
    implements Factory<ArrayList<GameDetailAreaData>> {
  private final HomeModule module;

  public HomeModule_ProvideZoneGameDetailDataFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<GameDetailAreaData> get() {
    return provideInstance(module);
  }

  public static ArrayList<GameDetailAreaData> provideInstance(HomeModule module) {
    return proxyProvideZoneGameDetailData(module);
  }

  public static HomeModule_ProvideZoneGameDetailDataFactory create(HomeModule module) {
    return new HomeModule_ProvideZoneGameDetailDataFactory(module);
  }

  public static ArrayList<GameDetailAreaData> proxyProvideZoneGameDetailData(HomeModule instance) {
    // Only null is rejected here; the list's size and contents pass unchecked.
    return Preconditions.checkNotNull(
        instance.provideZoneGameDetailData(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
