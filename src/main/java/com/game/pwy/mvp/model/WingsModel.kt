/*
 * Gives the wings screens their network requests as RxJava observables, each built by getting a
 * service proxy from the injected repository manager and passing the caller's arguments straight
 * to the matching WingsService method. The one exception is the upload token request, which goes
 * to CommonService. Every method wraps the service's Observable in Observable.just and flattens it
 * with flatMap, so subscribers get the service's own items, errors and completion unchanged. The
 * proxy is obtained as soon as a method is called, but the service Observable is subscribed only
 * when the returned Observable is. The only state is the repository manager and two field-injected
 * objects; nothing here depends on the order of calls.
 */
package com.game.pwy.mvp.model

import android.app.Application
import com.game.pwy.http.api.service.CommonService
import com.game.pwy.http.api.service.WingsService
import com.game.pwy.http.entity.base.BaseQITokenResult
import com.game.pwy.http.entity.base.BaseResponse
import com.game.pwy.http.entity.result.MineRaceResult
import com.game.pwy.http.entity.result.MineWingsInfoData
import com.game.pwy.http.entity.result.WalletBillResult
import com.game.pwy.http.entity.result.WingTotalListData
import com.game.pwy.http.entity.result.WingsBillFilterData
import com.game.pwy.http.entity.result.WingsDetailInfoData
import com.game.pwy.http.entity.result.WingsGroupManageListData
import com.game.pwy.http.entity.result.WingsGroupUserApplyData
import com.game.pwy.http.entity.result.WingsHomeData
import com.game.pwy.http.entity.result.WingsHonorData
import com.game.pwy.http.entity.result.WingsMemberManageListData
import com.game.pwy.http.entity.result.WingsPointBillResult
import com.game.pwy.http.entity.result.WingsRaceAllTypeData
import com.game.pwy.http.entity.result.WingsRaceListData
import com.game.pwy.http.entity.result.WingsRaceResultData
import com.game.pwy.http.entity.result.WingsRaceVideoData
import com.game.pwy.http.entity.result.WingsRaceVideoList
import com.game.pwy.http.entity.result.WingsRankListData
import com.game.pwy.http.entity.result.WingsRewardData
import com.game.pwy.http.entity.result.WingsSubsidizeType
import com.game.pwy.http.entity.result.WingsSystemNoticeListData
import com.game.pwy.mvp.contract.WingsContract
import com.google.gson.Gson
import com.haife.mcas.di.scope.ActivityScope
import com.haife.mcas.integration.IRepositoryManager
import com.haife.mcas.mvp.BaseModel
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Dagger scope annotation: within one activity-scoped component the same WingsModel instance is
 * reused, so presenters injected from that component share it.
 */
@ActivityScope
class WingsModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), WingsContract.Model {

    /**
     * Field-injected after the constructor runs; being lateinit, reading it before injection
     * completes throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mGson: Gson
    /**
     * Same rule as mGson: it is set by field injection, not by the constructor, so it must not be
     * read from constructor-time code.
     */
    @Inject
    lateinit var mApplication: Application

