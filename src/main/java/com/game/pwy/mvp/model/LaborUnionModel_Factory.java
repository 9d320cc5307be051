/*
 * Dagger Factory that builds LaborUnionModel. get delegates to provideInstance, which constructs
 * the model from the repository manager and then assigns its Gson and Application fields via
 * LaborUnionModel_MembersInjector's static setters. Each of the three Providers is asked for one
 * value per model built.
 */
package com.game.pwy.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.haife.mcas.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LaborUnionModel_Factory implements Factory<LaborUnionModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LaborUnionModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Builds a separate LaborUnionModel on every call; this factory keeps no instance.
   */
  @Override
  public LaborUnionModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static LaborUnionModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor runs before field injection, so LaborUnionModel's constructor sees mGson and
    // mApplication still unset.
    LaborUnionModel instance = new LaborUnionModel(repositoryManagerProvider.get());
    LaborUnionModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LaborUnionModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static LaborUnionModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LaborUnionModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructs the model with the repository manager only, so mGson and mApplication are never
   * assigned on this path.
   */
  public static LaborUnionModel newLaborUnionModel(IRepositoryManager repositoryManager) {
    return new LaborUnionModel(repositoryManager);
  }
}
