/*
 * Gives the main screen's presenter its network data, turning each contract method into one
 * service call that returns an RxJava Observable. Every method asks the repository manager for a
 * service interface (home, person, common or god-game application), calls one endpoint with the
 * caller's arguments, and returns a stream that emits whatever that endpoint's Observable emits.
 * The game sort list is the one exception: it is routed through a cache provider before the data
 * is unwrapped. The class holds no request state of its own, so its methods can be called in any
 * order and as often as needed.
 */
package com.game.pwy.mvp.model

import android.app.Application
import com.game.pwy.http.api.cache.CommonCache
import com.game.pwy.http.api.service.ApplyGodGameService
import com.game.pwy.http.api.service.CommonService
import com.game.pwy.http.api.service.HomeService
import com.game.pwy.http.api.service.PersonService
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
import com.game.pwy.mvp.contract.MainContract
import com.google.gson.Gson
import com.haife.mcas.di.scope.ActivityScope
import com.haife.mcas.integration.IRepositoryManager
import com.haife.mcas.mvp.BaseModel
import io.reactivex.Observable
import io.rx_cache2.EvictProvider
import io.rx_cache2.Reply
import javax.inject.Inject

/**
 * One instance exists per activity scope and is built by dependency injection from the repository
 * manager, which also supplies the service and cache objects that every method uses.
 */
