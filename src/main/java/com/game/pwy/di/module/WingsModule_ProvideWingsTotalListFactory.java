/*
 * Returns the WingsDetailInfoData list from WingsModule.provideWingsTotalList, through get(),
 * provideInstance and the proxy. Only the module is kept. create() wraps it for code that takes a
 * Provider, such as the total-list adapter factory, whose constructor takes a Provider of this
 * list type.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.WingsDetailInfoData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

/**
 * Supplies the WingsDetailInfoData list from WingsModule. Each get() calls provideWingsTotalList()
 * again; nothing is cached here.
 */
public final class WingsModule_ProvideWingsTotalListFactory implements Factory<ArrayList<WingsDetailInfoData>> {
  private final WingsModule module;

  public WingsModule_ProvideWingsTotalListFactory(WingsModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<WingsDetailInfoData> get() {
    return provideInstance(module);
  }

  public static ArrayList<WingsDetailInfoData> provideInstance(WingsModule module) {
    return proxyProvideWingsTotalList(module);
  }

  public static WingsModule_ProvideWingsTotalListFactory create(WingsModule module) {
    return new WingsModule_ProvideWingsTotalListFactory(module);
  }

  public static ArrayList<WingsDetailInfoData> proxyProvideWingsTotalList(WingsModule instance) {
    // A null list from the module makes checkNotNull throw a NullPointerException with this
    // message, so callers never receive null.
    return Preconditions.checkNotNull(instance.provideWingsTotalList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
