/*
 * Dagger Factory that builds PersonalDataModel. get delegates to provideInstance, which constructs
 * the model with the repository manager and then sets its Gson and Application fields through
 * PersonalDataModel_MembersInjector's static setters. Each of the three Providers is queried once
 * per model produced.
 */
package com.game.pwy.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.haife.mcas.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalDataModel_Factory implements Factory<PersonalDataModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PersonalDataModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Creates a new PersonalDataModel on every call; this factory retains no instance.
   */
  @Override
  public PersonalDataModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static PersonalDataModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor runs first and the two fields are set afterwards, so PersonalDataModel's
    // constructor cannot yet read mGson or mApplication.
    PersonalDataModel instance = new PersonalDataModel(repositoryManagerProvider.get());
    PersonalDataModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PersonalDataModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PersonalDataModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PersonalDataModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Passes only the repository manager, so the returned model has neither mGson nor mApplication
   * assigned.
   */
  public static PersonalDataModel newPersonalDataModel(IRepositoryManager repositoryManager) {
    return new PersonalDataModel(repositoryManager);
  }
}
