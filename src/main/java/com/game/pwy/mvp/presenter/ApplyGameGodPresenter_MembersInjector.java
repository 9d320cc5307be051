/*
 * Assigns the eleven non-constructor fields of an already built ApplyGameGodPresenter. An instance
 * holds one provider per field, and injectMembers resolves each one and passes the value to the
 * matching static setter. The setters are public static, so the presenter factory can call them
 * right after construction without an injector object. create is the static way to build this
 * injector from the same eleven providers.
 */
package com.game.pwy.mvp.presenter;

import android.app.Application;

import com.game.pwy.http.entity.result.ApplyGodSkillRequest;
import com.game.pwy.http.entity.result.GameDetailData;
import com.game.pwy.http.entity.result.GameSortDataList;
import com.game.pwy.http.entity.result.MineSkillData;
import com.game.pwy.mvp.ui.adapter.ApplyGodGameSortAdapter;
import com.game.pwy.mvp.ui.adapter.MineSkillListAdapter;
import com.google.gson.Gson;
import com.haife.mcas.http.imageloader.ImageLoader;
import com.haife.mcas.integration.AppManager;

import dagger.MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ApplyGameGodPresenter_MembersInjector
    implements MembersInjector<ApplyGameGodPresenter> {
  /**
   * The providers are stored unresolved and are called again on every injectMembers call, one
   * lookup per field.
   */
  private final Provider<Gson> gsonProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<ArrayList<GameDetailData>> gameListProvider;

  private final Provider<ApplyGodGameSortAdapter> applyGodGameSortAdapterProvider;

  private final Provider<ApplyGodSkillRequest> applySkillRequestProvider;

  private final Provider<ArrayList<MineSkillData>> mineSkillListProvider;

  private final Provider<MineSkillListAdapter> mineSkillListAdapterProvider;

  private final Provider<ArrayList<GameSortDataList>> gameSortListProvider;

  /**
   * Parameter order here matches create. All eleven types differ, so a swapped argument is a
   * compile error.
   */
  public ApplyGameGodPresenter_MembersInjector(
      Provider<Gson> gsonProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<ArrayList<GameDetailData>> gameListProvider,
      Provider<ApplyGodGameSortAdapter> applyGodGameSortAdapterProvider,
      Provider<ApplyGodSkillRequest> applySkillRequestProvider,
      Provider<ArrayList<MineSkillData>> mineSkillListProvider,
      Provider<MineSkillListAdapter> mineSkillListAdapterProvider,
      Provider<ArrayList<GameSortDataList>> gameSortListProvider) {
    this.gsonProvider = gsonProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.gameListProvider = gameListProvider;
    this.applyGodGameSortAdapterProvider = applyGodGameSortAdapterProvider;
    this.applySkillRequestProvider = applySkillRequestProvider;
    this.mineSkillListProvider = mineSkillListProvider;
    this.mineSkillListAdapterProvider = mineSkillListAdapterProvider;
    this.gameSortListProvider = gameSortListProvider;
  }

  public static MembersInjector<ApplyGameGodPresenter> create(
      Provider<Gson> gsonProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<ArrayList<GameDetailData>> gameListProvider,
      Provider<ApplyGodGameSortAdapter> applyGodGameSortAdapterProvider,
      Provider<ApplyGodSkillRequest> applySkillRequestProvider,
      Provider<ArrayList<MineSkillData>> mineSkillListProvider,
      Provider<MineSkillListAdapter> mineSkillListAdapterProvider,
      Provider<ArrayList<GameSortDataList>> gameSortListProvider) {
    return new ApplyGameGodPresenter_MembersInjector(
        gsonProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        gameListProvider,
        applyGodGameSortAdapterProvider,
        applySkillRequestProvider,
        mineSkillListProvider,
        mineSkillListAdapterProvider,
        gameSortListProvider);
  }

  /**
   * Sets fields in the same order the presenter factory uses. Calling it twice on one presenter
   * resolves all eleven providers again (22 lookups in total), and the second set of values
   * replaces the first.
   */
  @Override
  public void injectMembers(ApplyGameGodPresenter instance) {
    // No null check is made on any resolved value, so whatever a provider returns, including null,
    // is written to the field.
    injectGson(instance, gsonProvider.get());
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectGameList(instance, gameListProvider.get());
    injectApplyGodGameSortAdapter(instance, applyGodGameSortAdapterProvider.get());
    injectApplySkillRequest(instance, applySkillRequestProvider.get());
    injectMineSkillList(instance, mineSkillListProvider.get());
    injectMineSkillListAdapter(instance, mineSkillListAdapterProvider.get());
    injectGameSortList(instance, gameSortListProvider.get());
  }

  /**
   * Each static setter writes a field directly from another class, so the target field on
   * ApplyGameGodPresenter must stay non-private and reachable from this package.
   */
  public static void injectGson(ApplyGameGodPresenter instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectMErrorHandler(
      ApplyGameGodPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(
      ApplyGameGodPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(
      ApplyGameGodPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(
      ApplyGameGodPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  /**
   * The list is stored by reference, not copied, so later changes made through the presenter's
   * gameList are seen by anything else holding the same list.
   */
  public static void injectGameList(
      ApplyGameGodPresenter instance, ArrayList<GameDetailData> gameList) {
    instance.gameList = gameList;
  }

  public static void injectApplyGodGameSortAdapter(
      ApplyGameGodPresenter instance, ApplyGodGameSortAdapter applyGodGameSortAdapter) {
    instance.applyGodGameSortAdapter = applyGodGameSortAdapter;
  }

  /**
   * The request object is kept by reference, so any value written into it through the presenter
   * stays visible to other holders of the same object.
   */
  public static void injectApplySkillRequest(
      ApplyGameGodPresenter instance, ApplyGodSkillRequest applySkillRequest) {
    instance.applySkillRequest = applySkillRequest;
  }

  /**
   * Stored by reference like gameList, and an empty list is accepted as is.
   */
  public static void injectMineSkillList(
      ApplyGameGodPresenter instance, ArrayList<MineSkillData> mineSkillList) {
    instance.mineSkillList = mineSkillList;
  }

  public static void injectMineSkillListAdapter(
      ApplyGameGodPresenter instance, MineSkillListAdapter mineSkillListAdapter) {
    // The adapter is written as given, with no check that it matches mineSkillList, so any link
    // between them is left to the code that uses the presenter.
    instance.mineSkillListAdapter = mineSkillListAdapter;
  }

  /**
   * This is the last field set by injectMembers, so once it returns every field this injector
   * handles has been assigned.
   */
  public static void injectGameSortList(
      ApplyGameGodPresenter instance, ArrayList<GameSortDataList> gameSortList) {
    instance.gameSortList = gameSortList;
  }
}
