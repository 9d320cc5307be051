/*
 * Supplies the home screen's presenter with network data by turning each contract call into a
 * Retrofit request. Each method asks the repository manager for a service interface (HomeService,
 * PersonService or ApplyGodGameService), calls one endpoint and hands back its Observable, usually
 * wrapped as Observable.just(...).flatMap { it }, which emits the inner stream's items unchanged.
 * No state is carried between calls.
 */
package com.game.pwy.mvp.model

import android.app.Application
import com.game.pwy.http.api.service.ApplyGodGameService
import com.game.pwy.http.api.service.HomeService
import com.game.pwy.http.api.service.PersonService
import com.game.pwy.http.entity.base.BaseResponse
import com.game.pwy.http.entity.bean.GodUserListRequest
import com.game.pwy.http.entity.result.CustomServiceData
import com.game.pwy.http.entity.result.GameDetailAreaData
import com.game.pwy.http.entity.result.GodUserListData
import com.game.pwy.http.entity.result.LoginResult
import com.game.pwy.http.entity.result.SearchAllResult
import com.game.pwy.http.entity.result.SearchGroupResult
import com.game.pwy.http.entity.result.SkillEvaluateResult
import com.game.pwy.mvp.contract.HomeContract
import com.google.gson.Gson
import com.haife.mcas.di.scope.ActivityScope
import com.haife.mcas.integration.IRepositoryManager
import com.haife.mcas.mvp.BaseModel
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Activity scope means Dagger shares one instance within a single activity's component.
 */
@ActivityScope
class HomeModel @Inject constructor(repositoryManager: IRepositoryManager):BaseModel(repositoryManager),HomeContract.Model{
    /**
     * Filled in by Dagger after the constructor runs; as lateinit, reading it before injection
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var mGson:Gson


    /**
     * The request object is unpacked field by field in the order the service method expects. The
     * service lookup and call construction happen as soon as this method runs, while the HTTP
     * exchange itself waits for a subscriber.
     */
    override fun requestGodUserList(request: GodUserListRequest): Observable<BaseResponse<List<GodUserListData>>> {
         return Observable.just(mRepositoryManager.obtainRetrofitService(HomeService::class.java).requestGodUserList(request.gameId,request.level,request.zone,request.sex,request.minPrice,request.maxPrice,request.isCity,request.sort,request.stamp)).flatMap { it }
    }

    override fun requestGameDetailData(gameId:Int):Observable<BaseResponse<List<GameDetailAreaData>>>{
        return Observable.just(mRepositoryManager.obtainRetrofitService(HomeService::class.java).requestGameDetailData(gameId)).flatMap { it }
    }
    override fun requestUserInfo(userId:String):Observable<BaseResponse<LoginResult>>{
        return Observable.just(mRepositoryManager.obtainRetrofitService(PersonService::class.java).requestOtherUserInfo(userId)).flatMap { it }
    }

    /**
     * These expression bodies infer their return types from the service methods, so changing a
     * service signature changes the contract type here too.
     */
    override fun requestAttentionUser(userId: String) = Observable.just(mRepositoryManager.obtainRetrofitService(PersonService::class.java).requestAttentionUser(userId)).flatMap { it }
    override fun requestCancelAttentionUser(userId: String) = Observable.just(mRepositoryManager.obtainRetrofitService(PersonService::class.java).requestCancelAttentionUser(userId)).flatMap { it }
    override fun requestGodSkillDetailData(id: Int)= Observable.just(mRepositoryManager.obtainRetrofitService(HomeService::class.java).requestGodSkillDetailData(id)).flatMap { it }
    override fun requestApplyGameSortList()= Observable.just(mRepositoryManager.obtainRetrofitService(ApplyGodGameService::class.java).requestApplyGameSortList()).flatMap { it }
    override fun requestMakeOrder(skillId: Int, number: Int)  = Observable.just(mRepositoryManager.obtainRetrofitService(HomeService::class.java).requestMakeOrder(skillId,number)).flatMap { it }
    override fun requestSaveOrder(skillId: Int, number: Int) = Observable.just(mRepositoryManager.obtainRetrofitService(HomeService::class.java).requestSaveOrder(skillId,number)).flatMap { it }
    override fun requestLoginPc(uuid: String) = Observable.just(mRepositoryManager.obtainRetrofitService(HomeService::class.java).requestLoginPc(uuid)).flatMap { it }
    override fun requestSearchUserList(nickName: String)= Observable.just(mRepositoryManager.obtainRetrofitService(HomeService::class.java).requestSearchUserList(nickName)).flatMap { it }

    override fun requestSearchGroupList(groupId: String): Observable<BaseResponse<SearchGroupResult>>  = Observable.just(mRepositoryManager.obtainRetrofitService(HomeService::class.java).requestSearchGroupList(groupId)).flatMap { it }
    override fun requestSearchAllList(content: String): Observable<BaseResponse<SearchAllResult>> = Observable.just(mRepositoryManager.obtainRetrofitService(HomeService::class.java).requestSearchAllList(content)).flatMap { it }
    /**
     * The model takes skillId first, but the service call receives pageNo first and skillId
     * second, so both orders must stay matched when either signature changes.
     */
    override fun requestSkillDetailEvaluate(skillId: Int, pageNo: Int): Observable<BaseResponse<SkillEvaluateResult>> =Observable.just(mRepositoryManager.obtainRetrofitService(HomeService::class.java).requestUserDetailEvaluateList(pageNo, skillId)).flatMap { it }
    /**
     * Returns the service Observable directly without the just/flatMap wrapper; subscribers see
     * the same emissions either way.
     */
    override fun requestCustomServiceList(): Observable<BaseResponse<List<CustomServiceData>>> = mRepositoryManager.obtainRetrofitService(HomeService::class.java).requestCustomServiceList()

    /**
     * Adds nothing beyond BaseModel's own teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}
