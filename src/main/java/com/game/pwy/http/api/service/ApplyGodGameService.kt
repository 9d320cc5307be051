package com.game.pwy.http.api.service

import com.game.pwy.http.entity.base.BaseResponse
import com.game.pwy.http.entity.base.BaseResponseStr
import com.game.pwy.http.entity.result.ApplySkillInfoDetail
import com.game.pwy.http.entity.result.GameDetailData
import com.game.pwy.http.entity.result.MineSkillData
import com.game.pwy.http.entity.result.MineSkillInfoData

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

interface ApplyGodGameService {

    /**
     * 获取可接单的游戏列表
     */
    @POST("bu/game/gameauth/listGame.do")
    fun requestApplyGameSortList(): Observable<BaseResponse<List<GameDetailData>>>


    /**
     * 申请接单
     * gameId	 玩法id	 integer
     * note	 个人介绍	 string
     * voice	 语音介绍Url	 string
     * voiceTime	 语言时长（毫秒）	 integer
     * imgUrl	 封面图片	 string
     * level	 游戏段位	 integer
     * zone	          所在游戏大区	 string
     */
    @FormUrlEncoded
    @POST("bu/servicer/servicerapply/apply.do")
    fun requestApplyGodSkill(
        @Field("gameId") gameId: Int,
        @Field("note") note: String,
        @Field("voice") voice: String,
        @Field("voiceTime") voiceTime: Int,
        @Field("imgUrl") imgUrl: String,
        @Field("level") level: Int?,
        @Field("zone") zone: String?
    ): Observable<BaseResponseStr>

    /**
     * 获取可接单的游戏详情
     * gameId	 游戏id	 integer
     */
    @FormUrlEncoded
    @POST("bu/game/gameauth/authDetail.do")
    fun requestApplyGameSkillDetail(
        @Field("gameId") userId: Int
    ): Observable<BaseResponse<ApplySkillInfoDetail>>


    /**
     * 获取最后一次填写游戏单
     * id	 技能id	 integer
     */
    @FormUrlEncoded
    @POST("bu/servicer/servicerskills/detail.do")
    fun requestLastGameData(
        @Field("id") skillId: Int
    ): Observable<BaseResponse<MineSkillInfoData>>

    /**
     * 获取用户的技能列表
     * userName	 用户名	 string
     */
    @FormUrlEncoded
    @POST("bu/servicer/servicerskills/listSkillsByUserName.do")
    fun requestListSkillsByUserName(@Field("userName") userName: String,
                                    @Header("token") token: String? = null): Observable<BaseResponse<List<MineSkillData>>>

    /**
     * 修改技能
     * id	 技能id	 integer
     * note	 个人介绍	 string
     * voice	 语音介绍Url	 string
     * voiceTime	 语音时长（毫秒）	 integer
     * imgUrl	 封面图	 string
     * level	 游戏段位	 integer
     * zone	 所在游戏大区	 string
     * priceDbl	 金额	 double
     */
    @FormUrlEncoded
    @POST("bu/servicer/servicerskills/update.do")
    fun requestMineOneSkill(
        @Field("id") id: Int?,
        @Field("note") note: String,
        @Field("voice") voice: String,
        @Field("voiceTime") voiceTime: Int,
        @Field("imgUrl") imgUrl: String,
        @Field("level") level: Int?,
        @Field("zone") zone: String?,
        @Field("priceDbl") priceDbl: Double?
    ): Observable<BaseResponseStr>

    /**
     * 我的技能列表
     */
    @POST("bu/servicer/servicerskills/listSkills.do")
    fun requestMineSkillList(): Observable<BaseResponse<List<MineSkillData>>>

}
