package com.game.pwy.http.api.service

import com.game.pwy.http.entity.base.BaseResponse
import com.game.pwy.http.entity.base.BaseResponseStr
import com.game.pwy.http.entity.base.PayOrderResult
import com.game.pwy.http.entity.result.AirAccountResult
import com.game.pwy.http.entity.result.AppPromoteData
import com.game.pwy.http.entity.result.AppPromoteUserData
import com.game.pwy.http.entity.result.ApplyGroupMessageData
import com.game.pwy.http.entity.result.AttentionFansFriendResponse
import com.game.pwy.http.entity.result.CommentListBean
import com.game.pwy.http.entity.result.GroupContractData
import com.game.pwy.http.entity.result.GroupDetailInfo
import com.game.pwy.http.entity.result.LaborUnionUserResult
import com.game.pwy.http.entity.result.LoginResult
import com.game.pwy.http.entity.result.MineWalletData
import com.game.pwy.http.entity.result.OrderCenterResult
import com.game.pwy.http.entity.result.OrderNowCenterListResult
import com.game.pwy.http.entity.result.OrderSaveResult
import com.game.pwy.http.entity.result.PersonPageSkillResult
import com.game.pwy.http.entity.result.PersonalPagerDynamicResponse
import com.game.pwy.http.entity.result.ReallyNameInfo
import com.game.pwy.http.entity.result.UserInfoSampleData
import com.game.pwy.http.entity.result.WalletBillFilterData
import com.game.pwy.http.entity.result.WalletBillResult

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

interface PersonService {

    /**
     * 修改密码
     */
    @POST("user/updatePassword.do")
    @FormUrlEncoded
    fun requestUpdatePassword(
        @Field("oldPassword") oldPassword: String,
        @Field("newPassword") newPassword: String
    ): Observable<BaseResponseStr>


    /**
     * 修改用户信息
     */
    @POST("user/updateInfo.do")
    @FormUrlEncoded
    fun requestEditUserInfo(
        @Field("avatar") avatar: String?,
        @Field("nickName") nickName: String?,
        @Field("sex") sex: Int?,//1男2女3保密
        @Field("birthday") birthday: String?,//格式yyyy-MM-dd
        @Field("cityId") cityId: Int?,
        @Field("userNo") userNo: String?,//六到十个字母组成
        @Field("signature") signature: String//个人签名
    ): Observable<BaseResponseStr>

    /**
     * 获取个人信息
     */
    @POST("user/getInfo.do")
    fun requestUserInfo(): Observable<BaseResponse<LoginResult>>

    /**
     * 获取个人信息
     */
    @POST("user/getInfo.do")
    fun requestUserInfo(
        @Header("token") token: String? = null
    ): Observable<BaseResponse<LoginResult>>

    /**
     * 获取他人信息
     */
    @POST("user/getUserInfo.do")
    @FormUrlEncoded
    fun requestOtherUserInfo(
        @Field("userName") userId: String,
        @Header("token") token: String? = null
    ): Observable<BaseResponse<LoginResult>>

    /**
     * Same request shape as requestOtherUserInfo: the id goes in the "userName" field and the
     * token header is optional. Only the path and the result type differ; this one parses
     * UserInfoSampleData instead of LoginResult. Pick the method by the model the screen needs,
     * since the two results cannot be swapped.
     */
    @POST("user/getUserInfoCache.do")
    @FormUrlEncoded
    fun requestUserInfoCache(
        @Field("userName") userName: String,
        @Header("token") token: String? = null
    ): Observable<BaseResponse<UserInfoSampleData>>

    /**
     * 实名认证
     */
    @POST("bu/account/identify/detail.do")
    fun requestReallyNameInfo(): Observable<BaseResponse<ReallyNameInfo>>

    /**
     * 保存实名认证
     */
    @POST("bu/account/identify/save.do")
    @FormUrlEncoded
    fun requestSaveReallyName(
        @Field("name") name: String,//姓名
        @Field("idCard") idCard: String,//身份证
        @Field("cardFront") cardFront: String,//身份证正面
        @Field("cardReverse") cardReverse: String?//身份证背面
    ): Observable<BaseResponse<PersonPageSkillResult>>

