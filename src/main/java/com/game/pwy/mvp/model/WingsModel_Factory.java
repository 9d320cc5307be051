/*
 * Builds a new WingsModel on each get(). The three providers are kept unresolved until
 * provideInstance runs. provideInstance constructs the model from the repository manager, then
 * sets its Gson and Application fields through WingsModel_MembersInjector's static setters.
 */
package com.game.pwy.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.haife.mcas.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WingsModel_Factory implements Factory<WingsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  /**
   * Nothing is resolved here, so building the factory never calls a provider.
   */
  public WingsModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public WingsModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static WingsModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Constructor injection runs first and the two field values follow, so the WingsModel
    // constructor sees neither mGson nor mApplication.
    WingsModel instance = new WingsModel(repositoryManagerProvider.get());
    WingsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    WingsModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static WingsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new WingsModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only constructs the model, and neither field is assigned here, so the caller must set mGson
   * and mApplication itself.
   */
  public static WingsModel newWingsModel(IRepositoryManager repositoryManager) {
    return new WingsModel(repositoryManager);
  }
}
