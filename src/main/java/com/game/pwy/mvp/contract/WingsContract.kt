/*
 * Declares the wings (team) contract. Its View supplies an Android Context, and its Model exposes
 * the team's requests: withdrawal, creation and joining, details, notices, rankings, honors,
 * member and group management, races and videos, income and point records, and rewards. Each Model
 * method returns an RxJava Observable. Results are BaseResponse-wrapped, except requestQIToken,
 * which returns BaseQITokenResult. Many mutations return BaseResponse<Any>, so callers can only
 * read the envelope, not a typed payload. Paged requests take pagNo or pageNo, and several list
 * filters are nullable Ints or Strings.
 */
package com.game.pwy.mvp.contract

import android.content.Context
import com.game.pwy.http.entity.base.BaseQITokenResult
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
import com.haife.mcas.mvp.IModel
import com.haife.mcas.mvp.IView
import io.reactivex.Observable

/**
 * Nesting keeps these View and Model types apart from the other contracts' View and Model,
 * although every contract shares the base interfaces IView and IModel.
 */
interface WingsContract {

    /**
     * The View's only member returns an Android Context. Any code holding the View can obtain a
     * Context without holding an Activity reference directly.
     */
    interface View : IView {

        /**
         * Declared as a plain method rather than a property, so each implementer decides which
         * Context to return.
         */
        fun getContextImp(): Context

    }

    /**
     * Several requests declare null defaults: requestWingsRaceResult for gameData, and
     * requestWingsRaceVideoList for title, beginDate and endDate. Kotlin makes overriding
     * implementations inherit these defaults, so requestWingsRaceVideoList(1) passes null for all
     * three filters. Money is typed Double for withdrawal and award amounts. Member actions take a
     * single Int userId, while requestWingsAwardUser and requestWingsInviteUserToGroup take
     * userIds as one String, so callers must build that String themselves. Updates such as
     * requestUpDateMineWingsData accept nullable fields, so any of them may be left null.
     */
    interface Model : IModel {

        //        查询翅膀提现及创建翅膀校验
        fun requestWingsSubsidizeTypeList(): Observable<BaseResponse<List<WingsSubsidizeType>>>

        //        提交提现
        fun requestWingsSubsidizeType(
            money: Double,
            type: Int,
            note: String,
        ): Observable<BaseResponse<Any>>

//4、查询单个战队详情(创建的战队，我加入的战队,战队信息修改)

        fun requestWingsDetailByWingsId(
            wingsId: String,
        ): Observable<BaseResponse<WingsDetailInfoData>>

//5、创建战队

        fun requestCreateWings(
            logo: String,
            name: String,
            declaration: String,
        ): Observable<BaseResponse<Any>>

//6、申请加入战队

        fun requestApplyJoinWings(
            wingsId: String,
            note: String
        ): Observable<BaseResponse<Any>>

//7、我加入的战队详情信息

        fun requestMineWingsDetailData(): Observable<BaseResponse<MineWingsInfoData>>

//7、我加入的战队详情信息修改

        fun requestUpDateMineWingsData(
            declaration: String?,
            notice: String?,
            logo: String?,
        ): Observable<BaseResponse<MineWingsInfoData>>

//8、翅膀系统通知
//8.1已发布的公告列表

        fun requestWingsSystemNoticeListData(pagNo: Int): Observable<BaseResponse<WingsSystemNoticeListData>>

//8.2发布的招募-信息列表

        fun requestWingsSystemRecruitListData(pagNo: Int): Observable<BaseResponse<WingsSystemNoticeListData>>

//9.战队列表总排行

        fun requestWingsWingsRankList(
            type: Int,
        ): Observable<BaseResponse<List<WingsRankListData>>>

//10.查看战队荣誉

        fun requestWingsHonorData(): Observable<BaseResponse<WingsHonorData>>

//11.我收到的邀请

        fun requestWingsTotalList(
            searchContent: String?,
            pageNo: Int,
        ): Observable<BaseResponse<WingTotalListData>>

//12.处理战队申请消息(拒绝or同意)

        fun requestProcessUserApplyJoinWings(
            applyId: Int,
            status: Int,
        ): Observable<BaseResponse<Any>>

//13.我的赛事列表

        fun requestMineJoinWingsRaceList(
            gameType: Int,
            gameLevel: Int,
        ): Observable<BaseResponse<MineRaceResult>>

//14.解散赛事

        fun requestDismissJoinWingsRace(gameId: Int): Observable<BaseResponse<Any>>

//15.邀请会员

        fun requestJoinWingsRace(
            gameId: Int,
            groupId: Int,
        ): Observable<BaseResponse<Any>>

//16.解雇用户

        fun requestWingsDeleteMember(userId: Int): Observable<BaseResponse<Any>>

//取消副队长

        fun requestWingsCancelViceCaptain(userId: Int): Observable<BaseResponse<Any>>

//17.小组收到的申请

