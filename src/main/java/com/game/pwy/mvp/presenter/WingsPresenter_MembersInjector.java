/*
 * Fills in the 34 dependency fields of an existing WingsPresenter from Provider objects held for
 * that purpose. The constructor, usually reached through the static create factory, stores one
 * Provider per field and calls none of them. injectMembers later calls get() on each provider in
 * declaration order and hands each result to a matching static setter, which writes it straight
 * into the presenter's field. Nothing here constructs a presenter, and each field keeps its prior
 * value until injectMembers or its own setter runs. The injector holds no per-presenter state, so
 * one instance can inject any number of presenters.
 */
package com.game.pwy.mvp.presenter;

import android.app.Application;

import com.game.pwy.http.entity.result.WalletBillListData;
import com.game.pwy.http.entity.result.WingsBillFilterData;
import com.game.pwy.http.entity.result.WingsDetailInfoData;
import com.game.pwy.http.entity.result.WingsGroupManageData;
import com.game.pwy.http.entity.result.WingsGroupUserApplyListData;
import com.game.pwy.http.entity.result.WingsMemberManageData;
import com.game.pwy.http.entity.result.WingsMineJoinRaceFatherResultItem;
import com.game.pwy.http.entity.result.WingsPointListData;
import com.game.pwy.http.entity.result.WingsRaceFatherItem;
import com.game.pwy.http.entity.result.WingsRaceFatherResultList;
import com.game.pwy.http.entity.result.WingsRaceVideoList;
import com.game.pwy.http.entity.result.WingsRankListData;
import com.game.pwy.http.entity.result.WingsSubsidizeType;
import com.game.pwy.http.entity.result.WingsSystemNoticeData;
import com.game.pwy.mvp.ui.adapter.WingsBillAdapter;
import com.game.pwy.mvp.ui.adapter.WingsGroupApplyUserListAdapter;
import com.game.pwy.mvp.ui.adapter.WingsGroupInviteListAdapter;
import com.game.pwy.mvp.ui.adapter.WingsGroupManageListAdapter;
import com.game.pwy.mvp.ui.adapter.WingsGroupRaceAwardAdapter;
import com.game.pwy.mvp.ui.adapter.WingsMemberManageListAdapter;
import com.game.pwy.mvp.ui.adapter.WingsMineRaceCenterListAdapter;
import com.game.pwy.mvp.ui.adapter.WingsPointBillAdapter;
import com.game.pwy.mvp.ui.adapter.WingsRaceCenterListAdapter;
import com.game.pwy.mvp.ui.adapter.WingsRaceVideoListAdapter;
import com.game.pwy.mvp.ui.adapter.WingsRankChildAdapter;
import com.game.pwy.mvp.ui.adapter.WingsRecruitMessageAdapter;
import com.game.pwy.mvp.ui.adapter.WingsResultListAdapter;
import com.game.pwy.mvp.ui.adapter.WingsSystemMessageAdapter;
import com.game.pwy.mvp.ui.adapter.WingsTotalListAdapter;
import com.game.pwy.mvp.ui.adapter.WingsVideoListAdapter;
import com.haife.mcas.http.imageloader.ImageLoader;
import com.haife.mcas.integration.AppManager;

import dagger.MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Every field is a final provider reference, so one injector can be reused across presenters, and
 * the class is final, so its injection steps cannot be extended by subclassing. Adding a presenter
 * dependency means adding a field here, a parameter in the same position in both the constructor
 * and create, a line in injectMembers and a static setter.
 */
public final class WingsPresenter_MembersInjector implements MembersInjector<WingsPresenter> {
    /**
     * The first four providers supply framework services (error handler, Application, image
     * loader, app manager); the remaining thirty supply list data and adapters.
     */
    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<Application> mApplicationProvider;

    private final Provider<ImageLoader> mImageLoaderProvider;

    private final Provider<AppManager> mAppManagerProvider;

    /**
     * Must yield an ArrayList, not a general List, because both the setter's parameter and the
     * field it writes are typed ArrayList<WingsDetailInfoData>.
     */
    private final Provider<ArrayList<WingsDetailInfoData>> mWingsTotalListProvider;

    private final Provider<WingsTotalListAdapter> mWingsTotalListAdapterProvider;

    private final Provider<ArrayList<WingsRaceFatherResultList>> raceResultListProvider;

