/*
 * Turns a WingsMemberManageData list into a WingsMemberManageListAdapter through WingsModule.
 * get() passes the module and listProvider to provideInstance, which fetches the list and hands it
 * to the static proxy. The proxy calls provideWingsMemberManageListAdapter and throws
 * NullPointerException on a null result.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.WingsMemberManageData;
import com.game.pwy.mvp.ui.adapter.WingsMemberManageListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

/**
 * Supplies WingsMemberManageListAdapter from WingsModule, built from the WingsMemberManageData list
 * that listProvider gives. Nothing is cached here.
 */
public final class WingsModule_ProvideWingsMemberManageListAdapterFactory implements Factory<WingsMemberManageListAdapter> {
  private final WingsModule module;

  /**
   * Kept as a Provider, so the list is fetched only when an adapter is actually requested.
   */
  private final Provider<ArrayList<WingsMemberManageData>> listProvider;

  public WingsModule_ProvideWingsMemberManageListAdapterFactory(WingsModule module, Provider<ArrayList<WingsMemberManageData>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public WingsMemberManageListAdapter get() {
    return provideInstance(module, listProvider);
  }

  public static WingsMemberManageListAdapter provideInstance(WingsModule module,
      Provider<ArrayList<WingsMemberManageData>> listProvider) {
    // listProvider.get() runs on every adapter request, so unless that provider caches, each
    // adapter triggers a new provision of the list.
    return proxyProvideWingsMemberManageListAdapter(module, listProvider.get());
  }

  public static WingsModule_ProvideWingsMemberManageListAdapterFactory create(WingsModule module,
      Provider<ArrayList<WingsMemberManageData>> listProvider) {
    return new WingsModule_ProvideWingsMemberManageListAdapterFactory(module, listProvider);
  }

  /**
   * Callable without a factory instance when the list is already in hand.
   */
  public static WingsMemberManageListAdapter proxyProvideWingsMemberManageListAdapter(WingsModule instance, ArrayList<WingsMemberManageData> list) {
    return Preconditions.checkNotNull(instance.provideWingsMemberManageListAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
