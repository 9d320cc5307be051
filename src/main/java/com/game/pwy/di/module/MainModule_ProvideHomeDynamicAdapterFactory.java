/*
 * Builds a HomeDynamicAdapter for a Dagger graph from MainModule and an ArrayList of
 * HomeDynamicResult. get() takes the list from listProvider and passes it through the proxy to
 * provideHomeDynamicAdapter. A null result becomes a NullPointerException. The list type matches
 * what MainModule_ProvideHomeDynamicListFactory produces.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.HomeDynamicResult;
import com.game.pwy.mvp.ui.adapter.HomeDynamicAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

public final class MainModule_ProvideHomeDynamicAdapterFactory
    implements Factory<HomeDynamicAdapter> {
  private final MainModule module;

  /**
   * Held as a Provider rather than a list, so the list is resolved only when an adapter is
   * requested.
   */
  private final Provider<ArrayList<HomeDynamicResult>> listProvider;

  public MainModule_ProvideHomeDynamicAdapterFactory(
      MainModule module, Provider<ArrayList<HomeDynamicResult>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public HomeDynamicAdapter get() {
    return provideInstance(module, listProvider);
  }

  public static HomeDynamicAdapter provideInstance(
      MainModule module, Provider<ArrayList<HomeDynamicResult>> listProvider) {
    // Each get() resolves the list again; one shared list across adapters only happens if
    // listProvider returns the same object.
    return proxyProvideHomeDynamicAdapter(module, listProvider.get());
  }

  public static MainModule_ProvideHomeDynamicAdapterFactory create(
      MainModule module, Provider<ArrayList<HomeDynamicResult>> listProvider) {
    return new MainModule_ProvideHomeDynamicAdapterFactory(module, listProvider);
  }

  public static HomeDynamicAdapter proxyProvideHomeDynamicAdapter(
      MainModule instance, ArrayList<HomeDynamicResult> list) {
    return Preconditions.checkNotNull(
        instance.provideHomeDynamicAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
