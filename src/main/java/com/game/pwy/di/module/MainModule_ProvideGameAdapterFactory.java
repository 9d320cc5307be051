/*
 * Builds a HomeAllGameSortAdapter for a Dagger graph. get() reads an ArrayList of
 * HomeGameSortDataList from listProvider, which is the type
 * MainModule_ProvideAllGameSortListFactory yields, and hands it to MainModule.provideGameAdapter
 * through the proxy. A null adapter is rejected.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.HomeGameSortDataList;
import com.game.pwy.mvp.ui.adapter.HomeAllGameSortAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

public final class MainModule_ProvideGameAdapterFactory
    implements Factory<HomeAllGameSortAdapter> {
  private final MainModule module;

  /**
   * Queried once per get(), so a new module call and a fresh list lookup happen on every request.
   */
  private final Provider<ArrayList<HomeGameSortDataList>> listProvider;

  public MainModule_ProvideGameAdapterFactory(
      MainModule module, Provider<ArrayList<HomeGameSortDataList>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public HomeAllGameSortAdapter get() {
    return provideInstance(module, listProvider);
  }

  public static HomeAllGameSortAdapter provideInstance(
      MainModule module, Provider<ArrayList<HomeGameSortDataList>> listProvider) {
    // The list must be obtained before the module method because it is that method's argument;
    // listProvider is assumed non-null here.
    return proxyProvideGameAdapter(module, listProvider.get());
  }

  public static MainModule_ProvideGameAdapterFactory create(
      MainModule module, Provider<ArrayList<HomeGameSortDataList>> listProvider) {
    return new MainModule_ProvideGameAdapterFactory(module, listProvider);
  }

  /**
   * Calling this with a null instance throws NullPointerException before any check. A null return
   * from provideGameAdapter throws one with the message below.
   */
  public static HomeAllGameSortAdapter proxyProvideGameAdapter(
      MainModule instance, ArrayList<HomeGameSortDataList> list) {
    return Preconditions.checkNotNull(
        instance.provideGameAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
