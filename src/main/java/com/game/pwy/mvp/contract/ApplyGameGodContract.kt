/*
 * Declares the data calls and view callbacks for applying for a game skill or editing one already
 * held. Each Model method returns an RxJava Observable. The QI token comes back as a bare
 * BaseQITokenResult, while the rest are wrapped in BaseResponse or BaseResponseStr. Two View
 * callbacks take the same types as two Model calls: the config fetched by gameId matches
 * onGetSkillInfoDetail, and the earlier entry fetched by skillId matches onGetLastMineApplyInfo.
 */
package com.game.pwy.mvp.contract

import com.game.pwy.http.entity.base.BaseQITokenResult
import com.game.pwy.http.entity.base.BaseResponse
import com.game.pwy.http.entity.base.BaseResponseStr
import com.game.pwy.http.entity.result.ApplyGodSkillRequest
import com.game.pwy.http.entity.result.ApplySkillInfoDetail
import com.game.pwy.http.entity.result.GameDetailData
import com.game.pwy.http.entity.result.MineSkillData
import com.game.pwy.http.entity.result.MineSkillInfoData
import com.haife.mcas.mvp.IModel
import com.haife.mcas.mvp.IView
import io.reactivex.Observable

interface ApplyGameGodContract {

    interface Model : IModel {

        fun requestMineSkillList(): Observable<BaseResponse<List<MineSkillData>>>

        /**
         * 获取QI token
         */
        fun requestQIToken(): Observable<BaseQITokenResult>

        /**
         * 获取申请游戏列表
         */
        fun requestApplyGameSortList(): Observable<BaseResponse<List<GameDetailData>>>

        /**
         * 获取申请游戏配置
         */
        fun requestApplyGameSkillDetail(gameId: Int): Observable<BaseResponse<ApplySkillInfoDetail>>

        /**
         * Takes the same ApplyGodSkillRequest type as requestUpdateMineSkill, so one built request
         * object fits either call.
         */
        fun requestApplyGodSkill(request: ApplyGodSkillRequest): Observable<BaseResponseStr>

        fun requestLastGameData(skillId: Int): Observable<BaseResponse<MineSkillInfoData>>

        fun requestUpdateMineSkill(applySkillRequest: ApplyGodSkillRequest): Observable<BaseResponseStr>
    }

    interface View : IView {
        fun onGetSkillInfoDetail(result: ApplySkillInfoDetail)
        fun onGetLastMineApplyInfo(result: MineSkillInfoData)
    }
}
