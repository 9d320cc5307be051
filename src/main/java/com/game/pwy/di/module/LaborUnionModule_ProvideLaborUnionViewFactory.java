/*
 * Supplies LaborUnionContract.View by calling LaborUnionModule.provideLaborUnionView on every
 * get(). No other dependency is needed, and the static provideInstance and proxy methods allow the
 * same lookup without a factory instance.
 */
package com.game.pwy.di.module;

import com.game.pwy.mvp.contract.LaborUnionContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LaborUnionModule_ProvideLaborUnionViewFactory
    implements Factory<LaborUnionContract.View> {
  private final LaborUnionModule module;

  public LaborUnionModule_ProvideLaborUnionViewFactory(LaborUnionModule module) {
    this.module = module;
  }

  @Override
  public LaborUnionContract.View get() {
    return provideInstance(module);
  }

  public static LaborUnionContract.View provideInstance(LaborUnionModule module) {
    return proxyProvideLaborUnionView(module);
  }

  public static LaborUnionModule_ProvideLaborUnionViewFactory create(LaborUnionModule module) {
    return new LaborUnionModule_ProvideLaborUnionViewFactory(module);
  }

  public static LaborUnionContract.View proxyProvideLaborUnionView(LaborUnionModule instance) {
    // If the module returns null, a NullPointerException with this message is thrown here.
    return Preconditions.checkNotNull(
        instance.provideLaborUnionView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
