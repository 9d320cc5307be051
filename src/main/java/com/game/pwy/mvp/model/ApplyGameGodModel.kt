/*
 * Supplies the apply-for-skill screens with network calls: each method gets a Retrofit service
 * from the injected repository manager, calls one endpoint with its arguments, and returns that
 * endpoint's Observable. Observable.just(...).flatMap { it } wraps the service Observable and then
 * unwraps it, so subscribers receive the service's items and errors unchanged. The service lookup
 * and the endpoint call run when the model method is called, not when the stream is subscribed.
 * The model holds no request state, so it imposes no order between calls.
 */
package com.game.pwy.mvp.model

import android.app.Application
import com.game.pwy.http.api.service.ApplyGodGameService
import com.game.pwy.http.api.service.CommonService
import com.game.pwy.http.entity.base.BaseQITokenResult
import com.game.pwy.http.entity.base.BaseResponse
import com.game.pwy.http.entity.base.BaseResponseStr
import com.game.pwy.http.entity.result.ApplyGodSkillRequest
import com.game.pwy.http.entity.result.ApplySkillInfoDetail
import com.game.pwy.http.entity.result.GameDetailData
import com.game.pwy.http.entity.result.MineSkillData
import com.game.pwy.http.entity.result.MineSkillInfoData
import com.game.pwy.mvp.contract.ApplyGameGodContract
import com.google.gson.Gson
import com.haife.mcas.di.scope.ActivityScope
import com.haife.mcas.integration.IRepositoryManager
import com.haife.mcas.mvp.BaseModel
import io.reactivex.Observable
import javax.inject.Inject

@ActivityScope
class ApplyGameGodModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), ApplyGameGodContract.Model {

    /**
     * Set by field injection after the constructor runs; because it is lateinit, reading it before
     * injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var mGson: Gson

    /**
     * 获取游戏分区
     */
    override fun requestApplyGameSortList(): Observable<BaseResponse<List<GameDetailData>>> {
        // flatMap { it } subscribes to the service Observable and forwards what it emits, so a
        // failed request reaches the subscriber as onError.
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApplyGodGameService::class.java).requestApplyGameSortList())
                .flatMap { it }
    }

    override fun requestQIToken(): Observable<BaseQITokenResult> {
        // Uses CommonService, not ApplyGodGameService, and emits a bare BaseQITokenResult rather
        // than a BaseResponse wrapper.
        return Observable.just(mRepositoryManager.obtainRetrofitService(CommonService::class.java).requestQiToken())
                .flatMap { it }
    }

    /**
     * Sends the request as seven separate arguments keyed by gameId; a request with gameId 5 and
     * id 12 sends 5.
     */
    override fun requestApplyGodSkill(request: ApplyGodSkillRequest): Observable<BaseResponseStr> {
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApplyGodGameService::class.java)
                .requestApplyGodSkill(request.gameId, request.note, request.voice, request.voiceTime,
                        request.imgUrl, request.level, request.zone))
                .flatMap { it }
    }

    override fun requestMineSkillList(): Observable<BaseResponse<List<MineSkillData>>> {
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApplyGodGameService::class.java)
                .requestMineSkillList())
                .flatMap { it }
    }

    override fun requestLastGameData(skillId: Int): Observable<BaseResponse<MineSkillInfoData>> {
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApplyGodGameService::class.java)
                .requestLastGameData(skillId))
                .flatMap { it }
    }

    /**
     * Calls requestMineOneSkill with request.id in place of gameId and adds priceDbl as an eighth
     * argument; with gameId 5 and id 12 it sends 12.
     */
    override fun requestUpdateMineSkill(request: ApplyGodSkillRequest): Observable<BaseResponseStr> {
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApplyGodGameService::class.java)
                .requestMineOneSkill(request.id, request.note, request.voice, request.voiceTime, request.imgUrl,
                        request.level, request.zone, request.priceDbl))
                .flatMap { it }
    }

    /**
     * Keyed by a game id, unlike requestLastGameData, which takes a skill id.
     */
    override fun requestApplyGameSkillDetail(gameId: Int): Observable<BaseResponse<ApplySkillInfoDetail>> {
        return Observable.just(mRepositoryManager.obtainRetrofitService(ApplyGodGameService::class.java)
                .requestApplyGameSkillDetail(gameId))
                .flatMap { it }
    }

}
