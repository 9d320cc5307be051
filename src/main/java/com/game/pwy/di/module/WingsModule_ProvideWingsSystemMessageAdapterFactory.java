/*
 * Builds a WingsSystemMessageAdapter from the WingsSystemNoticeData list: provideInstance fetches
 * the list from listProvider, then calls WingsModule.provideWingsSystemMessageAdapter with it. It
 * takes the same list type as the recruit-message adapter factory. create() only stores the module
 * and the provider, so no list is fetched until get() runs.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.WingsSystemNoticeData;
import com.game.pwy.mvp.ui.adapter.WingsSystemMessageAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

/**
 * Supplies WingsSystemMessageAdapter from WingsModule, built from the WingsSystemNoticeData list
 * that listProvider gives. Nothing is cached here.
 */
public final class WingsModule_ProvideWingsSystemMessageAdapterFactory implements Factory<WingsSystemMessageAdapter> {
  private final WingsModule module;

  /**
   * Only the Provider is held, so the list is asked for again on each get().
   */
  private final Provider<ArrayList<WingsSystemNoticeData>> listProvider;

  public WingsModule_ProvideWingsSystemMessageAdapterFactory(WingsModule module, Provider<ArrayList<WingsSystemNoticeData>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public WingsSystemMessageAdapter get() {
    return provideInstance(module, listProvider);
  }

  public static WingsSystemMessageAdapter provideInstance(WingsModule module,
      Provider<ArrayList<WingsSystemNoticeData>> listProvider) {
    // The list is fetched before the module is called, so an exception from the provider leaves no
    // adapter built.
    return proxyProvideWingsSystemMessageAdapter(module, listProvider.get());
  }

  public static WingsModule_ProvideWingsSystemMessageAdapterFactory create(WingsModule module,
      Provider<ArrayList<WingsSystemNoticeData>> listProvider) {
    return new WingsModule_ProvideWingsSystemMessageAdapterFactory(module, listProvider);
  }

  public static WingsSystemMessageAdapter proxyProvideWingsSystemMessageAdapter(WingsModule instance, ArrayList<WingsSystemNoticeData> list) {
    // A null adapter from the module throws a NullPointerException with this message and is never
    // returned.
    return Preconditions.checkNotNull(instance.provideWingsSystemMessageAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
