/*
 * Builds a WingsTabAdapter by reading the WingsTabData list from listProvider and passing it to
 * WingsModule.provideWingsTabAdapter. get() delegates to the static provideInstance, which does
 * the work. create() only stores the module and the provider, so no list is read until get() runs.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.WingsTabData;
import com.game.pwy.mvp.ui.adapter.WingsTabAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

/**
 * Supplies WingsTabAdapter from WingsModule, built from the WingsTabData list
 * that listProvider gives. Nothing is cached here.
 */
public final class WingsModule_ProvideWingsTabAdapterFactory implements Factory<WingsTabAdapter> {
  private final WingsModule module;

  /**
   * The Provider is stored instead of a list, so the tab list is requested again for each adapter.
   */
  private final Provider<ArrayList<WingsTabData>> listProvider;

  public WingsModule_ProvideWingsTabAdapterFactory(WingsModule module, Provider<ArrayList<WingsTabData>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public WingsTabAdapter get() {
    return provideInstance(module, listProvider);
  }

  public static WingsTabAdapter provideInstance(WingsModule module,
      Provider<ArrayList<WingsTabData>> listProvider) {
    // The list is read first, so an exception from the provider means the module is never called.
    return proxyProvideWingsTabAdapter(module, listProvider.get());
  }

  public static WingsModule_ProvideWingsTabAdapterFactory create(WingsModule module,
      Provider<ArrayList<WingsTabData>> listProvider) {
    return new WingsModule_ProvideWingsTabAdapterFactory(module, listProvider);
  }

  public static WingsTabAdapter proxyProvideWingsTabAdapter(WingsModule instance, ArrayList<WingsTabData> list) {
    // A null adapter from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideWingsTabAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