    /**
     * 获取关注粉丝好友信息
     * searchId1	关注与粉丝标志:2全部;0关注1粉丝
     */
    @POST("bu/userfollow/listFollow.do")
    @FormUrlEncoded
    fun requestAttentionFansUserList(
        @Field("searchId1") searchId1: Int,
        @Field("pageNo") pageNo: Int
    ): Observable<BaseResponse<AttentionFansFriendResponse>>

    /**
     * 获取全部关注信息列表
     */
    @POST("bu/userfollow/listAllUserName.do")
    fun requestAllAttentionUserList(
        @Header("token") token: String? = null
    ): Observable<BaseResponse<List<String>>>

    /**
     * 关注用户
     */
    @POST("bu/userfollow/follow.do")
    @FormUrlEncoded
    fun requestAttentionUser(
        @Field("otherId") otherId: String,
        @Header("token") token: String? = null
    ): Observable<BaseResponseStr>

    /**
     * 取消关注用户
     */
    @POST("bu/userfollow/unfollow.do")
    @FormUrlEncoded
    fun requestCancelAttentionUser(
        @Field("otherId") otherId: String,
        @Header("token") token: String? = null
    ): Observable<BaseResponseStr>

    /**
     * 加入黑名单
     * userName是用户id
     */
    @FormUrlEncoded
    @POST("im/blacklist/blacklist/add.do")
    fun requestAddBlackList(@Field("userName") userName: String): Observable<BaseResponseStr>

    /**
     * 移除黑名单
     * userName是用户id
     */
    @FormUrlEncoded
    @POST("im/blacklist/blacklist/delete.do")
    fun requestRemoveBlackList(@Field("userName") userName: String): Observable<BaseResponseStr>


    /**
     * 创建bu圈
     */
    @FormUrlEncoded
    @POST("im/group/group/create.do")
    fun requestCreateImGroup(
        @Field("name") name: String,//bu圈名称
        @Field("userNames") userNames: String,//bu圈用户用户名
    ): Observable<BaseResponseStr>

    /**
     * 加入群聊
     * uid是群聊id
     * userNames是需要加入群聊的用户
     */
    @POST("im/group/group/join.do")
    @FormUrlEncoded
    fun requestReceiveJoinGroup(
        @Field("uid") uid: String,
        @Field("userNames") userNames: String
    ): Observable<BaseResponse<Any>>

    /**
     * 获取群聊详细信息
     * uid是群聊id
     */
    @POST("im/group/group/detail.do")
    @FormUrlEncoded
    fun requestGroupDetailInfo(
        @Field("uid") uid: String,
        @Header("token") token: String? = null
    ): Observable<BaseResponse<GroupDetailInfo>>

    /**
     * 退出群聊
     * uid是群聊id
     */
    @POST("im/group/group/quit.do")
    @FormUrlEncoded
    fun requestQuitGroup(@Field("uid") uid: String): Observable<BaseResponseStr>

    /**
     * 解散群聊
     * uid是群聊id
     */
    @POST("im/group/group/dismiss.do")
    @FormUrlEncoded
    fun requestDismissGroup(@Field("uid") uid: String): Observable<BaseResponseStr>


    /**
     * 设置或者取消管理员
     * uid是群id
     * userName是用户id
     * type==1 是管理，==2是取消管理
     */
    @POST("im/group/group/manager.do")
    @FormUrlEncoded
    fun requestSetTeamManager(
        @Field("uid") teamId: String,//bu圈id
        @Field("userName") userName: String,//用户id
        @Field("type") type: Int//标记
    ): Observable<BaseResponseStr>

    /**
     * 踢人
     * uid是群聊id
     * name是用户id
     */
    @FormUrlEncoded
    @POST("im/group/group/kick.do")
    fun requestTiUserGroup(
        @Field("uid") uid: String,
        @Field("userName") name: String
    ): Observable<BaseResponseStr>

    /**
     * 代理邀请列表
     */
    @FormUrlEncoded
    @POST("bu/invite/userinvite/page.do")
    fun requestAppPromoteUserList(
        @Field("sortType")
        sortType: Int,//1按用户名排序2按订单排序3按代理提成排序
        @Field("pageNo")
        pageNo: Int
    ): Observable<BaseResponse<AppPromoteUserData>>

