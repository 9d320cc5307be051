/*
 * Supplies the ArrayList of HomeDynamicResult from MainModule.provideHomeDynamicList to a Dagger
 * graph. It produces the input type read by MainModule_ProvideHomeDynamicAdapterFactory. get()
 * delegates through provideInstance to the proxy, and no result is kept here.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.HomeDynamicResult;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class MainModule_ProvideHomeDynamicListFactory
    implements Factory<ArrayList<HomeDynamicResult>> {
  private final MainModule module;

  public MainModule_ProvideHomeDynamicListFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<HomeDynamicResult> get() {
    return provideInstance(module);
  }

  public static ArrayList<HomeDynamicResult> provideInstance(MainModule module) {
    return proxyProvideHomeDynamicList(module);
  }

  public static MainModule_ProvideHomeDynamicListFactory create(MainModule module) {
    return new MainModule_ProvideHomeDynamicListFactory(module);
  }

  /**
   * A null list from the module throws NullPointerException with the message below instead of
   * reaching consumers.
   */
  public static ArrayList<HomeDynamicResult> proxyProvideHomeDynamicList(MainModule instance) {
    return Preconditions.checkNotNull(
        instance.provideHomeDynamicList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
