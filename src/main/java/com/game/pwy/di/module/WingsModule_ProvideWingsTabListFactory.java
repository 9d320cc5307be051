/*
 * Returns the WingsTabData list built by WingsModule.provideWingsTabList, through get(),
 * provideInstance and the proxy in turn. The factory holds only the module, and create() wraps it
 * so the list can be handed over as a Provider.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.WingsTabData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

/**
 * Supplies the WingsTabData list from WingsModule. Each get() calls provideWingsTabList()
 * again; nothing is cached here.
 */
public final class WingsModule_ProvideWingsTabListFactory implements Factory<ArrayList<WingsTabData>> {
  private final WingsModule module;

  public WingsModule_ProvideWingsTabListFactory(WingsModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<WingsTabData> get() {
    return provideInstance(module);
  }

  public static ArrayList<WingsTabData> provideInstance(WingsModule module) {
    return proxyProvideWingsTabList(module);
  }

  public static WingsModule_ProvideWingsTabListFactory create(WingsModule module) {
    return new WingsModule_ProvideWingsTabListFactory(module);
  }

  public static ArrayList<WingsTabData> proxyProvideWingsTabList(WingsModule instance) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // a null list never leaves this factory.
    return Preconditions.checkNotNull(instance.provideWingsTabList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
