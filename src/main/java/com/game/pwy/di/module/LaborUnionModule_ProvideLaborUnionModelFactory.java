/*
 * Binds LaborUnionContract.Model by obtaining a LaborUnionModel from modelProvider and passing it
 * to LaborUnionModule.provideLaborUnionModel, which returns the contract type. The flow runs from
 * get() to provideInstance, which resolves the model. It ends in proxyProvideLaborUnionModel,
 * which calls the module and rejects null. The factory holds only the module and the provider.
 */
package com.game.pwy.di.module;

import com.game.pwy.mvp.contract.LaborUnionContract;
import com.game.pwy.mvp.model.LaborUnionModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LaborUnionModule_ProvideLaborUnionModelFactory
    implements Factory<LaborUnionContract.Model> {
  private final LaborUnionModule module;

  /**
   * Resolved on each get(), so the model instance's lifetime follows this provider's scope.
   */
  private final Provider<LaborUnionModel> modelProvider;

  public LaborUnionModule_ProvideLaborUnionModelFactory(
      LaborUnionModule module, Provider<LaborUnionModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public LaborUnionContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static LaborUnionContract.Model provideInstance(
      LaborUnionModule module, Provider<LaborUnionModel> modelProvider) {
    return proxyProvideLaborUnionModel(module, modelProvider.get());
  }

  public static LaborUnionModule_ProvideLaborUnionModelFactory create(
      LaborUnionModule module, Provider<LaborUnionModel> modelProvider) {
    return new LaborUnionModule_ProvideLaborUnionModelFactory(module, modelProvider);
  }

  public static LaborUnionContract.Model proxyProvideLaborUnionModel(
      LaborUnionModule instance, LaborUnionModel model) {
    // If the module returns null, a NullPointerException with this message is thrown instead.
    return Preconditions.checkNotNull(
        instance.provideLaborUnionModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
