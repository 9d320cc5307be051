/*
 * Returns the WingsRankListData list that WingsModule.provideWingsRankListData builds, reached
 * through get(), provideInstance and the proxy in turn. The only state held is the module.
 * create() wraps that module so the list can be handed to code that takes a Provider.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.WingsRankListData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

/**
 * Supplies the WingsRankListData list from WingsModule. Each get() calls provideWingsRankListData()
 * again; nothing is cached here.
 */
public final class WingsModule_ProvideWingsRankListDataFactory implements Factory<ArrayList<WingsRankListData>> {
  private final WingsModule module;

  public WingsModule_ProvideWingsRankListDataFactory(WingsModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<WingsRankListData> get() {
    return provideInstance(module);
  }

  public static ArrayList<WingsRankListData> provideInstance(WingsModule module) {
    return proxyProvideWingsRankListData(module);
  }

  public static WingsModule_ProvideWingsRankListDataFactory create(WingsModule module) {
    return new WingsModule_ProvideWingsRankListDataFactory(module);
  }

  public static ArrayList<WingsRankListData> proxyProvideWingsRankListData(WingsModule instance) {
    // checkNotNull turns a null list from the module into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideWingsRankListData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
