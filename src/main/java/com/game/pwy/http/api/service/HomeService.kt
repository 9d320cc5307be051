/*
 * Declares the HTTP calls behind the home screen, search, gifting, ordering, dynamics feeds and
 * location upload as a Retrofit interface, whose implementation Retrofit generates at runtime.
 * Each method maps to one POST path, resolved against the client's base URL. Each returns an
 * RxJava Observable that emits the parsed body, and no request goes out until something
 * subscribes. Calls marked FormUrlEncoded put their Field arguments in a form body, while calls
 * without parameters post with no body. Most results come wrapped in BaseResponse or
 * BaseResponseStr; requestHomeGameSortList is the one call that parses straight into
 * HomeGameSortData.
 */
package com.game.pwy.http.api.service

import com.game.pwy.http.entity.base.AppGameTimeUnit
import com.game.pwy.http.entity.base.BannerData
import com.game.pwy.http.entity.base.BaseResponse
import com.game.pwy.http.entity.base.BaseResponseStr
import com.game.pwy.http.entity.base.FloatOrderData
import com.game.pwy.http.entity.bean.GiftSvgBean
import com.game.pwy.http.entity.result.CustomServiceData
import com.game.pwy.http.entity.result.GameDetailAreaData
import com.game.pwy.http.entity.result.GodUserListData
import com.game.pwy.http.entity.result.GodUserSkillDetail
import com.game.pwy.http.entity.result.HomeDynamicResult
import com.game.pwy.http.entity.result.HomeFriendDynamicResult
import com.game.pwy.http.entity.result.HomeGameSortData
import com.game.pwy.http.entity.result.OrderCenterListResult
import com.game.pwy.http.entity.result.SearchAllResult
import com.game.pwy.http.entity.result.SearchGroupResult
import com.game.pwy.http.entity.result.SearchUserResult
import com.game.pwy.http.entity.result.SkillEvaluateResult

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Only the Field and Header strings reach the wire, so a Kotlin parameter can be renamed freely
 * but its key cannot. For example, gameId in requestGodSkillDetailData is sent as id, and skillsId
 * in requestUserDetailEvaluateList is sent as searchId1. Retrofit leaves out a Field whose value
 * is null, so in requestGodUserList a null level, zone, sex, minPrice or maxPrice drops that
 * filter from the form. isCity and sort are non-null and default to 0, so they are sent on every
 * call. A null token likewise leaves out the token header. requestMakeOrder and requestSaveOrder
 * take the same skillsId and num pair but post to different paths.
 */
interface HomeService {



    /**
     * 获取客服列表
     */
    @POST("system/servicerList.do")
    fun requestCustomServiceList(): Observable<BaseResponse<List<CustomServiceData>>>

    /**
     * 查询游戏时间单位列表
     */
    @POST("bu/game/game/listTimeUnit.do")
    fun requestAppGameTimeUnit(): Observable<BaseResponse<List<AppGameTimeUnit>>>

    /**
     * 首页bannerList
     */
    @POST("bu/other/banner/list.do")
    fun requestHomeBannerList(): Observable<BaseResponse<List<BannerData>>>

    /**
     * Posts to the same gift list path as requestImGiftData and parses into the same List of
     * GiftSvgBean. The difference is that this call takes no token argument, so it never adds a
     * token header itself, while requestImGiftData adds one whenever its token is non-null.
     * Neither sends a form body. The path and result type are declared separately in the two
     * methods, so changing one leaves the other untouched.
     */
    @POST("bu/gift/giftchat/list.do")
    fun requestImGiftList(): Observable<BaseResponse<List<GiftSvgBean>>>

    /**
     * 游戏分组sortList
     */
    @POST("bu/game/game/list.do")
    fun requestHomeGameSortList(): Observable<HomeGameSortData>

    /**
     * 登录PC端
     * uuid	 uuid	 string
     */
    @FormUrlEncoded
    @POST("user/loginPc.do")
    fun requestLoginPc(
        @Field("uuid") uuid: String): Observable<BaseResponseStr>

    /**
     * 进行中的订单
     */
    @POST("bu/order/order/pedding.do")
    fun requestFloatOrderData(): Observable<BaseResponse<FloatOrderData>>

    /**
     * 获取礼物列表
     */
    @POST("bu/gift/giftchat/list.do")
    fun requestImGiftData(@Header("token") token: String? = null): Observable<BaseResponse<List<GiftSvgBean>>>

    /**
     * 发送礼物给用户
     * giftCode	 礼物code	 string
     */
    @FormUrlEncoded
    @POST("bu/gift/giftchat/give.do")
    fun requestSendGift(
        @Field("userName") userName: String,
        @Field("giftCode") giftCode: String,
        @Header("token") token: String? = null): Observable<BaseResponse<FloatOrderData>>

    /**
     * 游戏详情所属区服
     * gameId	 游戏id	 integer
     */
    @FormUrlEncoded
    @POST("bu/servicer/servicerskills/gameStyle.do")
    fun requestGameDetailData(
        @Field("gameId") gameId: Int): Observable<BaseResponse<List<GameDetailAreaData>>>

