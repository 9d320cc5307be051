/*
 * Supplies MainContract.View to a Dagger graph by asking MainModule.provideMain2View for it. get()
 * runs through provideInstance into the proxy, which turns a null view into a
 * NullPointerException. No view is cached.
 */
package com.game.pwy.di.module;

import com.game.pwy.mvp.contract.MainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideMain2ViewFactory implements Factory<MainContract.View> {
  private final MainModule module;

  public MainModule_ProvideMain2ViewFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public MainContract.View get() {
    return provideInstance(module);
  }

  public static MainContract.View provideInstance(MainModule module) {
    return proxyProvideMain2View(module);
  }

  public static MainModule_ProvideMain2ViewFactory create(MainModule module) {
    return new MainModule_ProvideMain2ViewFactory(module);
  }

  /**
   * A null instance fails on the method call itself, before the null check.
   */
  public static MainContract.View proxyProvideMain2View(MainModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMain2View(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
