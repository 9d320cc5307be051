/*
 * Declares the main-screen contract. Model calls cover the profile, gifts, follows, games, version
 * check, feeds, comments, likes, banners, location and order handling, and each returns an RxJava
 * Observable. Most wrap their payload in BaseResponse or BaseResponseStr, but
 * requestHomeGameSortList returns HomeGameSortData bare. View callbacks cover the version info,
 * the friend feed, like state and the floating order.
 */
package com.game.pwy.mvp.contract

import com.game.pwy.http.entity.base.AppGameTimeUnit
import com.game.pwy.http.entity.base.BannerData
import com.game.pwy.http.entity.base.BaseResponse
import com.game.pwy.http.entity.base.BaseResponseStr
import com.game.pwy.http.entity.base.FloatOrderData
import com.game.pwy.http.entity.bean.GiftSvgBean
import com.game.pwy.http.entity.result.CommentListBean
import com.game.pwy.http.entity.result.GameDetailData
import com.game.pwy.http.entity.result.HomeDynamicResult
import com.game.pwy.http.entity.result.HomeFriendDynamicResult
import com.game.pwy.http.entity.result.HomeGameSortData
import com.game.pwy.http.entity.result.LoginResult
import com.game.pwy.http.entity.result.VersionResult
import com.game.pwy.mvp.ui.scircle.beans.FriendCircleBean
import com.haife.mcas.mvp.IModel
import com.haife.mcas.mvp.IView
import io.reactivex.Observable

interface MainContract {

    interface Model : IModel {

        /**
         * Takes no user id, unlike the requestUserInfo(userId) of the other contracts here.
         */
        fun requestUserInfo(): Observable<BaseResponse<LoginResult>>

        fun requestFloatOrderData(): Observable<BaseResponse<FloatOrderData>>

        /**
         * 获取礼物
         */
        fun requestAppImGiftList(): Observable<BaseResponse<List<GiftSvgBean>>>

        /**
         * 获取关注的用户Id列表
         */
        fun requestAttentionUserIdList(): Observable<BaseResponse<List<String>>>


        /** 保存输入的邀请码 */
        fun requestSaveInputInviteCode(inviteCode: String): Observable<BaseResponse<Any>>

        /**
         * 获取申请游戏列表
         */
        fun requestApplyGameSortList(): Observable<BaseResponse<List<GameDetailData>>>

        //检查是否需要升级
        fun requestCheckVersion(version: String): Observable<BaseResponse<VersionResult>>

        //获取游戏计费单位
        fun requestAppGameTimeUnit(): Observable<BaseResponse<List<AppGameTimeUnit>>>

        /**
         * 获取推荐游戏排序列表
         */
        fun requestHomeGameSortList(): Observable<HomeGameSortData>

        /**
         * Pages by pageNo and returns HomeFriendDynamicResult, while onGetFriendDynamic expects a
         * List<FriendCircleBean>, so the result must be converted before it reaches the View.
         */
        fun requestFriendDynamicList(pageNo: Int): Observable<BaseResponse<HomeFriendDynamicResult>>

        //评论动态
        fun requestReplyComment(dynamicId: Int, content: String): Observable<BaseResponseStr>

        //动态点赞
        fun requestPraiseDynamic(id: Int): Observable<BaseResponseStr>
        /**
         * Reverses requestPraiseDynamic for the same Int id; onChangePraiseStatus(position,
         * isCance) then reports the result for one list position.
         */
        fun requestCancelPraiseDynamic(id: Int): Observable<BaseResponseStr>

        fun requestDynamicCommentList(dynamicId: Int): Observable<BaseResponse<List<CommentListBean>>>

        //回复一级评论
        fun requestReplyOneComment(commentId: Int, content: String): Observable<BaseResponseStr>

        fun requestHomeBannerList(): Observable<BaseResponse<List<BannerData>>>

        /**
         * Both recommend feeds are keyed by a Long longTime, not a page number. The two differ
         * only in name and share one signature.
         */
        fun requestHomeRecommendDynamicList(longTime: Long): Observable<BaseResponse<List<HomeDynamicResult>>>
        fun requestHomeCenterRecommendDynamicList(longTime: Long): Observable<BaseResponse<List<HomeDynamicResult>>>
        /**
         * Longitude comes before latitude, so swapping them still compiles but sends the wrong
         * point.
         */
        fun requestMineLocation(lng: Double, lat: Double, name: String, code: String): Observable<BaseResponseStr>

        /**
         * 接受订单
         */
        fun requestReceiveOrder(orderNo: String): Observable<BaseResponseStr>

        /**
         * 拒绝接单
         */
        fun requestRefuseOrder(orderNo: String): Observable<BaseResponseStr>
    }

    interface View : IView {

        fun onGetVersionInfo(result: VersionResult)

        fun onGetFriendDynamic(list: List<FriendCircleBean>)
        /**
         * position is an index into the shown list, and isCance tells whether the like was removed
         * instead of added.
         */
        fun onChangePraiseStatus(position: Int, isCance: Boolean)
        fun onGetFloatOrderData(floatOrderData: FloatOrderData)
    }
}
