/*
 * Delivers WingsModule's WingsRaceFatherResultList list. No adapter factory here takes this
 * element type. get() passes through provideInstance to the static proxy, which calls
 * provideWingsRaceFatherResultList() and throws NullPointerException if it returns null.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.WingsRaceFatherResultList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

/**
 * Supplies the WingsRaceFatherResultList list from WingsModule. Each get() calls provideWingsRaceFatherResultList()
 * again; nothing is cached here.
 */
public final class WingsModule_ProvideWingsRaceFatherResultListFactory implements Factory<ArrayList<WingsRaceFatherResultList>> {
  private final WingsModule module;

  public WingsModule_ProvideWingsRaceFatherResultListFactory(WingsModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<WingsRaceFatherResultList> get() {
    return provideInstance(module);
  }

  public static ArrayList<WingsRaceFatherResultList> provideInstance(WingsModule module) {
    return proxyProvideWingsRaceFatherResultList(module);
  }

  /**
   * Equivalent to the constructor; the module is only stored, and it is first used when get()
   * runs.
   */
  public static WingsModule_ProvideWingsRaceFatherResultListFactory create(WingsModule module) {
    return new WingsModule_ProvideWingsRaceFatherResultListFactory(module);
  }

  public static ArrayList<WingsRaceFatherResultList> proxyProvideWingsRaceFatherResultList(WingsModule instance) {
    return Preconditions.checkNotNull(instance.provideWingsRaceFatherResultList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
