/*
 * Serves as the data layer for the labor-union and group screens. Each method gets a Retrofit
 * service from the inherited mRepositoryManager, calls one endpoint and hands back that endpoint's
 * Observable. Most calls use PersonService; the float-order and order-detail calls use
 * HomeService. No method keeps results or changes them, so callers get exactly the response types
 * the services declare. The order in which the presenter calls these methods is not fixed here.
 */
package com.game.pwy.mvp.model

import android.app.Application
import com.game.pwy.http.api.service.HomeService
import com.game.pwy.http.api.service.PersonService
import com.game.pwy.http.entity.base.BaseResponse
import com.game.pwy.http.entity.base.BaseResponseStr
import com.game.pwy.http.entity.base.FloatOrderData
import com.game.pwy.http.entity.result.ApplyGroupMessageData
import com.game.pwy.http.entity.result.GroupContractData
import com.game.pwy.http.entity.result.GroupDetailInfo
import com.game.pwy.http.entity.result.LaborUnionUserResult
import com.game.pwy.http.entity.result.LoginResult
import com.game.pwy.http.entity.result.OrderCenterListResult
import com.game.pwy.mvp.contract.LaborUnionContract
import com.google.gson.Gson
import com.haife.mcas.di.scope.ActivityScope
import com.haife.mcas.integration.IRepositoryManager
import com.haife.mcas.mvp.BaseModel
import io.reactivex.Observable
import javax.inject.Inject

@ActivityScope
class LaborUnionModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), LaborUnionContract.Model {


