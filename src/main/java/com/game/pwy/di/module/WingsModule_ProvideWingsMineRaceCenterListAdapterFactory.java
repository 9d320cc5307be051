/*
 * Builds a WingsMineRaceCenterListAdapter from the WingsMineJoinRaceFatherResultItem list via
 * WingsModule. get() hands the module and listProvider to provideInstance, which pulls one list
 * and passes it to the static proxy. The proxy calls provideWingsMineRaceCenterListAdapter and
 * throws NullPointerException on a null result.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.WingsMineJoinRaceFatherResultItem;
import com.game.pwy.mvp.ui.adapter.WingsMineRaceCenterListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

/**
 * Supplies WingsMineRaceCenterListAdapter from WingsModule, built from the WingsMineJoinRaceFatherResultItem list
 * that listProvider gives. Nothing is cached here.
 */
public final class WingsModule_ProvideWingsMineRaceCenterListAdapterFactory implements Factory<WingsMineRaceCenterListAdapter> {
  private final WingsModule module;

  /**
   * Kept as a Provider, so the list is obtained per adapter request rather than when the factory
   * is created.
   */
  private final Provider<ArrayList<WingsMineJoinRaceFatherResultItem>> listProvider;

  public WingsModule_ProvideWingsMineRaceCenterListAdapterFactory(WingsModule module, Provider<ArrayList<WingsMineJoinRaceFatherResultItem>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public WingsMineRaceCenterListAdapter get() {
    return provideInstance(module, listProvider);
  }

  public static WingsMineRaceCenterListAdapter provideInstance(WingsModule module,
      Provider<ArrayList<WingsMineJoinRaceFatherResultItem>> listProvider) {
    // listProvider.get() runs before the module method; an exception from the list provider means
    // the module method is never reached.
    return proxyProvideWingsMineRaceCenterListAdapter(module, listProvider.get());
  }

  public static WingsModule_ProvideWingsMineRaceCenterListAdapterFactory create(WingsModule module,
      Provider<ArrayList<WingsMineJoinRaceFatherResultItem>> listProvider) {
    return new WingsModule_ProvideWingsMineRaceCenterListAdapterFactory(module, listProvider);
  }

  /**
   * An empty list is passed through unchanged; only a null adapter return is rejected.
   */
  public static WingsMineRaceCenterListAdapter proxyProvideWingsMineRaceCenterListAdapter(WingsModule instance, ArrayList<WingsMineJoinRaceFatherResultItem> list) {
    return Preconditions.checkNotNull(instance.provideWingsMineRaceCenterListAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
