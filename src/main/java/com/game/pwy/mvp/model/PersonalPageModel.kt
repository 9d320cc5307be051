/*
 * Serves as the data layer behind PersonalPageContract, turning each request for profile, dynamic
 * feed, follow, like, comment, blacklist, visitor and skill data into a call on a Retrofit service
 * obtained from the repository manager. Each request method follows the same path: fetch the
 * service interface, invoke one endpoint, wrap the returned Observable with Observable.just and
 * flatten it with flatMap, so callers receive the endpoint's emissions directly. Most calls go to
 * PersonService, with CommonService, HomeService and ApplyGodGameService used for the token,
 * skill, recommendation and game list requests. The model keeps no request state between calls.
 */
package com.game.pwy.mvp.model

import android.app.Application
import com.game.pwy.http.api.service.ApplyGodGameService
import com.game.pwy.http.api.service.CommonService
import com.game.pwy.http.api.service.HomeService
import com.game.pwy.http.api.service.PersonService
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
import com.game.pwy.mvp.contract.PersonalPageContract
import com.google.gson.Gson
import com.haife.mcas.di.scope.ActivityScope
import com.haife.mcas.integration.IRepositoryManager
import com.haife.mcas.mvp.BaseModel
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Scoped to the activity component, so everything injected within the same activity shares one
 * instance; the repository manager passed to BaseModel is the one later read as
 * mRepositoryManager.
 */
@ActivityScope
class PersonalPageModel @Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), PersonalPageContract.Model {

    /**
     * Filled by field injection after the constructor runs; being lateinit, reading it before
     * injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mGson: Gson

    /**
     * Injected as a field under the same lateinit rule as mGson.
     */
    @Inject
    lateinit var mApplication: Application

    /**
     * 获取个人用户详情
     */
    override fun requestUserInfo(userId: String?): Observable<BaseResponse<LoginResult>> {
        // A non-null userId asks for that user's profile; null instead calls the id-less
        // requestUserInfo endpoint.
        return if (userId != null){
            // The endpoint method runs as soon as this model method is called, because
            // Observable.just takes an already built value; flatMap { it } then subscribes to that
            // inner Observable, so the outer stream emits its BaseResponse items and errors rather
            // than the Observable itself.
            Observable.just(
                mRepositoryManager.obtainRetrofitService(PersonService::class.java).requestOtherUserInfo(userId)
            )
                .flatMap { it }
        }else{
            Observable.just(
                mRepositoryManager.obtainRetrofitService(PersonService::class.java)
                    .requestUserInfo()
            )
                .flatMap { it }
        }

    }

