/*
 * Builds MainPresenter objects. The constructor stores fifteen providers, and get() passes them to
 * provideInstance. provideInstance constructs the presenter from the model and view providers,
 * then sets thirteen fields through MainPresenter_MembersInjector's static setters. Those fields
 * hold the error handler, application, image loader, app manager, a Gson, four adapters and four
 * ArrayList values with element types HomeDynamicResult, CommentListBean, HomeGameSortData and
 * HomeGameSortDataList. Providers stay unresolved until provideInstance runs, so each get()
 * produces a new presenter and calls every provider's get() exactly once.
 */
package com.game.pwy.mvp.presenter;

import android.app.Application;

import com.game.pwy.http.entity.result.CommentListBean;
import com.game.pwy.http.entity.result.HomeDynamicResult;
import com.game.pwy.http.entity.result.HomeGameSortData;
import com.game.pwy.http.entity.result.HomeGameSortDataList;
import com.game.pwy.mvp.contract.MainContract;
import com.game.pwy.mvp.ui.adapter.CommentListAdapter;
import com.game.pwy.mvp.ui.adapter.HomeAllGameSortAdapter;
import com.game.pwy.mvp.ui.adapter.HomeDynamicAdapter;
import com.game.pwy.mvp.ui.adapter.HomeGameSortAdapter;
import com.google.gson.Gson;
import com.haife.mcas.http.imageloader.ImageLoader;
import com.haife.mcas.integration.AppManager;

import dagger.internal.Factory;

import java.util.ArrayList;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * ================================================
 * Dagger 的 Factory 创建对象
 * ================================================
 */
public final class MainPresenter_Factory implements Factory<MainPresenter> {
    /**
     * The first two providers are consumed by MainPresenter's constructor; the other thirteen
     * match, one for one, the setter calls in provideInstance.
     */
    private final Provider<MainContract.Model> modelProvider;
    private final Provider<MainContract.View> rootViewProvider;
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<Application> mApplicationProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;
    private final Provider<AppManager> mAppManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<HomeGameSortAdapter> mHomeGameSortAdapterProvider;
    /**
     * Four providers here supply ArrayList values with different element types, so passing them in
     * swapped positions fails to compile rather than wiring the wrong list into a field.
     */
    private final Provider<ArrayList<HomeDynamicResult>> mDynamicListProvider;
    private final Provider<HomeDynamicAdapter> mHomeDynamicAdapterProvider;
    private final Provider<ArrayList<CommentListBean>> commentListProvider;
    private final Provider<CommentListAdapter> commentAdapterProvider;
    private final Provider<HomeAllGameSortAdapter> homeAllGameSortAdapterProvider;
    private final Provider<ArrayList<HomeGameSortData>> mGameListProvider;
    private final Provider<ArrayList<HomeGameSortDataList>> mAllGameListProvider;

    /**
     * The parameter order is the same here, in create and in provideInstance, so any new
     * dependency has to be threaded through all three in the same position.
     */
    public MainPresenter_Factory(Provider<MainContract.Model> modelProvider,
            Provider<MainContract.View> rootViewProvider,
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
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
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
     * Each call builds a fresh presenter; whether its adapters and lists are new or shared with
     * other objects depends on what the providers return, not on this class.
     */
    @Override
    public MainPresenter get() {
        return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, gsonProvider, mHomeGameSortAdapterProvider, mDynamicListProvider, mHomeDynamicAdapterProvider, commentListProvider, commentAdapterProvider, homeAllGameSortAdapterProvider, mGameListProvider, mAllGameListProvider);
    }

    public static MainPresenter provideInstance(Provider<MainContract.Model> modelProvider,
            Provider<MainContract.View> rootViewProvider,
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
        // The constructor runs first, so inside MainPresenter's constructor none of the thirteen
        // fields below have been assigned by this method yet; code there cannot rely on gson, the
        // adapters or the lists being set from here.
        MainPresenter instance = new MainPresenter(modelProvider.get(), rootViewProvider.get());
        MainPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
        MainPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        MainPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
        MainPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
        // Values are stored as returned, with no null check, so a provider that returns null
        // leaves the matching field null.
        MainPresenter_MembersInjector.injectGson(instance, gsonProvider.get());
        MainPresenter_MembersInjector.injectMHomeGameSortAdapter(instance, mHomeGameSortAdapterProvider.get());
        // The list object is handed over by reference; if the same list is also given to an
        // adapter, the presenter and the adapter see the same contents.
        MainPresenter_MembersInjector.injectMDynamicList(instance, mDynamicListProvider.get());
        MainPresenter_MembersInjector.injectMHomeDynamicAdapter(instance, mHomeDynamicAdapterProvider.get());
        MainPresenter_MembersInjector.injectCommentList(instance, commentListProvider.get());
        MainPresenter_MembersInjector.injectCommentAdapter(instance, commentAdapterProvider.get());
        MainPresenter_MembersInjector.injectHomeAllGameSortAdapter(instance, homeAllGameSortAdapterProvider.get());
        MainPresenter_MembersInjector.injectMGameList(instance, mGameListProvider.get());
        // In one get() call this adds up to fifteen provider reads: two for the constructor and
        // thirteen for the setters, before the presenter is returned.
        MainPresenter_MembersInjector.injectMAllGameList(instance, mAllGameListProvider.get());
        return instance;
    }

    /**
     * Resolves nothing; it only wraps the fifteen providers in a new factory, in the same order
     * the constructor expects.
     */
    public static MainPresenter_Factory create(Provider<MainContract.Model> modelProvider,
            Provider<MainContract.View> rootViewProvider,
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
        return new MainPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider,
                mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, gsonProvider, mHomeGameSortAdapterProvider, mDynamicListProvider, mHomeDynamicAdapterProvider, commentListProvider, commentAdapterProvider, homeAllGameSortAdapterProvider, mGameListProvider, mAllGameListProvider);
    }

    /**
     * Uses only the model and view, so none of the thirteen fields are assigned here. A presenter
     * from this method needs them set separately, for example through
     * MainPresenter_MembersInjector.injectMembers.
     */
    public static MainPresenter newMainPresenter(MainContract.Model model,
            MainContract.View rootView) {
        return new MainPresenter(model, rootView);
    }
}
