/*
 * Builds a GodEvaluateAdapter for Dagger from a list of SkillEvaluateList. get() reads the list
 * from listProvider and hands it with the held HomeModule to the proxy method. The proxy calls
 * provideGodEvaluateAdapter and throws if the adapter is null. The evaluate list factory in this
 * package provides the same list type.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.SkillEvaluateList;
import com.game.pwy.mvp.ui.adapter.GodEvaluateAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

public final class HomeModule_ProvideGodEvaluateAdapterFactory implements Factory<GodEvaluateAdapter> {
  private final HomeModule module;

  /**
   * Queried on every get(), so each adapter gets the list the provider returns at that moment.
   */
  private final Provider<ArrayList<SkillEvaluateList>> listProvider;

  public HomeModule_ProvideGodEvaluateAdapterFactory(HomeModule module,
      Provider<ArrayList<SkillEvaluateList>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public GodEvaluateAdapter get() {
    return provideInstance(module, listProvider);
  }

  public static GodEvaluateAdapter provideInstance(HomeModule module,
      Provider<ArrayList<SkillEvaluateList>> listProvider) {
    // Resolving the list first means the module always receives a concrete list object, never a
    // provider.
    return proxyProvideGodEvaluateAdapter(module, listProvider.get());
  }

  public static HomeModule_ProvideGodEvaluateAdapterFactory create(HomeModule module,
      Provider<ArrayList<SkillEvaluateList>> listProvider) {
    return new HomeModule_ProvideGodEvaluateAdapterFactory(module, listProvider);
  }

  public static GodEvaluateAdapter proxyProvideGodEvaluateAdapter(HomeModule instance,
      ArrayList<SkillEvaluateList> list) {
    // A null adapter from HomeModule throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideGodEvaluateAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
