/*
 * Builds WingsPresenter objects for Dagger from 36 javax.inject providers. Two of them feed the
 * constructor (the WingsContract model and view), and the other 34 are handed one at a time to
 * static setter methods on WingsPresenter_MembersInjector. The create method wraps the providers
 * in a factory, and the constructor stores them without resolving anything. Each get call routes
 * them through provideInstance, which resolves every provider once and returns a fully populated
 * presenter. The members cover an error handler, the Application, an image loader, an AppManager,
 * and a run of ArrayList and adapter values for totals, race results, race centers, members,
 * applicants, groups, ranks, notices, bills, points and videos, while newWingsPresenter skips
 * member injection altogether.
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
import com.game.pwy.mvp.contract.WingsContract;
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

import dagger.internal.Factory;

import java.util.ArrayList;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implements Dagger's Factory, which is itself a Provider, so an instance can be passed wherever a
 * Provider<WingsPresenter> is expected. Its only state is the final provider references below.
 */
public final class WingsPresenter_Factory implements Factory<WingsPresenter> {

    /**
     * Resolved first, as the first constructor argument of WingsPresenter. Java evaluates
     * arguments left to right, so modelProvider.get() always runs before rootViewProvider.get().
     */
    private final Provider<WingsContract.Model> modelProvider;

    /**
     * Second constructor argument. Like the model, it is supplied at construction rather than set
     * afterwards, so it is already available inside WingsPresenter's own constructor.
     */
    private final Provider<WingsContract.View> rootViewProvider;

    /**
     * First value handed over after construction, through injectMErrorHandler. From this field on,
     * every provider feeds an inject call rather than the constructor.
     */
    private final Provider<RxErrorHandler> mErrorHandlerProvider;

    private final Provider<Application> mApplicationProvider;

    private final Provider<ImageLoader> mImageLoaderProvider;

    private final Provider<AppManager> mAppManagerProvider;

    /**
     * Lists and adapters are held as separate providers. provideInstance mostly resolves a list
     * provider just before the adapter provider declared after it: for example
     * mWingsTotalListProvider, then mWingsTotalListAdapterProvider.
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

    /**
     * No ArrayList provider sits directly before this adapter provider. Its value is injected
     * straight after the group manage adapter.
     */
    private final Provider<WingsGroupInviteListAdapter> mWingsGroupInviteListAdapterProvider;

    private final Provider<ArrayList<WingsRankListData>> rankListProvider;

    /**
     * The field name says rank list adapter, but the provided type is WingsRankChildAdapter. Its
     * value goes to injectMWingsRankListAdapter, so renaming one side means matching the other.
     */
    private final Provider<WingsRankChildAdapter> mWingsRankListAdapterProvider;

    /**
     * A list with no adapter provider declared after it. Its value goes to
     * injectWingsSubsidizeTypeList.
     */
    private final Provider<ArrayList<WingsSubsidizeType>> wingsSubsidizeTypeListProvider;

    /**
     * Provides a WingsSystemMessageAdapter, passed to injectMWingsSystemNoticeListAdapter. The
     * notice list is provided two fields later, after the recruit adapter.
     */
    private final Provider<WingsSystemMessageAdapter> mWingsSystemNoticeListAdapterProvider;

    private final Provider<WingsRecruitMessageAdapter> mWingsSystemRecruitAdapterProvider;

    private final Provider<ArrayList<WingsSystemNoticeData>> noticeListProvider;

    /**
     * Bill and point entries follow the list-then-adapter order: rvBilList before
     * wingsBillAdapter, and rvPointList before wingsPointAdapter, which provides a
     * WingsPointBillAdapter.
     */
    private final Provider<ArrayList<WalletBillListData>> rvBilListProvider;

    private final Provider<WingsBillAdapter> wingsBillAdapterProvider;

    private final Provider<ArrayList<WingsPointListData>> rvPointListProvider;

    private final Provider<WingsPointBillAdapter> wingsPointAdapterProvider;

    /**
     * Provides a WingsGroupRaceAwardAdapter, injected through injectMWingsAwardAdapter, with no
     * list provider beside it.
     */
    private final Provider<WingsGroupRaceAwardAdapter> mWingsAwardAdapterProvider;

