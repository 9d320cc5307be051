/*
 * Returns the WingsContract.View that WingsModule.provideWingsView gives, through get(),
 * provideInstance and the proxy in turn. The factory holds only the module, and create() wraps it
 * so the view can be handed over as a Provider.
 */
package com.game.pwy.di.module;

import com.game.pwy.mvp.contract.WingsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies WingsContract.View from WingsModule. Each get() calls provideWingsView()
 * again; nothing is cached here.
 */
public final class WingsModule_ProvideWingsViewFactory implements Factory<WingsContract.View> {
  private final WingsModule module;

  public WingsModule_ProvideWingsViewFactory(WingsModule module) {
    this.module = module;
  }

  @Override
  public WingsContract.View get() {
    return provideInstance(module);
  }

  public static WingsContract.View provideInstance(WingsModule module) {
    return proxyProvideWingsView(module);
  }

  public static WingsModule_ProvideWingsViewFactory create(WingsModule module) {
    return new WingsModule_ProvideWingsViewFactory(module);
  }

  public static WingsContract.View proxyProvideWingsView(WingsModule instance) {
    // checkNotNull turns a null view from the module into a NullPointerException with this
    // message, so no null view is handed out.
    return Preconditions.checkNotNull(instance.provideWingsView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
