/*
 * Supplies a WalletBillAdapter through Dagger's Factory interface by handing the WalletModule a
 * list taken from listProvider. The path runs from get to provideInstance, which resolves the
 * list, and then to proxyProvideWalletBillAdapter, which calls the module and rejects a null
 * result.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.WalletBillListData;
import com.game.pwy.mvp.ui.adapter.WalletBillAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

public final class WalletModule_ProvideWalletBillAdapterFactory implements Factory<WalletBillAdapter> {
  private final WalletModule module;

  /**
   * This provider is queried once per get call and nothing is cached, so each adapter receives
   * whatever list the provider returns at that moment.
   */
  private final Provider<ArrayList<WalletBillListData>> listProvider;

  public WalletModule_ProvideWalletBillAdapterFactory(WalletModule module,
      Provider<ArrayList<WalletBillListData>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public WalletBillAdapter get() {
    return provideInstance(module, listProvider);
  }

  public static WalletBillAdapter provideInstance(WalletModule module,
      Provider<ArrayList<WalletBillListData>> listProvider) {
    return proxyProvideWalletBillAdapter(module, listProvider.get());
  }

  public static WalletModule_ProvideWalletBillAdapterFactory create(WalletModule module,
      Provider<ArrayList<WalletBillListData>> listProvider) {
    return new WalletModule_ProvideWalletBillAdapterFactory(module, listProvider);
  }

  public static WalletBillAdapter proxyProvideWalletBillAdapter(WalletModule instance,
      ArrayList<WalletBillListData> list) {
    // If the module returns a null adapter, checkNotNull throws NullPointerException with this
    // message instead of passing the null on to callers.
    return Preconditions.checkNotNull(instance.provideWalletBillAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
