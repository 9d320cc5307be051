/*
 * Constructs HomePresenter objects by passing the Model and View to its constructor and then
 * setting fourteen more fields: a Gson, the error handler, the Application, the AppManager, six
 * ArrayLists and four list adapters. The constructor and create store all sixteen providers in the
 * same positional order. get hands them to provideInstance, which fetches each value once and
 * writes it through the static setters of HomePresenter_MembersInjector. newHomePresenter skips
 * the field step entirely. Every dependency is passed by position, so the parameter order must
 * match across the constructor, create, get and provideInstance.
 */
package com.game.pwy.mvp.presenter;

import android.app.Application;

import com.game.pwy.http.entity.result.GameDetailAreaData;
import com.game.pwy.http.entity.result.GameFilterOtherData;
import com.game.pwy.http.entity.result.GodUserListData;
import com.game.pwy.http.entity.result.SearchUserResult;
import com.game.pwy.http.entity.result.SkillEvaluateList;
import com.game.pwy.mvp.contract.HomeContract;
import com.game.pwy.mvp.ui.adapter.GameGodFilterAdapter;
import com.game.pwy.mvp.ui.adapter.GameUserListAdapter;
import com.game.pwy.mvp.ui.adapter.GameUserSearchListAdapter;
import com.game.pwy.mvp.ui.adapter.GodEvaluateAdapter;
import com.google.gson.Gson;
import com.haife.mcas.integration.AppManager;

import dagger.internal.Factory;

import java.util.ArrayList;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds providers rather than instances, so a single factory can be kept and reused to make many
 * presenters.
 */
