/*
 * Builds a RechargeAmountAdapter: listProvider supplies a RechargeAmountResult list, and
 * WalletModule.provideRechargeAmountAdapter wraps it. get(), provideInstance and the proxy are
 * chained so every route ends in the same null check. Nothing is cached, so each get() fetches the
 * list and asks the module again.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.RechargeAmountResult;
import com.game.pwy.mvp.ui.adapter.RechargeAmountAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

public final class WalletModule_ProvideRechargeAmountAdapterFactory implements Factory<RechargeAmountAdapter> {
  private final WalletModule module;

  /**
   * This provider is called on every provideInstance. Whether the adapter and other consumers
   * share one list depends on its binding, not on this factory.
   */
  private final Provider<ArrayList<RechargeAmountResult>> listProvider;

  public WalletModule_ProvideRechargeAmountAdapterFactory(WalletModule module,
      Provider<ArrayList<RechargeAmountResult>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public RechargeAmountAdapter get() {
    return provideInstance(module, listProvider);
  }

  public static RechargeAmountAdapter provideInstance(WalletModule module,
      Provider<ArrayList<RechargeAmountResult>> listProvider) {
    return proxyProvideRechargeAmountAdapter(module, listProvider.get());
  }

  public static WalletModule_ProvideRechargeAmountAdapterFactory create(WalletModule module,
      Provider<ArrayList<RechargeAmountResult>> listProvider) {
    return new WalletModule_ProvideRechargeAmountAdapterFactory(module, listProvider);
  }

  public static RechargeAmountAdapter proxyProvideRechargeAmountAdapter(WalletModule instance,
      ArrayList<RechargeAmountResult> list) {
    // If the module returns a null adapter, this throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRechargeAmountAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
