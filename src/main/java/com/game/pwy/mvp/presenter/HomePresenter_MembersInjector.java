/*
 * Fills the dependency fields of a HomePresenter that already exists, under Dagger's
 * MembersInjector contract. The constructor, or the static create method, stores fourteen
 * javax.inject providers. injectMembers then calls get() on each one and passes the result to a
 * matching static inject method, which writes straight into the presenter's field. Those static
 * methods hold no injector state, so code in this package can set a single field without building
 * an injector. Nothing is cached here: every injectMembers call asks each provider again.
 */
package com.game.pwy.mvp.presenter;

import android.app.Application;

import com.game.pwy.http.entity.result.GameDetailAreaData;
import com.game.pwy.http.entity.result.GameFilterOtherData;
import com.game.pwy.http.entity.result.GodUserListData;
import com.game.pwy.http.entity.result.SearchUserResult;
import com.game.pwy.http.entity.result.SkillEvaluateList;
import com.game.pwy.mvp.ui.adapter.GameGodFilterAdapter;
import com.game.pwy.mvp.ui.adapter.GameUserListAdapter;
import com.game.pwy.mvp.ui.adapter.GameUserSearchListAdapter;
import com.game.pwy.mvp.ui.adapter.GodEvaluateAdapter;
import com.google.gson.Gson;
import com.haife.mcas.integration.AppManager;

