/*
 * Turns a WalletModel into the WalletContract.Model type through Dagger's Factory interface. get
 * calls provideInstance, which pulls a WalletModel from modelProvider and passes it to
 * WalletModule.provideWalletModel through proxyProvideWalletModel. Callers receive the module's
 * result, not the raw WalletModel.
 */
package com.game.pwy.di.module;

import com.game.pwy.mvp.contract.WalletContract;
import com.game.pwy.mvp.model.WalletModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WalletModule_ProvideWalletModelFactory implements Factory<WalletContract.Model> {
  private final WalletModule module;

  private final Provider<WalletModel> modelProvider;

  public WalletModule_ProvideWalletModelFactory(WalletModule module,
      Provider<WalletModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public WalletContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static WalletContract.Model provideInstance(WalletModule module,
      Provider<WalletModel> modelProvider) {
    // The model is resolved before the module is called, so an exception from modelProvider stops
    // the call before provideWalletModel runs.
    return proxyProvideWalletModel(module, modelProvider.get());
  }

  public static WalletModule_ProvideWalletModelFactory create(WalletModule module,
      Provider<WalletModel> modelProvider) {
    return new WalletModule_ProvideWalletModelFactory(module, modelProvider);
  }

  public static WalletContract.Model proxyProvideWalletModel(WalletModule instance,
      WalletModel model) {
    // If the module returns null, checkNotNull throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideWalletModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