    /**
     * Only hands off to BaseModel, which owns any cleanup of the repository manager reference.
     */
    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Field injection fills this after the constructor finishes, so reading it from construction
     * code would throw UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    override fun requestApplyJoinLaborUnion(
        unionId: String
    ): Observable<BaseResponse<Any>> {
        // The service call runs as soon as this method runs, not when the result is subscribed.
        // Observable.just wraps the returned Observable, and flatMap { it } flattens it again.
        // Subscribers therefore see the inner request's items and errors as if it were returned
        // directly.
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(PersonService::class.java)
                .requestApplyJoinLaborUnion(unionId)
        )
            .flatMap { it }
    }

    override fun requestLaborUnionList(): Observable<BaseResponse<LaborUnionUserResult>> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(PersonService::class.java)
                .requestLaborUnionList()
        )
            .flatMap { it }
    }

    /**
     * Returns the IDs as a list of strings. The endpoint is named requestAllAttentionUserList,
     * which differs from this method's name.
     */
    override fun requestAttentionUserIdList(): Observable<BaseResponse<List<String>>> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(PersonService::class.java)
                .requestAllAttentionUserList()
        )
            .flatMap { it }
    }

    /**
     * userNames is a single String handed over unchanged, so any joining of several names must
     * happen before this call.
     */
    override fun requestCreateImGroup(
        name: String,
        userNames: String
    ): Observable<BaseResponseStr> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(PersonService::class.java)
                .requestCreateImGroup(name, userNames)
        )
            .flatMap { it }
    }

    override fun requestGroupDetailInfo(teamId: String): Observable<BaseResponse<GroupDetailInfo>> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(PersonService::class.java)
                .requestGroupDetailInfo(teamId)
        )
            .flatMap { it }
    }

    override fun requestReceiveJoinGroup(
        uid: String,
        userNames: String,
        isSuperGroupInvite: Boolean
    ): Observable<BaseResponse<Any>> {
        // The flag only picks the endpoint; both branches send the same uid and userNames. For
        // example, true goes to requestReceiveSuperJoinGroup and false goes to
        // requestReceiveJoinGroup.
        return if (isSuperGroupInvite) {
            Observable.just(
                mRepositoryManager.obtainRetrofitService(PersonService::class.java)
                    .requestReceiveSuperJoinGroup(uid, userNames)
            )
                .flatMap { it }
        } else {
            Observable.just(
                mRepositoryManager.obtainRetrofitService(PersonService::class.java)
                    .requestReceiveJoinGroup(uid, userNames)
            )
                .flatMap { it }
        }

    }

    override fun requestApplyJoinGroup(
        uid: String
    ): Observable<BaseResponse<Any>> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(PersonService::class.java)
                .requestApplyJoinGroup(uid)
        ).flatMap { it }
    }

    override fun requestUpdateGroupInfo(
        uid: String,
        name: String?,
        announcements: String?,
        earchSta: Int?,
        disturbSta: Int?
    ): Observable<BaseResponseStr> {
        // The nullable name, announcements and earchSta pass through unchanged, so PersonService
        // decides what a null field means.
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(PersonService::class.java)
                .requestUpdateGroupInfo(
                    uid, name, announcements, earchSta
                )
        ).flatMap { it }
    }

    override fun requestUploadMineInTeamNickName(
        groupUid: String,
        nickName: String
    ): Observable<BaseResponse<Any>> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(PersonService::class.java)
                .requestUploadMineInTeamNickName(groupUid, nickName)
        ).flatMap { it }
    }

    override fun requestTiUserGroup(
        uid: String,
        userName: String
    ): Observable<BaseResponseStr> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(PersonService::class.java)
                .requestTiUserGroup(uid, userName)
        ).flatMap { it }
    }

    /**
     * Quitting, dismissing and removing a member (requestTiUserGroup) all return BaseResponseStr,
     * not BaseResponse<Any>, so callers read a string-style result.
     */
    override fun requestQuitGroup(
        uid: String
    ): Observable<BaseResponseStr> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(PersonService::class.java)
                .requestQuitGroup(uid)
        ).flatMap { it }
    }

    override fun requestDismissGroup(
        uid: String
    ): Observable<BaseResponseStr> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(PersonService::class.java)
                .requestDismissGroup(uid)
        ).flatMap { it }
    }

    /**
     * type is sent as is, with no range check, so only the server defines which values are valid.
     */
    override fun requestSetTeamManager(
        teamId: String,
        userName: String,
        type: Int
    ): Observable<BaseResponseStr> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(PersonService::class.java)
                .requestSetTeamManager(teamId, userName, type)
        ).flatMap { it }
    }

    /**
     * Uses HomeService rather than PersonService, although it goes through the same wrapping.
     */
    override fun requestFloatOrderData(): Observable<BaseResponse<FloatOrderData>> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(HomeService::class.java)
                .requestFloatOrderData()
        ).flatMap { it }
    }

    override fun requestGroupContractList(): Observable<BaseResponse<List<GroupContractData>>> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(PersonService::class.java)
                .requestGroupContractList()
        ).flatMap { it }
    }

    override fun requestOrderDetailData(
        orderNo: String,
        type: Int
    ): Observable<BaseResponse<OrderCenterListResult>> {
        // Also calls HomeService; orderNo and type go straight to the order-detail endpoint.
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(HomeService::class.java)
                .requestOrderDetailData(orderNo, type)
        ).flatMap { it }
    }

    /**
     * Maps to requestOtherUserInfo, which returns profile data for the given userId as a
     * LoginResult.
     */
    override fun requestUserInfo(userId: String): Observable<BaseResponse<LoginResult>> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(PersonService::class.java)
                .requestOtherUserInfo(userId)
        ).flatMap { it }
    }

    override fun requestApplyGroupMessageList(): Observable<BaseResponse<ApplyGroupMessageData>> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(PersonService::class.java)
                .requestApplyGroupMessageList()
        ).flatMap { it }
    }

    /**
     * status is forwarded unchanged, and applyId should be one of the IDs from
     * requestApplyGroupMessageList.
     */
    override fun requestOperaApplyGroupMessage(
        applyId: String,
        status: Int
    ): Observable<BaseResponse<Any>> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(PersonService::class.java)
                .requestOperaApplyGroupMessage(applyId, status)
        ).flatMap { it }
    }

}
