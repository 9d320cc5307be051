/*
 * Assigns LoginPresenter's four injected fields on an object that already exists. injectMembers
 * reads each of the four stored providers once and passes the value to a matching static setter.
 * The setters are public and static, so LoginPresenter_Factory can call them directly with values
 * it has already taken from its own providers.
 */
package com.game.pwy.mvp.presenter;

import android.app.Application;

import com.haife.mcas.http.imageloader.ImageLoader;
import com.haife.mcas.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * ================================================
 * Dagger MembersInjector 给 LoginPresenter 的 @Inject 属性赋值
 * ================================================
 */
public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
    /**
     * Held unresolved; the constructor and create only store them, and they are read in
     * injectMembers.
     */
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<Application> mApplicationProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;
    private final Provider<AppManager> mAppManagerProvider;

    public LoginPresenter_MembersInjector(
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider,
            Provider<AppManager> mAppManagerProvider) {
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    public static MembersInjector<LoginPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider,
            Provider<AppManager> mAppManagerProvider) {
        return new LoginPresenter_MembersInjector(
                mErrorHandlerProvider,
                mApplicationProvider,
                mImageLoaderProvider,
                mAppManagerProvider);
    }


    /**
     * Calling this again on the same presenter overwrites all four fields with fresh provider
     * values. The call order has no effect on the result, since each setter writes a different
     * field and none reads another.
     */
    @Override
    public void injectMembers(LoginPresenter instance) {
        injectMErrorHandler(instance, mErrorHandlerProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
        injectMImageLoader(instance, mImageLoaderProvider.get());
        injectMAppManager(instance, mAppManagerProvider.get());
    }

    /**
     * This is a plain field write from another class, so mErrorHandler and the other target fields
     * must stay non-private in LoginPresenter (same package); making one private breaks
     * compilation here and in the factory.
     */
    public static void injectMErrorHandler(LoginPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectMApplication(LoginPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    public static void injectMImageLoader(LoginPresenter instance, ImageLoader mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }

    public static void injectMAppManager(LoginPresenter instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }

}