    /**
     * Observable.just holds the already built service Observable as its single item, and flatMap
     * subscribes to that inner Observable and relays what it emits. If the service emits one
     * response and completes, the caller sees exactly that one response followed by completion. An
     * error from the service passes through as an error, not as an item. Every method below uses
     * this same shape.
     */
    override fun requestWingsHomePageData(): Observable<BaseResponse<WingsHomeData>> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(WingsService::class.java)
                .requestWingsHomePageData()
        ).flatMap { it }
    }

    /**
     * wingsId is forwarded as given; an empty or unknown id is not checked here, so any rejection
     * comes back through the service's Observable.
     */
    override fun requestWingsDetailByWingsId(wingsId: String): Observable<BaseResponse<WingsDetailInfoData>> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(WingsService::class.java)
                .requestWingsDetailByWingsId(wingsId)
        ).flatMap { it }
    }

    override fun requestWingsHonorData(): Observable<BaseResponse<WingsHonorData>> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(WingsService::class.java)
                .requestWingsHonor()
        ).flatMap { it }
    }

    /**
     * Both strings go to the service unchanged, including an empty note. Success or failure is
     * reported only inside the returned BaseResponse<Any>.
     */
    override fun requestApplyJoinWings(
        wingsId: String,
        note: String
    ): Observable<BaseResponse<Any>> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(WingsService::class.java)
                .requestApplyJoinWings(wingsId, note)
        ).flatMap { it }
    }

    /**
     * logo, name and declaration are passed by position in that order. Reordering them here or in
     * the service signature would silently swap the fields.
     */
    override fun requestCreateWings(
        logo: String,
        name: String,
        declaration: String
    ): Observable<BaseResponse<Any>> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(WingsService::class.java)
                .requestCreateWings(logo, name, declaration)
        ).flatMap { it }
    }

    /**
     * searchContent may be null and is handed on as null. No default is substituted here, so how
     * an absent search is treated is decided by the service.
     */
    override fun requestWingsTotalList(
        searchContent: String?,
        pageNo: Int
    ): Observable<BaseResponse<WingTotalListData>> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(WingsService::class.java)
                .requestWingsTotalList(searchContent, pageNo)
        ).flatMap { it }
    }

    /**
     * Arguments are positional: pagNo becomes the service's first argument and the nullable
     * searchId2 its second. For example, (1, null) requests page 1 with no filter value.
     */
    override fun requestWingsIncomeList(
        pagNo: Int,
        searchId2: Int?
    ): Observable<BaseResponse<WalletBillResult>> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(WingsService::class.java)
                .requestWingsIncomeList(pagNo, searchId2)
        ).flatMap { it }
    }

    /**
     * Same paging-plus-optional-filter shape as the income list, but it returns
     * WingsPointBillResult from the point bill endpoint.
     */
    override fun requestWingsPointList(
        pageNo: Int,
        searchId: Int?
    ): Observable<BaseResponse<WingsPointBillResult>> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(WingsService::class.java)
                .requestWingsPointList(pageNo, searchId)
        ).flatMap { it }
    }

    /**
     * A null nickName is forwarded as null rather than being rejected or replaced with an empty
     * string.
     */
    override fun requestUpDateWingsNickName(nickName: String?): Observable<BaseResponse<Any>> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(WingsService::class.java)
                .requestUpDateWingsNickName(nickName)
        ).flatMap { it }
    }

    override fun requestMineWingsDetailData(): Observable<BaseResponse<MineWingsInfoData>> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(WingsService::class.java)
                .requestMineWingsDetailData()
        ).flatMap { it }
    }

    /**
     * All three fields are nullable and passed in the order declaration, notice, logo. A caller
     * updating only one field passes null for the others, and the service call receives those
     * nulls.
     */
    override fun requestUpDateMineWingsData(
        declaration: String?,
        notice: String?,
        logo: String?
    ): Observable<BaseResponse<MineWingsInfoData>> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(WingsService::class.java)
                .requestUpDateMineWingsData(declaration, notice, logo)
        ).flatMap { it }
    }

    override fun requestWingsAllRaceType(): Observable<BaseResponse<WingsRaceAllTypeData>> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(WingsService::class.java)
                .requestWingsAllRaceType()
        ).flatMap { it }
    }

    /**
     * gameType and gameLevel are required ints, while gameData may be null. The response is a
     * list, which can be empty when the server returns no results.
     */
    override fun requestWingsRaceResult(
        gameType: Int,
        gameLevel: Int,
        gameData: String?
    ): Observable<BaseResponse<List<WingsRaceResultData>>> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(WingsService::class.java)
                .requestWingsRaceResult(gameType, gameLevel, gameData)
        ).flatMap { it }
    }

    /**
     * Returns the same List<WingsBillFilterData> type as the point filter below, but calls the
     * service's income bill filter method. The two are not interchangeable even though their types
     * match.
     */
    override fun requestWingsBillFilterData(): Observable<BaseResponse<List<WingsBillFilterData>>> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(WingsService::class.java)
                .requestWingsBillFilterData()
        ).flatMap { it }
    }

    /**
     * Calls requestWingsBillPointFilterData; only the service method name distinguishes this from
     * the income filter above.
     */
    override fun requestWingsPointBillFilterData(): Observable<BaseResponse<List<WingsBillFilterData>>> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(WingsService::class.java)
                .requestWingsBillPointFilterData()
        ).flatMap { it }
    }

    /**
     * Unlike the other paged calls, this one fixes the page size. The literal 20 is inserted as
     * the service's second argument, so callers cannot change it.
     */
    override fun requestWingsRaceVideoList(
        pageNo: Int,
        title: String?,
        beginDate: String?,
        endDate: String?
    ): Observable<BaseResponse<WingsRaceVideoData>> {
        // Worked example: pageNo 3 with a null title and dates "a" and "b" becomes
        // requestWingsRaceVideoList(3, 20, null, "a", "b").
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(WingsService::class.java)
                .requestWingsRaceVideoList(
                    pageNo,
                    20,
                    title,
                    beginDate,
                    endDate
                )
        ).flatMap { it }
    }

    /**
     * matchTeamId is a String here, while requestSaveRaceVideo takes it as an Int. Callers convert
     * between the two forms themselves.
     */
    override fun requestWingsVideoList(matchTeamId: String): Observable<BaseResponse<List<WingsRaceVideoList>>> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(WingsService::class.java)
                .requestWingsVideoList(matchTeamId)
        ).flatMap { it }
    }

    override fun requestWingsRaceList(gameType: Int): Observable<BaseResponse<List<WingsRaceListData>>> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(WingsService::class.java)
                .requestWingsRaceList(gameType)
        ).flatMap { it }
    }

    /**
     * Both filters are required ints and are forwarded in the order gameType, gameLevel.
     */
    override fun requestMineJoinWingsRaceList(
        gameType: Int,
        gameLevel: Int
    ): Observable<BaseResponse<MineRaceResult>> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(WingsService::class.java)
                .requestMineJoinWingsRaceList(gameType, gameLevel)
        ).flatMap { it }
    }

    /**
     * Shares WingsMemberManageListData with the no-group list and the group detail, so one adapter
     * type can render all three.
     */
    override fun requestWingsMemberList(pagNo: Int): Observable<BaseResponse<WingsMemberManageListData>> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(WingsService::class.java)
                .requestWingsMemberList(pagNo)
        ).flatMap { it }
    }

    /**
     * Same result type as the member list but a different service method. Only the method called
     * tells the two lists apart.
     */
    override fun requestWingsNoGroupList(pagNo: Int): Observable<BaseResponse<WingsMemberManageListData>> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(WingsService::class.java)
                .requestWingsNoGroupList(pagNo)
        ).flatMap { it }
    }

    /**
     * The notice and recruit lists below share WingsSystemNoticeListData and differ only in the
     * service method called.
     */
    override fun requestWingsSystemNoticeListData(pagNo: Int): Observable<BaseResponse<WingsSystemNoticeListData>> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(WingsService::class.java)
                .requestWingsSystemNoticeListData(pagNo)
        ).flatMap { it }
    }

    override fun requestWingsSystemRecruitListData(pagNo: Int): Observable<BaseResponse<WingsSystemNoticeListData>> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(WingsService::class.java)
                .requestWingsSystemRecruitListData(pagNo)
        ).flatMap { it }
    }

    /**
     * pagNo comes first and groupId second, matching the service's positional parameters.
     */
    override fun requestWingsGroupDetail(
        pagNo: Int,
        groupId: Int
    ): Observable<BaseResponse<WingsMemberManageListData>> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(WingsService::class.java)
                .requestWingsGroupDetail(pagNo, groupId)
        ).flatMap { it }
    }

    override fun requestWingsGroupUserApplyList(pagNo: Int): Observable<BaseResponse<WingsGroupUserApplyData>> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(WingsService::class.java)
                .requestWingsGroupUserApplyList(pagNo)
        ).flatMap { it }
    }

    /**
     * gameTypeId is passed by name, so it binds to the service parameter called gameTypeId
     * wherever that parameter sits. pagNo, by contrast, binds by position.
     */
    override fun requestWingsGroupList(
        pagNo: Int,
        gameTypeId: Int?
    ): Observable<BaseResponse<WingsGroupManageListData>> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(WingsService::class.java)
                .requestWingsGroupList(pagNo, gameTypeId = gameTypeId)
        ).flatMap { it }
    }

    override fun requestWingsCreateGroup(groupName: String, gameTypeId: Int): Observable<BaseResponse<Any>> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(WingsService::class.java)
                .requestWingsCreateGroup(groupName, gameTypeId)
        ).flatMap { it }
    }

    /**
     * status is forwarded as a raw int; which values mean accept or reject is defined by the
     * server, not here.
     */
    override fun requestProcessUserApplyJoinWings(
        applyId: Int,
        status: Int
    ): Observable<BaseResponse<Any>> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(WingsService::class.java)
                .requestProcessUserApplyJoinWings(applyId, status)
        ).flatMap { it }
    }

    /**
     * The int named applyId is the only argument passed to requestDeleteWingsGroup.
     */
    override fun requestDeleteWingsGroup(applyId: Int): Observable<BaseResponse<Any>> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(WingsService::class.java)
                .requestDeleteWingsGroup(applyId)
        ).flatMap { it }
    }

    override fun requestWingsSubsidizeTypeList(): Observable<BaseResponse<List<WingsSubsidizeType>>> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(WingsService::class.java)
                .requestWingsSubsidizeTypeList()
        ).flatMap { it }
    }

    /**
     * userIds is one String; any joining of several ids into that string must be done by the
     * caller before this call.
     */
    override fun requestWingsInviteUserToGroup(
        groupId: Int,
        userIds: String
    ): Observable<BaseResponse<Any>> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(WingsService::class.java)
                .requestWingsInviteUserToGroup(groupId, userIds)
        ).flatMap { it }
    }

    override fun requestWingsWingsRankList(type: Int): Observable<BaseResponse<List<WingsRankListData>>> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(WingsService::class.java)
                .requestWingsWingsRankList(type)
        ).flatMap { it }
    }

    override fun requestWingsDeleteMember(userId: Int): Observable<BaseResponse<Any>> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(WingsService::class.java)
                .requestWingsDeleteMember(userId)
        ).flatMap { it }
    }

    override fun requestWingsPublishReceiver(note: String): Observable<BaseResponse<Any>> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(WingsService::class.java)
                .requestWingsPublishReceiver(note)
        ).flatMap { it }
    }

    /**
     * rewardMoney is forwarded as a Double with no rounding or range check here.
     */
    override fun requestWingsAwardUser(
        userIds: String,
        rewardMoney: Double
    ): Observable<BaseResponse<Any>> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(WingsService::class.java)
                .requestWingsAwardUser(userIds, rewardMoney)
        ).flatMap { it }
    }

    /**
     * The four values are passed in the order matchTeamId, coverUrl, dataUrl, note; the URLs are
     * sent as given.
     */
    override fun requestSaveRaceVideo(
        matchTeamId: Int,
        coverUrl: String,
        dataUrl: String,
        note: String
    ): Observable<BaseResponse<Any>> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(WingsService::class.java)
                .requestSaveRaceVideo(matchTeamId, coverUrl, dataUrl, note)
        ).flatMap { it }
    }

    override fun requestDeleteRaceVideo(id: Int): Observable<BaseResponse<Any>> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(WingsService::class.java)
                .requestDeleteRaceVideo(id)
        ).flatMap { it }
    }

    /**
     * The set and cancel vice-captain calls for the whole wings each take a userId. Their
     * group-level counterparts further down call separate service methods.
     */
    override fun requestWingsSetViceCaptain(userId: Int): Observable<BaseResponse<Any>> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(WingsService::class.java)
                .requestWingsSetViceCaptain(userId)
        ).flatMap { it }
    }

    override fun requestWingsCancelViceCaptain(userId: Int): Observable<BaseResponse<Any>> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(WingsService::class.java)
                .requestWingsCancelViceCaptain(userId)
        ).flatMap { it }
    }

    override fun requestWingsGroupDeleteMember(userId: Int): Observable<BaseResponse<Any>> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(WingsService::class.java)
                .requestWingsGroupDeleteMember(userId)
        ).flatMap { it }
    }

    /**
     * This is the group-level variant; calling requestWingsSetViceCaptain instead would target a
     * different endpoint.
     */
    override fun requestWingsGroupSetViceCaptain(userId: Int): Observable<BaseResponse<Any>> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(WingsService::class.java)
                .requestWingsGroupSetViceCaptain(userId)
        ).flatMap { it }
    }

    override fun requestWingsGroupCancelViceCaptain(userId: Int): Observable<BaseResponse<Any>> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(WingsService::class.java)
                .requestWingsGroupCancelViceCaptain(userId)
        ).flatMap { it }
    }

    override fun requestWingsRewardRule(gameId: Int): Observable<BaseResponse<WingsRewardData>> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(WingsService::class.java)
                .requestWingsRewardRule(gameId)
        ).flatMap { it }
    }

    override fun requestJoinWingsRace(
        gameId: Int,
        groupId: Int
    ): Observable<BaseResponse<Any>> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(WingsService::class.java)
                .requestJoinWingsRace(gameId, groupId)
        ).flatMap { it }
    }

    /**
     * The arguments go in the order money, type, note, matching the service call below.
     */
    override fun requestWingsSubsidizeType(money: Double, type: Int, note: String): Observable<BaseResponse<Any>> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(WingsService::class.java)
                .requestWingsSubsidizeType(money,type,note)
        ).flatMap { it }
    }

    override fun requestDismissJoinWingsRace(gameId: Int): Observable<BaseResponse<Any>> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(WingsService::class.java)
                .requestDismissJoinWingsRace(gameId)
        ).flatMap { it }
    }

    /**
     * This is the only method that uses CommonService. Its result is emitted as BaseQITokenResult
     * directly, not inside BaseResponse, so the usual response handling does not apply to it.
     */
    override fun requestQIToken(): Observable<BaseQITokenResult> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(CommonService::class.java).requestQiToken()
        )
            .flatMap { it }
    }


    /**
     * Only delegates to BaseModel.onDestroy, so whatever release the base class performs still
     * runs when the owning screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}
