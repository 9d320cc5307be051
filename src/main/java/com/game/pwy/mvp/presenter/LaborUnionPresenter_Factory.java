/*
 * Builds a LaborUnionPresenter in two stages: constructor injection of the model and view, then
 * field injection of twelve more dependencies. get() hands all stored providers to the static
 * provideInstance, which creates the presenter and then sets each field through
 * LaborUnionPresenter_MembersInjector's static inject methods. create wraps the providers in a new
 * factory, while newLaborUnionPresenter builds a presenter with no field injection at all. Every
 * get() call makes a new presenter and asks each provider again.
 */
package com.game.pwy.mvp.presenter;

import android.app.Application;

import com.game.pwy.http.entity.result.ApplyGroupData;
import com.game.pwy.http.entity.result.GroupContractData;
import com.game.pwy.http.entity.result.GroupContractList;
import com.game.pwy.http.entity.result.LaborUnionUserDetail;
import com.game.pwy.mvp.contract.LaborUnionContract;
import com.game.pwy.mvp.ui.adapter.ApplyGroupMessageListAdapter;
import com.game.pwy.mvp.ui.adapter.GroupContractAdapter;
import com.game.pwy.utils.CharacterParser;
import com.haife.mcas.http.imageloader.ImageLoader;
import com.haife.mcas.integration.AppManager;

import dagger.internal.Factory;

