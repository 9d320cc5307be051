package com.game.pwy.http.api.service

import com.game.pwy.http.entity.base.BaseResponse
import com.game.pwy.http.entity.result.MineRaceResult
import com.game.pwy.http.entity.result.MineWingsInfoData
import com.game.pwy.http.entity.result.WalletBillResult
import com.game.pwy.http.entity.result.WingTotalListData
import com.game.pwy.http.entity.result.WingsBillFilterData
import com.game.pwy.http.entity.result.WingsDetailInfoData
import com.game.pwy.http.entity.result.WingsGroupManageListData
import com.game.pwy.http.entity.result.WingsGroupUserApplyData
import com.game.pwy.http.entity.result.WingsHomeData
import com.game.pwy.http.entity.result.WingsHonorData
import com.game.pwy.http.entity.result.WingsMemberManageListData
import com.game.pwy.http.entity.result.WingsPointBillResult
import com.game.pwy.http.entity.result.WingsRaceAllTypeData
import com.game.pwy.http.entity.result.WingsRaceListData
import com.game.pwy.http.entity.result.WingsRaceResultData
import com.game.pwy.http.entity.result.WingsRaceVideoData
import com.game.pwy.http.entity.result.WingsRaceVideoList
import com.game.pwy.http.entity.result.WingsRankListData
import com.game.pwy.http.entity.result.WingsRewardData
import com.game.pwy.http.entity.result.WingsSubsidizeType
import com.game.pwy.http.entity.result.WingsSystemNoticeListData

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * @ClassName: WingsService
 * @Description: 战队相关接口
 */
interface WingsService {

    // 战队中心页
    @POST("club/club/club/index.do")
    fun requestWingsHomePageData(): Observable<BaseResponse<WingsHomeData>>

    // 我的战队页
    @POST("club/club/club/detail.do")
    fun requestMineWingsDetailData(): Observable<BaseResponse<MineWingsInfoData>>

    // 创建战队
    @FormUrlEncoded
    @POST("club/club/club/save.do")
    fun requestCreateWings(@Field("logo") logo: String,
                           @Field("name") name: String,
                           @Field("declaration") declaration: String): Observable<BaseResponse<Any>>

    // 获取所有战队列表
    @FormUrlEncoded
    @POST("club/club/club/allList.do")
    fun requestWingsTotalList(@Field("serchCond1") serchCond1: String?,
                              @Field("pageNo") pageNo: Int): Observable<BaseResponse<WingTotalListData>>

    // 申请加入战队
    @FormUrlEncoded
    @POST("club/user/clubuserapply/applyClub.do")
    fun requestApplyJoinWings(@Field("clubId") clubId: String,
                              @Field("note") note: String): Observable<BaseResponse<Any>>

    // 战队荣耀
    @POST("club/club/club/honour.do")
    fun requestWingsHonor(): Observable<BaseResponse<WingsHonorData>>

    // 通过战队编号查询战队详情
    @FormUrlEncoded
    @POST("club/club/club/detailByTeamNo.do")
    fun requestWingsDetailByWingsId(@Field("teamNo") teamNo: String): Observable<BaseResponse<WingsDetailInfoData>>

    // 获取战队赛事结果列表
    @FormUrlEncoded
    @POST("club/match/match/result.do")
    fun requestWingsRaceResult(@Field("gameType") gameType: Int,
                               @Field("gameLevel") gameLevel: Int,
                               @Field("gameDate") gameDate: String?): Observable<BaseResponse<List<WingsRaceResultData>>>

    // 战队赛事排名列表
    @FormUrlEncoded
    @POST("club/rank/clubrank/list.do")
    fun requestWingsWingsRankList(@Field("type") type: Int): Observable<BaseResponse<List<WingsRankListData>>>

    // 获取战队赛事列表
    @FormUrlEncoded
    @POST("club/game/clubgame/listGame.do")
    fun requestWingsRaceList(@Field("gameType") gameType: Int): Observable<BaseResponse<List<WingsRaceListData>>>

    // 获取战队赛事类型列表
    @POST("club/game/clubgame/gameType.do")
    fun requestWingsAllRaceType(): Observable<BaseResponse<WingsRaceAllTypeData>>

    // 战队奖励发放
    @FormUrlEncoded
    @POST("club/account/clubreward/reward.do")
    fun requestWingsRaceAwardList(@Field("userIds") userIds: String,
                                  @Field("rewardMoney") rewardMoney: String): Observable<BaseResponse<Any>>

    // 获取战队赛事奖励设置
    @FormUrlEncoded
    @POST("club/game/clubgame/listGameReward.do")
    fun requestWingsRewardRule(@Field("gameId") gameId: Int): Observable<BaseResponse<WingsRewardData>>

