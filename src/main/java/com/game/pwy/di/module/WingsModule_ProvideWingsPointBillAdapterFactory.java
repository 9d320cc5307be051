/*
 * Builds a WingsPointBillAdapter from a WingsPointListData list via WingsModule. get() hands the
 * module and listProvider to provideInstance, which fetches the list once and passes it to the
 * static proxy. The proxy calls provideWingsPointBillAdapter and throws NullPointerException on a
 * null return.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.WingsPointListData;
import com.game.pwy.mvp.ui.adapter.WingsPointBillAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

/**
 * Supplies WingsPointBillAdapter from WingsModule, built from the WingsPointListData list
 * that listProvider gives. Nothing is cached here.
 */
public final class WingsModule_ProvideWingsPointBillAdapterFactory implements Factory<WingsPointBillAdapter> {
  private final WingsModule module;

  /**
   * The list element type is WingsPointListData, not WingsPointBillList, so this factory depends
   * on the WingsPointListData binding.
   */
  private final Provider<ArrayList<WingsPointListData>> listProvider;

  public WingsModule_ProvideWingsPointBillAdapterFactory(WingsModule module, Provider<ArrayList<WingsPointListData>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public WingsPointBillAdapter get() {
    return provideInstance(module, listProvider);
  }

  public static WingsPointBillAdapter provideInstance(WingsModule module,
      Provider<ArrayList<WingsPointListData>> listProvider) {
    // One list fetch per adapter request; caching, if any, belongs to listProvider.
    return proxyProvideWingsPointBillAdapter(module, listProvider.get());
  }

  public static WingsModule_ProvideWingsPointBillAdapterFactory create(WingsModule module,
      Provider<ArrayList<WingsPointListData>> listProvider) {
    return new WingsModule_ProvideWingsPointBillAdapterFactory(module, listProvider);
  }

  /**
   * Rejects only a null adapter; the list itself is passed on unchecked.
   */
  public static WingsPointBillAdapter proxyProvideWingsPointBillAdapter(WingsModule instance, ArrayList<WingsPointListData> list) {
    return Preconditions.checkNotNull(instance.provideWingsPointBillAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
