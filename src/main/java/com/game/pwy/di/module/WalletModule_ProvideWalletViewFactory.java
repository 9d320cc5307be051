/*
 * Obtains a WalletContract.View from WalletModule.provideWalletView each time get is called. The
 * call passes through provideInstance and proxyProvideWalletView, with no caching in between.
 */
package com.game.pwy.di.module;

import com.game.pwy.mvp.contract.WalletContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WalletModule_ProvideWalletViewFactory implements Factory<WalletContract.View> {
  /**
   * The module is the factory's only state; the static methods take the module as an explicit
   * argument instead.
   */
  private final WalletModule module;

  public WalletModule_ProvideWalletViewFactory(WalletModule module) {
    this.module = module;
  }

  @Override
  public WalletContract.View get() {
    return provideInstance(module);
  }

  public static WalletContract.View provideInstance(WalletModule module) {
    return proxyProvideWalletView(module);
  }

  public static WalletModule_ProvideWalletViewFactory create(WalletModule module) {
    return new WalletModule_ProvideWalletViewFactory(module);
  }

  public static WalletContract.View proxyProvideWalletView(WalletModule instance) {
    // If the module returns a null view, checkNotNull throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideWalletView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
