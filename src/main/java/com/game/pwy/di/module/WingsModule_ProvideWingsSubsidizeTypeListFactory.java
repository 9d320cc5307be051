/*
 * Returns the WingsSubsidizeType list produced by WingsModule.provideWingsSubsidizeTypeList,
 * through get(), provideInstance and the proxy in turn. The factory keeps only the module.
 * create() is the static way to build it wherever a Provider of this list is wanted.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.WingsSubsidizeType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

/**
 * Supplies the WingsSubsidizeType list from WingsModule. Each get() calls provideWingsSubsidizeTypeList()
 * again; nothing is cached here.
 */
public final class WingsModule_ProvideWingsSubsidizeTypeListFactory implements Factory<ArrayList<WingsSubsidizeType>> {
  private final WingsModule module;

  public WingsModule_ProvideWingsSubsidizeTypeListFactory(WingsModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<WingsSubsidizeType> get() {
    return provideInstance(module);
  }

  public static ArrayList<WingsSubsidizeType> provideInstance(WingsModule module) {
    return proxyProvideWingsSubsidizeTypeList(module);
  }

  public static WingsModule_ProvideWingsSubsidizeTypeListFactory create(WingsModule module) {
    return new WingsModule_ProvideWingsSubsidizeTypeListFactory(module);
  }

  public static ArrayList<WingsSubsidizeType> proxyProvideWingsSubsidizeTypeList(WingsModule instance) {
    // If the module returns null, checkNotNull throws a NullPointerException with this text, so
    // this factory never hands out a null list.
    return Preconditions.checkNotNull(instance.provideWingsSubsidizeTypeList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