    /**
     * 游戏技能详情
     * id	 游戏技能id	 integer
     */
    @FormUrlEncoded
    @POST("bu/servicer/servicerskills/detail.do")
    fun requestGodSkillDetailData(
        @Field("id") gameId: Int,
        @Header("token") token: String? = null): Observable<BaseResponse<GodUserSkillDetail>>

    /**
     * 查询游戏的技能用户列表
     * gameId	 游戏id	 integer
     * level	 游戏段位	 integer
     * zone	 所在游戏大区	 integer
     * sex	 用户性别：1 男 2 女	 integer
     * minPrice	 最低价格	 string
     * maxPrice	 最高价格	 string
     * isCity	 同城	 integer
     * sort	 排序：0：时间 1 金额从高到底 2：金额从低到高	 integer
     * stamp	 时间戳	 long
     */
    @FormUrlEncoded
    @POST("bu/servicer/servicer/list.do")
    fun requestGodUserList(
        @Field("gameId") gameId: Int,
        @Field("level") level: Int?,
        @Field("zone") zone: Int?,
        @Field("sex") sex: Int?,
        @Field("minPrice") minPrice: String?,
        @Field("maxPrice") maxPrice: String?,
        @Field("isCity") isCity: Int = 0,
        @Field("sort") sort: Int = 0,
        @Field("stamp") stamp: Long): Observable<BaseResponse<List<GodUserListData>>>


    /**
     * 下单
     * skillsId	 游戏技能ID	 integer
     * num	 购买数量分钟数	 integer
     */
    @FormUrlEncoded
    @POST("bu/order/order/save.do")
    fun requestMakeOrder(
        @Field("skillsId") skillsId: Int,
        @Field("num") num: Int): Observable<BaseResponseStr>

    /**
     * 获取技能评价列表
     * pageNo	 页码	 integer
     * searchId1	 游戏技能ID	 integer
     */
    @FormUrlEncoded
    @POST("bu/order/evaluate/page.do")
    fun requestUserDetailEvaluateList(
        @Field("pageNo") pageNo: Int,
        @Field("searchId1") skillsId: Int): Observable<BaseResponse<SkillEvaluateResult>>

    /**
     * 交付定金创建
     * skillsId	 游戏技能ID	 integer
     * num	 购买数量分钟数	 integer
     */
    @FormUrlEncoded
    @POST("bu/order/deposit/save.do")
    fun requestSaveOrder(
        @Field("skillsId") skillsId: Int,
        @Field("num") num: Int): Observable<BaseResponseStr>

    /**
     * 获取动态
     * stamp	 时间戳	 string
     */
    @FormUrlEncoded
    @POST("bu/share/share/listIndex.do")
    fun requestHomeRecommendDynamicList(
        @Field("stamp") stamp: String): Observable<BaseResponse<List<HomeDynamicResult>>>

    /**
     * 获取动态
     * stamp	 时间戳	 string
     */
    @FormUrlEncoded
    @POST("bu/share/share/listRecommend.do")
    fun requestHomeCenterRecommendDynamicList(
        @Field("stamp") stamp: String): Observable<BaseResponse<List<HomeDynamicResult>>>

    /**
     * 获取订单信息
     * orderNo	 订单号	 string
     * type	 类型	 integer
     */
    @FormUrlEncoded
    @POST("bu/order/order/detail.do")
    fun requestOrderDetailData(
        @Field("orderNo") orderNo: String,
        @Field("type") type: Int): Observable<BaseResponse<OrderCenterListResult>>

    /**
     * 搜索列表
     * condStr	 搜索条件	 string
     */
    @FormUrlEncoded
    @POST("bu/search/indexsearch/search.do")
    fun requestSearchAllList(
        @Field("condStr") condStr: String): Observable<BaseResponse<SearchAllResult>>

    /**
     * 搜索列表详情
     * groupNo	 群号	 string
     */
    @FormUrlEncoded
    @POST("bu/search/indexsearch/searchGroup.do")
    fun requestSearchGroupList(
        @Field("groupNo") groupNo: String): Observable<BaseResponse<SearchGroupResult>>

    /**
     * 获取用户列表
     * nickName	 用户昵称	 string
     */
    @FormUrlEncoded
    @POST("user/search.do")
    fun requestSearchUserList(
        @Field("nickName") nickName: String): Observable<BaseResponse<List<SearchUserResult>>>

    /**
     * 朋友动态列表
     * pageNo	 页码	 integer
     */
    @FormUrlEncoded
    @POST("bu/share/share/listFllow.do")
    fun requestFriendDynamicList(
        @Field("pageNo") pageNo: Int): Observable<BaseResponse<HomeFriendDynamicResult>>

    /**
     * 上传用户位置
     * lng	 经度	 double
     * lat	 维度	 double
     * name	 区域	 string
     * code	 区域编码	 string
     */
    @FormUrlEncoded
    @POST("user/location.do")
    fun requestMineLocation(
        @Field("lng") lng: Double,
        @Field("lat") lat: Double,
        @Field("name") name: String,
        @Field("code") code: String): Observable<BaseResponseStr>

}
