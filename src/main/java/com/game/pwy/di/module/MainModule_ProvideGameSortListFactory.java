/*
 * Supplies the ArrayList of HomeGameSortData from MainModule.provideGameSortList to a Dagger
 * graph. That element type matches the listProvider of
 * MainModule_ProvideHomeGameSortAdapterFactory. get() goes through provideInstance to the proxy,
 * which refuses null. Nothing is stored except the module.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.HomeGameSortData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class MainModule_ProvideGameSortListFactory
    implements Factory<ArrayList<HomeGameSortData>> {
  private final MainModule module;

  public MainModule_ProvideGameSortListFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<HomeGameSortData> get() {
    return provideInstance(module);
  }

  public static ArrayList<HomeGameSortData> provideInstance(MainModule module) {
    return proxyProvideGameSortList(module);
  }

  public static MainModule_ProvideGameSortListFactory create(MainModule module) {
    return new MainModule_ProvideGameSortListFactory(module);
  }

  /**
   * Each call invokes the module afresh, and a null result throws NullPointerException.
   */
  public static ArrayList<HomeGameSortData> proxyProvideGameSortList(MainModule instance) {
    return Preconditions.checkNotNull(
        instance.provideGameSortList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
