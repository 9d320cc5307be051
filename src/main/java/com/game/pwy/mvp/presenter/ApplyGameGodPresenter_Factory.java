/*
 * Assembles ApplyGameGodPresenter objects from thirteen providers. The constructor only stores the
 * providers, and nothing is resolved until get() forwards them all to provideInstance.
 * provideInstance builds the presenter from the contract's Model and View. It then assigns eleven
 * more fields (Gson, error handler, application, image loader, app manager, three lists, two
 * adapters and a skill request) through the static setters of
 * ApplyGameGodPresenter_MembersInjector. create wraps the same thirteen providers in a new
 * factory, while newApplyGameGodPresenter builds a presenter without any field values.
 */
package com.game.pwy.mvp.presenter;

import android.app.Application;

import com.game.pwy.http.entity.result.ApplyGodSkillRequest;
import com.game.pwy.http.entity.result.GameDetailData;
import com.game.pwy.http.entity.result.GameSortDataList;
import com.game.pwy.http.entity.result.MineSkillData;
import com.game.pwy.mvp.contract.ApplyGameGodContract;
import com.game.pwy.mvp.ui.adapter.ApplyGodGameSortAdapter;
import com.game.pwy.mvp.ui.adapter.MineSkillListAdapter;
import com.google.gson.Gson;
import com.haife.mcas.http.imageloader.ImageLoader;
import com.haife.mcas.integration.AppManager;

import dagger.internal.Factory;

import java.util.ArrayList;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ApplyGameGodPresenter_Factory implements Factory<ApplyGameGodPresenter> {
  /**
   * Only the Model and View providers feed the presenter's constructor. The other eleven providers
   * below are used solely for field assignment after construction.
   */
  private final Provider<ApplyGameGodContract.Model> modelProvider;

  private final Provider<ApplyGameGodContract.View> rootViewProvider;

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
   * Keeps the providers as given, in the same order as create and provideInstance. None is called
   * here, so building the factory costs nothing, and a provider that throws fails only later,
   * inside get().
   */
  public ApplyGameGodPresenter_Factory(
      Provider<ApplyGameGodContract.Model> modelProvider,
      Provider<ApplyGameGodContract.View> rootViewProvider,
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
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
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

  @Override
  public ApplyGameGodPresenter get() {
    // Each call builds a fresh presenter and calls each of the thirteen providers once more, so
    // two get() calls mean 26 provider lookups and two distinct presenters. Whether the resolved
    // values are shared between presenters is decided by the providers, not here.
    return provideInstance(
        modelProvider,
        rootViewProvider,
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

  public static ApplyGameGodPresenter provideInstance(
      Provider<ApplyGameGodContract.Model> modelProvider,
      Provider<ApplyGameGodContract.View> rootViewProvider,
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
    // Model and View are resolved first, in that order, and passed to the constructor, so that
    // constructor sees none of the field values set below.
    ApplyGameGodPresenter instance =
        new ApplyGameGodPresenter(modelProvider.get(), rootViewProvider.get());
    // Field values are assigned one after another in a fixed order. If a provider throws partway,
    // the exception propagates and the half-filled presenter is never returned.
    ApplyGameGodPresenter_MembersInjector.injectGson(instance, gsonProvider.get());
    ApplyGameGodPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    ApplyGameGodPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    ApplyGameGodPresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    ApplyGameGodPresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    // The list and adapter fields receive whatever object their providers return, since this
    // method neither copies nor empties them. A provider that returns one shared list would
    // therefore hand the same list to several presenters.
    ApplyGameGodPresenter_MembersInjector.injectGameList(instance, gameListProvider.get());
    ApplyGameGodPresenter_MembersInjector.injectApplyGodGameSortAdapter(
        instance, applyGodGameSortAdapterProvider.get());
    ApplyGameGodPresenter_MembersInjector.injectApplySkillRequest(
        instance, applySkillRequestProvider.get());
    ApplyGameGodPresenter_MembersInjector.injectMineSkillList(
        instance, mineSkillListProvider.get());
    ApplyGameGodPresenter_MembersInjector.injectMineSkillListAdapter(
        instance, mineSkillListAdapterProvider.get());
    ApplyGameGodPresenter_MembersInjector.injectGameSortList(
        instance, gameSortListProvider.get());
    // At this point all eleven injectable fields have been assigned from their providers.
    return instance;
  }

  /**
   * Static counterpart of the constructor, taking the providers in the same positional order. All
   * thirteen parameter types differ, so a swapped argument fails to compile rather than wiring the
   * wrong field.
   */
  public static ApplyGameGodPresenter_Factory create(
      Provider<ApplyGameGodContract.Model> modelProvider,
      Provider<ApplyGameGodContract.View> rootViewProvider,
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
    return new ApplyGameGodPresenter_Factory(
        modelProvider,
        rootViewProvider,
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
   * Calls only the two-argument constructor and assigns none of the eleven injectable fields. The
   * caller has to set them itself, for example through
   * ApplyGameGodPresenter_MembersInjector.injectMembers.
   */
  public static ApplyGameGodPresenter newApplyGameGodPresenter(
      ApplyGameGodContract.Model model, ApplyGameGodContract.View rootView) {
    return new ApplyGameGodPresenter(model, rootView);
  }
}
