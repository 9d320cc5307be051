/*
 * Builds a GameGodFilterAdapter for Dagger. It asks listProvider for an ArrayList of
 * GameFilterOtherData and passes that list to HomeModule.provideGodFilterAdapter. get() delegates
 * to the static provideInstance, which pulls the list and hands off to
 * proxyProvideGodFilterAdapter, where a null result is rejected. The factory caches nothing, so
 * each get() fetches the list and calls the module method again.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.GameFilterOtherData;
import com.game.pwy.mvp.ui.adapter.GameGodFilterAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

public final class HomeModule_ProvideGodFilterAdapterFactory
    implements Factory<GameGodFilterAdapter> {
  private final HomeModule module;

  /**
   * This provider is read only inside provideInstance, so the list is resolved on each get() and
   * not when the factory is built.
   */
  private final Provider<ArrayList<GameFilterOtherData>> listProvider;

  public HomeModule_ProvideGodFilterAdapterFactory(
      HomeModule module, Provider<ArrayList<GameFilterOtherData>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public GameGodFilterAdapter get() {
    return provideInstance(module, listProvider);
  }

  public static GameGodFilterAdapter provideInstance(
      HomeModule module, Provider<ArrayList<GameFilterOtherData>> listProvider) {
    return proxyProvideGodFilterAdapter(module, listProvider.get());
  }

  public static HomeModule_ProvideGodFilterAdapterFactory create(
      HomeModule module, Provider<ArrayList<GameFilterOtherData>> listProvider) {
    return new HomeModule_ProvideGodFilterAdapterFactory(module, listProvider);
  }

  public static GameGodFilterAdapter proxyProvideGodFilterAdapter(
      HomeModule instance, ArrayList<GameFilterOtherData> list) {
    return Preconditions.checkNotNull(
        instance.provideGodFilterAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
