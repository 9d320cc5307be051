/*
 * Builds a WingsVideoListAdapter from the WingsRaceVideoList list: provideInstance reads the list
 * from listProvider, then hands it to WingsModule.provideWingsVideoListAdapter. The
 * race-video-list adapter factory takes a list of the same type. create() only stores the module
 * and the provider, so no list is read until get() runs.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.WingsRaceVideoList;
import com.game.pwy.mvp.ui.adapter.WingsVideoListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

/**
 * Supplies WingsVideoListAdapter from WingsModule, built from the WingsRaceVideoList list
 * that listProvider gives. Nothing is cached here.
 */
public final class WingsModule_ProvideWingsVideoListAdapterFactory implements Factory<WingsVideoListAdapter> {
  private final WingsModule module;

  /**
   * Only the Provider is stored, so each adapter build reads the list again.
   */
  private final Provider<ArrayList<WingsRaceVideoList>> listProvider;

  public WingsModule_ProvideWingsVideoListAdapterFactory(WingsModule module, Provider<ArrayList<WingsRaceVideoList>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public WingsVideoListAdapter get() {
    return provideInstance(module, listProvider);
  }

  public static WingsVideoListAdapter provideInstance(WingsModule module,
      Provider<ArrayList<WingsRaceVideoList>> listProvider) {
    // The list is read first, so an exception from the provider means the module method never
    // runs.
    return proxyProvideWingsVideoListAdapter(module, listProvider.get());
  }

  public static WingsModule_ProvideWingsVideoListAdapterFactory create(WingsModule module,
      Provider<ArrayList<WingsRaceVideoList>> listProvider) {
    return new WingsModule_ProvideWingsVideoListAdapterFactory(module, listProvider);
  }

  public static WingsVideoListAdapter proxyProvideWingsVideoListAdapter(WingsModule instance, ArrayList<WingsRaceVideoList> list) {
    // A null adapter from the module throws a NullPointerException with this message and is never
    // returned.
    return Preconditions.checkNotNull(instance.provideWingsVideoListAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
