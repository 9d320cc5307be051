/*
 * Declares the home-screen contract. Model calls cover game and zone data, skill details and
 * reviews, orders, follows, PC login and search, and each returns an RxJava Observable. Each View
 * callback takes the same payload type that one Model call wraps in BaseResponse, for example
 * onGetGodUserSkillDetail with requestGodSkillDetailData. Calls whose answer matters only as
 * success or failure, such as following, ordering and PC login, return BaseResponseStr. Unlike the
 * Model in CustomServiceContract, requestCustomServiceList here returns the
 * List<CustomServiceData> directly.
 */
package com.game.pwy.mvp.contract

import com.game.pwy.http.entity.base.BaseResponse
import com.game.pwy.http.entity.base.BaseResponseStr
import com.game.pwy.http.entity.bean.GodUserListRequest
import com.game.pwy.http.entity.result.CustomServiceData
import com.game.pwy.http.entity.result.GameDetailAreaData
import com.game.pwy.http.entity.result.GameDetailData
import com.game.pwy.http.entity.result.GodUserListData
import com.game.pwy.http.entity.result.GodUserSkillDetail
import com.game.pwy.http.entity.result.LoginResult
import com.game.pwy.http.entity.result.SearchAllResult
import com.game.pwy.http.entity.result.SearchGroupResult
import com.game.pwy.http.entity.result.SearchUserResult
import com.game.pwy.http.entity.result.SkillEvaluateResult
import com.haife.mcas.mvp.IModel
import com.haife.mcas.mvp.IView
import io.reactivex.Observable

interface HomeContract {
    interface Model : IModel {

        /**
         * 获取申请游戏列表
         */
        fun requestApplyGameSortList(): Observable<BaseResponse<List<GameDetailData>>>

        /**
         * 获取静态客服配置
         */
        fun requestCustomServiceList(): Observable<BaseResponse<List<CustomServiceData>>>

        /**
         * 获取游戏详情
         */
        fun requestGameDetailData(gameId: Int): Observable<BaseResponse<List<GameDetailAreaData>>>

        /**
         * The id is an Int skill id, while user-level calls below use String user ids.
         */
        fun requestGodSkillDetailData(id: Int): Observable<BaseResponse<GodUserSkillDetail>>

        fun requestUserInfo(userId: String): Observable<BaseResponse<LoginResult>>

        fun requestGodUserList(request: GodUserListRequest): Observable<BaseResponse<List<GodUserListData>>>

        /**
         * Has the same skillId and number signature as requestSaveOrder, so passing arguments in
         * the wrong order or calling the wrong one goes unnoticed by the compiler.
         */
        fun requestMakeOrder(skillId: Int, number: Int): Observable<BaseResponseStr>

        //保存下单
        fun requestSaveOrder(skillId: Int, number: Int):  Observable<BaseResponseStr>

        fun requestAttentionUser(userId: String): Observable<BaseResponseStr>

        fun requestCancelAttentionUser(userId: String): Observable<BaseResponseStr>

        /**
         * Reviews come one page at a time: pageNo picks the page of SkillEvaluateResult.
         */
        fun requestSkillDetailEvaluate(skillId: Int, pageNo: Int): Observable<BaseResponse<SkillEvaluateResult>>

        /**
         * The uuid is passed through unchanged as the only key for the PC login request.
         */
        fun requestLoginPc(uuid: String): Observable<BaseResponseStr>

        /**
         * All-search and group search both take a groupId string, while user search takes a
         * nickName. The three results match onGetAllSearchResult, onGetGroupSearchResult and
         * onGetUserSearchResult in turn.
         */
        fun requestSearchAllList(groupId: String): Observable<BaseResponse<SearchAllResult>>

        fun requestSearchUserList(nickName: String): Observable<BaseResponse<List<SearchUserResult>>>

        fun requestSearchGroupList(groupId: String): Observable<BaseResponse<SearchGroupResult>>
    }

    /**
     * requestGameDetailData, requestGodUserList and requestApplyGameSortList have no matching
     * callback here.
     */
    interface View : IView {
        fun onGetUserInfo(result: LoginResult)
        fun onGetGodUserSkillDetail(result: GodUserSkillDetail)
        fun onGetCustomServiceList(data: List<CustomServiceData>)
        fun onGetAllSearchResult(result: SearchAllResult)
        fun onGetUserSearchResult(result: List<SearchUserResult>)
        fun onGetGroupSearchResult(result: SearchGroupResult)
    }
}
