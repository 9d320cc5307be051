/*
 * Builds a HomeGameSortAdapter for a Dagger graph. get() reads an ArrayList of HomeGameSortData
 * from listProvider, the type MainModule_ProvideGameSortListFactory produces, and passes it
 * through the proxy to MainModule.provideHomeGameSortAdapter. A null result is rejected. Both the
 * list lookup and the module call repeat on every get().
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.HomeGameSortData;
import com.game.pwy.mvp.ui.adapter.HomeGameSortAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

public final class MainModule_ProvideHomeGameSortAdapterFactory
    implements Factory<HomeGameSortAdapter> {
  private final MainModule module;

  /**
   * Resolved lazily at each get(); its scoping decides whether the list is shared with other
   * consumers.
   */
  private final Provider<ArrayList<HomeGameSortData>> listProvider;

  public MainModule_ProvideHomeGameSortAdapterFactory(
      MainModule module, Provider<ArrayList<HomeGameSortData>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public HomeGameSortAdapter get() {
    return provideInstance(module, listProvider);
  }

  public static HomeGameSortAdapter provideInstance(
      MainModule module, Provider<ArrayList<HomeGameSortData>> listProvider) {
    // The list is fetched first because it is the module method's only argument.
    return proxyProvideHomeGameSortAdapter(module, listProvider.get());
  }

  public static MainModule_ProvideHomeGameSortAdapterFactory create(
      MainModule module, Provider<ArrayList<HomeGameSortData>> listProvider) {
    return new MainModule_ProvideHomeGameSortAdapterFactory(module, listProvider);
  }

  /**
   * Throws NullPointerException with the message below when the module returns null.
   */
  public static HomeGameSortAdapter proxyProvideHomeGameSortAdapter(
      MainModule instance, ArrayList<HomeGameSortData> list) {
    return Preconditions.checkNotNull(
        instance.provideHomeGameSortAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
