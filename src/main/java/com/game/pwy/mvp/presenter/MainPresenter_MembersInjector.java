/*
 * Assigns the thirteen injected fields of an existing MainPresenter. The constructor and create
 * only store thirteen providers, and injectMembers later reads each one once and hands the value
 * to a static setter that writes the matching field. MainPresenter_Factory.provideInstance calls
 * the same public static setters directly with values from its own providers, so both paths write
 * the fields through one set of methods. The model and view are not handled here, because they go
 * through MainPresenter's constructor.
 */
package com.game.pwy.mvp.presenter;

import android.app.Application;

import com.game.pwy.http.entity.result.CommentListBean;
import com.game.pwy.http.entity.result.HomeDynamicResult;
import com.game.pwy.http.entity.result.HomeGameSortData;
import com.game.pwy.http.entity.result.HomeGameSortDataList;
import com.game.pwy.mvp.ui.adapter.CommentListAdapter;
import com.game.pwy.mvp.ui.adapter.HomeAllGameSortAdapter;
import com.game.pwy.mvp.ui.adapter.HomeDynamicAdapter;
import com.game.pwy.mvp.ui.adapter.HomeGameSortAdapter;
import com.google.gson.Gson;
import com.haife.mcas.http.imageloader.ImageLoader;
import com.haife.mcas.integration.AppManager;

import dagger.MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * ================================================
 * Dagger MembersInjector 给 MainPresenter 的 @Inject 属性赋值
 * ================================================
 */
