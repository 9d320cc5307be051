/*
 * Returns the WingsSystemNoticeData list that WingsModule.provideWingsSystemNoticeData builds,
 * passing through get(), provideInstance and the proxy. Both message-adapter factories take a list
 * of this type through a Provider. This factory keeps only the module, and create() wraps it.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.WingsSystemNoticeData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

/**
 * Supplies the WingsSystemNoticeData list from WingsModule. Each get() calls provideWingsSystemNoticeData()
 * again; nothing is cached here.
 */
public final class WingsModule_ProvideWingsSystemNoticeDataFactory implements Factory<ArrayList<WingsSystemNoticeData>> {
  private final WingsModule module;

  public WingsModule_ProvideWingsSystemNoticeDataFactory(WingsModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<WingsSystemNoticeData> get() {
    return provideInstance(module);
  }

  public static ArrayList<WingsSystemNoticeData> provideInstance(WingsModule module) {
    return proxyProvideWingsSystemNoticeData(module);
  }

  public static WingsModule_ProvideWingsSystemNoticeDataFactory create(WingsModule module) {
    return new WingsModule_ProvideWingsSystemNoticeDataFactory(module);
  }

  public static ArrayList<WingsSystemNoticeData> proxyProvideWingsSystemNoticeData(WingsModule instance) {
    // checkNotNull turns a null list from the module into a NullPointerException with this
    // message, so no null list leaves this factory.
    return Preconditions.checkNotNull(instance.provideWingsSystemNoticeData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
