/*
 * Builds a WingsHomeRecommendTeamAdapter through Dagger's Factory interface from an ArrayList of
 * WingsHomeRecommendTeam. get calls provideInstance, which takes the list from listProvider and
 * hands it, with the module, to proxyProvideWingsHomeRecommendTeamAdapter. That method calls
 * WingsModule.provideWingsHomeRecommendTeamAdapter and rejects null. create and the constructor
 * only store their arguments, so no list or adapter exists until get runs.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.WingsHomeRecommendTeam;
import com.game.pwy.mvp.ui.adapter.WingsHomeRecommendTeamAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

public final class WingsModule_ProvideWingsHomeRecommendTeamAdapterFactory implements Factory<WingsHomeRecommendTeamAdapter> {
  private final WingsModule module;

  /**
   * This provider is queried on every get call, before the module method, so a failure here stops
   * adapter creation.
   */
  private final Provider<ArrayList<WingsHomeRecommendTeam>> listProvider;

  public WingsModule_ProvideWingsHomeRecommendTeamAdapterFactory(WingsModule module,
      Provider<ArrayList<WingsHomeRecommendTeam>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public WingsHomeRecommendTeamAdapter get() {
    return provideInstance(module, listProvider);
  }

  public static WingsHomeRecommendTeamAdapter provideInstance(WingsModule module,
      Provider<ArrayList<WingsHomeRecommendTeam>> listProvider) {
    return proxyProvideWingsHomeRecommendTeamAdapter(module, listProvider.get());
  }

  public static WingsModule_ProvideWingsHomeRecommendTeamAdapterFactory create(WingsModule module,
      Provider<ArrayList<WingsHomeRecommendTeam>> listProvider) {
    return new WingsModule_ProvideWingsHomeRecommendTeamAdapterFactory(module, listProvider);
  }

  public static WingsHomeRecommendTeamAdapter proxyProvideWingsHomeRecommendTeamAdapter(
      WingsModule instance, ArrayList<WingsHomeRecommendTeam> list) {
    // If the module returns null, checkNotNull throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideWingsHomeRecommendTeamAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
