/*
 * Declares the personal-page contract. The View receives a user's LoginResult and a list of
 * FriendCircleBean dynamics. The Model exposes visitor, follow, dynamic, comment, blacklist and
 * skill-detail requests, and each one returns an RxJava Observable of a response envelope. Action
 * requests such as praise, delete, follow and blacklist return BaseResponseStr. List and detail
 * requests return BaseResponse with a typed payload. A presenter joins the two interfaces by
 * unwrapping Model results and passing them to View callbacks; no shared state is declared here.
 */
package com.game.pwy.mvp.contract

import com.game.pwy.http.entity.base.BaseQITokenResult
import com.game.pwy.http.entity.base.BaseResponse
import com.game.pwy.http.entity.base.BaseResponseStr
import com.game.pwy.http.entity.result.AttentionFansFriendResponse
import com.game.pwy.http.entity.result.CommentListBean
import com.game.pwy.http.entity.result.GameDetailData
import com.game.pwy.http.entity.result.GodUserSkillDetail
import com.game.pwy.http.entity.result.HomeDynamicResult
import com.game.pwy.http.entity.result.LoginResult
import com.game.pwy.http.entity.result.PersonalPagerDynamicResponse
import com.game.pwy.mvp.ui.scircle.beans.FriendCircleBean
import com.haife.mcas.mvp.IModel
import com.haife.mcas.mvp.IView
import io.reactivex.Observable

/**
 * Nesting View and Model here keeps them distinct from PersonalDataContract, which also declares
 * onGetUserInfo and requestUserInfo.
 */
interface PersonalPageContract {

    interface View : IView {

        /**
         * Same callback signature as PersonalDataContract.View.onGetUserInfo, so one LoginResult
         * handler can serve either contract.
         */
        fun onGetUserInfo(result: LoginResult)

        /**
         * 我关注的 朋友圈 动态
         */
        fun onGetFriendDynamic(list: List<FriendCircleBean>)

    }

    /**
     * requestUserInfo declares userId = null as a default. In Kotlin, overriding implementations
     * inherit that default and may not declare their own, so requestUserInfo() always sends null.
     * Passing an id asks for that user instead. requestMineDynamicList has no default, so its
     * nullable userId must be passed explicitly, even as null.
     */
    interface Model : IModel {

        /**
         * 访客列表
         */
        fun requestVisitorUserList(pageNo: Int): Observable<BaseResponse<AttentionFansFriendResponse>>

        /**
         * 关注 粉丝 好友 列表
         */
        fun requestAttentionFansFriendUserList(
            typeId: Int,
            pageNo: Int,
        ): Observable<BaseResponse<AttentionFansFriendResponse>>

        /**
         * Keyed by userName, a String, while the follow requests below key by userId. Callers must
         * hold the right identifier for each call.
         */
        fun requestAddVisitorUserList(userName: String): Observable<BaseResponse<Any>>

        //获取个人信息
        fun requestUserInfo(userId: String? = null): Observable<BaseResponse<LoginResult>>

        //15、推荐动态列表
        fun requestHomeRecommendDynamicList(longTime: Long): Observable<BaseResponse<List<HomeDynamicResult>>>

        //16、我的动态列表
        fun requestMineDynamicList(
            pageNo: Int,
            userId: String?,
        ): Observable<BaseResponse<PersonalPagerDynamicResponse>>

        /**
         * Takes no arguments and returns a plain List of GameDetailData with no paging wrapper.
         */
        fun requestApplyGameSortList(): Observable<BaseResponse<List<GameDetailData>>>

        //18、发布动态
        fun requestPostDynamicData(
            mediaUrl: String?,
            note: String?,
            type: Int,
            coverUrl: String?,
        ): Observable<BaseResponseStr>

        //19、点赞动态
        fun requestPraiseDynamic(id: Int): Observable<BaseResponseStr>

        //20、取消点赞
        fun requestCancelPraiseDynamic(id: Int): Observable<BaseResponseStr>

        //21、删除动态
        fun requestDeleteDynamic(dynamicId: Int): Observable<BaseResponseStr>

        //22、动态详情评论列表
        fun requestDynamicCommentList(dynamicId: Int): Observable<BaseResponse<List<CommentListBean>>>

        //24、回复动态中的评论
        fun requestReplyComment(dynamicId: Int, content: String): Observable<BaseResponseStr>

        //25、回复评论里面的评论
        fun requestReplyOneComment(
            dynamicId: Int,
            content: String,
        ): Observable<BaseResponseStr>

        /**
         * 获取 七牛的 token
         */
        fun requestQIToken(): Observable<BaseQITokenResult>

        /**
         * 关注用户
         */
        fun requestAttentionUser(userId: String): Observable<BaseResponseStr>

        /**
         * Counterpart of requestAttentionUser, with the same String userId and the same
         * BaseResponseStr result, so follow and unfollow can share one result handler.
         */
        fun requestCancelAttentionUser(userId: String): Observable<BaseResponseStr>

        /**
         * 添加黑名单
         */
        fun requestAddBlackList(userName: String): Observable<BaseResponseStr>

        /**
         * 移除黑名单
         */
        fun requestRemoveBlackList(userName: String): Observable<BaseResponseStr>

        /**
         * 获取大神详情
         */
        fun requestGodSkillDetailData(
            gameId: Int,
        ): Observable<BaseResponse<GodUserSkillDetail>>
    }
}
