/*
 * Delivers WingsModule's WingsMemberManageData list. Its type matches the list that
 * WingsModule_ProvideWingsMemberManageListAdapterFactory asks for. get() goes through
 * provideInstance to the static proxy, which calls the module method.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.WingsMemberManageData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

/**
 * Supplies the WingsMemberManageData list from WingsModule. Each get() calls provideWingsMemberManageList()
 * again; nothing is cached here.
 */
public final class WingsModule_ProvideWingsMemberManageListFactory implements Factory<ArrayList<WingsMemberManageData>> {
  private final WingsModule module;

  public WingsModule_ProvideWingsMemberManageListFactory(WingsModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<WingsMemberManageData> get() {
    return provideInstance(module);
  }

  public static ArrayList<WingsMemberManageData> provideInstance(WingsModule module) {
    return proxyProvideWingsMemberManageList(module);
  }

  public static WingsModule_ProvideWingsMemberManageListFactory create(WingsModule module) {
    return new WingsModule_ProvideWingsMemberManageListFactory(module);
  }

  /**
   * A null from provideWingsMemberManageList() surfaces here as NullPointerException, not later in
   * the adapter.
   */
  public static ArrayList<WingsMemberManageData> proxyProvideWingsMemberManageList(WingsModule instance) {
    return Preconditions.checkNotNull(instance.provideWingsMemberManageList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
