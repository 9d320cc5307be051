/*
 * Builds a WingsTotalListAdapter from the WingsDetailInfoData list: provideInstance reads the list
 * from listProvider, then calls WingsModule.provideWingsTotalListAdapter with it. get() only
 * delegates to that static method. create() stores the module and the provider, so no list is read
 * until get() runs.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.WingsDetailInfoData;
import com.game.pwy.mvp.ui.adapter.WingsTotalListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

/**
 * Supplies WingsTotalListAdapter from WingsModule, built from the WingsDetailInfoData list
 * that listProvider gives. Nothing is cached here.
 */
public final class WingsModule_ProvideWingsTotalListAdapterFactory implements Factory<WingsTotalListAdapter> {
  private final WingsModule module;

  /**
   * Holds the Provider rather than a list, so each get() fetches the list again.
   */
  private final Provider<ArrayList<WingsDetailInfoData>> listProvider;

  public WingsModule_ProvideWingsTotalListAdapterFactory(WingsModule module, Provider<ArrayList<WingsDetailInfoData>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public WingsTotalListAdapter get() {
    return provideInstance(module, listProvider);
  }

  public static WingsTotalListAdapter provideInstance(WingsModule module,
      Provider<ArrayList<WingsDetailInfoData>> listProvider) {
    // The list is fetched before the module method, so an exception from the provider stops the
    // build.
    return proxyProvideWingsTotalListAdapter(module, listProvider.get());
  }

  public static WingsModule_ProvideWingsTotalListAdapterFactory create(WingsModule module,
      Provider<ArrayList<WingsDetailInfoData>> listProvider) {
    return new WingsModule_ProvideWingsTotalListAdapterFactory(module, listProvider);
  }

  public static WingsTotalListAdapter proxyProvideWingsTotalListAdapter(WingsModule instance, ArrayList<WingsDetailInfoData> list) {
    // checkNotNull makes a null adapter from the module fail with a NullPointerException carrying
    // this message, instead of returning null.
    return Preconditions.checkNotNull(instance.provideWingsTotalListAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