    /**
     * Here the adapter comes before the list: the mine race center adapter is injected first, then
     * the ArrayList of WingsMineJoinRaceFatherResultItem from the next field. That field's name is
     * singular although it provides a list.
     */
    private final Provider<WingsMineRaceCenterListAdapter> mWingsMineRaceCenterListAdapterProvider;

    private final Provider<ArrayList<WingsMineJoinRaceFatherResultItem>> mWingsMineJoinRaceFatherResultItemProvider;

    /**
     * Two lists are declared back to back, videos and then filter data, followed by the two video
     * adapters. The list and adapter order does not alternate in this last group.
     */
    private final Provider<ArrayList<WingsRaceVideoList>> mVideoListProvider;

    private final Provider<ArrayList<WingsBillFilterData>> mFilterDataListProvider;

    private final Provider<WingsRaceVideoListAdapter> mWingsRaceVideoListAdapterProvider;

    private final Provider<WingsVideoListAdapter> mWingsVideoListAdapterProvider;

    /**
     * Only stores the 36 providers; no get() is called, so nothing is resolved until this
     * factory's get() runs. The parameter order matches create and provideInstance. Every
     * parameter has a distinct Provider type argument, so passing them in a mismatched order fails
     * to compile rather than injecting the wrong value.
     */
    public WingsPresenter_Factory(Provider<WingsContract.Model> modelProvider, Provider<WingsContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider, Provider<ArrayList<WingsDetailInfoData>> mWingsTotalListProvider, Provider<WingsTotalListAdapter> mWingsTotalListAdapterProvider, Provider<ArrayList<WingsRaceFatherResultList>> raceResultListProvider, Provider<WingsResultListAdapter> mWingsResultListAdapterProvider, Provider<ArrayList<WingsRaceFatherItem>> raceCenterListProvider, Provider<WingsRaceCenterListAdapter> mWingsRaceCenterListAdapterProvider, Provider<ArrayList<WingsMemberManageData>> memberListProvider, Provider<WingsMemberManageListAdapter> mWingsMemberManageListAdapterProvider, Provider<ArrayList<WingsGroupUserApplyListData>> userListProvider, Provider<WingsGroupApplyUserListAdapter> mWingsGroupApplyUserListAdapterProvider, Provider<ArrayList<WingsGroupManageData>> groupListProvider, Provider<WingsGroupManageListAdapter> mWingsGroupManageListAdapterProvider, Provider<WingsGroupInviteListAdapter> mWingsGroupInviteListAdapterProvider, Provider<ArrayList<WingsRankListData>> rankListProvider, Provider<WingsRankChildAdapter> mWingsRankListAdapterProvider, Provider<ArrayList<WingsSubsidizeType>> wingsSubsidizeTypeListProvider, Provider<WingsSystemMessageAdapter> mWingsSystemNoticeListAdapterProvider, Provider<WingsRecruitMessageAdapter> mWingsSystemRecruitAdapterProvider, Provider<ArrayList<WingsSystemNoticeData>> noticeListProvider, Provider<ArrayList<WalletBillListData>> rvBilListProvider, Provider<WingsBillAdapter> wingsBillAdapterProvider, Provider<ArrayList<WingsPointListData>> rvPointListProvider, Provider<WingsPointBillAdapter> wingsPointAdapterProvider, Provider<WingsGroupRaceAwardAdapter> mWingsAwardAdapterProvider, Provider<WingsMineRaceCenterListAdapter> mWingsMineRaceCenterListAdapterProvider, Provider<ArrayList<WingsMineJoinRaceFatherResultItem>> mWingsMineJoinRaceFatherResultItemProvider, Provider<ArrayList<WingsRaceVideoList>> mVideoListProvider, Provider<ArrayList<WingsBillFilterData>> mFilterDataListProvider, Provider<WingsRaceVideoListAdapter> mWingsRaceVideoListAdapterProvider, Provider<WingsVideoListAdapter> mWingsVideoListAdapterProvider) {
        // No null checks are made. A null provider is only noticed when provideInstance calls
        // get() on it, which throws NullPointerException at that point.
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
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
     * Each call reaches the new expression in provideInstance, and the factory caches nothing, so
     * two calls return two distinct presenters.
     */
    @Override
    public WingsPresenter get() {
        // Delegates to the static method with this factory's stored providers, so code that holds
        // the providers can also build a presenter without a factory object.
        return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mWingsTotalListProvider, mWingsTotalListAdapterProvider, raceResultListProvider, mWingsResultListAdapterProvider, raceCenterListProvider, mWingsRaceCenterListAdapterProvider, memberListProvider, mWingsMemberManageListAdapterProvider, userListProvider, mWingsGroupApplyUserListAdapterProvider, groupListProvider, mWingsGroupManageListAdapterProvider, mWingsGroupInviteListAdapterProvider, rankListProvider, mWingsRankListAdapterProvider, wingsSubsidizeTypeListProvider, mWingsSystemNoticeListAdapterProvider, mWingsSystemRecruitAdapterProvider, noticeListProvider, rvBilListProvider, wingsBillAdapterProvider, rvPointListProvider, wingsPointAdapterProvider, mWingsAwardAdapterProvider, mWingsMineRaceCenterListAdapterProvider, mWingsMineJoinRaceFatherResultItemProvider, mVideoListProvider, mFilterDataListProvider, mWingsRaceVideoListAdapterProvider, mWingsVideoListAdapterProvider);
    }

