/*
 * Delivers WingsModule's WingsMineJoinRaceFatherResultItem list. Its type matches the list
 * WingsModule_ProvideWingsMineRaceCenterListAdapterFactory takes. get() passes through
 * provideInstance to the static proxy, which calls provideWingsMineJoinRaceFatherResultItem() and
 * throws NullPointerException if it returns null.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.WingsMineJoinRaceFatherResultItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

/**
 * Supplies the WingsMineJoinRaceFatherResultItem list from WingsModule. Each get() calls provideWingsMineJoinRaceFatherResultItem()
 * again; nothing is cached here.
 */
public final class WingsModule_ProvideWingsMineJoinRaceFatherResultItemFactory implements Factory<ArrayList<WingsMineJoinRaceFatherResultItem>> {
  private final WingsModule module;

  public WingsModule_ProvideWingsMineJoinRaceFatherResultItemFactory(WingsModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<WingsMineJoinRaceFatherResultItem> get() {
    return provideInstance(module);
  }

  public static ArrayList<WingsMineJoinRaceFatherResultItem> provideInstance(WingsModule module) {
    return proxyProvideWingsMineJoinRaceFatherResultItem(module);
  }

  public static WingsModule_ProvideWingsMineJoinRaceFatherResultItemFactory create(WingsModule module) {
    return new WingsModule_ProvideWingsMineJoinRaceFatherResultItemFactory(module);
  }

  /**
   * Static, so it can be invoked with a module instance directly; an empty list passes the check,
   * and only null is rejected.
   */
  public static ArrayList<WingsMineJoinRaceFatherResultItem> proxyProvideWingsMineJoinRaceFatherResultItem(WingsModule instance) {
    return Preconditions.checkNotNull(instance.provideWingsMineJoinRaceFatherResultItem(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
