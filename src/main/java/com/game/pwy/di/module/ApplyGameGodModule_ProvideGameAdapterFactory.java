/*
 * Builds an ApplyGodGameSortAdapter for Dagger from a list of GameSortDataList items. get() reads
 * the list from listProvider and hands it, with the held module, to the proxy method. The proxy
 * calls ApplyGameGodModule.provideGameAdapter and rejects a null adapter. Each get() repeats both
 * steps.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.GameSortDataList;
import com.game.pwy.mvp.ui.adapter.ApplyGodGameSortAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

public final class ApplyGameGodModule_ProvideGameAdapterFactory implements Factory<ApplyGodGameSortAdapter> {
  private final ApplyGameGodModule module;

  /**
   * Source of the adapter's list, queried on every get() rather than once at construction.
   */
  private final Provider<ArrayList<GameSortDataList>> listProvider;

  public ApplyGameGodModule_ProvideGameAdapterFactory(ApplyGameGodModule module,
      Provider<ArrayList<GameSortDataList>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public ApplyGodGameSortAdapter get() {
    return provideInstance(module, listProvider);
  }

  public static ApplyGodGameSortAdapter provideInstance(ApplyGameGodModule module,
      Provider<ArrayList<GameSortDataList>> listProvider) {
    // The list is resolved before the module method runs, so a failure inside listProvider
    // surfaces first and the module is never called.
    return proxyProvideGameAdapter(module, listProvider.get());
  }

  public static ApplyGameGodModule_ProvideGameAdapterFactory create(ApplyGameGodModule module,
      Provider<ArrayList<GameSortDataList>> listProvider) {
    return new ApplyGameGodModule_ProvideGameAdapterFactory(module, listProvider);
  }

  public static ApplyGodGameSortAdapter proxyProvideGameAdapter(ApplyGameGodModule instance,
      ArrayList<GameSortDataList> list) {
    // A null adapter from the module becomes a NullPointerException with this message, while a
    // null list is passed through unchecked.
    return Preconditions.checkNotNull(
        instance.provideGameAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
