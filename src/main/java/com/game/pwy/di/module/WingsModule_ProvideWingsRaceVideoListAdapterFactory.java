/*
 * Builds a WingsRaceVideoListAdapter in two steps: it reads the video list from listProvider, then
 * passes that list to WingsModule.provideWingsRaceVideoListAdapter. get() and the static
 * provideInstance take the same path. create() only stores the module and the provider, so no list
 * is read until get() runs.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.WingsRaceVideoList;
import com.game.pwy.mvp.ui.adapter.WingsRaceVideoListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

/**
 * Supplies WingsRaceVideoListAdapter from WingsModule, built from the WingsRaceVideoList list
 * that listProvider gives. Nothing is cached here.
 */
public final class WingsModule_ProvideWingsRaceVideoListAdapterFactory implements Factory<WingsRaceVideoListAdapter> {
  private final WingsModule module;

  /**
   * The list is not held here, only the Provider, so each get() asks it again.
   */
  private final Provider<ArrayList<WingsRaceVideoList>> listProvider;

  public WingsModule_ProvideWingsRaceVideoListAdapterFactory(WingsModule module, Provider<ArrayList<WingsRaceVideoList>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public WingsRaceVideoListAdapter get() {
    return provideInstance(module, listProvider);
  }

  public static WingsRaceVideoListAdapter provideInstance(WingsModule module,
      Provider<ArrayList<WingsRaceVideoList>> listProvider) {
    // The list is fetched before the module method runs, so an exception from listProvider stops
    // the build before any adapter is made.
    return proxyProvideWingsRaceVideoListAdapter(module, listProvider.get());
  }

  public static WingsModule_ProvideWingsRaceVideoListAdapterFactory create(WingsModule module,
      Provider<ArrayList<WingsRaceVideoList>> listProvider) {
    return new WingsModule_ProvideWingsRaceVideoListAdapterFactory(module, listProvider);
  }

  public static WingsRaceVideoListAdapter proxyProvideWingsRaceVideoListAdapter(WingsModule instance, ArrayList<WingsRaceVideoList> list) {
    // If the module returns null, Dagger's checkNotNull throws a NullPointerException with this
    // text, so callers never receive a null adapter.
    return Preconditions.checkNotNull(instance.provideWingsRaceVideoListAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
