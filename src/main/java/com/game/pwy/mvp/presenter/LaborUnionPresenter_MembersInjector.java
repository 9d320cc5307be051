/*
 * Sets the twelve field dependencies of a LaborUnionPresenter that already exists, under Dagger's
 * MembersInjector contract. Providers are stored at construction. injectMembers calls get() on
 * each one and hands the value to a static inject method that writes the presenter field directly.
 * LaborUnionPresenter_Factory.provideInstance calls the same static methods right after it
 * constructs a presenter, so both routes set the same fields in the same order. The model and view
 * are not handled here because they go through the presenter's constructor.
 */
package com.game.pwy.mvp.presenter;

import android.app.Application;

import com.game.pwy.http.entity.result.ApplyGroupData;
import com.game.pwy.http.entity.result.GroupContractData;
import com.game.pwy.http.entity.result.GroupContractList;
import com.game.pwy.http.entity.result.LaborUnionUserDetail;
import com.game.pwy.mvp.ui.adapter.ApplyGroupMessageListAdapter;
import com.game.pwy.mvp.ui.adapter.GroupContractAdapter;
import com.game.pwy.utils.CharacterParser;
import com.haife.mcas.http.imageloader.ImageLoader;
import com.haife.mcas.integration.AppManager;

import dagger.MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LaborUnionPresenter_MembersInjector implements MembersInjector<LaborUnionPresenter> {
  /**
   * Providers are listed in the same order as the inject calls in injectMembers and in the
   * factory. Keeping that order when adding a dependency keeps both paths aligned.
   */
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
   * Stores the providers only. Nothing is resolved until injectMembers, where a null provider
   * throws a NullPointerException.
   */
  public LaborUnionPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider, Provider<CharacterParser> mCharacterParserProvider,
      Provider<ArrayList<LaborUnionUserDetail>> mSourceDateListProvider,
      Provider<ArrayList<String>> existMemberListProvider,
      Provider<ArrayList<ApplyGroupData>> applyGroupListProvider,
      Provider<ApplyGroupMessageListAdapter> mApplyGroupMessageListAdapterProvider,
      Provider<ArrayList<GroupContractData>> groupContractListProvider,
      Provider<GroupContractAdapter> groupContractAdapterProvider,
      Provider<ArrayList<GroupContractList>> groupContractHolderProvider) {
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
   * Forwards to the constructor in the same argument order. Each of the twelve arguments has a
   * distinct type, so a misordered call fails to compile instead of mixing fields up.
   */
  public static MembersInjector<LaborUnionPresenter> create(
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
    return new LaborUnionPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mCharacterParserProvider, mSourceDateListProvider, existMemberListProvider, applyGroupListProvider, mApplyGroupMessageListAdapterProvider, groupContractListProvider, groupContractAdapterProvider, groupContractHolderProvider);
  }

  /**
   * Resolves each provider once per call and assigns in field order. An exception from one get()
   * leaves the earlier fields set and the later ones untouched. Calling this again on the same
   * presenter overwrites every field with fresh get() results.
   */
  @Override
  public void injectMembers(LaborUnionPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMCharacterParser(instance, mCharacterParserProvider.get());
    injectMSourceDateList(instance, mSourceDateListProvider.get());
    injectExistMemberList(instance, existMemberListProvider.get());
    injectApplyGroupList(instance, applyGroupListProvider.get());
    injectMApplyGroupMessageListAdapter(instance, mApplyGroupMessageListAdapterProvider.get());
    injectGroupContractList(instance, groupContractListProvider.get());
    injectGroupContractAdapter(instance, groupContractAdapterProvider.get());
    injectGroupContractHolder(instance, groupContractHolderProvider.get());
  }

  /**
   * Static so that LaborUnionPresenter_Factory can call it on a presenter it has just built. It
   * writes the field directly, which relies on the field not being private and on this class
   * sharing the presenter's package.
   */
  public static void injectMErrorHandler(LaborUnionPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(LaborUnionPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(LaborUnionPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(LaborUnionPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMCharacterParser(LaborUnionPresenter instance,
      CharacterParser mCharacterParser) {
    instance.mCharacterParser = mCharacterParser;
  }

  public static void injectMSourceDateList(LaborUnionPresenter instance,
      ArrayList<LaborUnionUserDetail> mSourceDateList) {
    // Stores the list reference itself. Changes the presenter makes to mSourceDateList are visible
    // to any other holder of the list the provider returned.
    instance.mSourceDateList = mSourceDateList;
  }

  public static void injectExistMemberList(LaborUnionPresenter instance,
      ArrayList<String> existMemberList) {
    instance.existMemberList = existMemberList;
  }

  public static void injectApplyGroupList(LaborUnionPresenter instance,
      ArrayList<ApplyGroupData> applyGroupList) {
    instance.applyGroupList = applyGroupList;
  }

  /**
   * Called after applyGroupList is set, in both this class and the factory. The adapter and the
   * list still come from separate providers, and nothing here connects the two.
   */
  public static void injectMApplyGroupMessageListAdapter(LaborUnionPresenter instance,
      ApplyGroupMessageListAdapter mApplyGroupMessageListAdapter) {
    instance.mApplyGroupMessageListAdapter = mApplyGroupMessageListAdapter;
  }

  public static void injectGroupContractList(LaborUnionPresenter instance,
      ArrayList<GroupContractData> groupContractList) {
    instance.groupContractList = groupContractList;
  }

  public static void injectGroupContractAdapter(LaborUnionPresenter instance,
      GroupContractAdapter groupContractAdapter) {
    instance.groupContractAdapter = groupContractAdapter;
  }

  public static void injectGroupContractHolder(LaborUnionPresenter instance,
      ArrayList<GroupContractList> groupContractHolder) {
    // Final assignment in both injectMembers and the factory's provideInstance. Once it runs, all
    // twelve injected fields are set.
    instance.groupContractHolder = groupContractHolder;
  }
}
