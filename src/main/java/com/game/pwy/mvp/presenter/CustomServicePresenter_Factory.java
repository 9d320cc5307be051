/*
 * Builds CustomServicePresenter objects for injection: the Model and View go to the presenter's
 * constructor, and four more values are written to its fields afterwards. get forwards the stored
 * providers to the static provideInstance, which does the actual work. newCustomServicePresenter
 * makes a presenter from ready values using only the constructor, which leaves the four fields
 * unset.
 */
package com.game.pwy.mvp.presenter;

import android.app.Application;

import com.game.pwy.mvp.contract.CustomServiceContract;
import com.haife.mcas.http.imageloader.ImageLoader;
import com.haife.mcas.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CustomServicePresenter_Factory implements Factory<CustomServicePresenter> {
  private final Provider<CustomServiceContract.Model> modelProvider;

  private final Provider<CustomServiceContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public CustomServicePresenter_Factory(
      Provider<CustomServiceContract.Model> modelProvider,
      Provider<CustomServiceContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public CustomServicePresenter get() {
    // Each call to get runs provideInstance and so constructs a new presenter, querying all six
    // providers again.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static CustomServicePresenter provideInstance(
      Provider<CustomServiceContract.Model> modelProvider,
      Provider<CustomServiceContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // The constructor runs before any field is set, so inside CustomServicePresenter's constructor
    // mErrorHandler, mApplication, mImageLoader and mAppManager still hold their default null.
    CustomServicePresenter instance =
        new CustomServicePresenter(modelProvider.get(), rootViewProvider.get());
    // The field setters come from CustomServicePresenter_MembersInjector, so this factory and
    // injectMembers write the fields through the same code.
    CustomServicePresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    CustomServicePresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    CustomServicePresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    CustomServicePresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor; it only stores the providers and fetches nothing.
   */
  public static CustomServicePresenter_Factory create(
      Provider<CustomServiceContract.Model> modelProvider,
      Provider<CustomServiceContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new CustomServicePresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * No member injection happens here: a presenter built this way keeps its four injected fields
   * null until the MembersInjector is run on it.
   */
  public static CustomServicePresenter newCustomServicePresenter(
      CustomServiceContract.Model model, CustomServiceContract.View rootView) {
    return new CustomServicePresenter(model, rootView);
  }
}
