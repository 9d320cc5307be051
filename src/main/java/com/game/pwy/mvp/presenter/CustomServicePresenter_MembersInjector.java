/*
 * Sets the four framework fields of an existing CustomServicePresenter (RxErrorHandler,
 * Application, ImageLoader, AppManager) from stored providers. injectMembers fetches one value
 * from each provider per call and passes it to a matching public static setter.
 * CustomServicePresenter_Factory reuses these setters right after constructing a presenter.
 */
package com.game.pwy.mvp.presenter;

import android.app.Application;

import com.haife.mcas.http.imageloader.ImageLoader;
import com.haife.mcas.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CustomServicePresenter_MembersInjector
    implements MembersInjector<CustomServicePresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public CustomServicePresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // The providers are kept rather than their values, so values are looked up on each
    // injectMembers call and not at construction.
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  public static MembersInjector<CustomServicePresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new CustomServicePresenter_MembersInjector(
        mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  @Override
  public void injectMembers(CustomServicePresenter instance) {
    // This order matches the factory's: error handler, application, image loader, app manager,
    // with each provider asked once per call.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  public static void injectMErrorHandler(
      CustomServicePresenter instance, RxErrorHandler mErrorHandler) {
    // A direct field write with no null check, so a null value from the provider is stored as is.
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(CustomServicePresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(CustomServicePresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(CustomServicePresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
