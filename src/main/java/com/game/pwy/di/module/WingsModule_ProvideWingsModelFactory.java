/*
 * Adapts a concrete WingsModel to the WingsContract.Model binding through
 * WingsModule.provideWingsModel. get() asks modelProvider for a WingsModel, then the static proxy
 * passes it to the module. The proxy throws NullPointerException if the module returns null.
 */
package com.game.pwy.di.module;

import com.game.pwy.mvp.contract.WingsContract;
import com.game.pwy.mvp.model.WingsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies WingsContract.Model from WingsModule, built from the WingsModel
 * that modelProvider gives. Nothing is cached here.
 */
public final class WingsModule_ProvideWingsModelFactory implements Factory<WingsContract.Model> {
  private final WingsModule module;

  /**
   * Read once per get(); whether the same WingsModel comes back each time depends on how this
   * provider was created, for example wrapped in DoubleCheck as LoginModel is in
   * DaggerLoginComponent.
   */
  private final Provider<WingsModel> modelProvider;

  public WingsModule_ProvideWingsModelFactory(WingsModule module, Provider<WingsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public WingsContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static WingsContract.Model provideInstance(WingsModule module,
      Provider<WingsModel> modelProvider) {
    return proxyProvideWingsModel(module, modelProvider.get());
  }

  public static WingsModule_ProvideWingsModelFactory create(WingsModule module,
      Provider<WingsModel> modelProvider) {
    return new WingsModule_ProvideWingsModelFactory(module, modelProvider);
  }

  /**
   * Lets a caller convert an existing WingsModel without going through any Provider.
   */
  public static WingsContract.Model proxyProvideWingsModel(WingsModule instance, WingsModel model) {
    return Preconditions.checkNotNull(instance.provideWingsModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
