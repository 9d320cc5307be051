/*
 * Builds a WingsResultListAdapter from the WingsRaceFatherResultList list. provideInstance reads
 * the list from listProvider and then calls WingsModule.provideWingsResultListAdapter with it. The
 * instance get() delegates to that static method. create() only stores the module and the
 * provider, so nothing is read until get() runs.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.WingsRaceFatherResultList;
import com.game.pwy.mvp.ui.adapter.WingsResultListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

/**
 * Supplies WingsResultListAdapter from WingsModule, built from the WingsRaceFatherResultList list
 * that listProvider gives. Nothing is cached here.
 */
public final class WingsModule_ProvideWingsResultListAdapterFactory implements Factory<WingsResultListAdapter> {
  private final WingsModule module;

  /**
   * The list is never stored here; the provider is asked each time an adapter is built.
   */
  private final Provider<ArrayList<WingsRaceFatherResultList>> listProvider;

  public WingsModule_ProvideWingsResultListAdapterFactory(WingsModule module, Provider<ArrayList<WingsRaceFatherResultList>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public WingsResultListAdapter get() {
    return provideInstance(module, listProvider);
  }

  public static WingsResultListAdapter provideInstance(WingsModule module,
      Provider<ArrayList<WingsRaceFatherResultList>> listProvider) {
    // Reading the list comes first, so an exception from the provider stops the build before any
    // adapter exists.
    return proxyProvideWingsResultListAdapter(module, listProvider.get());
  }

  public static WingsModule_ProvideWingsResultListAdapterFactory create(WingsModule module,
      Provider<ArrayList<WingsRaceFatherResultList>> listProvider) {
    return new WingsModule_ProvideWingsResultListAdapterFactory(module, listProvider);
  }

  public static WingsResultListAdapter proxyProvideWingsResultListAdapter(WingsModule instance, ArrayList<WingsRaceFatherResultList> list) {
    // checkNotNull makes a null adapter from the module fail at once with a NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(instance.provideWingsResultListAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
