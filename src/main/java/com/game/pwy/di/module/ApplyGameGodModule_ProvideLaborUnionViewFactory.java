/*
 * Supplies the ApplyGameGodContract.View held or built by ApplyGameGodModule to Dagger. get() goes
 * through provideInstance and the proxy method to provideLaborUnionView, so each request asks the
 * module again.
 */
package com.game.pwy.di.module;

import com.game.pwy.mvp.contract.ApplyGameGodContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplyGameGodModule_ProvideLaborUnionViewFactory implements Factory<ApplyGameGodContract.View> {
  private final ApplyGameGodModule module;

  public ApplyGameGodModule_ProvideLaborUnionViewFactory(ApplyGameGodModule module) {
    this.module = module;
  }

  @Override
  public ApplyGameGodContract.View get() {
    return provideInstance(module);
  }

  public static ApplyGameGodContract.View provideInstance(ApplyGameGodModule module) {
    return proxyProvideLaborUnionView(module);
  }

  /**
   * Wraps the module only, without calling provideLaborUnionView.
   */
  public static ApplyGameGodModule_ProvideLaborUnionViewFactory create(ApplyGameGodModule module) {
    return new ApplyGameGodModule_ProvideLaborUnionViewFactory(module);
  }

  public static ApplyGameGodContract.View proxyProvideLaborUnionView(ApplyGameGodModule instance) {
    // If the module has no view to return and yields null, this throws NullPointerException with
    // the given message.
    return Preconditions.checkNotNull(
        instance.provideLaborUnionView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
