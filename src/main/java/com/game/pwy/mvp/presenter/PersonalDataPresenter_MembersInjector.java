/*
 * Fills the eight non-constructor fields of an existing PersonalDataPresenter from Provider
 * handles, for Dagger's MembersInjector contract. injectMembers resolves each provider once per
 * call and passes the value to a static setter that assigns the field directly.
 * PersonalDataPresenter_Factory calls these same static setters after constructing a presenter, so
 * both paths write the fields the same way. Direct assignment only compiles because those fields
 * are visible from this package.
 */
package com.game.pwy.mvp.presenter;

import android.app.Application;

import com.game.pwy.http.entity.result.AppPromoteData;
import com.game.pwy.http.entity.result.AppPromoteUserBean;
import com.game.pwy.mvp.ui.adapter.AppPromoteUserAdapter;
import com.google.gson.Gson;
import com.haife.mcas.http.imageloader.ImageLoader;
import com.haife.mcas.integration.AppManager;

import dagger.MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Keeps only providers, so injecting the same instance twice replaces every field with freshly
 * resolved values rather than merging them.
 */
public final class PersonalDataPresenter_MembersInjector implements MembersInjector<PersonalDataPresenter> {
  private final Provider<Gson> gsonProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<AppPromoteData> appPromoteDataProvider;

  private final Provider<ArrayList<AppPromoteUserBean>> promoteUserListProvider;

  private final Provider<AppPromoteUserAdapter> promoteUserAdapterProvider;

  /**
   * Stores the providers without resolving them; resolution happens only inside injectMembers.
   */
  public PersonalDataPresenter_MembersInjector(Provider<Gson> gsonProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<AppPromoteData> appPromoteDataProvider,
      Provider<ArrayList<AppPromoteUserBean>> promoteUserListProvider,
      Provider<AppPromoteUserAdapter> promoteUserAdapterProvider) {
    this.gsonProvider = gsonProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.appPromoteDataProvider = appPromoteDataProvider;
    this.promoteUserListProvider = promoteUserListProvider;
    this.promoteUserAdapterProvider = promoteUserAdapterProvider;
  }

  /**
   * Static wrapper around the constructor; every parameter type is distinct, so a misplaced
   * argument is a compile error.
   */
  public static MembersInjector<PersonalDataPresenter> create(Provider<Gson> gsonProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<AppPromoteData> appPromoteDataProvider,
      Provider<ArrayList<AppPromoteUserBean>> promoteUserListProvider,
      Provider<AppPromoteUserAdapter> promoteUserAdapterProvider) {
    return new PersonalDataPresenter_MembersInjector(gsonProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, appPromoteDataProvider, promoteUserListProvider, promoteUserAdapterProvider);
  }

  /**
   * Assigns fields in a fixed order, gson first and promoteUserAdapter last; a provider that
   * throws leaves the earlier fields already set and the later ones untouched.
   */
  @Override
  public void injectMembers(PersonalDataPresenter instance) {
    injectGson(instance, gsonProvider.get());
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectAppPromoteData(instance, appPromoteDataProvider.get());
    injectPromoteUserList(instance, promoteUserListProvider.get());
    injectPromoteUserAdapter(instance, promoteUserAdapterProvider.get());
  }

  /**
   * Overwrites without a null check, so passing null clears the field.
   */
  public static void injectGson(PersonalDataPresenter instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectMErrorHandler(PersonalDataPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(PersonalDataPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(PersonalDataPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(PersonalDataPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectAppPromoteData(PersonalDataPresenter instance,
      AppPromoteData appPromoteData) {
    instance.appPromoteData = appPromoteData;
  }

  /**
   * Assigns the reference as given, so the presenter holds the very list object the provider
   * returned, and later changes to it are visible to anyone else holding that list.
   */
  public static void injectPromoteUserList(PersonalDataPresenter instance,
      ArrayList<AppPromoteUserBean> promoteUserList) {
    instance.promoteUserList = promoteUserList;
  }

  /**
   * Only replaces the field; nothing here attaches the adapter to promoteUserList or to any view.
   */
  public static void injectPromoteUserAdapter(PersonalDataPresenter instance,
      AppPromoteUserAdapter promoteUserAdapter) {
    instance.promoteUserAdapter = promoteUserAdapter;
  }
}
