/*
 * Builds a WingsRaceCenterListAdapter from a WingsRaceFatherItem list via WingsModule. get() hands
 * the module and listProvider to provideInstance, which fetches the list and passes it to the
 * static proxy. The proxy calls provideWingsRaceCenterListAdapter and throws NullPointerException
 * on a null result.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.WingsRaceFatherItem;
import com.game.pwy.mvp.ui.adapter.WingsRaceCenterListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

/**
 * Supplies WingsRaceCenterListAdapter from WingsModule, built from the WingsRaceFatherItem list
 * that listProvider gives. Nothing is cached here.
 */
public final class WingsModule_ProvideWingsRaceCenterListAdapterFactory implements Factory<WingsRaceCenterListAdapter> {
  private final WingsModule module;

  /**
   * Kept as a Provider so the list is fetched on each adapter request, not when the factory is
   * built.
   */
  private final Provider<ArrayList<WingsRaceFatherItem>> listProvider;

  public WingsModule_ProvideWingsRaceCenterListAdapterFactory(WingsModule module, Provider<ArrayList<WingsRaceFatherItem>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public WingsRaceCenterListAdapter get() {
    return provideInstance(module, listProvider);
  }

  public static WingsRaceCenterListAdapter provideInstance(WingsModule module,
      Provider<ArrayList<WingsRaceFatherItem>> listProvider) {
    // If listProvider caches, every adapter built here wraps the same list object; otherwise each
    // request provisions a new one.
    return proxyProvideWingsRaceCenterListAdapter(module, listProvider.get());
  }

  public static WingsModule_ProvideWingsRaceCenterListAdapterFactory create(WingsModule module,
      Provider<ArrayList<WingsRaceFatherItem>> listProvider) {
    return new WingsModule_ProvideWingsRaceCenterListAdapterFactory(module, listProvider);
  }

  public static WingsRaceCenterListAdapter proxyProvideWingsRaceCenterListAdapter(WingsModule instance, ArrayList<WingsRaceFatherItem> list) {
    return Preconditions.checkNotNull(instance.provideWingsRaceCenterListAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
