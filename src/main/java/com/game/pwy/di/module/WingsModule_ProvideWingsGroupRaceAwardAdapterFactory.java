/*
 * Builds a WingsGroupRaceAwardAdapter through Dagger's Factory interface from an ArrayList of
 * WingsMemberManageData, the same element type that
 * WingsModule_ProvideWingsGroupInviteListAdapterFactory uses. get calls provideInstance, which
 * resolves the list from listProvider and passes it, with the module, to
 * proxyProvideWingsGroupRaceAwardAdapter. That method calls
 * WingsModule.provideWingsGroupRaceAwardAdapter and refuses a null result.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.WingsMemberManageData;
import com.game.pwy.mvp.ui.adapter.WingsGroupRaceAwardAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

public final class WingsModule_ProvideWingsGroupRaceAwardAdapterFactory implements Factory<WingsGroupRaceAwardAdapter> {
  private final WingsModule module;

  /**
   * This provider is read again on each get call; the factory caches neither the list nor the
   * adapter.
   */
  private final Provider<ArrayList<WingsMemberManageData>> listProvider;

  public WingsModule_ProvideWingsGroupRaceAwardAdapterFactory(WingsModule module,
      Provider<ArrayList<WingsMemberManageData>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public WingsGroupRaceAwardAdapter get() {
    return provideInstance(module, listProvider);
  }

  public static WingsGroupRaceAwardAdapter provideInstance(WingsModule module,
      Provider<ArrayList<WingsMemberManageData>> listProvider) {
    return proxyProvideWingsGroupRaceAwardAdapter(module, listProvider.get());
  }

  public static WingsModule_ProvideWingsGroupRaceAwardAdapterFactory create(WingsModule module,
      Provider<ArrayList<WingsMemberManageData>> listProvider) {
    return new WingsModule_ProvideWingsGroupRaceAwardAdapterFactory(module, listProvider);
  }

  public static WingsGroupRaceAwardAdapter proxyProvideWingsGroupRaceAwardAdapter(
      WingsModule instance, ArrayList<WingsMemberManageData> list) {
    // If the module returns a null adapter, checkNotNull throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideWingsGroupRaceAwardAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
