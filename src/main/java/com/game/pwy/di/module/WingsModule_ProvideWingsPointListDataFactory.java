/*
 * Delivers WingsModule's WingsPointListData list, the element type that
 * WingsModule_ProvideWingsPointBillAdapterFactory asks for. get() passes through provideInstance
 * to the static proxy.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.WingsPointListData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

/**
 * Supplies the WingsPointListData list from WingsModule. Each get() calls provideWingsPointListData()
 * again; nothing is cached here.
 */
public final class WingsModule_ProvideWingsPointListDataFactory implements Factory<ArrayList<WingsPointListData>> {
  private final WingsModule module;

  public WingsModule_ProvideWingsPointListDataFactory(WingsModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<WingsPointListData> get() {
    return provideInstance(module);
  }

  public static ArrayList<WingsPointListData> provideInstance(WingsModule module) {
    return proxyProvideWingsPointListData(module);
  }

  public static WingsModule_ProvideWingsPointListDataFactory create(WingsModule module) {
    return new WingsModule_ProvideWingsPointListDataFactory(module);
  }

  /**
   * Calls provideWingsPointListData() and throws NullPointerException if it returns null.
   */
  public static ArrayList<WingsPointListData> proxyProvideWingsPointListData(WingsModule instance) {
    return Preconditions.checkNotNull(instance.provideWingsPointListData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