    private final Provider<WingsResultListAdapter> mWingsResultListAdapterProvider;

    private final Provider<ArrayList<WingsRaceFatherItem>> raceCenterListProvider;

    private final Provider<WingsRaceCenterListAdapter> mWingsRaceCenterListAdapterProvider;

    private final Provider<ArrayList<WingsMemberManageData>> memberListProvider;

    private final Provider<WingsMemberManageListAdapter> mWingsMemberManageListAdapterProvider;

    private final Provider<ArrayList<WingsGroupUserApplyListData>> userListProvider;

    private final Provider<WingsGroupApplyUserListAdapter> mWingsGroupApplyUserListAdapterProvider;

    private final Provider<ArrayList<WingsGroupManageData>> groupListProvider;

    private final Provider<WingsGroupManageListAdapter> mWingsGroupManageListAdapterProvider;

    private final Provider<WingsGroupInviteListAdapter> mWingsGroupInviteListAdapterProvider;

    private final Provider<ArrayList<WingsRankListData>> rankListProvider;

    /**
     * Named for a rank list adapter but typed for WingsRankChildAdapter; its value ends up in the
     * presenter's mWingsRankListAdapter field.
     */
    private final Provider<WingsRankChildAdapter> mWingsRankListAdapterProvider;

    private final Provider<ArrayList<WingsSubsidizeType>> wingsSubsidizeTypeListProvider;

    /**
     * Typed for WingsSystemMessageAdapter, and its value is stored in the presenter's
     * mWingsSystemNoticeListAdapter field.
     */
    private final Provider<WingsSystemMessageAdapter> mWingsSystemNoticeListAdapterProvider;

    private final Provider<WingsRecruitMessageAdapter> mWingsSystemRecruitAdapterProvider;

    private final Provider<ArrayList<WingsSystemNoticeData>> noticeListProvider;

    /**
     * Supplies wallet bill rows as ArrayList<WalletBillListData>, which goes to the presenter's
     * rvBilList field.
     */
    private final Provider<ArrayList<WalletBillListData>> rvBilListProvider;

    private final Provider<WingsBillAdapter> wingsBillAdapterProvider;

    private final Provider<ArrayList<WingsPointListData>> rvPointListProvider;

    /**
     * Typed for WingsPointBillAdapter even though its value lands in the field named
     * wingsPointAdapter.
     */
    private final Provider<WingsPointBillAdapter> wingsPointAdapterProvider;

    /**
     * Typed for WingsGroupRaceAwardAdapter; the value is stored in mWingsAwardAdapter.
     */
    private final Provider<WingsGroupRaceAwardAdapter> mWingsAwardAdapterProvider;

    private final Provider<WingsMineRaceCenterListAdapter> mWingsMineRaceCenterListAdapterProvider;

    /**
     * Despite the singular name, this provider yields a whole ArrayList of
     * WingsMineJoinRaceFatherResultItem.
     */
    private final Provider<ArrayList<WingsMineJoinRaceFatherResultItem>> mWingsMineJoinRaceFatherResultItemProvider;

    /**
     * Supplies ArrayList<WingsRaceVideoList>; it is separate from the two video adapter providers
     * declared below.
     */
    private final Provider<ArrayList<WingsRaceVideoList>> mVideoListProvider;

    private final Provider<ArrayList<WingsBillFilterData>> mFilterDataListProvider;

    /**
     * WingsRaceVideoListAdapter and WingsVideoListAdapter are distinct types, so each has its own
     * provider and its own presenter field.
     */
    private final Provider<WingsRaceVideoListAdapter> mWingsRaceVideoListAdapterProvider;

    private final Provider<WingsVideoListAdapter> mWingsVideoListAdapterProvider;