    /**
     * Resolves every provider exactly once per call, 36 get() calls in total: 2 for the
     * constructor and 34 for members. Whether each resolved value is new or shared, for example
     * whether two presenters receive the same ArrayList, is decided by how each provider is bound,
     * not here.
     */
    public static WingsPresenter provideInstance(Provider<WingsContract.Model> modelProvider, Provider<WingsContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider, Provider<ArrayList<WingsDetailInfoData>> mWingsTotalListProvider, Provider<WingsTotalListAdapter> mWingsTotalListAdapterProvider, Provider<ArrayList<WingsRaceFatherResultList>> raceResultListProvider, Provider<WingsResultListAdapter> mWingsResultListAdapterProvider, Provider<ArrayList<WingsRaceFatherItem>> raceCenterListProvider, Provider<WingsRaceCenterListAdapter> mWingsRaceCenterListAdapterProvider, Provider<ArrayList<WingsMemberManageData>> memberListProvider, Provider<WingsMemberManageListAdapter> mWingsMemberManageListAdapterProvider, Provider<ArrayList<WingsGroupUserApplyListData>> userListProvider, Provider<WingsGroupApplyUserListAdapter> mWingsGroupApplyUserListAdapterProvider, Provider<ArrayList<WingsGroupManageData>> groupListProvider, Provider<WingsGroupManageListAdapter> mWingsGroupManageListAdapterProvider, Provider<WingsGroupInviteListAdapter> mWingsGroupInviteListAdapterProvider, Provider<ArrayList<WingsRankListData>> rankListProvider, Provider<WingsRankChildAdapter> mWingsRankListAdapterProvider, Provider<ArrayList<WingsSubsidizeType>> wingsSubsidizeTypeListProvider, Provider<WingsSystemMessageAdapter> mWingsSystemNoticeListAdapterProvider, Provider<WingsRecruitMessageAdapter> mWingsSystemRecruitAdapterProvider, Provider<ArrayList<WingsSystemNoticeData>> noticeListProvider, Provider<ArrayList<WalletBillListData>> rvBilListProvider, Provider<WingsBillAdapter> wingsBillAdapterProvider, Provider<ArrayList<WingsPointListData>> rvPointListProvider, Provider<WingsPointBillAdapter> wingsPointAdapterProvider, Provider<WingsGroupRaceAwardAdapter> mWingsAwardAdapterProvider, Provider<WingsMineRaceCenterListAdapter> mWingsMineRaceCenterListAdapterProvider, Provider<ArrayList<WingsMineJoinRaceFatherResultItem>> mWingsMineJoinRaceFatherResultItemProvider, Provider<ArrayList<WingsRaceVideoList>> mVideoListProvider, Provider<ArrayList<WingsBillFilterData>> mFilterDataListProvider, Provider<WingsRaceVideoListAdapter> mWingsRaceVideoListAdapterProvider, Provider<WingsVideoListAdapter> mWingsVideoListAdapterProvider) {
        // Constructor arguments are resolved first, model before view. No member value is
        // requested until the instance exists.
        WingsPresenter instance = new WingsPresenter(modelProvider.get(), rootViewProvider.get());
        // Members are set in a fixed order, each value fetched immediately before its inject call.
        // If any provider throws, the method exits with that exception and the partly filled
        // instance is never returned.
        WingsPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
        WingsPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        WingsPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
        WingsPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
        // From here the calls follow the field declaration order, which mostly alternates list
        // then adapter. The exceptions are the notice list, the mine race center pair, and the
        // closing video group.
        WingsPresenter_MembersInjector.injectMWingsTotalList(instance, mWingsTotalListProvider.get());
        WingsPresenter_MembersInjector.injectMWingsTotalListAdapter(instance, mWingsTotalListAdapterProvider.get());
        WingsPresenter_MembersInjector.injectRaceResultList(instance, raceResultListProvider.get());
        WingsPresenter_MembersInjector.injectMWingsResultListAdapter(instance, mWingsResultListAdapterProvider.get());
        WingsPresenter_MembersInjector.injectRaceCenterList(instance, raceCenterListProvider.get());
        WingsPresenter_MembersInjector.injectMWingsRaceCenterListAdapter(instance, mWingsRaceCenterListAdapterProvider.get());
        WingsPresenter_MembersInjector.injectMemberList(instance, memberListProvider.get());
        WingsPresenter_MembersInjector.injectMWingsMemberManageListAdapter(instance, mWingsMemberManageListAdapterProvider.get());
        WingsPresenter_MembersInjector.injectUserList(instance, userListProvider.get());
        WingsPresenter_MembersInjector.injectMWingsGroupApplyUserListAdapter(instance, mWingsGroupApplyUserListAdapterProvider.get());
        WingsPresenter_MembersInjector.injectGroupList(instance, groupListProvider.get());
        WingsPresenter_MembersInjector.injectMWingsGroupManageListAdapter(instance, mWingsGroupManageListAdapterProvider.get());
        WingsPresenter_MembersInjector.injectMWingsGroupInviteListAdapter(instance, mWingsGroupInviteListAdapterProvider.get());
        WingsPresenter_MembersInjector.injectRankList(instance, rankListProvider.get());
        WingsPresenter_MembersInjector.injectMWingsRankListAdapter(instance, mWingsRankListAdapterProvider.get());
        WingsPresenter_MembersInjector.injectWingsSubsidizeTypeList(instance, wingsSubsidizeTypeListProvider.get());
        WingsPresenter_MembersInjector.injectMWingsSystemNoticeListAdapter(instance, mWingsSystemNoticeListAdapterProvider.get());
        WingsPresenter_MembersInjector.injectMWingsSystemRecruitAdapter(instance, mWingsSystemRecruitAdapterProvider.get());
        // The notice list is set after both message adapters, not before them.
        WingsPresenter_MembersInjector.injectNoticeList(instance, noticeListProvider.get());
        WingsPresenter_MembersInjector.injectRvBilList(instance, rvBilListProvider.get());
        WingsPresenter_MembersInjector.injectWingsBillAdapter(instance, wingsBillAdapterProvider.get());
        WingsPresenter_MembersInjector.injectRvPointList(instance, rvPointListProvider.get());
        WingsPresenter_MembersInjector.injectWingsPointAdapter(instance, wingsPointAdapterProvider.get());
        WingsPresenter_MembersInjector.injectMWingsAwardAdapter(instance, mWingsAwardAdapterProvider.get());
        // Adapter before list here, the reverse of the usual pairing.
        WingsPresenter_MembersInjector.injectMWingsMineRaceCenterListAdapter(instance, mWingsMineRaceCenterListAdapterProvider.get());
        WingsPresenter_MembersInjector.injectMWingsMineJoinRaceFatherResultItem(instance, mWingsMineJoinRaceFatherResultItemProvider.get());
        // Both lists, videos and filter data, are set before either video adapter.
        WingsPresenter_MembersInjector.injectMVideoList(instance, mVideoListProvider.get());
        WingsPresenter_MembersInjector.injectMFilterDataList(instance, mFilterDataListProvider.get());
        WingsPresenter_MembersInjector.injectMWingsRaceVideoListAdapter(instance, mWingsRaceVideoListAdapterProvider.get());
        WingsPresenter_MembersInjector.injectMWingsVideoListAdapter(instance, mWingsVideoListAdapterProvider.get());
        // Returned with all 34 members set. Nothing else touches the instance between construction
        // and return.
        return instance;
    }

