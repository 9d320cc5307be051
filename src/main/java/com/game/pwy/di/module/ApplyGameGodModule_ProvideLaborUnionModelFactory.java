/*
 * Turns a concrete ApplyGameGodModel into the ApplyGameGodContract.Model interface for Dagger.
 * get() takes a model from modelProvider and passes it with the held module to the proxy method.
 * The proxy returns whatever ApplyGameGodModule.provideLaborUnionModel gives back for that model.
 * The steps run again on every get().
 */
package com.game.pwy.di.module;

import com.game.pwy.mvp.contract.ApplyGameGodContract;
import com.game.pwy.mvp.model.ApplyGameGodModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplyGameGodModule_ProvideLaborUnionModelFactory implements Factory<ApplyGameGodContract.Model> {
  private final ApplyGameGodModule module;

  /**
   * Supplies the concrete model, read afresh on each get() before the module is consulted.
   */
  private final Provider<ApplyGameGodModel> modelProvider;

  public ApplyGameGodModule_ProvideLaborUnionModelFactory(ApplyGameGodModule module,
      Provider<ApplyGameGodModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ApplyGameGodContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static ApplyGameGodContract.Model provideInstance(ApplyGameGodModule module,
      Provider<ApplyGameGodModel> modelProvider) {
    // modelProvider.get() runs first, so the module only ever sees an already-built model.
    return proxyProvideLaborUnionModel(module, modelProvider.get());
  }

  public static ApplyGameGodModule_ProvideLaborUnionModelFactory create(ApplyGameGodModule module,
      Provider<ApplyGameGodModel> modelProvider) {
    return new ApplyGameGodModule_ProvideLaborUnionModelFactory(module, modelProvider);
  }

  public static ApplyGameGodContract.Model proxyProvideLaborUnionModel(ApplyGameGodModule instance,
      ApplyGameGodModel model) {
    // A null from the module throws NullPointerException with this message instead of reaching the
    // caller.
    return Preconditions.checkNotNull(
        instance.provideLaborUnionModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