    /**
     * 代理邀请
     */
    @POST("bu/invite/userinvite/index.do")
    fun requestAppPromoteData(): Observable<BaseResponse<AppPromoteData>>

    /**
     * 保存邀请码
     */
    @FormUrlEncoded
    @POST("bu/invite/userinvite/save.do")
    fun requestSaveInputInviteCode(
        @Field("inviteCode")
        inviteCode: String
    ): Observable<BaseResponse<Any>>

    /**
     * 提交app建议
     */
    @FormUrlEncoded
    @POST("bu/other/feedback/save.do")
    fun requestAppSuggestion(
        @Field("content")
        content: String,
        @Field("imgUrl")
        imgUrl: String?,
        @Field("contact")
        contact: String?
    ): Observable<BaseResponse<Any>>

    /**
     * 访客列表
     */
    @FormUrlEncoded
    @POST("bu/browse/browse/listRecord.do")
    fun requestVisitorUserList(
        @Field("pageNo")
        pageNo: Int
    ): Observable<BaseResponse<AttentionFansFriendResponse>>

    /**
     * 添加访客列表
     */
    @FormUrlEncoded
    @POST("bu/browse/browse/save.do")
    fun requestAddVisitorUserList(
        @Field("userName")
        userName: String
    ): Observable<BaseResponse<Any>>

    /**
     * 申请验证信息列表
     */
    @POST("im/group/groupapply/page.do")
    fun requestApplyGroupMessageList(): Observable<BaseResponse<ApplyGroupMessageData>>

    /**
     * 申请加入群聊
     */
    @FormUrlEncoded
    @POST("im/group/groupapply/apply.do")
    fun requestApplyJoinGroup(
        @Field("groupUid")
        groupUid: String
    ): Observable<BaseResponse<Any>>

    /**
     * 处理信息
     * applyId 申请id
     * status 通过或者不通过
     */
    @FormUrlEncoded
    @POST("im/group/groupapply/audit.do")
    fun requestOperaApplyGroupMessage(
        @Field("applyId")
        applyId: String,
        @Field("status")
        status: Int
    ): Observable<BaseResponse<Any>>

    /**
     * 获取用户个人动态
     */
    @FormUrlEncoded
    @POST("bu/share/share/listByUser.do")
    fun requestMineDynamicData(
        @Field("pageNo")
        pageNo: Int
    ): Observable<BaseResponse<PersonalPagerDynamicResponse>>

    /**
     * 获取他人动态
     */
    @FormUrlEncoded
    @POST("bu/share/share/listOther.do")
    fun requestOtherDynamicData(
        @Field("pageNo")
        pageNo: Int,
        @Field("userName")
        userName: String
    ): Observable<BaseResponse<PersonalPagerDynamicResponse>>

    /**
     * 赞动态
     */
    @FormUrlEncoded
    @POST("bu/share/share/like.do")
    fun requestPraiseDynamic(
        @Field("shareId")
        shareId: Int
    ): Observable<BaseResponseStr>

    /**
     * 取消赞动态
     */
    @FormUrlEncoded
    @POST("bu/share/share/cancelLike.do")
    fun requestCancelPraiseDynamic(
        @Field("shareId")
        shareId: Int
    ): Observable<BaseResponseStr>

    /**
     * 动态评论列表
     */
    @FormUrlEncoded
    @POST("bu/share/share/listComment.do")
    fun requestDynamicCommentList(
        @Field("shareId")
        shareId: Int
    ): Observable<BaseResponse<List<CommentListBean>>>

    /**
     * 发布动态评论
     */
    @FormUrlEncoded
    @POST("bu/share/share/comment.do")
    fun requestReplyComment(
        @Field("shareId")
        shareId: Int,
        @Field("comment")
        comment: String
    ): Observable<BaseResponseStr>

    /**
     * 回复动态评论
     * commentId 评论id
     * reply 回复内容
     */
    @FormUrlEncoded
    @POST("bu/share/share/reply.do")
    fun requestReplyOneComment(
        @Field("commentId")
        commentId: Int,
        @Field("reply")
        reply: String
    ): Observable<BaseResponseStr>

