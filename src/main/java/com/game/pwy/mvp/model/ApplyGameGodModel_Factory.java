/*
 * Dagger Factory that builds ApplyGameGodModel. get delegates to provideInstance, which constructs
 * the model with the repository manager and then sets its Gson and Application fields through the
 * static setters of ApplyGameGodModel_MembersInjector. Each of the three Providers is queried once
 * per built instance.
 */
package com.game.pwy.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.haife.mcas.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplyGameGodModel_Factory implements Factory<ApplyGameGodModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ApplyGameGodModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Returns a new model on every call, because nothing is cached in this factory.
   */
  @Override
  public ApplyGameGodModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ApplyGameGodModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor runs first and field injection follows, so the model's constructor cannot
    // yet see mGson or mApplication.
    ApplyGameGodModel instance = new ApplyGameGodModel(repositoryManagerProvider.get());
    ApplyGameGodModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ApplyGameGodModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ApplyGameGodModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ApplyGameGodModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model with only the repository manager, so this path never sets mGson or
   * mApplication.
   */
  public static ApplyGameGodModel newApplyGameGodModel(IRepositoryManager repositoryManager) {
    return new ApplyGameGodModel(repositoryManager);
  }
}