    // 参与战队赛事
    @FormUrlEncoded
    @POST("club/match/match/enroll.do")
    fun requestJoinWingsRace(@Field("gameId") gameId: Int,
                             @Field("teamId") teamId: Int): Observable<BaseResponse<Any>>

    // 取消参与战队赛事
    @FormUrlEncoded
    @POST("club/match/match/enrollCancel.do")
    fun requestDismissJoinWingsRace(@Field("matchTeamId") gameId: Int): Observable<BaseResponse<Any>>

    // 查询自己战队赛事
    @FormUrlEncoded
    @POST("club/match/match/myMatch.do")
    fun requestMineJoinWingsRaceList(@Field("gameType") gameType: Int,
                                     @Field("gameLevel") gameLevel: Int): Observable<BaseResponse<MineRaceResult>>

    // 我的战队收入列表
    @FormUrlEncoded
    @POST("club/account/clubpayrecord/listPage.do")
    fun requestWingsIncomeList(@Field("pageNo") pageNo: Int,
                               @Field("searchId2") searchId2: Int? = null): Observable<BaseResponse<WalletBillResult>>

    // 我的积分记录
    @FormUrlEncoded
    @POST("club/account/clubpointsrecord/page.do")
    fun requestWingsPointList(@Field("pageNo") pageNo: Int,
                              @Field("searchId2") searchId2: Int? = null): Observable<BaseResponse<WingsPointBillResult>>

    // 我的战队组别列表
    @FormUrlEncoded
    @POST("club/user/clubteam/teamList.do")
    fun requestWingsGroupList(@Field("pageNo") pageNo: Int,
                              @Field("pageSize") pageSize: Int = 50,
                              @Field("gameTypeId") gameTypeId: Int? = null
    ): Observable<BaseResponse<WingsGroupManageListData>>

    // 创建我的组别
    @FormUrlEncoded
    @POST("club/user/clubteam/create.do")
    fun requestWingsCreateGroup(@Field("teamName") groupName: String,
                                @Field("gameTypeId") gameTypeId: Int): Observable<BaseResponse<Any>>

    // 删除我的组别
    @FormUrlEncoded
    @POST("club/user/clubteam/dismiss.do")
    fun requestDeleteWingsGroup(@Field("teamId") teamId: Int): Observable<BaseResponse<Any>>

    // 战队组别详情
    @FormUrlEncoded
    @POST("club/user/clubteam/teamDetail.do")
    fun requestWingsGroupDetail(@Field("pageNo") pageNo: Int,
                                @Field("teamId") groupId: Int): Observable<BaseResponse<WingsMemberManageListData>>

    /**
     * 无组别成员列表
     */
    @FormUrlEncoded
    @POST("club/user/clubteam/noTeamList.do")
    fun requestWingsNoGroupList(@Field("pageNo") pageNo: Int): Observable<BaseResponse<WingsMemberManageListData>>

    // 战队组别邀请成员加入
    @FormUrlEncoded
    @POST("club/user/clubteam/joinTeam.do")
    fun requestWingsInviteUserToGroup(@Field("teamId") groupId: Int,
                                      @Field("userIds") userIds: String): Observable<BaseResponse<Any>>

    /**
     * 战队组别设置为队长
     */
    @FormUrlEncoded
    @POST("club/user/clubteam/setTeamHeard.do")
    fun requestWingsGroupSetViceCaptain(@Field("userId") userId: Int): Observable<BaseResponse<Any>>

    /**
     * 战队组别取消队长
     */
    @FormUrlEncoded
    @POST("club/user/clubteam/removeTeamHeard.do")
    fun requestWingsGroupCancelViceCaptain(@Field("userId") userId: Int): Observable<BaseResponse<Any>>

    // 战队组别从组别踢出成员
    @FormUrlEncoded
    @POST("club/user/clubteam/removeTeamMember.do")
    fun requestWingsGroupDeleteMember(@Field("userId") userId: Int): Observable<BaseResponse<Any>>

    // 战队成员列表
    @FormUrlEncoded
    @POST("club/user/clubuser/memberDetail.do")
    fun requestWingsMemberList(@Field("pageNo") pageNo: Int,
                               @Field("pageSize") pageSize: Int = 100): Observable<BaseResponse<WingsMemberManageListData>>

    /**
     * 设置为副队长
     */
    @FormUrlEncoded
    @POST("club/user/clubuser/setViceClub.do")
    fun requestWingsSetViceCaptain(@Field("userId") userId: Int): Observable<BaseResponse<Any>>

    /**
     * 取消副队长
     */
    @FormUrlEncoded
    @POST("club/user/clubuser/cancelViceClub.do")
    fun requestWingsCancelViceCaptain(@Field("userId") userId: Int): Observable<BaseResponse<Any>>

