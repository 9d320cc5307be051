/*
 * Builds a WingsGroupManageListAdapter through Dagger's Factory interface from an ArrayList of
 * WingsGroupManageData. get delegates to provideInstance, which takes the list from listProvider
 * and passes it, with the module, to proxyProvideWingsGroupManageListAdapter. That method calls
 * WingsModule.provideWingsGroupManageListAdapter and rejects a null return. The factory holds only
 * the module and the provider, so each get call reaches the module again.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.WingsGroupManageData;
import com.game.pwy.mvp.ui.adapter.WingsGroupManageListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

public final class WingsModule_ProvideWingsGroupManageListAdapterFactory implements Factory<WingsGroupManageListAdapter> {
  private final WingsModule module;

  /**
   * The provider's get runs before the module method on every request, so the list is already in
   * hand when the adapter is made.
   */
  private final Provider<ArrayList<WingsGroupManageData>> listProvider;

  public WingsModule_ProvideWingsGroupManageListAdapterFactory(WingsModule module,
      Provider<ArrayList<WingsGroupManageData>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public WingsGroupManageListAdapter get() {
    return provideInstance(module, listProvider);
  }

  public static WingsGroupManageListAdapter provideInstance(WingsModule module,
      Provider<ArrayList<WingsGroupManageData>> listProvider) {
    return proxyProvideWingsGroupManageListAdapter(module, listProvider.get());
  }

  public static WingsModule_ProvideWingsGroupManageListAdapterFactory create(WingsModule module,
      Provider<ArrayList<WingsGroupManageData>> listProvider) {
    return new WingsModule_ProvideWingsGroupManageListAdapterFactory(module, listProvider);
  }

  public static WingsGroupManageListAdapter proxyProvideWingsGroupManageListAdapter(
      WingsModule instance, ArrayList<WingsGroupManageData> list) {
    // If the module returns null, checkNotNull throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideWingsGroupManageListAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
