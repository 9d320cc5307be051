/*
 * Produces a RecyclerView.LayoutManager from WingsModule.provideLayoutManager through Dagger's
 * Factory interface, passing through provideInstance and proxyProvideLayoutManager. Each get call
 * asks the module again, and this class holds only the module.
 */
package com.game.pwy.di.module;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WingsModule_ProvideLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  private final WingsModule module;

  public WingsModule_ProvideLayoutManagerFactory(WingsModule module) {
    this.module = module;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provideInstance(module);
  }

  public static RecyclerView.LayoutManager provideInstance(WingsModule module) {
    return proxyProvideLayoutManager(module);
  }

  public static WingsModule_ProvideLayoutManagerFactory create(WingsModule module) {
    return new WingsModule_ProvideLayoutManagerFactory(module);
  }

  public static RecyclerView.LayoutManager proxyProvideLayoutManager(WingsModule instance) {
    // A null layout manager is not allowed: checkNotNull throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
