/*
 * Declares the contract for unions, IM groups and their members. The Model covers membership
 * (apply, accept, quit, dismiss, remove, set manager), group info, contracts and order data, and
 * each call returns an RxJava Observable. Groups are keyed by a uid or teamId string and members
 * by userName strings. Results that are only success or failure come back as BaseResponseStr or
 * BaseResponse<Any>. View callbacks take list and result types, and some of these match a Model
 * payload directly.
 */
package com.game.pwy.mvp.contract

import com.game.pwy.http.entity.base.BaseResponse
import com.game.pwy.http.entity.base.BaseResponseStr
import com.game.pwy.http.entity.base.FloatOrderData
import com.game.pwy.http.entity.result.ApplyGroupMessageData
import com.game.pwy.http.entity.result.GroupContractData
import com.game.pwy.http.entity.result.GroupDetailInfo
import com.game.pwy.http.entity.result.LaborUnionUserDetail
import com.game.pwy.http.entity.result.LaborUnionUserResult
import com.game.pwy.http.entity.result.LoginResult
import com.game.pwy.http.entity.result.OrderCenterListResult
import com.haife.mcas.mvp.IModel
import com.haife.mcas.mvp.IView
import io.reactivex.Observable

interface LaborUnionContract {

    interface Model : IModel {

        /**
         * The LaborUnionUserResult payload matches onGetUnionDetailResult, while
         * onGetLaborUnionResult takes a List<LaborUnionUserDetail> instead.
         */
        fun requestLaborUnionList(): Observable<BaseResponse<LaborUnionUserResult>>

        /**
         * status is an Int code for how the application with applyId is handled.
         */
        fun requestOperaApplyGroupMessage(applyId: String, status: Int): Observable<BaseResponse<Any>>

        fun requestUserInfo(userId: String): Observable<BaseResponse<LoginResult>>

        fun requestApplyGroupMessageList(): Observable<BaseResponse<ApplyGroupMessageData>>

        fun requestQuitGroup(uid: String): Observable<BaseResponseStr>

        fun requestDismissGroup(uid: String): Observable<BaseResponseStr>

        fun requestGroupDetailInfo(teamId: String): Observable<BaseResponse<GroupDetailInfo>>

        /**
         * userNames is a single String, not a list. isSuperGroupInvite switches the request
         * between the two invite kinds.
         */
        fun requestReceiveJoinGroup(uid: String, userNames: String, isSuperGroupInvite: Boolean): Observable<BaseResponse<Any>>

        /**
         * The List<String> payload matches onGetAllAttentionUserId.
         */
        fun requestAttentionUserIdList(): Observable<BaseResponse<List<String>>>

        fun requestTiUserGroup(uid: String, userName: String): Observable<BaseResponseStr>

        /**
         * Only uid is required; callers may pass null for name, announcements, earchSta and
         * disturbSta.
         */
        fun requestUpdateGroupInfo(uid: String, name: String?, announcements: String?, earchSta: Int?, disturbSta: Int?): Observable<BaseResponseStr>

        /**
         * type is an Int code for the manager change applied to userName in teamId.
         */
        fun requestSetTeamManager(teamId: String, userName: String, type: Int): Observable<BaseResponseStr>

        /**
         * The new group is given as a name and one userNames string, and only success or failure
         * comes back.
         */
        fun requestCreateImGroup(name: String, userNames: String): Observable<BaseResponseStr>

        fun requestApplyJoinGroup(uid: String): Observable<BaseResponse<Any>>

        fun requestApplyJoinLaborUnion(unionId: String): Observable<BaseResponse<Any>>

        fun requestFloatOrderData(): Observable<BaseResponse<FloatOrderData>>

        /**
         * Both orderNo and type are needed to pick the OrderCenterListResult.
         */
        fun requestOrderDetailData(orderNo: String, type: Int): Observable<BaseResponse<OrderCenterListResult>>

        fun requestGroupContractList(): Observable<BaseResponse<List<GroupContractData>>>

        fun requestUploadMineInTeamNickName(groupUid: String, nickName: String): Observable<BaseResponse<Any>>
    }

    /**
     * onGetSuperGroupList takes a List<String>, and no Model call here returns that type except
     * requestAttentionUserIdList.
     */
    interface View : IView {
        fun onGetLaborUnionResult(result: List<LaborUnionUserDetail>)
        fun onGetUnionDetailResult(result: LaborUnionUserResult)
        fun onGetAllAttentionUserId(result: List<String>)
        fun onGetSuperGroupList(result: List<String>)
    }
}