public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
    /**
     * These first four are the same dependency types that LoginPresenter_MembersInjector injects;
     * the fields after them are specific to MainPresenter.
     */
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<Application> mApplicationProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;
    private final Provider<AppManager> mAppManagerProvider;
    /**
     * Next come Gson, the four adapters and the four ArrayList providers, in the same order as the
     * constructor parameters and the calls in injectMembers.
     */
    private final Provider<Gson> gsonProvider;
    private final Provider<HomeGameSortAdapter> mHomeGameSortAdapterProvider;
    private final Provider<ArrayList<HomeDynamicResult>> mDynamicListProvider;
    private final Provider<HomeDynamicAdapter> mHomeDynamicAdapterProvider;
    private final Provider<ArrayList<CommentListBean>> commentListProvider;
    private final Provider<CommentListAdapter> commentAdapterProvider;
    private final Provider<HomeAllGameSortAdapter> homeAllGameSortAdapterProvider;
    private final Provider<ArrayList<HomeGameSortData>> mGameListProvider;
    private final Provider<ArrayList<HomeGameSortDataList>> mAllGameListProvider;

    /**
     * Only stores references; no provider is asked for a value until injectMembers runs.
     */
    public MainPresenter_MembersInjector(
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider,
            Provider<AppManager> mAppManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<HomeGameSortAdapter> mHomeGameSortAdapterProvider,
            Provider<ArrayList<HomeDynamicResult>> mDynamicListProvider,
            Provider<HomeDynamicAdapter> mHomeDynamicAdapterProvider,
            Provider<ArrayList<CommentListBean>> commentListProvider,
            Provider<CommentListAdapter> commentAdapterProvider,
            Provider<HomeAllGameSortAdapter> homeAllGameSortAdapterProvider,
            Provider<ArrayList<HomeGameSortData>> mGameListProvider,
            Provider<ArrayList<HomeGameSortDataList>> mAllGameListProvider) {
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
        this.gsonProvider = gsonProvider;
        this.mHomeGameSortAdapterProvider = mHomeGameSortAdapterProvider;
        this.mDynamicListProvider = mDynamicListProvider;
        this.mHomeDynamicAdapterProvider = mHomeDynamicAdapterProvider;
        this.commentListProvider = commentListProvider;
        this.commentAdapterProvider = commentAdapterProvider;
        this.homeAllGameSortAdapterProvider = homeAllGameSortAdapterProvider;
        this.mGameListProvider = mGameListProvider;
        this.mAllGameListProvider = mAllGameListProvider;
    }

    /**
     * Returns the interface type MembersInjector<MainPresenter>, so callers depend only on
     * injectMembers and not on this class.
     */
    public static MembersInjector<MainPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider,
            Provider<AppManager> mAppManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<HomeGameSortAdapter> mHomeGameSortAdapterProvider,
            Provider<ArrayList<HomeDynamicResult>> mDynamicListProvider,
            Provider<HomeDynamicAdapter> mHomeDynamicAdapterProvider,
            Provider<ArrayList<CommentListBean>> commentListProvider,
            Provider<CommentListAdapter> commentAdapterProvider,
            Provider<HomeAllGameSortAdapter> homeAllGameSortAdapterProvider,
            Provider<ArrayList<HomeGameSortData>> mGameListProvider,
            Provider<ArrayList<HomeGameSortDataList>> mAllGameListProvider) {
        return new MainPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, gsonProvider, mHomeGameSortAdapterProvider, mDynamicListProvider, mHomeDynamicAdapterProvider, commentListProvider, commentAdapterProvider, homeAllGameSortAdapterProvider, mGameListProvider, mAllGameListProvider);
    }


    /**
     * Runs after construction and overwrites every injected field, so calling it twice replaces
     * all thirteen values with what the providers return the second time. The call order does not
     * change the outcome, because each setter writes a different field and none reads another.
     */
    @Override
    public void injectMembers(MainPresenter instance) {
        // Provider values are passed straight through without checks, so a null from a provider
        // ends up in the field.
        injectMErrorHandler(instance, mErrorHandlerProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
        injectMImageLoader(instance, mImageLoaderProvider.get());
        injectMAppManager(instance, mAppManagerProvider.get());
        injectGson(instance, gsonProvider.get());
        injectMHomeGameSortAdapter(instance, mHomeGameSortAdapterProvider.get());
        injectMDynamicList(instance, mDynamicListProvider.get());
        injectMHomeDynamicAdapter(instance, mHomeDynamicAdapterProvider.get());
        injectCommentList(instance, commentListProvider.get());
        injectCommentAdapter(instance, commentAdapterProvider.get());
        injectHomeAllGameSortAdapter(instance, homeAllGameSortAdapterProvider.get());
        injectMGameList(instance, mGameListProvider.get());
        injectMAllGameList(instance, mAllGameListProvider.get());
    }

    /**
     * Each setter writes directly into a MainPresenter field from another class, which compiles
     * only while that field is non-private. Both classes are in com.game.pwy.mvp.presenter, so
     * package-private or wider access is enough.
     */
    public static void injectMErrorHandler(MainPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    public static void injectMApplication(MainPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    public static void injectMImageLoader(MainPresenter instance, ImageLoader mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }

    public static void injectMAppManager(MainPresenter instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }

    public static void injectGson(MainPresenter instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectMHomeGameSortAdapter(MainPresenter instance, HomeGameSortAdapter mHomeGameSortAdapter) {
        instance.mHomeGameSortAdapter = mHomeGameSortAdapter;
    }

    /**
     * The reference itself is stored, not a copy, so later changes made through the presenter's
     * list are visible to anything else holding the same list object.
     */
    public static void injectMDynamicList(MainPresenter instance, ArrayList<HomeDynamicResult> mDynamicList) {
        instance.mDynamicList = mDynamicList;
    }

    /**
     * The adapter and the lists are set by separate setters, and this class never passes one to
     * the other.
     */
    public static void injectMHomeDynamicAdapter(MainPresenter instance, HomeDynamicAdapter mHomeDynamicAdapter) {
        instance.mHomeDynamicAdapter = mHomeDynamicAdapter;
    }

    public static void injectCommentList(MainPresenter instance, ArrayList<CommentListBean> commentList) {
        instance.commentList = commentList;
    }

    public static void injectCommentAdapter(MainPresenter instance, CommentListAdapter commentAdapter) {
        instance.commentAdapter = commentAdapter;
    }

    public static void injectHomeAllGameSortAdapter(MainPresenter instance, HomeAllGameSortAdapter homeAllGameSortAdapter) {
        instance.homeAllGameSortAdapter = homeAllGameSortAdapter;
    }

    public static void injectMGameList(MainPresenter instance, ArrayList<HomeGameSortData> mGameList) {
        instance.mGameList = mGameList;
    }

    public static void injectMAllGameList(MainPresenter instance, ArrayList<HomeGameSortDataList> mAllGameList) {
        // This is the last of the thirteen setters. A new injected field on MainPresenter needs a
        // provider field, a constructor parameter and a create parameter, a call in injectMembers,
        // and a setter like this one, plus the matching changes in MainPresenter_Factory.
        instance.mAllGameList = mAllGameList;
    }
}