    /**
     * 删除动态
     * shareId 动态id
     */
    @FormUrlEncoded
    @POST("bu/share/share/del.do")
    fun requestDeleteDynamic(
        @Field("shareId")
        shareId: Int
    ): Observable<BaseResponseStr>

    /**
     * 使用定金
     * id
     * num
     */
    @FormUrlEncoded
    @POST("bu/order/deposit/use.do")
    fun requestUserSaveOrder(
        @Field("id")
        id: Int,
        @Field("num")
        num: Int,
    ): Observable<BaseResponseStr>

    /**
     * 申请退定金
     * id
     */
    @FormUrlEncoded
    @POST("bu/order/deposit/refund.do")
    fun requestSaveOrderRefund(
        @Field("id")
        id: Int
    ): Observable<BaseResponseStr>

    /**
     * 评价订单
     * sorce 分数
     * remark 评论内容
     */
    @FormUrlEncoded
    @POST("bu/order/evaluate/save.do")
    fun requestEvaluateOrder(
        @Field("orderNo")
        orderNo: String,
        @Field("sorce")
        sorce: Int,
        @Field("remark")
        remark: String
    ): Observable<BaseResponseStr>

    /**
     * 我的定金列表
     * pageNo
     */
    @FormUrlEncoded
    @POST("bu/order/deposit/pageByConsumer.do")
    fun requestMineSaveOrderData(
        @Field("pageNo")
        pageNo: Int
    ): Observable<BaseResponse<OrderSaveResult>>

    /**
     * 向我支付的定金列表
     * pageNo
     */
    @FormUrlEncoded
    @POST("bu/order/deposit/pageByServicer.do")
    fun requestSaveToMineOrderList(
        @Field("pageNo")
        pageNo: Int
    ): Observable<BaseResponse<OrderSaveResult>>

    /**
     * 我进行的订单列表
     */
    @POST("bu/order/order/underwayByConsumer.do")
    fun requestNowMakeOrderData(): Observable<BaseResponse<List<OrderNowCenterListResult>>>

    /**
     * 我领取的订单列表
     */
    @POST("bu/order/order/underwayByServicer.do")
    fun requestNowReceiverOrderData(): Observable<BaseResponse<List<OrderNowCenterListResult>>>

    /**
     * 我提交的订单
     * pageNo
     */
    @FormUrlEncoded
    @POST("bu/order/order/finishByConsumer.do")
    fun requestMakeOrderData(
        @Field("pageNo")
        pageNo: Int
    ): Observable<BaseResponse<OrderCenterResult>>

    /**
     * 我抢单的订单列表
     * pageNo
     */
    @FormUrlEncoded
    @POST("bu/order/order/finishByServicer.do")
    fun requestReceiverOrderData(
        @Field("pageNo")
        pageNo: Int
    ): Observable<BaseResponse<OrderCenterResult>>


    /**
     * 一键完结订单
     */
    @POST("bu/order/order/finishAll.do")
    fun requestOneKeyFinishOrder(): Observable<BaseResponseStr>

    /**
     * 领取订单
     * orderNo 订单号
     */
    @FormUrlEncoded
    @POST("bu/order/order/taking.do")
    fun requestReceiveOrder(
        @Field("orderNo")
        orderNo: String
    ): Observable<BaseResponseStr>

    /**
     * 拒绝订单
     */
    @FormUrlEncoded
    @POST("bu/order/order/refuse.do")
    fun requestRefuseOrder(
        @Field("orderNo")
        orderNo: String
    ): Observable<BaseResponseStr>

    /**
     * 完结订单
     */
    @FormUrlEncoded
    @POST("bu/order/order/finish.do")
    fun requestFinishOrder(
        @Field("orderNo")
        orderNo: String
    ): Observable<BaseResponseStr>

    /**
     * 发布动态
     */
    @FormUrlEncoded
    @POST("bu/share/share/save.do")
    fun requestPostDynamicData(
        @Field("mediaUrl")
        mediaUrl: String?, @Field("note") note: String?,
        @Field("type")
        type: Int, @Field("coverUrl") coverUrl: String?
    ): Observable<BaseResponseStr>