    /**
     * Stores the providers with no null checks and without calling get(), so a null provider goes
     * unnoticed until injectMembers reaches it. Each parameter has a different Provider type
     * argument, so passing two of them in swapped positions fails to compile instead of silently
     * mixing up fields.
     */
    public WingsPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider, Provider<ArrayList<WingsDetailInfoData>> mWingsTotalListProvider, Provider<WingsTotalListAdapter> mWingsTotalListAdapterProvider, Provider<ArrayList<WingsRaceFatherResultList>> raceResultListProvider, Provider<WingsResultListAdapter> mWingsResultListAdapterProvider, Provider<ArrayList<WingsRaceFatherItem>> raceCenterListProvider, Provider<WingsRaceCenterListAdapter> mWingsRaceCenterListAdapterProvider, Provider<ArrayList<WingsMemberManageData>> memberListProvider, Provider<WingsMemberManageListAdapter> mWingsMemberManageListAdapterProvider, Provider<ArrayList<WingsGroupUserApplyListData>> userListProvider, Provider<WingsGroupApplyUserListAdapter> mWingsGroupApplyUserListAdapterProvider, Provider<ArrayList<WingsGroupManageData>> groupListProvider, Provider<WingsGroupManageListAdapter> mWingsGroupManageListAdapterProvider, Provider<WingsGroupInviteListAdapter> mWingsGroupInviteListAdapterProvider, Provider<ArrayList<WingsRankListData>> rankListProvider, Provider<WingsRankChildAdapter> mWingsRankListAdapterProvider, Provider<ArrayList<WingsSubsidizeType>> wingsSubsidizeTypeListProvider, Provider<WingsSystemMessageAdapter> mWingsSystemNoticeListAdapterProvider, Provider<WingsRecruitMessageAdapter> mWingsSystemRecruitAdapterProvider, Provider<ArrayList<WingsSystemNoticeData>> noticeListProvider, Provider<ArrayList<WalletBillListData>> rvBilListProvider, Provider<WingsBillAdapter> wingsBillAdapterProvider, Provider<ArrayList<WingsPointListData>> rvPointListProvider, Provider<WingsPointBillAdapter> wingsPointAdapterProvider, Provider<WingsGroupRaceAwardAdapter> mWingsAwardAdapterProvider, Provider<WingsMineRaceCenterListAdapter> mWingsMineRaceCenterListAdapterProvider, Provider<ArrayList<WingsMineJoinRaceFatherResultItem>> mWingsMineJoinRaceFatherResultItemProvider, Provider<ArrayList<WingsRaceVideoList>> mVideoListProvider, Provider<ArrayList<WingsBillFilterData>> mFilterDataListProvider, Provider<WingsRaceVideoListAdapter> mWingsRaceVideoListAdapterProvider, Provider<WingsVideoListAdapter> mWingsVideoListAdapterProvider) {
        // All fields are final, so leaving any one of them unassigned in this constructor is a
        // compile error.
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
        this.mWingsTotalListProvider = mWingsTotalListProvider;
        this.mWingsTotalListAdapterProvider = mWingsTotalListAdapterProvider;
        this.raceResultListProvider = raceResultListProvider;
        this.mWingsResultListAdapterProvider = mWingsResultListAdapterProvider;
        this.raceCenterListProvider = raceCenterListProvider;
        this.mWingsRaceCenterListAdapterProvider = mWingsRaceCenterListAdapterProvider;
        this.memberListProvider = memberListProvider;
        this.mWingsMemberManageListAdapterProvider = mWingsMemberManageListAdapterProvider;
        this.userListProvider = userListProvider;
        this.mWingsGroupApplyUserListAdapterProvider = mWingsGroupApplyUserListAdapterProvider;
        this.groupListProvider = groupListProvider;
        this.mWingsGroupManageListAdapterProvider = mWingsGroupManageListAdapterProvider;
        this.mWingsGroupInviteListAdapterProvider = mWingsGroupInviteListAdapterProvider;
        this.rankListProvider = rankListProvider;
        this.mWingsRankListAdapterProvider = mWingsRankListAdapterProvider;
        this.wingsSubsidizeTypeListProvider = wingsSubsidizeTypeListProvider;
        this.mWingsSystemNoticeListAdapterProvider = mWingsSystemNoticeListAdapterProvider;
        this.mWingsSystemRecruitAdapterProvider = mWingsSystemRecruitAdapterProvider;
        this.noticeListProvider = noticeListProvider;
        this.rvBilListProvider = rvBilListProvider;
        this.wingsBillAdapterProvider = wingsBillAdapterProvider;
        this.rvPointListProvider = rvPointListProvider;
        this.wingsPointAdapterProvider = wingsPointAdapterProvider;
        this.mWingsAwardAdapterProvider = mWingsAwardAdapterProvider;
        this.mWingsMineRaceCenterListAdapterProvider = mWingsMineRaceCenterListAdapterProvider;
        this.mWingsMineJoinRaceFatherResultItemProvider = mWingsMineJoinRaceFatherResultItemProvider;
        this.mVideoListProvider = mVideoListProvider;
        this.mFilterDataListProvider = mFilterDataListProvider;
        this.mWingsRaceVideoListAdapterProvider = mWingsRaceVideoListAdapterProvider;
        this.mWingsVideoListAdapterProvider = mWingsVideoListAdapterProvider;
    }

    /**
     * Forwards its arguments unchanged and in the same order to the constructor. It returns the
     * injector typed as MembersInjector<WingsPresenter>, and each call yields a new injector.
     */
    public static MembersInjector<WingsPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider, Provider<ArrayList<WingsDetailInfoData>> mWingsTotalListProvider, Provider<WingsTotalListAdapter> mWingsTotalListAdapterProvider, Provider<ArrayList<WingsRaceFatherResultList>> raceResultListProvider, Provider<WingsResultListAdapter> mWingsResultListAdapterProvider, Provider<ArrayList<WingsRaceFatherItem>> raceCenterListProvider, Provider<WingsRaceCenterListAdapter> mWingsRaceCenterListAdapterProvider, Provider<ArrayList<WingsMemberManageData>> memberListProvider, Provider<WingsMemberManageListAdapter> mWingsMemberManageListAdapterProvider, Provider<ArrayList<WingsGroupUserApplyListData>> userListProvider, Provider<WingsGroupApplyUserListAdapter> mWingsGroupApplyUserListAdapterProvider, Provider<ArrayList<WingsGroupManageData>> groupListProvider, Provider<WingsGroupManageListAdapter> mWingsGroupManageListAdapterProvider, Provider<WingsGroupInviteListAdapter> mWingsGroupInviteListAdapterProvider, Provider<ArrayList<WingsRankListData>> rankListProvider, Provider<WingsRankChildAdapter> mWingsRankListAdapterProvider, Provider<ArrayList<WingsSubsidizeType>> wingsSubsidizeTypeListProvider, Provider<WingsSystemMessageAdapter> mWingsSystemNoticeListAdapterProvider, Provider<WingsRecruitMessageAdapter> mWingsSystemRecruitAdapterProvider, Provider<ArrayList<WingsSystemNoticeData>> noticeListProvider, Provider<ArrayList<WalletBillListData>> rvBilListProvider, Provider<WingsBillAdapter> wingsBillAdapterProvider, Provider<ArrayList<WingsPointListData>> rvPointListProvider, Provider<WingsPointBillAdapter> wingsPointAdapterProvider, Provider<WingsGroupRaceAwardAdapter> mWingsAwardAdapterProvider, Provider<WingsMineRaceCenterListAdapter> mWingsMineRaceCenterListAdapterProvider, Provider<ArrayList<WingsMineJoinRaceFatherResultItem>> mWingsMineJoinRaceFatherResultItemProvider, Provider<ArrayList<WingsRaceVideoList>> mVideoListProvider, Provider<ArrayList<WingsBillFilterData>> mFilterDataListProvider, Provider<WingsRaceVideoListAdapter> mWingsRaceVideoListAdapterProvider, Provider<WingsVideoListAdapter> mWingsVideoListAdapterProvider) {
        // Argument order here must match the constructor's parameter list exactly; the distinct
        // Provider types make a mismatch a compile error.
        return new WingsPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mWingsTotalListProvider, mWingsTotalListAdapterProvider, raceResultListProvider, mWingsResultListAdapterProvider, raceCenterListProvider, mWingsRaceCenterListAdapterProvider, memberListProvider, mWingsMemberManageListAdapterProvider, userListProvider, mWingsGroupApplyUserListAdapterProvider, groupListProvider, mWingsGroupManageListAdapterProvider, mWingsGroupInviteListAdapterProvider, rankListProvider, mWingsRankListAdapterProvider, wingsSubsidizeTypeListProvider, mWingsSystemNoticeListAdapterProvider, mWingsSystemRecruitAdapterProvider, noticeListProvider, rvBilListProvider, wingsBillAdapterProvider, rvPointListProvider, wingsPointAdapterProvider, mWingsAwardAdapterProvider, mWingsMineRaceCenterListAdapterProvider, mWingsMineJoinRaceFatherResultItemProvider, mVideoListProvider, mFilterDataListProvider, mWingsRaceVideoListAdapterProvider, mWingsVideoListAdapterProvider);
    }

    /**
     * Sets every injected field of the given presenter, calling get() exactly once per provider on
     * each call. Each argument is evaluated before its setter runs, so with a null instance
     * mErrorHandlerProvider.get() still executes, and then injectMErrorHandler throws
     * NullPointerException on the field write. If any get() throws, fields written by earlier
     * lines keep their new values and later ones keep their old values. Calling this twice on one
     * presenter overwrites each field with the result of a fresh get() call.
     */
    @Override
    public void injectMembers(WingsPresenter instance) {
        // Framework services are written first; since each step is an independent assignment, the
        // order changes the outcome only if one provider's get() depends on another's side
        // effects.
        injectMErrorHandler(instance, mErrorHandlerProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
        injectMImageLoader(instance, mImageLoaderProvider.get());
        injectMAppManager(instance, mAppManagerProvider.get());
        // Lists and adapters are written as separate fields, and nothing in this method passes any
        // list to any adapter.
        injectMWingsTotalList(instance, mWingsTotalListProvider.get());
        injectMWingsTotalListAdapter(instance, mWingsTotalListAdapterProvider.get());
        injectRaceResultList(instance, raceResultListProvider.get());
        injectMWingsResultListAdapter(instance, mWingsResultListAdapterProvider.get());
        injectRaceCenterList(instance, raceCenterListProvider.get());
        injectMWingsRaceCenterListAdapter(instance, mWingsRaceCenterListAdapterProvider.get());
        injectMemberList(instance, memberListProvider.get());
        injectMWingsMemberManageListAdapter(instance, mWingsMemberManageListAdapterProvider.get());
        injectUserList(instance, userListProvider.get());
        injectMWingsGroupApplyUserListAdapter(instance, mWingsGroupApplyUserListAdapterProvider.get());
        injectGroupList(instance, groupListProvider.get());
        injectMWingsGroupManageListAdapter(instance, mWingsGroupManageListAdapterProvider.get());
        // WingsGroupInviteListAdapter is one of the few adapters here with no list field injected
        // alongside it.
        injectMWingsGroupInviteListAdapter(instance, mWingsGroupInviteListAdapterProvider.get());
        injectRankList(instance, rankListProvider.get());
        // The WingsRankChildAdapter from this provider is what the presenter sees under the name
        // mWingsRankListAdapter.
        injectMWingsRankListAdapter(instance, mWingsRankListAdapterProvider.get());
        injectWingsSubsidizeTypeList(instance, wingsSubsidizeTypeListProvider.get());
        injectMWingsSystemNoticeListAdapter(instance, mWingsSystemNoticeListAdapterProvider.get());
        injectMWingsSystemRecruitAdapter(instance, mWingsSystemRecruitAdapterProvider.get());
        injectNoticeList(instance, noticeListProvider.get());
        // The wallet bill list and the point list that follows are independent ArrayList fields,
        // each with its own adapter written on the next line.
        injectRvBilList(instance, rvBilListProvider.get());
        injectWingsBillAdapter(instance, wingsBillAdapterProvider.get());
        injectRvPointList(instance, rvPointListProvider.get());
        injectWingsPointAdapter(instance, wingsPointAdapterProvider.get());
        injectMWingsAwardAdapter(instance, mWingsAwardAdapterProvider.get());
        injectMWingsMineRaceCenterListAdapter(instance, mWingsMineRaceCenterListAdapterProvider.get());
        // Receives a whole ArrayList even though the field and provider names are singular.
        injectMWingsMineJoinRaceFatherResultItem(instance, mWingsMineJoinRaceFatherResultItemProvider.get());
        injectMVideoList(instance, mVideoListProvider.get());
        injectMFilterDataList(instance, mFilterDataListProvider.get());
        injectMWingsRaceVideoListAdapter(instance, mWingsRaceVideoListAdapterProvider.get());
        // Last assignment. Once it returns, every field covered by this class has been written,
        // with null if a provider returned null, since no value is checked.
        injectMWingsVideoListAdapter(instance, mWingsVideoListAdapterProvider.get());
    }

    /**
     * Assigns the field directly rather than through a presenter method, so WingsPresenter's
     * mErrorHandler must be reachable from this package and cannot be private. Passing null stores
     * null.
     */
    public static void injectMErrorHandler(WingsPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    /**
     * Stores the given Application reference as is; the setter itself creates no context.
     */
    public static void injectMApplication(WingsPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    /**
     * Like every setter here, it is static and needs no injector instance, so one field can be set
     * on its own.
     */
    public static void injectMImageLoader(WingsPresenter instance, ImageLoader mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }

    /**
     * Overwrites any AppManager the presenter already held, with no check of the previous value.
     */
    public static void injectMAppManager(WingsPresenter instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }

    /**
     * Stores the list reference itself, so later changes to that list object are visible through
     * this field. Whether other objects share the same list depends on what the provider returned.
     */
    public static void injectMWingsTotalList(WingsPresenter instance, ArrayList<WingsDetailInfoData> mWingsTotalList) {
        instance.mWingsTotalList = mWingsTotalList;
    }

    /**
     * Assigns the adapter only; it does not attach mWingsTotalList to it.
     */
    public static void injectMWingsTotalListAdapter(WingsPresenter instance, WingsTotalListAdapter mWingsTotalListAdapter) {
        instance.mWingsTotalListAdapter = mWingsTotalListAdapter;
    }

    /**
     * Accepts ArrayList<WingsRaceFatherResultList> only; a plain List of the same element type
     * would not compile here.
     */
    public static void injectRaceResultList(WingsPresenter instance, ArrayList<WingsRaceFatherResultList> raceResultList) {
        instance.raceResultList = raceResultList;
    }

    public static void injectMWingsResultListAdapter(WingsPresenter instance, WingsResultListAdapter mWingsResultListAdapter) {
        instance.mWingsResultListAdapter = mWingsResultListAdapter;
    }

    public static void injectRaceCenterList(WingsPresenter instance, ArrayList<WingsRaceFatherItem> raceCenterList) {
        instance.raceCenterList = raceCenterList;
    }

    public static void injectMWingsRaceCenterListAdapter(WingsPresenter instance, WingsRaceCenterListAdapter mWingsRaceCenterListAdapter) {
        instance.mWingsRaceCenterListAdapter = mWingsRaceCenterListAdapter;
    }

    /**
     * Member rows go in as an ArrayList of WingsMemberManageData; no copy is made.
     */
    public static void injectMemberList(WingsPresenter instance, ArrayList<WingsMemberManageData> memberList) {
        instance.memberList = memberList;
    }

    public static void injectMWingsMemberManageListAdapter(WingsPresenter instance, WingsMemberManageListAdapter mWingsMemberManageListAdapter) {
        instance.mWingsMemberManageListAdapter = mWingsMemberManageListAdapter;
    }

    /**
     * Writes the join-application list; the matching adapter is set by a separate call.
     */
    public static void injectUserList(WingsPresenter instance, ArrayList<WingsGroupUserApplyListData> userList) {
        instance.userList = userList;
    }

    public static void injectMWingsGroupApplyUserListAdapter(WingsPresenter instance, WingsGroupApplyUserListAdapter mWingsGroupApplyUserListAdapter) {
        instance.mWingsGroupApplyUserListAdapter = mWingsGroupApplyUserListAdapter;
    }

    public static void injectGroupList(WingsPresenter instance, ArrayList<WingsGroupManageData> groupList) {
        instance.groupList = groupList;
    }

    public static void injectMWingsGroupManageListAdapter(WingsPresenter instance, WingsGroupManageListAdapter mWingsGroupManageListAdapter) {
        instance.mWingsGroupManageListAdapter = mWingsGroupManageListAdapter;
    }

    /**
     * Sets the invite adapter, which has no list field injected alongside it.
     */
    public static void injectMWingsGroupInviteListAdapter(WingsPresenter instance, WingsGroupInviteListAdapter mWingsGroupInviteListAdapter) {
        instance.mWingsGroupInviteListAdapter = mWingsGroupInviteListAdapter;
    }

    public static void injectRankList(WingsPresenter instance, ArrayList<WingsRankListData> rankList) {
        instance.rankList = rankList;
    }

    /**
     * The parameter type is WingsRankChildAdapter although the field is named
     * mWingsRankListAdapter, so a replacement value must be that type or a subclass.
     */
    public static void injectMWingsRankListAdapter(WingsPresenter instance, WingsRankChildAdapter mWingsRankListAdapter) {
        instance.mWingsRankListAdapter = mWingsRankListAdapter;
    }

    public static void injectWingsSubsidizeTypeList(WingsPresenter instance, ArrayList<WingsSubsidizeType> wingsSubsidizeTypeList) {
        instance.wingsSubsidizeTypeList = wingsSubsidizeTypeList;
    }

    /**
     * The field named for system notices holds a WingsSystemMessageAdapter.
     */
    public static void injectMWingsSystemNoticeListAdapter(WingsPresenter instance, WingsSystemMessageAdapter mWingsSystemNoticeListAdapter) {
        instance.mWingsSystemNoticeListAdapter = mWingsSystemNoticeListAdapter;
    }

    public static void injectMWingsSystemRecruitAdapter(WingsPresenter instance, WingsRecruitMessageAdapter mWingsSystemRecruitAdapter) {
        instance.mWingsSystemRecruitAdapter = mWingsSystemRecruitAdapter;
    }

    /**
     * Writes the notice list that goes with the notice and recruit adapters set just before it in
     * injectMembers; the adapters themselves are not touched here.
     */
    public static void injectNoticeList(WingsPresenter instance, ArrayList<WingsSystemNoticeData> noticeList) {
        instance.noticeList = noticeList;
    }

    /**
     * The field name rvBilList is used exactly as declared on the presenter; its element type is
     * WalletBillListData.
     */
    public static void injectRvBilList(WingsPresenter instance, ArrayList<WalletBillListData> rvBilList) {
        instance.rvBilList = rvBilList;
    }

    public static void injectWingsBillAdapter(WingsPresenter instance, WingsBillAdapter wingsBillAdapter) {
        instance.wingsBillAdapter = wingsBillAdapter;
    }

    public static void injectRvPointList(WingsPresenter instance, ArrayList<WingsPointListData> rvPointList) {
        instance.rvPointList = rvPointList;
    }

    /**
     * WingsPointBillAdapter goes into the field named wingsPointAdapter.
     */
    public static void injectWingsPointAdapter(WingsPresenter instance, WingsPointBillAdapter wingsPointAdapter) {
        instance.wingsPointAdapter = wingsPointAdapter;
    }

    /**
     * WingsGroupRaceAwardAdapter goes into the field named mWingsAwardAdapter.
     */
    public static void injectMWingsAwardAdapter(WingsPresenter instance, WingsGroupRaceAwardAdapter mWingsAwardAdapter) {
        instance.mWingsAwardAdapter = mWingsAwardAdapter;
    }

    public static void injectMWingsMineRaceCenterListAdapter(WingsPresenter instance, WingsMineRaceCenterListAdapter mWingsMineRaceCenterListAdapter) {
        instance.mWingsMineRaceCenterListAdapter = mWingsMineRaceCenterListAdapter;
    }

    /**
     * The singular-looking field receives a whole ArrayList of join result items.
     */
    public static void injectMWingsMineJoinRaceFatherResultItem(WingsPresenter instance, ArrayList<WingsMineJoinRaceFatherResultItem> mWingsMineJoinRaceFatherResultItem) {
        instance.mWingsMineJoinRaceFatherResultItem = mWingsMineJoinRaceFatherResultItem;
    }

    public static void injectMVideoList(WingsPresenter instance, ArrayList<WingsRaceVideoList> mVideoList) {
        instance.mVideoList = mVideoList;
    }

    /**
     * Stores the bill filter options as an ArrayList of WingsBillFilterData.
     */
    public static void injectMFilterDataList(WingsPresenter instance, ArrayList<WingsBillFilterData> mFilterDataList) {
        instance.mFilterDataList = mFilterDataList;
    }

    /**
     * Race video adapter; this is a different type and field from the general video adapter set by
     * the next method.
     */
    public static void injectMWingsRaceVideoListAdapter(WingsPresenter instance, WingsRaceVideoListAdapter mWingsRaceVideoListAdapter) {
        instance.mWingsRaceVideoListAdapter = mWingsRaceVideoListAdapter;
    }

    /**
     * Last setter; like the others it returns nothing, validates nothing and simply replaces the
     * field's current value.
     */
    public static void injectMWingsVideoListAdapter(WingsPresenter instance, WingsVideoListAdapter mWingsVideoListAdapter) {
        instance.mWingsVideoListAdapter = mWingsVideoListAdapter;
    }
}
