/*
 * Delivers WingsModule's WingsRaceFatherItem list, the element type
 * WingsModule_ProvideWingsRaceCenterListAdapterFactory takes. get() passes through provideInstance
 * to the static proxy, which calls the module method.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.WingsRaceFatherItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

/**
 * Supplies the WingsRaceFatherItem list from WingsModule. Each get() calls provideWingsRaceFatherList()
 * again; nothing is cached here.
 */
public final class WingsModule_ProvideWingsRaceFatherListFactory implements Factory<ArrayList<WingsRaceFatherItem>> {
  private final WingsModule module;

  public WingsModule_ProvideWingsRaceFatherListFactory(WingsModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<WingsRaceFatherItem> get() {
    return provideInstance(module);
  }

  public static ArrayList<WingsRaceFatherItem> provideInstance(WingsModule module) {
    return proxyProvideWingsRaceFatherList(module);
  }

  public static WingsModule_ProvideWingsRaceFatherListFactory create(WingsModule module) {
    return new WingsModule_ProvideWingsRaceFatherListFactory(module);
  }

  /**
   * A null return throws NullPointerException with the message below; empty lists pass.
   */
  public static ArrayList<WingsRaceFatherItem> proxyProvideWingsRaceFatherList(WingsModule instance) {
    return Preconditions.checkNotNull(instance.provideWingsRaceFatherList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
