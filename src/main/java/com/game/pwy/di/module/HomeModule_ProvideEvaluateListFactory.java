/*
 * Supplies an ArrayList of SkillEvaluateList to Dagger by calling HomeModule.provideEvaluateList
 * through provideInstance and the proxy method on every get(). It provides the same list type that
 * HomeModule_ProvideGodEvaluateAdapterFactory reads.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.SkillEvaluateList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class HomeModule_ProvideEvaluateListFactory implements Factory<ArrayList<SkillEvaluateList>> {
  private final HomeModule module;

  public HomeModule_ProvideEvaluateListFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<SkillEvaluateList> get() {
    return provideInstance(module);
  }

  public static ArrayList<SkillEvaluateList> provideInstance(HomeModule module) {
    return proxyProvideEvaluateList(module);
  }

  public static HomeModule_ProvideEvaluateListFactory create(HomeModule module) {
    return new HomeModule_ProvideEvaluateListFactory(module);
  }

  public static ArrayList<SkillEvaluateList> proxyProvideEvaluateList(HomeModule instance) {
    // A null list from HomeModule throws NullPointerException with this message, while an empty
    // list passes.
    return Preconditions.checkNotNull(
        instance.provideEvaluateList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
