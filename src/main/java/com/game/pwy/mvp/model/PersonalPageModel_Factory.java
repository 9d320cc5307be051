/*
 * Dagger Factory that builds PersonalPageModel. get forwards to provideInstance, which creates the
 * model with the repository manager and then assigns mGson and mApplication using
 * PersonalPageModel_MembersInjector's static setters. Each of the three Providers yields one value
 * per model built.
 */
package com.game.pwy.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.haife.mcas.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalPageModel_Factory implements Factory<PersonalPageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PersonalPageModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Returns a fresh PersonalPageModel on each call, because no instance is stored in this factory.
   */
  @Override
  public PersonalPageModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static PersonalPageModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Field injection comes after construction, so PersonalPageModel's constructor runs before
    // mGson and mApplication are set.
    PersonalPageModel instance = new PersonalPageModel(repositoryManagerProvider.get());
    PersonalPageModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PersonalPageModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PersonalPageModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PersonalPageModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructs the model from the repository manager only, so this path never assigns mGson or
   * mApplication.
   */
  public static PersonalPageModel newPersonalPageModel(IRepositoryManager repositoryManager) {
    return new PersonalPageModel(repositoryManager);
  }
}
