/*
 * Builds a WingsRankChildAdapter by reading the WingsRankListData list from listProvider and
 * handing it to WingsModule.provideWingsRankChildAdapter. The instance get() and the static
 * provideInstance do the same work. create() only stores the module and the provider, so no list
 * is fetched until get() runs.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.WingsRankListData;
import com.game.pwy.mvp.ui.adapter.WingsRankChildAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

/**
 * Supplies WingsRankChildAdapter from WingsModule, built from the WingsRankListData list
 * that listProvider gives. Nothing is cached here.
 */
public final class WingsModule_ProvideWingsRankChildAdapterFactory implements Factory<WingsRankChildAdapter> {
  private final WingsModule module;

  /**
   * Only the Provider is kept, so each adapter build fetches the list anew.
   */
  private final Provider<ArrayList<WingsRankListData>> listProvider;

  public WingsModule_ProvideWingsRankChildAdapterFactory(WingsModule module, Provider<ArrayList<WingsRankListData>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public WingsRankChildAdapter get() {
    return provideInstance(module, listProvider);
  }

  public static WingsRankChildAdapter provideInstance(WingsModule module,
      Provider<ArrayList<WingsRankListData>> listProvider) {
    // The list is read before the module is asked for the adapter, so a failing provider means no
    // adapter is built.
    return proxyProvideWingsRankChildAdapter(module, listProvider.get());
  }

  public static WingsModule_ProvideWingsRankChildAdapterFactory create(WingsModule module,
      Provider<ArrayList<WingsRankListData>> listProvider) {
    return new WingsModule_ProvideWingsRankChildAdapterFactory(module, listProvider);
  }

  public static WingsRankChildAdapter proxyProvideWingsRankChildAdapter(WingsModule instance, ArrayList<WingsRankListData> list) {
    // A null adapter from the module ends in a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideWingsRankChildAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
