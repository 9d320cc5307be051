/*
 * Delivers WingsModule's WingsHomeRecommendTeam list to Dagger. get() forwards to provideInstance,
 * which forwards to the static proxy. The proxy calls the module method and throws
 * NullPointerException if the method returns null.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.WingsHomeRecommendTeam;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

/**
 * Supplies the WingsHomeRecommendTeam list from WingsModule. Each get() calls provideWingsHomeRecommendTeamList()
 * again; nothing is cached here.
 */
public final class WingsModule_ProvideWingsHomeRecommendTeamListFactory implements Factory<ArrayList<WingsHomeRecommendTeam>> {
  private final WingsModule module;

  public WingsModule_ProvideWingsHomeRecommendTeamListFactory(WingsModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<WingsHomeRecommendTeam> get() {
    return provideInstance(module);
  }

  public static ArrayList<WingsHomeRecommendTeam> provideInstance(WingsModule module) {
    return proxyProvideWingsHomeRecommendTeamList(module);
  }

  /**
   * Equivalent to the constructor; both only store the module, and nothing is checked or called
   * until get().
   */
  public static WingsModule_ProvideWingsHomeRecommendTeamListFactory create(WingsModule module) {
    return new WingsModule_ProvideWingsHomeRecommendTeamListFactory(module);
  }

  /**
   * Whether repeated calls share one list or get fresh ones is decided entirely by WingsModule.
   */
  public static ArrayList<WingsHomeRecommendTeam> proxyProvideWingsHomeRecommendTeamList(WingsModule instance) {
    return Preconditions.checkNotNull(instance.provideWingsHomeRecommendTeamList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
