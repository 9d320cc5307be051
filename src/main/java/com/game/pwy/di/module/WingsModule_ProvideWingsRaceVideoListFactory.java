/*
 * Hands out the WingsRaceVideoList list by calling WingsModule.provideWingsRaceVideoList along one
 * chain: get(), then provideInstance, then the proxy. The factory needs only the module, and
 * create() is the static way to build it for use as a Provider.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.WingsRaceVideoList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

/**
 * Supplies the WingsRaceVideoList list from WingsModule. Each get() calls provideWingsRaceVideoList()
 * again; nothing is cached here.
 */
public final class WingsModule_ProvideWingsRaceVideoListFactory implements Factory<ArrayList<WingsRaceVideoList>> {
  private final WingsModule module;

  public WingsModule_ProvideWingsRaceVideoListFactory(WingsModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<WingsRaceVideoList> get() {
    return provideInstance(module);
  }

  public static ArrayList<WingsRaceVideoList> provideInstance(WingsModule module) {
    return proxyProvideWingsRaceVideoList(module);
  }

  public static WingsModule_ProvideWingsRaceVideoListFactory create(WingsModule module) {
    return new WingsModule_ProvideWingsRaceVideoListFactory(module);
  }

  public static ArrayList<WingsRaceVideoList> proxyProvideWingsRaceVideoList(WingsModule instance) {
    // A null list from the module makes checkNotNull throw a NullPointerException with this
    // message, so a null list never leaves this factory.
    return Preconditions.checkNotNull(instance.provideWingsRaceVideoList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
