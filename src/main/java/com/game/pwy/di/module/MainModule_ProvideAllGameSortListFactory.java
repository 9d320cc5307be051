/*
 * Supplies the ArrayList of HomeGameSortDataList built by MainModule.provideAllGameSortList to a
 * Dagger graph. get() runs through provideInstance into the proxy, which turns a null list into a
 * NullPointerException. Its output has the element type that MainModule_ProvideGameAdapterFactory
 * reads from its listProvider.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.HomeGameSortDataList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class MainModule_ProvideAllGameSortListFactory
    implements Factory<ArrayList<HomeGameSortDataList>> {
  private final MainModule module;

  public MainModule_ProvideAllGameSortListFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<HomeGameSortDataList> get() {
    return provideInstance(module);
  }

  public static ArrayList<HomeGameSortDataList> provideInstance(MainModule module) {
    return proxyProvideAllGameSortList(module);
  }

  /**
   * create and the constructor only store the module; nothing is called on it until get().
   */
  public static MainModule_ProvideAllGameSortListFactory create(MainModule module) {
    return new MainModule_ProvideAllGameSortListFactory(module);
  }

  /**
   * With no cache here, each call asks the module again, and whether the same list object comes
   * back is up to the module.
   */
  public static ArrayList<HomeGameSortDataList> proxyProvideAllGameSortList(MainModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAllGameSortList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
