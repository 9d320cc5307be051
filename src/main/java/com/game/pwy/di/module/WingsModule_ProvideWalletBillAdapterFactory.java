/*
 * Builds a WingsBillAdapter through Dagger's Factory interface from a list of WalletBillListData.
 * get calls provideInstance, which takes the list from listProvider and hands it, with the module,
 * to proxyProvideWalletBillAdapter. That method calls WingsModule.provideWalletBillAdapter and
 * rejects a null result.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.WalletBillListData;
import com.game.pwy.mvp.ui.adapter.WingsBillAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

public final class WingsModule_ProvideWalletBillAdapterFactory implements Factory<WingsBillAdapter> {
  private final WingsModule module;

  /**
   * This provider is read on every get call with no caching, so the list an adapter sees is
   * whatever the provider returns at that moment.
   */
  private final Provider<ArrayList<WalletBillListData>> listProvider;

  public WingsModule_ProvideWalletBillAdapterFactory(WingsModule module,
      Provider<ArrayList<WalletBillListData>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public WingsBillAdapter get() {
    return provideInstance(module, listProvider);
  }

  public static WingsBillAdapter provideInstance(WingsModule module,
      Provider<ArrayList<WalletBillListData>> listProvider) {
    return proxyProvideWalletBillAdapter(module, listProvider.get());
  }

  public static WingsModule_ProvideWalletBillAdapterFactory create(WingsModule module,
      Provider<ArrayList<WalletBillListData>> listProvider) {
    return new WingsModule_ProvideWalletBillAdapterFactory(module, listProvider);
  }

  public static WingsBillAdapter proxyProvideWalletBillAdapter(WingsModule instance,
      ArrayList<WalletBillListData> list) {
    // If the module returns null, checkNotNull throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideWalletBillAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