        fun requestWingsGroupUserApplyList(
            pagNo: Int,
        ): Observable<BaseResponse<WingsGroupUserApplyData>>

//18.解雇用户

        fun requestWingsGroupDeleteMember(userId: Int): Observable<BaseResponse<Any>>

//取消副队长

        fun requestWingsGroupCancelViceCaptain(userId: Int): Observable<BaseResponse<Any>>

//19.增加管理员

        fun requestWingsSetViceCaptain(userId: Int): Observable<BaseResponse<Any>>

//20.分组增加管理员

        fun requestWingsGroupSetViceCaptain(userId: Int): Observable<BaseResponse<Any>>

//21.翅膀首页
//21.1翅膀数据统计

        fun requestWingsHomePageData(): Observable<BaseResponse<WingsHomeData>>

//21.2战队总赛事记录

        fun requestWingsRaceList(
            gameType: Int,
        ): Observable<BaseResponse<List<WingsRaceListData>>>

//21.3赛事视频列表

        fun requestWingsVideoList(
            matchTeamId: String,
        ): Observable<BaseResponse<List<WingsRaceVideoList>>>

//21.4奖项结果列表

        fun requestWingsRaceResult(
            gameType: Int,
            gameLevel: Int,
            gameData: String? = null,
        ): Observable<BaseResponse<List<WingsRaceResultData>>>

//22.上传视频
//22.1.平台所有游戏项目

        fun requestWingsAllRaceType(): Observable<BaseResponse<WingsRaceAllTypeData>>

//快速创建项目
        fun requestWingsCreateGroup(
            groupName: String,
            gameTypeId: Int,
        ): Observable<BaseResponse<Any>>

//22.2.可提交视频的比赛列表

        fun requestWingsRaceVideoList(
            pageNo: Int,
            title: String? = null,
            beginDate: String? = null,
            endDate: String? = null,
        ): Observable<BaseResponse<WingsRaceVideoData>>

//22.3.发布视频

        fun requestSaveRaceVideo(
            matchTeamId: Int,
            coverUrl: String,
            dataUrl: String,
            note: String,
        ): Observable<BaseResponse<Any>>

//        22.4.删除视频

        fun requestDeleteRaceVideo(id: Int): Observable<BaseResponse<Any>>

//23.战队总奖励,扣掉IC币数量
//23.1战队余额-战队收入记录

        fun requestWingsIncomeList(
            pagNo: Int,
            searchId: Int?,
        ): Observable<BaseResponse<WalletBillResult>>

//23.1战队余额-战队收入类别

        fun requestWingsBillFilterData(): Observable<BaseResponse<List<WingsBillFilterData>>>

//23.2总奖金分配

        fun requestWingsAwardUser(
            userIds: String,
            rewardMoney: Double
        ): Observable<BaseResponse<Any>>

//23.3翅膀IC币-翅膀积分记录

        fun requestWingsPointList(
            pageNo: Int,
            searchId: Int?,
        ): Observable<BaseResponse<WingsPointBillResult>>

//23.3翅膀IC币-积分类别

        fun requestWingsPointBillFilterData(): Observable<BaseResponse<List<WingsBillFilterData>>>

//24、发布大豪者招募
//24.1以发布的成员

        fun requestWingsMemberList(pagNo: Int): Observable<BaseResponse<WingsMemberManageListData>>

//24.1未入组成员

        fun requestWingsNoGroupList(pagNo: Int): Observable<BaseResponse<WingsMemberManageListData>>

//24.1发布招募

        fun requestWingsPublishReceiver(note: String): Observable<BaseResponse<Any>>

//24.1兼职管理员列表

        fun requestWingsGroupList(
            pagNo: Int,
            gameTypeId: Int?,
        ): Observable<BaseResponse<WingsGroupManageListData>>

        /**
         * Keyed by an Int teamId and returns BaseResponse<Any>, so success or failure can be read
         * only from the envelope.
         */
        fun requestDeleteWingsGroup(teamId: Int): Observable<BaseResponse<Any>>

//24.2组内成员信息

        fun requestWingsGroupDetail(
            pagNo: Int,
            groupId: Int,
        ): Observable<BaseResponse<WingsMemberManageListData>>

//25、邀请成员加入组队

        fun requestWingsInviteUserToGroup(
            groupId: Int,
            userIds: String,
        ): Observable<BaseResponse<Any>>

//26、修改昵称

        fun requestUpDateWingsNickName(nickName: String?): Observable<BaseResponse<Any>>

        /**
         * 获取 七牛的 token
         */
        fun requestQIToken(): Observable<BaseQITokenResult>

        /**
         * The only request keyed by gameId that returns a typed WingsRewardData payload.
         * requestDismissJoinWingsRace and requestJoinWingsRace also take a gameId but return
         * BaseResponse<Any>.
         */
        fun requestWingsRewardRule(
            gameId: Int
        ): Observable<BaseResponse<WingsRewardData>>

    }
}
