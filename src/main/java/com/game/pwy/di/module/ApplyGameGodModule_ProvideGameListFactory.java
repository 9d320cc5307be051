/*
 * Supplies an ArrayList of GameDetailData to Dagger. Each get() goes through provideInstance and
 * the proxy method to ApplyGameGodModule.provideGameList, with no state kept between calls beyond
 * the module reference.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.GameDetailData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class ApplyGameGodModule_ProvideGameListFactory implements Factory<ArrayList<GameDetailData>> {
  private final ApplyGameGodModule module;

  public ApplyGameGodModule_ProvideGameListFactory(ApplyGameGodModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<GameDetailData> get() {
    return provideInstance(module);
  }

  public static ArrayList<GameDetailData> provideInstance(ApplyGameGodModule module) {
    return proxyProvideGameList(module);
  }

  public static ApplyGameGodModule_ProvideGameListFactory create(ApplyGameGodModule module) {
    return new ApplyGameGodModule_ProvideGameListFactory(module);
  }

  public static ArrayList<GameDetailData> proxyProvideGameList(ApplyGameGodModule instance) {
    // A null list from the module throws NullPointerException here, while an empty list passes
    // through unchanged.
    return Preconditions.checkNotNull(
        instance.provideGameList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