import dagger.MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomePresenter_MembersInjector implements MembersInjector<HomePresenter> {
  /**
   * Supplies the Gson written to HomePresenter.gson. Each provider field in this class pairs with
   * exactly one inject method below and one presenter field.
   */
  private final Provider<Gson> gsonProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  /**
   * This provider and requestLevelGameInfoBodyProvider share the type
   * ArrayList<GameDetailAreaData>, so the compiler can't tell them apart. They are matched only by
   * position in the constructor and in create, and swapping those two arguments would quietly fill
   * the zone field from the level supplier and the reverse.
   */
  private final Provider<ArrayList<GameDetailAreaData>> requestZoneGameInfoBodyProvider;

  private final Provider<ArrayList<GameDetailAreaData>> requestLevelGameInfoBodyProvider;

  private final Provider<ArrayList<GameFilterOtherData>> otherFilterListProvider;

  private final Provider<GameGodFilterAdapter> filterOtherAdapterProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<GameUserListAdapter> mGameUserListAdapterProvider;

  private final Provider<ArrayList<GodUserListData>> mGameUserListProvider;

  private final Provider<GameUserSearchListAdapter> mGameUserSearchListAdapterProvider;

  private final Provider<ArrayList<SearchUserResult>> mSearchUserListProvider;

  private final Provider<ArrayList<SkillEvaluateList>> evaluateListProvider;

  private final Provider<GodEvaluateAdapter> mGodEvaluateAdapterProvider;

  /**
   * Stores the providers without calling them or checking for null. A null provider only shows up
   * as a NullPointerException when injectMembers calls its get().
   */
  public HomePresenter_MembersInjector(Provider<Gson> gsonProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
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

  /**
   * Forwards its arguments to the constructor in the same order. The rule about the two same-typed
   * GameDetailAreaData list providers applies here too: only their position keeps them apart.
   */
  public static MembersInjector<HomePresenter> create(Provider<Gson> gsonProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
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
    return new HomePresenter_MembersInjector(gsonProvider, mErrorHandlerProvider, mApplicationProvider, requestZoneGameInfoBodyProvider, requestLevelGameInfoBodyProvider, otherFilterListProvider, filterOtherAdapterProvider, mAppManagerProvider, mGameUserListAdapterProvider, mGameUserListProvider, mGameUserSearchListAdapterProvider, mSearchUserListProvider, evaluateListProvider, mGodEvaluateAdapterProvider);
  }

  /**
   * Assigns every field in declaration order, with one provider get() per field. Whether two
   * presenters share an adapter or a list depends on how each provider is scoped, not on this
   * method. If a get() throws, the fields before it are already written and the ones after it keep
   * their previous values.
   */
  @Override
  public void injectMembers(HomePresenter instance) {
    injectGson(instance, gsonProvider.get());
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectRequestZoneGameInfoBody(instance, requestZoneGameInfoBodyProvider.get());
    injectRequestLevelGameInfoBody(instance, requestLevelGameInfoBodyProvider.get());
    injectOtherFilterList(instance, otherFilterListProvider.get());
    injectFilterOtherAdapter(instance, filterOtherAdapterProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMGameUserListAdapter(instance, mGameUserListAdapterProvider.get());
    injectMGameUserList(instance, mGameUserListProvider.get());
    injectMGameUserSearchListAdapter(instance, mGameUserSearchListAdapterProvider.get());
    injectMSearchUserList(instance, mSearchUserListProvider.get());
    injectEvaluateList(instance, evaluateListProvider.get());
    injectMGodEvaluateAdapter(instance, mGodEvaluateAdapterProvider.get());
  }

  /**
   * Each static inject method writes the field directly. That only compiles because
   * HomePresenter's fields are not private and this class is in the same package, so making a
   * field private breaks its matching method.
   */
  public static void injectGson(HomePresenter instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectMErrorHandler(HomePresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(HomePresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  /**
   * Receives the value of requestZoneGameInfoBodyProvider in injectMembers. The list is assigned
   * by reference, so the presenter holds the very list the provider returned, and changes made
   * through either reference are seen by both.
   */
  public static void injectRequestZoneGameInfoBody(HomePresenter instance,
      ArrayList<GameDetailAreaData> requestZoneGameInfoBody) {
    instance.requestZoneGameInfoBody = requestZoneGameInfoBody;
  }

  /**
   * Fed from requestLevelGameInfoBodyProvider, the second provider of the same list type. Only the
   * call in injectMembers decides which provider reaches which field.
   */
  public static void injectRequestLevelGameInfoBody(HomePresenter instance,
      ArrayList<GameDetailAreaData> requestLevelGameInfoBody) {
    instance.requestLevelGameInfoBody = requestLevelGameInfoBody;
  }

  public static void injectOtherFilterList(HomePresenter instance,
      ArrayList<GameFilterOtherData> otherFilterList) {
    instance.otherFilterList = otherFilterList;
  }

  public static void injectFilterOtherAdapter(HomePresenter instance,
      GameGodFilterAdapter filterOtherAdapter) {
    instance.filterOtherAdapter = filterOtherAdapter;
  }

  /**
   * Sets mAppManager; it is written after filterOtherAdapter and before the user-list adapter
   * because injectMembers keeps the provider declaration order.
   */
  public static void injectMAppManager(HomePresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMGameUserListAdapter(HomePresenter instance,
      GameUserListAdapter mGameUserListAdapter) {
    instance.mGameUserListAdapter = mGameUserListAdapter;
  }

  public static void injectMGameUserList(HomePresenter instance,
      ArrayList<GodUserListData> mGameUserList) {
    instance.mGameUserList = mGameUserList;
  }

  public static void injectMGameUserSearchListAdapter(HomePresenter instance,
      GameUserSearchListAdapter mGameUserSearchListAdapter) {
    instance.mGameUserSearchListAdapter = mGameUserSearchListAdapter;
  }

  public static void injectMSearchUserList(HomePresenter instance,
      ArrayList<SearchUserResult> mSearchUserList) {
    instance.mSearchUserList = mSearchUserList;
  }

  public static void injectEvaluateList(HomePresenter instance,
      ArrayList<SkillEvaluateList> evaluateList) {
    instance.evaluateList = evaluateList;
  }

  /**
   * Last step of injectMembers. Once it returns, all fourteen presenter fields have been assigned
   * from their providers.
   */
  public static void injectMGodEvaluateAdapter(HomePresenter instance,
      GodEvaluateAdapter mGodEvaluateAdapter) {
    instance.mGodEvaluateAdapter = mGodEvaluateAdapter;
  }
}
