/*
 * Binds HomeContract.Model for Dagger by fetching a HomeModel from modelProvider and passing it to
 * HomeModule.provideHomeModel, whose result is returned as the contract type. Calls run from get()
 * to provideInstance to proxyProvideHomeModel. The factory stores only the module and the provider
 * and keeps no instance between calls.
 */
package com.game.pwy.di.module;

import com.game.pwy.mvp.contract.HomeContract;
import com.game.pwy.mvp.model.HomeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideHomeModelFactory implements Factory<HomeContract.Model> {
  private final HomeModule module;

  private final Provider<HomeModel> modelProvider;

  public HomeModule_ProvideHomeModelFactory(
      HomeModule module, Provider<HomeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HomeContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static HomeContract.Model provideInstance(
      HomeModule module, Provider<HomeModel> modelProvider) {
    return proxyProvideHomeModel(module, modelProvider.get());
  }

  public static HomeModule_ProvideHomeModelFactory create(
      HomeModule module, Provider<HomeModel> modelProvider) {
    return new HomeModule_ProvideHomeModelFactory(module, modelProvider);
  }

  public static HomeContract.Model proxyProvideHomeModel(
      HomeModule instance, HomeModel model) {
    // A null from the module method raises a NullPointerException carrying this message instead of
    // being injected.
    return Preconditions.checkNotNull(
        instance.provideHomeModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
