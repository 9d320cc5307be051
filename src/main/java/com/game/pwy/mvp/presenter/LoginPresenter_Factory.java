/*
 * Builds LoginPresenter objects. The constructor stores six providers, and get() hands them to
 * provideInstance. provideInstance pulls a model and a view for the LoginPresenter constructor,
 * then fills four more fields through the static setters of LoginPresenter_MembersInjector. The
 * providers are read only when get() runs, not when the factory is built, so each get() call
 * constructs a new LoginPresenter and asks every provider for a value once.
 */
package com.game.pwy.mvp.presenter;

import android.app.Application;

import com.game.pwy.mvp.contract.LoginContract;
import com.haife.mcas.http.imageloader.ImageLoader;
import com.haife.mcas.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * ================================================
 * Dagger 的 Factory 创建对象
 * ================================================
 */
public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
    /**
     * The first two providers feed the LoginPresenter constructor; the other four feed field
     * assignments made after construction.
     */
    private final Provider<LoginContract.Model> modelProvider;
    private final Provider<LoginContract.View> rootViewProvider;
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<Application> mApplicationProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;
    private final Provider<AppManager> mAppManagerProvider;

    public LoginPresenter_Factory(Provider<LoginContract.Model> modelProvider,
            Provider<LoginContract.View> rootViewProvider,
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

    /**
     * Delegates to the static provideInstance so the same build steps can also be used without
     * holding a factory instance.
     */
    @Override
    public LoginPresenter get() {
        return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider,
                mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
    }

    public static LoginPresenter provideInstance(Provider<LoginContract.Model> modelProvider,
            Provider<LoginContract.View> rootViewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider,
            Provider<AppManager> mAppManagerProvider) {
        // Construction must come first because the field setters need an existing object, so
        // LoginPresenter's constructor runs before this method assigns the error handler,
        // application, image loader and app manager.
        LoginPresenter instance = new LoginPresenter(modelProvider.get(), rootViewProvider.get());
        // Each value is stored exactly as the provider returns it, including null; nothing here
        // checks it.
        LoginPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
        LoginPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        LoginPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
        LoginPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
        return instance;
    }

    /**
     * Static counterpart of the constructor that wraps the six providers in a new factory without
     * resolving any of them.
     */
    public static LoginPresenter_Factory create(Provider<LoginContract.Model> modelProvider,
            Provider<LoginContract.View> rootViewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider,
            Provider<AppManager> mAppManagerProvider) {
        return new LoginPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider,
                mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
    }

    /**
     * Calls only the two-argument constructor, so a presenter built here gets none of the four
     * fields that provideInstance assigns; they must be set separately, for example through the
     * injector's static setters.
     */
    public static LoginPresenter newLoginPresenter(LoginContract.Model model,
            LoginContract.View rootView) {
        return new LoginPresenter(model, rootView);
    }
}
