/*
 * Supplies an ArrayList of String from LaborUnionModule.provideMemberIdList, calling the module
 * method again on each get(); the factory stores only the module.
 */
package com.game.pwy.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class LaborUnionModule_ProvideMemberIdListFactory
    implements Factory<ArrayList<String>> {
  private final LaborUnionModule module;

  public LaborUnionModule_ProvideMemberIdListFactory(LaborUnionModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<String> get() {
    // Delegates to the static chain, so get() and direct static callers share one code path.
    return provideInstance(module);
  }

  public static ArrayList<String> provideInstance(LaborUnionModule module) {
    return proxyProvideMemberIdList(module);
  }

  public static LaborUnionModule_ProvideMemberIdListFactory create(LaborUnionModule module) {
    return new LaborUnionModule_ProvideMemberIdListFactory(module);
  }

  public static ArrayList<String> proxyProvideMemberIdList(LaborUnionModule instance) {
    // A null return throws NullPointerException with this message; the strings inside the list are
    // not checked.
    return Preconditions.checkNotNull(
        instance.provideMemberIdList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