public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final Provider<HomeContract.Model> modelProvider;

  private final Provider<HomeContract.View> rootViewProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  /**
   * This provider and the next have the identical type ArrayList<GameDetailAreaData>, so the
   * compiler cannot catch the two being swapped; the zone one must feed
   * injectRequestZoneGameInfoBody and the level one injectRequestLevelGameInfoBody.
   */
  private final Provider<ArrayList<GameDetailAreaData>> requestZoneGameInfoBodyProvider;

  private final Provider<ArrayList<GameDetailAreaData>> requestLevelGameInfoBodyProvider;

  private final Provider<ArrayList<GameFilterOtherData>> otherFilterListProvider;

  /**
   * This adapter and otherFilterList are injected separately, and this factory does nothing to
   * link the adapter to that list.
   */
  private final Provider<GameGodFilterAdapter> filterOtherAdapterProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<GameUserListAdapter> mGameUserListAdapterProvider;

  /**
   * User data list that is injected next to mGameUserListAdapterProvider's adapter; the two come
   * from separate providers in this class.
   */
  private final Provider<ArrayList<GodUserListData>> mGameUserListProvider;

  private final Provider<GameUserSearchListAdapter> mGameUserSearchListAdapterProvider;

  private final Provider<ArrayList<SearchUserResult>> mSearchUserListProvider;

  /**
   * The evaluation list and mGodEvaluateAdapterProvider form the last list-and-adapter pair and
   * are injected last, in this order.
   */
  private final Provider<ArrayList<SkillEvaluateList>> evaluateListProvider;

  private final Provider<GodEvaluateAdapter> mGodEvaluateAdapterProvider;

  /**
   * Stores all sixteen providers without calling any of them or checking for null; a null provider
   * fails only when get runs.
   */
  public HomePresenter_Factory(
      Provider<HomeContract.Model> modelProvider,
      Provider<HomeContract.View> rootViewProvider,
      Provider<Gson> gsonProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ArrayList<GameDetailAreaData>> requestZoneGameInfoBodyProvider,
      Provider<ArrayList<GameDetailAreaData>> requestLevelGameInfoBodyProvider,
      Provider<ArrayList<GameFilterOtherData>> otherFilterListProvider,
      Provider<GameGodFilterAdapter> filterOtherAdapterProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<GameUserListAdapter> mGameUserListAdapterProvider,
      Provider<ArrayList<GodUserListData>> mGameUserListProvider,
      Provider<GameUserSearchListAdapter> mGameUserSearchListAdapterProvider,
      Provider<ArrayList<SearchUserResult>> mSearchUserListProvider,
      Provider<ArrayList<SkillEvaluateList>> evaluateListProvider,
      Provider<GodEvaluateAdapter> mGodEvaluateAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.gsonProvider = gsonProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.requestZoneGameInfoBodyProvider = requestZoneGameInfoBodyProvider;
    this.requestLevelGameInfoBodyProvider = requestLevelGameInfoBodyProvider;
    this.otherFilterListProvider = otherFilterListProvider;
    this.filterOtherAdapterProvider = filterOtherAdapterProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mGameUserListAdapterProvider = mGameUserListAdapterProvider;
    this.mGameUserListProvider = mGameUserListProvider;
    this.mGameUserSearchListAdapterProvider = mGameUserSearchListAdapterProvider;
    this.mSearchUserListProvider = mSearchUserListProvider;
    this.evaluateListProvider = evaluateListProvider;
    this.mGodEvaluateAdapterProvider = mGodEvaluateAdapterProvider;
  }

  @Override
  public HomePresenter get() {
    // Every get call builds a new HomePresenter through provideInstance and queries all sixteen
    // providers again.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        gsonProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        requestZoneGameInfoBodyProvider,
        requestLevelGameInfoBodyProvider,
        otherFilterListProvider,
        filterOtherAdapterProvider,
        mAppManagerProvider,
        mGameUserListAdapterProvider,
        mGameUserListProvider,
        mGameUserSearchListAdapterProvider,
        mSearchUserListProvider,
        evaluateListProvider,
        mGodEvaluateAdapterProvider);
  }

  public static HomePresenter provideInstance(
      Provider<HomeContract.Model> modelProvider,
      Provider<HomeContract.View> rootViewProvider,
      Provider<Gson> gsonProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ArrayList<GameDetailAreaData>> requestZoneGameInfoBodyProvider,
      Provider<ArrayList<GameDetailAreaData>> requestLevelGameInfoBodyProvider,
      Provider<ArrayList<GameFilterOtherData>> otherFilterListProvider,
      Provider<GameGodFilterAdapter> filterOtherAdapterProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<GameUserListAdapter> mGameUserListAdapterProvider,
      Provider<ArrayList<GodUserListData>> mGameUserListProvider,
      Provider<GameUserSearchListAdapter> mGameUserSearchListAdapterProvider,
      Provider<ArrayList<SearchUserResult>> mSearchUserListProvider,
      Provider<ArrayList<SkillEvaluateList>> evaluateListProvider,
      Provider<GodEvaluateAdapter> mGodEvaluateAdapterProvider) {
    // The Model and View are the only constructor inputs; the other fourteen fields are still null
    // while HomePresenter's constructor runs, so it must not use them.
    HomePresenter instance = new HomePresenter(modelProvider.get(), rootViewProvider.get());
    // Injection follows this order. If a provider throws midway, for example on the sixth lookup,
    // the exception leaves provideInstance before the return, and the presenter is dropped with
    // only its first five fields set.
    HomePresenter_MembersInjector.injectGson(instance, gsonProvider.get());
    HomePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HomePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HomePresenter_MembersInjector.injectRequestZoneGameInfoBody(
        instance, requestZoneGameInfoBodyProvider.get());
    HomePresenter_MembersInjector.injectRequestLevelGameInfoBody(
        instance, requestLevelGameInfoBodyProvider.get());
    HomePresenter_MembersInjector.injectOtherFilterList(instance, otherFilterListProvider.get());
    HomePresenter_MembersInjector.injectFilterOtherAdapter(
        instance, filterOtherAdapterProvider.get());
    HomePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    HomePresenter_MembersInjector.injectMGameUserListAdapter(
        instance, mGameUserListAdapterProvider.get());
    // The user list is written after its adapter, the reverse of the filter pair, where the list
    // comes first.
    HomePresenter_MembersInjector.injectMGameUserList(instance, mGameUserListProvider.get());
    HomePresenter_MembersInjector.injectMGameUserSearchListAdapter(
        instance, mGameUserSearchListAdapterProvider.get());
    // The search result list and its adapter come from separate providers, and this method does
    // not hand either list to its adapter.
    HomePresenter_MembersInjector.injectMSearchUserList(instance, mSearchUserListProvider.get());
    HomePresenter_MembersInjector.injectEvaluateList(instance, evaluateListProvider.get());
    HomePresenter_MembersInjector.injectMGodEvaluateAdapter(instance, mGodEvaluateAdapterProvider.get());
    // None of the writes checks for null, so a provider that returns null leaves that field null
    // on the returned presenter.
    return instance;
  }

  /**
   * Static factory with the same positional parameters as the constructor, forwarded unchanged.
   */
  public static HomePresenter_Factory create(
      Provider<HomeContract.Model> modelProvider,
      Provider<HomeContract.View> rootViewProvider,
      Provider<Gson> gsonProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ArrayList<GameDetailAreaData>> requestZoneGameInfoBodyProvider,
      Provider<ArrayList<GameDetailAreaData>> requestLevelGameInfoBodyProvider,
      Provider<ArrayList<GameFilterOtherData>> otherFilterListProvider,
      Provider<GameGodFilterAdapter> filterOtherAdapterProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<GameUserListAdapter> mGameUserListAdapterProvider,
      Provider<ArrayList<GodUserListData>> mGameUserListProvider,
      Provider<GameUserSearchListAdapter> mGameUserSearchListAdapterProvider,
      Provider<ArrayList<SearchUserResult>> mSearchUserListProvider,
      Provider<ArrayList<SkillEvaluateList>> evaluateListProvider,
      Provider<GodEvaluateAdapter> mGodEvaluateAdapterProvider) {
    return new HomePresenter_Factory(
        modelProvider,
        rootViewProvider,
        gsonProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        requestZoneGameInfoBodyProvider,
        requestLevelGameInfoBodyProvider,
        otherFilterListProvider,
        filterOtherAdapterProvider,
        mAppManagerProvider,
        mGameUserListAdapterProvider,
        mGameUserListProvider,
        mGameUserSearchListAdapterProvider,
        mSearchUserListProvider,
        evaluateListProvider,
        mGodEvaluateAdapterProvider);
  }

  /**
   * Builds a presenter from a ready Model and View only; all fourteen injected fields stay null
   * until member injection is run on it.
   */
  public static HomePresenter newHomePresenter(
      HomeContract.Model model, HomeContract.View rootView) {
    return new HomePresenter(model, rootView);
  }
}
