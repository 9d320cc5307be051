/*
 * Builds a WingsGroupInviteListAdapter through Dagger's Factory interface from an ArrayList of
 * WingsMemberManageData. On get, provideInstance first resolves the list from listProvider.
 * proxyProvideWingsGroupInviteListAdapter then hands the list to
 * WingsModule.provideWingsGroupInviteListAdapter and refuses a null adapter. Nothing is cached, so
 * each get returns the module's answer for the list the provider gives at that call.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.WingsMemberManageData;
import com.game.pwy.mvp.ui.adapter.WingsGroupInviteListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

public final class WingsModule_ProvideWingsGroupInviteListAdapterFactory implements Factory<WingsGroupInviteListAdapter> {
  private final WingsModule module;

  private final Provider<ArrayList<WingsMemberManageData>> listProvider;

  public WingsModule_ProvideWingsGroupInviteListAdapterFactory(WingsModule module,
      Provider<ArrayList<WingsMemberManageData>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public WingsGroupInviteListAdapter get() {
    return provideInstance(module, listProvider);
  }

  public static WingsGroupInviteListAdapter provideInstance(WingsModule module,
      Provider<ArrayList<WingsMemberManageData>> listProvider) {
    // If listProvider.get throws, the module's adapter method is never reached.
    return proxyProvideWingsGroupInviteListAdapter(module, listProvider.get());
  }

  public static WingsModule_ProvideWingsGroupInviteListAdapterFactory create(WingsModule module,
      Provider<ArrayList<WingsMemberManageData>> listProvider) {
    return new WingsModule_ProvideWingsGroupInviteListAdapterFactory(module, listProvider);
  }

  public static WingsGroupInviteListAdapter proxyProvideWingsGroupInviteListAdapter(
      WingsModule instance, ArrayList<WingsMemberManageData> list) {
    // If the module returns a null adapter, checkNotNull throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideWingsGroupInviteListAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
