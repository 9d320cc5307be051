/*
 * Builds fully wired PersonalDataPresenter objects for Dagger's Factory contract, using ten
 * Provider handles captured at construction. Each get() call first resolves the model and view
 * providers to run the presenter's two-argument constructor. It then resolves the remaining eight
 * providers and hands each value to the matching static setter of
 * PersonalDataPresenter_MembersInjector, so constructor injection always comes before field
 * injection. Whether two get() calls share dependency objects such as the user list or the adapter
 * depends on how each Provider is bound, not on this class.
 */
package com.game.pwy.mvp.presenter;

import android.app.Application;

import com.game.pwy.http.entity.result.AppPromoteData;
import com.game.pwy.http.entity.result.AppPromoteUserBean;
import com.game.pwy.mvp.contract.PersonalDataContract;
import com.game.pwy.mvp.ui.adapter.AppPromoteUserAdapter;
import com.google.gson.Gson;
import com.haife.mcas.http.imageloader.ImageLoader;
import com.haife.mcas.integration.AppManager;

import dagger.internal.Factory;

import java.util.ArrayList;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds no state besides the providers, so one factory can serve repeated get() calls, and each
 * call yields a new presenter because provideInstance always uses new.
 */
public final class PersonalDataPresenter_Factory implements Factory<PersonalDataPresenter> {
  private final Provider<PersonalDataContract.Model> modelProvider;

  private final Provider<PersonalDataContract.View> rootViewProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<AppPromoteData> appPromoteDataProvider;

  private final Provider<ArrayList<AppPromoteUserBean>> promoteUserListProvider;

  private final Provider<AppPromoteUserAdapter> promoteUserAdapterProvider;

  /**
   * Only stores the providers and never calls Provider.get() here, so dependencies are resolved on
   * each get(), and a failing provider only shows up when a presenter is requested.
   */
  public PersonalDataPresenter_Factory(Provider<PersonalDataContract.Model> modelProvider,
      Provider<PersonalDataContract.View> rootViewProvider, Provider<Gson> gsonProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<AppPromoteData> appPromoteDataProvider,
      Provider<ArrayList<AppPromoteUserBean>> promoteUserListProvider,
      Provider<AppPromoteUserAdapter> promoteUserAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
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
   * Passes its own fields to the static provideInstance, so callers with bare providers and
   * callers holding this factory share one construction path.
   */
  @Override
  public PersonalDataPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, gsonProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, appPromoteDataProvider, promoteUserListProvider, promoteUserAdapterProvider);
  }

  public static PersonalDataPresenter provideInstance(
      Provider<PersonalDataContract.Model> modelProvider,
      Provider<PersonalDataContract.View> rootViewProvider, Provider<Gson> gsonProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<AppPromoteData> appPromoteDataProvider,
      Provider<ArrayList<AppPromoteUserBean>> promoteUserListProvider,
      Provider<AppPromoteUserAdapter> promoteUserAdapterProvider) {
    // The model is resolved before the view, and both before any field value, so the constructor
    // cannot see gson, the error handler or any other value injected below.
    PersonalDataPresenter instance = new PersonalDataPresenter(modelProvider.get(), rootViewProvider.get());
    // Each setter writes one field directly; if a later provider throws, the exception escapes and
    // the half-injected instance is never returned.
    PersonalDataPresenter_MembersInjector.injectGson(instance, gsonProvider.get());
    PersonalDataPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    PersonalDataPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    PersonalDataPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    PersonalDataPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    PersonalDataPresenter_MembersInjector.injectAppPromoteData(instance, appPromoteDataProvider.get());
    PersonalDataPresenter_MembersInjector.injectPromoteUserList(instance, promoteUserListProvider.get());
    PersonalDataPresenter_MembersInjector.injectPromoteUserAdapter(instance, promoteUserAdapterProvider.get());
    return instance;
  }

  /**
   * Thin static wrapper around the constructor; all ten parameter types differ, so a swapped
   * argument fails to compile rather than mis-wiring a dependency.
   */
  public static PersonalDataPresenter_Factory create(
      Provider<PersonalDataContract.Model> modelProvider,
      Provider<PersonalDataContract.View> rootViewProvider, Provider<Gson> gsonProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<AppPromoteData> appPromoteDataProvider,
      Provider<ArrayList<AppPromoteUserBean>> promoteUserListProvider,
      Provider<AppPromoteUserAdapter> promoteUserAdapterProvider) {
    return new PersonalDataPresenter_Factory(modelProvider, rootViewProvider, gsonProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, appPromoteDataProvider, promoteUserListProvider, promoteUserAdapterProvider);
  }

  /**
   * Runs only the constructor and assigns none of the eight injected fields, so a caller using
   * this path must set them itself, for example through the injector's static setters.
   */
  public static PersonalDataPresenter newPersonalDataPresenter(
      PersonalDataContract.Model model, PersonalDataContract.View rootView) {
    return new PersonalDataPresenter(model, rootView);
  }
}
