/*
 * Dagger MembersInjector that assigns PersonalPageModel's mGson and mApplication from two
 * Providers. PersonalPageModel_Factory calls these static setters right after construction, so
 * both routes write the same two fields.
 */
package com.game.pwy.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalPageModel_MembersInjector implements MembersInjector<PersonalPageModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PersonalPageModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PersonalPageModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PersonalPageModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PersonalPageModel instance) {
    // Reads each provider once per call, setting Gson first and Application second; any repeat
    // call replaces both values.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the field directly, which requires it to stay reachable from this package.
   */
  public static void injectMGson(PersonalPageModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(PersonalPageModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