    /**
     * 获取七牛云上传token
     */
    override fun requestQIToken(): Observable<BaseQITokenResult> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(CommonService::class.java).requestQiToken()
        )
            .flatMap { it }
    }

    /**
     *获取我的或他人的动态
     */
    override fun requestMineDynamicList(
        pageNo: Int,
        userId: String?
    ): Observable<BaseResponse<PersonalPagerDynamicResponse>> {
        // The null test is the reverse of requestUserInfo: here null selects
        // requestMineDynamicData and a non-null id selects that user's list, with pageNo passed
        // through unchanged.
        return if (userId == null){
            Observable.just(
                mRepositoryManager.obtainRetrofitService(PersonService::class.java).requestMineDynamicData(pageNo)
            ).flatMap { it }
        }else{
            Observable.just(
                mRepositoryManager.obtainRetrofitService(PersonService::class.java).requestOtherDynamicData(pageNo,userId)
            ).flatMap { it }
        }
    }

    /**
     *关注/粉丝/好友的列表
     */
    override fun requestAttentionFansFriendUserList(
        typeId: Int,
        pageNo: Int
    ): Observable<BaseResponse<AttentionFansFriendResponse>> {
        // typeId chooses which relation list the server returns and pageNo the page; both go to
        // the endpoint as given, with no range checks here.
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(PersonService::class.java).requestAttentionFansUserList(typeId,pageNo)
        ).flatMap { it }
    }

    /**
     *我的访客列表
     */
    override fun requestVisitorUserList(pageNo: Int): Observable<BaseResponse<AttentionFansFriendResponse>> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(PersonService::class.java).requestVisitorUserList(pageNo)
        ).flatMap { it }
    }

    /**
     *发布动态
     */
    override fun requestPostDynamicData(
        mediaUrl: String?,
        note: String?,
        type: Int,
        coverUrl: String?
    ): Observable<BaseResponseStr> {
        // All three nullable strings are forwarded as they are, so a null mediaUrl or coverUrl
        // reaches the service untouched; type is passed without validation.
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(PersonService::class.java).requestPostDynamicData(mediaUrl,note,type,coverUrl)
        ).flatMap { it }
    }

    /**
     *关注用户
     */
    override fun requestAttentionUser(userId: String): Observable<BaseResponseStr> {
        // Following and unfollowing are separate endpoints, and nothing here tracks the current
        // follow state, so the caller must pick the right one.
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(PersonService::class.java).requestAttentionUser(userId)
        ).flatMap { it }
    }

    /**
     *取消关注用户
     */
    override fun requestCancelAttentionUser(userId: String): Observable<BaseResponseStr> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(PersonService::class.java).requestCancelAttentionUser(userId)
        ).flatMap { it }
    }

    /**
     *点赞
     */
    override fun requestPraiseDynamic(id: Int): Observable<BaseResponseStr> {
        // Like and unlike likewise use two endpoints keyed by the dynamic's int id, with no local
        // check of whether it is already liked.
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(PersonService::class.java).requestPraiseDynamic(id)
        ).flatMap { it }
    }

    /**
     *取消点赞
     */
    override fun requestCancelPraiseDynamic(id: Int): Observable<BaseResponseStr> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(PersonService::class.java).requestCancelPraiseDynamic(id)
        ).flatMap { it }
    }

    /**
     *获取动态评论列表
     */
    override fun requestDynamicCommentList(dynamicId:Int): Observable<BaseResponse<List<CommentListBean>>> {
        // Returns the comment list for one dynamic in a single response; unlike the feed methods
        // there is no page parameter.
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(PersonService::class.java).requestDynamicCommentList(dynamicId)
        ).flatMap { it }
    }

    /**
     *评论动态
     */
    override fun requestReplyOneComment(
        dynamicId: Int,
        content: String
    ): Observable<BaseResponseStr> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(PersonService::class.java).requestReplyOneComment(dynamicId,content)
        ).flatMap { it }
    }

    /**
     *添加黑名单
     */
    override fun requestAddBlackList(userName: String): Observable<BaseResponseStr> {
        // The blacklist endpoints are keyed by userName, while the follow endpoints take userId.
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(PersonService::class.java).requestAddBlackList(userName)
        ).flatMap { it }
    }

    /**
     *移除黑名单
     */
    override fun requestRemoveBlackList(userName: String): Observable<BaseResponseStr> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(PersonService::class.java).requestRemoveBlackList(userName)
        ).flatMap { it }
    }

    /**
     *删除动态
     */
    override fun requestDeleteDynamic(dynamicId: Int): Observable<BaseResponseStr> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(PersonService::class.java).requestDeleteDynamic(dynamicId)
        ).flatMap { it }
    }

    /**
     * 获取技能详情
     */
    override fun requestGodSkillDetailData(gameId: Int): Observable<BaseResponse<GodUserSkillDetail>> {
        // Skill detail comes from HomeService rather than PersonService, keyed by gameId.
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(HomeService::class.java).requestGodSkillDetailData(gameId)
        )
            .flatMap { it }
    }
    /**
     * 请求游戏分类列表
     */
    override fun requestApplyGameSortList(): Observable<BaseResponse<List<GameDetailData>>> {
        // Takes no arguments and goes through ApplyGodGameService.
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(ApplyGodGameService::class.java).requestApplyGameSortList()
        ).flatMap { it }
    }

    override fun requestAddVisitorUserList(userName: String): Observable<BaseResponse<Any>> {
        // The response body type is Any, so callers receive no typed payload, only the
        // BaseResponse wrapper.
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(PersonService::class.java).requestAddVisitorUserList(userName)
        ).flatMap { it }
    }

    override fun requestHomeRecommendDynamicList(longTime :Long): Observable<BaseResponse<List<HomeDynamicResult>>>{
        // The Long is sent as its decimal string, so 12345L goes out as "12345".
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(HomeService::class.java)
                .requestHomeRecommendDynamicList(longTime.toString())
        )
            .flatMap { it }
    }

    /**
     *评论动态评论
     */
    override fun requestReplyComment(dynamicId: Int, content : String): Observable<BaseResponseStr> {
        // Same signature as requestReplyOneComment but routed to requestReplyComment, so swapping
        // the two changes which server endpoint receives the text.
        return  Observable.just(
            mRepositoryManager.obtainRetrofitService(PersonService::class.java).requestReplyComment(dynamicId,content)
        ).flatMap { it }
    }
    /**
     * Only delegates to BaseModel.onDestroy; no resources of this class are released here.
     */
    override fun onDestroy() {
        super.onDestroy()
    }

}