    /**
     * 踢出战队
     */
    @FormUrlEncoded
    @POST("club/user/clubuser/deleteMember.do")
    fun requestWingsDeleteMember(@Field("userId") userId: Int): Observable<BaseResponse<Any>>

    /**
     * 战队申请列表
     */
    @FormUrlEncoded
    @POST("club/user/clubuserapply/applyClubList.do")
    fun requestWingsGroupUserApplyList(@Field("pageNo") pageNo: Int,
                                       @Field("pageSize") pageSize: Int = 20): Observable<BaseResponse<WingsGroupUserApplyData>>

    /**
     * 处理战队申请
     */
    @FormUrlEncoded
    @POST("club/user/clubuserapply/handler.do")
    fun requestProcessUserApplyJoinWings(@Field("applyId") applyId: Int,
                                         @Field("status") status: Int): Observable<BaseResponse<Any>>

    /**
     * 编辑昵称
     */
    @FormUrlEncoded
    @POST("club/user/clubuser/modify.do")
    fun requestUpDateWingsNickName(@Field("nickname") nickname: String?): Observable<BaseResponse<Any>>

    /**
     * 更改我的战队信息
     */
    @FormUrlEncoded
    @POST("club/club/club/modify.do")
    fun requestUpDateMineWingsData(@Field("declaration") declaration: String?,
                                   @Field("notice") notice: String?,
                                   @Field("logo") logo: String?
    ): Observable<BaseResponse<MineWingsInfoData>>

    /**
     * 通知
     */
    @FormUrlEncoded
    @POST("club/system/clubnotice/page.do")
    fun requestWingsSystemNoticeListData(@Field("pageNo") pageNo: Int): Observable<BaseResponse<WingsSystemNoticeListData>>

    /**
     * 招兵买马
     */
    @FormUrlEncoded
    @POST("club/system/clubrecruit/page.do")
    fun requestWingsSystemRecruitListData(@Field("pageNo") pageNo: Int): Observable<BaseResponse<WingsSystemNoticeListData>>
    /**
     * 招兵买马保存方法
     */
    @FormUrlEncoded
    @POST("club/system/clubrecruit/save.do")
    fun requestWingsPublishReceiver(@Field("note") note: String): Observable<BaseResponse<Any>>

    /**
     * 获取账单过滤条件数据
     */
    @POST("club/account/clubpayrecord/listType.do")
    fun requestWingsBillFilterData(): Observable<BaseResponse<List<WingsBillFilterData>>>

    /**
     * 获取积分账单过滤条件数据
     */
    @POST("club/account/clubpointsrecord/listType.do")
    fun requestWingsBillPointFilterData(): Observable<BaseResponse<List<WingsBillFilterData>>>

    /**
     * 战队奖励发放
     */
    @FormUrlEncoded
    @POST("club/account/clubreward/reward.do")
    fun requestWingsAwardUser(@Field("userIds") userIds: String,
                              @Field("rewardMoney") rewardMoney: Double): Observable<BaseResponse<Any>>

    /**
     * 获取补助类型
     */
    @POST("club/account/clubsupport/type.do")
    fun requestWingsSubsidizeTypeList(): Observable<BaseResponse<List<WingsSubsidizeType>>>

    /**
     * 战队补助
     */
    @FormUrlEncoded
    @POST("club/account/clubsupport/support.do")
    fun requestWingsSubsidizeType(
        @Field("money") money: Double,
        @Field("type") type: Int,
        @Field("note") note: String
    ): Observable<BaseResponse<Any>>

    // 赛事视频列表
    @FormUrlEncoded
    @POST("club/system/clubgamevideo/page.do")
    fun requestWingsRaceVideoList(@Field("pageNo") pageNo: Int,
                                  @Field("pageSize") pageSize: Int = 20,
                                  @Field("title") title: String? = null,
                                  @Field("beginDate") beginDate: String? = null,
                                  @Field("endDate") endDate: String? = null,
    ): Observable<BaseResponse<WingsRaceVideoData>>

    // 保存赛事视频
    @FormUrlEncoded
    @POST("club/match/matchdata/save.do")
    fun requestSaveRaceVideo(@Field("matchTeamId") matchTeamId: Int,
                             @Field("coverUrl") type: String,
                             @Field("dataUrl") dataUrl: String,
                             @Field("note") note: String): Observable<BaseResponse<Any>>

    // 战队赛事视频列表
    @FormUrlEncoded
    @POST("club/match/matchdata/list.do")
    fun requestWingsVideoList(@Field("matchTeamId") matchTeamId: String): Observable<BaseResponse<List<WingsRaceVideoList>>>

    // 删除赛事视频
    @FormUrlEncoded
    @POST("club/match/matchdata/del.do")
    fun requestDeleteRaceVideo(@Field("id") matchTeamId: Int): Observable<BaseResponse<Any>>

}
