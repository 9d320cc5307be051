/*
 * Supplies an ArrayList of GameSortDataList to Dagger by calling
 * ApplyGameGodModule.provideGameSortList on every get(). Its element type is the same one that
 * ApplyGameGodModule_ProvideGameAdapterFactory reads from its listProvider.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.GameSortDataList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class ApplyGameGodModule_ProvideGameSortListFactory implements Factory<ArrayList<GameSortDataList>> {
  private final ApplyGameGodModule module;

  public ApplyGameGodModule_ProvideGameSortListFactory(ApplyGameGodModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<GameSortDataList> get() {
    return provideInstance(module);
  }

  public static ArrayList<GameSortDataList> provideInstance(ApplyGameGodModule module) {
    return proxyProvideGameSortList(module);
  }

  /**
   * Only stores the module, and no list is built until get() is called.
   */
  public static ApplyGameGodModule_ProvideGameSortListFactory create(ApplyGameGodModule module) {
    return new ApplyGameGodModule_ProvideGameSortListFactory(module);
  }

  public static ArrayList<GameSortDataList> proxyProvideGameSortList(ApplyGameGodModule instance) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(
        instance.provideGameSortList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