    @POST("bu/account/account/detail.do")
    fun requestWalletAmount(): Observable<BaseResponse<MineWalletData>>

    /**
     * 保存支付宝账号
     */
    @FormUrlEncoded
    @POST("bu/account/account/saveWithdrawAccount.do")
    fun requestSaveAliAccount(@Field("aliAccount") name: String): Observable<BaseResponse<PersonPageSkillResult>>

    /**
     * 读取支付宝账号
     */
    @POST("bu/account/account/getWithdrawAccount.do")
    fun requestReadAliAccount(): Observable<BaseResponse<AirAccountResult>>

    /**
     * 收入流水过滤列表
     * type   1赏赢得  2充值  3充值赠送 4赏消费 5提现
     */
    @FormUrlEncoded
    @POST("bu/account/payrecord/listType.do")
    fun requestIncomeFilterList(@Field("type") name: Int): Observable<BaseResponse<List<WalletBillFilterData>>>

    /**
     * 资金流水
     * type 账户类型 0收入提现 1bu币流水
     * useType   1赏赢得  2充值  3充值赠送 4赏消费 5提现
     * bu币支出和收入也走这里，useType=2表示是收入 useType=4表示消费
     */
    @FormUrlEncoded
    @POST("bu/account/payrecord/page.do")
    fun requestIncomePayDetail(
        @Field("type") type: Int,
        @Field("pageNo") pageNo: Int,
        @Field("useType") useType: Int? = null
    ): Observable<BaseResponse<WalletBillResult>>

    /**
     * 提现
     */
    @FormUrlEncoded
    @POST("bu/account/withdraw/save.do")
    fun requestWithDraw(@Field("money") money: Int): Observable<BaseResponseStr>

    /**
     * 充值
     * money 分
     * type 1微信，2支付宝
     */
    @FormUrlEncoded
    @POST("bu/account/account/recharge.do")
    fun requestRechargeAmount(
        @Field("money") money: Int,
        @Field("type") type: Int
    ): Observable<BaseResponse<PayOrderResult>>

    /**
     * 修改bu圈信息
     */
    @POST("im/group/group/update.do")
    @FormUrlEncoded
    fun requestUpdateGroupInfo(
        @Field("uid") uid: String,
        @Field("name") name: String?,
        @Field("announcements") announcements: String?,//bu圈公告
        @Field("searchSta") searchSta: Int?//	搜索标志1搜索2不搜索
    ): Observable<BaseResponseStr>

    /**
     * 修改群昵称
     */
    @POST("im/group/group/updateNickName.do")
    @FormUrlEncoded
    fun requestUploadMineInTeamNickName(
        @Field("groupUid") groupUid: String,
        @Field("nickName") nickName: String
    ): Observable<BaseResponse<Any>>

    @POST("im/group/group/listGroup.do")
    fun requestGroupContractList(): Observable<BaseResponse<List<GroupContractData>>>

    /**
     * 邀请加入群聊
     * uid是群聊id
     * userNo是需要加入群聊的用户
     */
    @POST("im/group/group/invite.do")
    @FormUrlEncoded
    fun requestReceiveSuperJoinGroup(
        @Field("uid") uid: String,
        @Field("userNo") userNo: String
    ): Observable<BaseResponse<Any>>

    /**
     * The path is detail.do and the result is a single LaborUnionUserResult, not a List. Callers
     * get one object and read any collection from inside it. Like the other no-argument POSTs, it
     * has no form annotation.
     */
    @POST("bu/union/detail.do")
    fun requestLaborUnionList(): Observable<BaseResponse<LaborUnionUserResult>>

    /**
     * unionId is sent as a String form field even where other ids in this interface are Int. The
     * value reaches the server as text either way, but it must be passed as the String the caller
     * holds. The payload type is Any, so no particular data shape is parsed for it. Callers should
     * judge the outcome from the BaseResponse envelope rather than from its data.
     */
    @FormUrlEncoded
    @POST("bu/union/apply.do")
    fun requestApplyJoinLaborUnion(
        @Field("unionId") unionId: String
    ): Observable<BaseResponse<Any>>

}
