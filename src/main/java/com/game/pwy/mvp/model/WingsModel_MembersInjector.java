/*
 * Assigns mGson and mApplication on an existing WingsModel. injectMembers resolves both providers
 * on each call and passes the values to static setters, which WingsModel_Factory also uses right
 * after it constructs a model.
 */
package com.game.pwy.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WingsModel_MembersInjector implements MembersInjector<WingsModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WingsModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<WingsModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new WingsModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(WingsModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * This plain field write from another class needs mGson to stay non-private and reachable from
   * this package. Repeated calls replace the earlier value.
   */
  public static void injectMGson(WingsModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(WingsModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