    /**
     * Static entry point that only wraps the providers; no value is resolved until get() is called
     * on the returned factory. Each call to create yields a separate factory object over the same
     * provider references.
     */
    public static WingsPresenter_Factory create(Provider<WingsContract.Model> modelProvider, Provider<WingsContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider, Provider<ArrayList<WingsDetailInfoData>> mWingsTotalListProvider, Provider<WingsTotalListAdapter> mWingsTotalListAdapterProvider, Provider<ArrayList<WingsRaceFatherResultList>> raceResultListProvider, Provider<WingsResultListAdapter> mWingsResultListAdapterProvider, Provider<ArrayList<WingsRaceFatherItem>> raceCenterListProvider, Provider<WingsRaceCenterListAdapter> mWingsRaceCenterListAdapterProvider, Provider<ArrayList<WingsMemberManageData>> memberListProvider, Provider<WingsMemberManageListAdapter> mWingsMemberManageListAdapterProvider, Provider<ArrayList<WingsGroupUserApplyListData>> userListProvider, Provider<WingsGroupApplyUserListAdapter> mWingsGroupApplyUserListAdapterProvider, Provider<ArrayList<WingsGroupManageData>> groupListProvider, Provider<WingsGroupManageListAdapter> mWingsGroupManageListAdapterProvider, Provider<WingsGroupInviteListAdapter> mWingsGroupInviteListAdapterProvider, Provider<ArrayList<WingsRankListData>> rankListProvider, Provider<WingsRankChildAdapter> mWingsRankListAdapterProvider, Provider<ArrayList<WingsSubsidizeType>> wingsSubsidizeTypeListProvider, Provider<WingsSystemMessageAdapter> mWingsSystemNoticeListAdapterProvider, Provider<WingsRecruitMessageAdapter> mWingsSystemRecruitAdapterProvider, Provider<ArrayList<WingsSystemNoticeData>> noticeListProvider, Provider<ArrayList<WalletBillListData>> rvBilListProvider, Provider<WingsBillAdapter> wingsBillAdapterProvider, Provider<ArrayList<WingsPointListData>> rvPointListProvider, Provider<WingsPointBillAdapter> wingsPointAdapterProvider, Provider<WingsGroupRaceAwardAdapter> mWingsAwardAdapterProvider, Provider<WingsMineRaceCenterListAdapter> mWingsMineRaceCenterListAdapterProvider, Provider<ArrayList<WingsMineJoinRaceFatherResultItem>> mWingsMineJoinRaceFatherResultItemProvider, Provider<ArrayList<WingsRaceVideoList>> mVideoListProvider, Provider<ArrayList<WingsBillFilterData>> mFilterDataListProvider, Provider<WingsRaceVideoListAdapter> mWingsRaceVideoListAdapterProvider, Provider<WingsVideoListAdapter> mWingsVideoListAdapterProvider) {
        return new WingsPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, mWingsTotalListProvider, mWingsTotalListAdapterProvider, raceResultListProvider, mWingsResultListAdapterProvider, raceCenterListProvider, mWingsRaceCenterListAdapterProvider, memberListProvider, mWingsMemberManageListAdapterProvider, userListProvider, mWingsGroupApplyUserListAdapterProvider, groupListProvider, mWingsGroupManageListAdapterProvider, mWingsGroupInviteListAdapterProvider, rankListProvider, mWingsRankListAdapterProvider, wingsSubsidizeTypeListProvider, mWingsSystemNoticeListAdapterProvider, mWingsSystemRecruitAdapterProvider, noticeListProvider, rvBilListProvider, wingsBillAdapterProvider, rvPointListProvider, wingsPointAdapterProvider, mWingsAwardAdapterProvider, mWingsMineRaceCenterListAdapterProvider, mWingsMineJoinRaceFatherResultItemProvider, mVideoListProvider, mFilterDataListProvider, mWingsRaceVideoListAdapterProvider, mWingsVideoListAdapterProvider);
    }

    /**
     * Runs only the constructor, with values the caller has already resolved. None of the 34
     * member values is passed in, so setting them is left to the caller.
     */
    public static WingsPresenter newWingsPresenter(WingsContract.Model model, WingsContract.View view) {
        // Unlike provideInstance, this takes plain values rather than providers, so no provider
        // get() calls happen here.
        return new WingsPresenter(model, view);
    }
}