import java.util.ArrayList;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LaborUnionPresenter_Factory implements Factory<LaborUnionPresenter> {
  /**
   * The model and view providers are the only ones passed to the presenter's constructor. The
   * other twelve mirror the providers of LaborUnionPresenter_MembersInjector and must stay in step
   * with its inject methods.
   */
  private final Provider<LaborUnionContract.Model> modelProvider;

  private final Provider<LaborUnionContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<CharacterParser> mCharacterParserProvider;

  private final Provider<ArrayList<LaborUnionUserDetail>> mSourceDateListProvider;

  private final Provider<ArrayList<String>> existMemberListProvider;

  private final Provider<ArrayList<ApplyGroupData>> applyGroupListProvider;

  private final Provider<ApplyGroupMessageListAdapter> mApplyGroupMessageListAdapterProvider;

  private final Provider<ArrayList<GroupContractData>> groupContractListProvider;

  private final Provider<GroupContractAdapter> groupContractAdapterProvider;

  private final Provider<ArrayList<GroupContractList>> groupContractHolderProvider;

  /**
   * Only stores the providers. None is called until get(), and a null one fails there with a
   * NullPointerException.
   */
  public LaborUnionPresenter_Factory(Provider<LaborUnionContract.Model> modelProvider,
      Provider<LaborUnionContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<CharacterParser> mCharacterParserProvider,
      Provider<ArrayList<LaborUnionUserDetail>> mSourceDateListProvider,
      Provider<ArrayList<String>> existMemberListProvider,
      Provider<ArrayList<ApplyGroupData>> applyGroupListProvider,
      Provider<ApplyGroupMessageListAdapter> mApplyGroupMessageListAdapterProvider,
      Provider<ArrayList<GroupContractData>> groupContractListProvider,
      Provider<GroupContractAdapter> groupContractAdapterProvider,
      Provider<ArrayList<GroupContractList>> groupContractHolderProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mCharacterParserProvider = mCharacterParserProvider;
    this.mSourceDateListProvider = mSourceDateListProvider;
    this.existMemberListProvider = existMemberListProvider;
    this.applyGroupListProvider = applyGroupListProvider;
    this.mApplyGroupMessageListAdapterProvider = mApplyGroupMessageListAdapterProvider;
    this.groupContractListProvider = groupContractListProvider;
    this.groupContractAdapterProvider = groupContractAdapterProvider;
    this.groupContractHolderProvider = groupContractHolderProvider;
  }

  /**
   * Delegates to the static provideInstance, so the same construction path can run without a
   * factory object as long as the providers are at hand.
   */
  @Override
  public LaborUnionPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mCharacterParserProvider, mSourceDateListProvider, existMemberListProvider, applyGroupListProvider, mApplyGroupMessageListAdapterProvider, groupContractListProvider, groupContractAdapterProvider, groupContractHolderProvider);
  }

  /**
   * The constructor runs first, so none of the twelve provided values is in its field while the
   * constructor executes. Anything that needs mErrorHandler, mImageLoader or the lists must run
   * after this method returns. If a get() throws partway, the half-filled presenter is never
   * returned.
   */
  public static LaborUnionPresenter provideInstance(
      Provider<LaborUnionContract.Model> modelProvider,
      Provider<LaborUnionContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<CharacterParser> mCharacterParserProvider,
      Provider<ArrayList<LaborUnionUserDetail>> mSourceDateListProvider,
      Provider<ArrayList<String>> existMemberListProvider,
      Provider<ArrayList<ApplyGroupData>> applyGroupListProvider,
      Provider<ApplyGroupMessageListAdapter> mApplyGroupMessageListAdapterProvider,
      Provider<ArrayList<GroupContractData>> groupContractListProvider,
      Provider<GroupContractAdapter> groupContractAdapterProvider,
      Provider<ArrayList<GroupContractList>> groupContractHolderProvider) {
    // modelProvider.get() is evaluated before rootViewProvider.get(), because Java evaluates
    // arguments from left to right.
    LaborUnionPresenter instance = new LaborUnionPresenter(modelProvider.get(), rootViewProvider.get());
    // Reuses the injector's static setter. This path and
    // LaborUnionPresenter_MembersInjector.injectMembers therefore assign the same twelve fields in
    // the same order.
    LaborUnionPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    LaborUnionPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    LaborUnionPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    LaborUnionPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    LaborUnionPresenter_MembersInjector.injectMCharacterParser(instance, mCharacterParserProvider.get());
    LaborUnionPresenter_MembersInjector.injectMSourceDateList(instance, mSourceDateListProvider.get());
    LaborUnionPresenter_MembersInjector.injectExistMemberList(instance, existMemberListProvider.get());
    LaborUnionPresenter_MembersInjector.injectApplyGroupList(instance, applyGroupListProvider.get());
    LaborUnionPresenter_MembersInjector.injectMApplyGroupMessageListAdapter(instance, mApplyGroupMessageListAdapterProvider.get());
    LaborUnionPresenter_MembersInjector.injectGroupContractList(instance, groupContractListProvider.get());
    LaborUnionPresenter_MembersInjector.injectGroupContractAdapter(instance, groupContractAdapterProvider.get());
    // The last field is set here, so the returned presenter has all of its constructor and field
    // dependencies in place.
    LaborUnionPresenter_MembersInjector.injectGroupContractHolder(instance, groupContractHolderProvider.get());
    return instance;
  }

  /**
   * Wraps the fourteen providers in a new factory without validating them. The argument order
   * matches the constructor and provideInstance.
   */
  public static LaborUnionPresenter_Factory create(Provider<LaborUnionContract.Model> modelProvider,
      Provider<LaborUnionContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<CharacterParser> mCharacterParserProvider,
      Provider<ArrayList<LaborUnionUserDetail>> mSourceDateListProvider,
      Provider<ArrayList<String>> existMemberListProvider,
      Provider<ArrayList<ApplyGroupData>> applyGroupListProvider,
      Provider<ApplyGroupMessageListAdapter> mApplyGroupMessageListAdapterProvider,
      Provider<ArrayList<GroupContractData>> groupContractListProvider,
      Provider<GroupContractAdapter> groupContractAdapterProvider,
      Provider<ArrayList<GroupContractList>> groupContractHolderProvider) {
    return new LaborUnionPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mCharacterParserProvider, mSourceDateListProvider, existMemberListProvider, applyGroupListProvider, mApplyGroupMessageListAdapterProvider, groupContractListProvider, groupContractAdapterProvider, groupContractHolderProvider);
  }

  /**
   * Constructs the presenter with the model and view only. Its twelve injectable fields stay as
   * the class leaves them unless the caller injects them afterwards, for example with
   * LaborUnionPresenter_MembersInjector.injectMembers.
   */
  public static LaborUnionPresenter newLaborUnionPresenter(LaborUnionContract.Model model,
      LaborUnionContract.View rootView) {
    return new LaborUnionPresenter(model, rootView);
  }
}