@ActivityScope
class MainModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
    MainContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    /**
     * The service method is invoked as soon as this method runs, but flatMap subscribes to its
     * Observable only when the result is subscribed. The stream then emits exactly what the
     * endpoint emits, including its errors. longTime is sent as a decimal string, so 42L becomes
     * "42".
     */
    override fun requestHomeRecommendDynamicList(longTime: Long): Observable<BaseResponse<List<HomeDynamicResult>>> {
        return Observable.just(mRepositoryManager.obtainRetrofitService(HomeService::class.java!!)
            .requestHomeRecommendDynamicList(longTime.toString())).flatMap { observable -> observable }
    }

    /**
     * Uses the same eager-call, lazy-subscribe pattern and Long-to-String conversion as the
     * recommend list, but calls the centre endpoint instead.
     */
    override fun requestHomeCenterRecommendDynamicList(longTime: Long): Observable<BaseResponse<List<HomeDynamicResult>>> {
        return Observable.just(mRepositoryManager.obtainRetrofitService(HomeService::class.java!!)
            .requestHomeCenterRecommendDynamicList(longTime.toString())).flatMap { observable -> observable }
    }

    /**
     * pageNo is passed through unchanged. The code does no range or zero check, so any paging rule
     * is left to the endpoint.
     */
    override fun requestFriendDynamicList(pageNo: Int): Observable<BaseResponse<HomeFriendDynamicResult>> {
        return Observable.just(mRepositoryManager.obtainRetrofitService(HomeService::class.java!!)
            .requestFriendDynamicList(pageNo)).flatMap { observable -> observable }
    }

    /**
     * This method and the cancel method below take the same dynamic id but call separate
     * endpoints. Liking and unliking are therefore two distinct requests rather than one toggle.
     */
    override fun requestPraiseDynamic(id: Int): Observable<BaseResponseStr> {
        return Observable.just(mRepositoryManager.obtainRetrofitService(PersonService::class.java!!)
            .requestPraiseDynamic(id)).flatMap { observable -> observable }
    }

    override fun requestCancelPraiseDynamic(id: Int): Observable<BaseResponseStr> {
        return Observable.just(mRepositoryManager.obtainRetrofitService(PersonService::class.java!!)
            .requestCancelPraiseDynamic(id)).flatMap { observable -> observable }
    }

    /**
     * Comments are fetched by dynamic id here, while replies go through requestReplyComment (by
     * dynamic id) or requestReplyOneComment (by comment id).
     */
    override fun requestDynamicCommentList(dynamicId: Int): Observable<BaseResponse<List<CommentListBean>>> {
        return Observable.just(mRepositoryManager.obtainRetrofitService(PersonService::class.java!!)
            .requestDynamicCommentList(dynamicId)).flatMap { observable -> observable }
    }

    override fun requestReplyComment(dynamicId: Int, content: String): Observable<BaseResponseStr> {
        return Observable.just(mRepositoryManager.obtainRetrofitService(PersonService::class.java!!)
            .requestReplyComment(dynamicId, content)).flatMap { observable -> observable }
    }

    /**
     * Unlike requestReplyComment, the id here identifies a single comment rather than a dynamic,
     * so the two ids must not be swapped.
     */
    override fun requestReplyOneComment(commentId: Int, content: String): Observable<BaseResponseStr> {
        return Observable.just(mRepositoryManager.obtainRetrofitService(PersonService::class.java!!)
            .requestReplyOneComment(commentId, content)).flatMap { observable -> observable }
    }

    /**
     * The endpoint's Observable is handed to the RxCache provider with EvictProvider(false), which
     * means cached data is not evicted first. A stored result may therefore be served instead of a
     * fresh network response. The Reply wrapper is then mapped to its data, so callers receive a
     * bare HomeGameSortData with no BaseResponse envelope.
     */
    override fun requestHomeGameSortList(): Observable<HomeGameSortData> {
        return Observable.just(mRepositoryManager.obtainRetrofitService(HomeService::class.java!!)
            .requestHomeGameSortList())
            .flatMap { observable ->
                mRepositoryManager.obtainCacheService(CommonCache::class.java!!)
                    .getHomeGameSortCacheData(observable, EvictProvider(false))
                    .map { listReply: Reply<HomeGameSortData> ->
                        listReply!!.getData()
                    }
            }
    }

    override fun requestFloatOrderData(): Observable<BaseResponse<FloatOrderData>> {
        return Observable.just(mRepositoryManager.obtainRetrofitService(HomeService::class.java!!)
            .requestFloatOrderData()).flatMap { observable -> observable }
    }

    /**
     * Longitude comes before latitude in both this signature and the service call. Callers holding
     * a (lat, lng) pair must reorder the values.
     */
    override fun requestMineLocation(
        lng: Double,
        lat: Double,
        name: String, code: String
    ): Observable<BaseResponseStr> {
        return Observable.just(mRepositoryManager.obtainRetrofitService(HomeService::class.java!!)
            .requestMineLocation(lng, lat, name, code)).flatMap { observable -> observable }
    }

    /**
     * Accepting and refusing use the same order number with separate endpoints. Which one the
     * presenter calls decides the order's outcome.
     */
    override fun requestReceiveOrder(orderNo: String): Observable<BaseResponseStr> {
        return Observable.just(mRepositoryManager.obtainRetrofitService(PersonService::class.java!!)
            .requestReceiveOrder(orderNo)).flatMap { observable -> observable }
    }

    override fun requestRefuseOrder(orderNo: String): Observable<BaseResponseStr> {
        return Observable.just(mRepositoryManager.obtainRetrofitService(PersonService::class.java!!)
            .requestRefuseOrder(orderNo)).flatMap { observable -> observable }
    }

    /**
     * The second argument is always the constant 0, whatever version string the caller passes.
     */
    override fun requestCheckVersion(version: String): Observable<BaseResponse<VersionResult>> {
        return Observable.just(mRepositoryManager.obtainRetrofitService(CommonService::class.java!!)
            .requestCheckVersion(version, 0)).flatMap { observable -> observable }
    }

    /**
     * Maps the contract's user-id list method onto the service's requestAllAttentionUserList
     * endpoint. The result is a list of ids as strings.
     */
    override fun requestAttentionUserIdList(): Observable<BaseResponse<List<String>>> {
        return Observable.just(mRepositoryManager.obtainRetrofitService(PersonService::class.java!!)
            .requestAllAttentionUserList()).flatMap { observable -> observable }
    }

    override fun requestHomeBannerList(): Observable<BaseResponse<List<BannerData>>> {
        return Observable.just(mRepositoryManager.obtainRetrofitService(HomeService::class.java!!)
            .requestHomeBannerList()).flatMap { observable -> observable }
    }

    override fun requestAppImGiftList(): Observable<BaseResponse<List<GiftSvgBean>>> {
        return Observable.just(mRepositoryManager.obtainRetrofitService(HomeService::class.java!!)
            .requestImGiftList()).flatMap { observable -> observable }
    }

    /**
     * The invite code is sent unchanged, with no empty check. The response body is typed as Any,
     * so callers should rely only on the envelope fields.
     */
    override fun requestSaveInputInviteCode(inviteCode: String): Observable<BaseResponse<Any>> {
        return Observable.just(mRepositoryManager.obtainRetrofitService(PersonService::class.java!!)
            .requestSaveInputInviteCode(inviteCode)).flatMap { observable -> observable }
    }

    override fun requestAppGameTimeUnit(): Observable<BaseResponse<List<AppGameTimeUnit>>> {
        return Observable.just(mRepositoryManager.obtainRetrofitService(HomeService::class.java!!)
            .requestAppGameTimeUnit()).flatMap { observable -> observable }
    }

    /**
     * This is the only method that uses ApplyGodGameService. Its game list comes straight from the
     * network with no cache, unlike requestHomeGameSortList.
     */
    override fun requestApplyGameSortList(): Observable<BaseResponse<List<GameDetailData>>> {
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApplyGodGameService::class.java!!)
            .requestApplyGameSortList()).flatMap { observable -> observable }
    }

    /**
     * The current user's info is returned in the same LoginResult shape that the login flow uses,
     * wrapped in a BaseResponse.
     */
    override fun requestUserInfo(): Observable<BaseResponse<LoginResult>> {
        return Observable.just(mRepositoryManager.obtainRetrofitService(PersonService::class.java!!)
            .requestUserInfo()).flatMap { observable -> observable }
    }
}
