/*
 * Dagger MembersInjector that writes LaborUnionModel's mGson and mApplication from two Providers.
 * LaborUnionModel_Factory calls the same static setters right after construction, so both paths
 * fill identical fields.
 */
package com.game.pwy.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LaborUnionModel_MembersInjector implements MembersInjector<LaborUnionModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LaborUnionModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LaborUnionModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LaborUnionModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(LaborUnionModel instance) {
    // Takes one value from each provider per call, setting Gson first and Application second;
    // another call overwrites both.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the field directly, so the field has to stay visible to this package.
   */
  public static void injectMGson(LaborUnionModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(LaborUnionModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
