/*
 * Supplies an ArrayList of LaborUnionUserDetail from LaborUnionModule.provideList, calling that
 * method on each get() with no caching in the factory. provideInstance and proxyProvideList give
 * static access to the same chain.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.LaborUnionUserDetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class LaborUnionModule_ProvideListFactory
    implements Factory<ArrayList<LaborUnionUserDetail>> {
  private final LaborUnionModule module;

  public LaborUnionModule_ProvideListFactory(LaborUnionModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<LaborUnionUserDetail> get() {
    return provideInstance(module);
  }

  public static ArrayList<LaborUnionUserDetail> provideInstance(LaborUnionModule module) {
    return proxyProvideList(module);
  }

  public static LaborUnionModule_ProvideListFactory create(LaborUnionModule module) {
    return new LaborUnionModule_ProvideListFactory(module);
  }

  public static ArrayList<LaborUnionUserDetail> proxyProvideList(LaborUnionModule instance) {
    // A null list is rejected with a NullPointerException; an empty one is returned.
    return Preconditions.checkNotNull(
        instance.provideList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
