/*
 * Builds a WingsGroupApplyUserListAdapter through Dagger's Factory interface from an ArrayList of
 * WingsGroupUserApplyListData. get calls provideInstance, which fetches the list from listProvider
 * and passes it, with the module, to proxyProvideWingsGroupApplyUserListAdapter. That method calls
 * WingsModule.provideWingsGroupApplyUserListAdapter and rejects a null result. The static methods
 * take the module and the provider as arguments, so they can run without a factory instance.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.WingsGroupUserApplyListData;
import com.game.pwy.mvp.ui.adapter.WingsGroupApplyUserListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

public final class WingsModule_ProvideWingsGroupApplyUserListAdapterFactory implements Factory<WingsGroupApplyUserListAdapter> {
  private final WingsModule module;

  /**
   * This provider is consulted once per get call; the class keeps neither the list nor the
   * adapter.
   */
  private final Provider<ArrayList<WingsGroupUserApplyListData>> listProvider;

  public WingsModule_ProvideWingsGroupApplyUserListAdapterFactory(WingsModule module,
      Provider<ArrayList<WingsGroupUserApplyListData>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public WingsGroupApplyUserListAdapter get() {
    return provideInstance(module, listProvider);
  }

  public static WingsGroupApplyUserListAdapter provideInstance(WingsModule module,
      Provider<ArrayList<WingsGroupUserApplyListData>> listProvider) {
    return proxyProvideWingsGroupApplyUserListAdapter(module, listProvider.get());
  }

  public static WingsModule_ProvideWingsGroupApplyUserListAdapterFactory create(WingsModule module,
      Provider<ArrayList<WingsGroupUserApplyListData>> listProvider) {
    return new WingsModule_ProvideWingsGroupApplyUserListAdapterFactory(module, listProvider);
  }

  public static WingsGroupApplyUserListAdapter proxyProvideWingsGroupApplyUserListAdapter(
      WingsModule instance, ArrayList<WingsGroupUserApplyListData> list) {
    // If the module returns null, checkNotNull throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideWingsGroupApplyUserListAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
