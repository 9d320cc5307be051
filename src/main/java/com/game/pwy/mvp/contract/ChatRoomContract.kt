/*
 * Declares the voice-room contract. Model calls cover room lists, members, mic seats, mic
 * applications and leaving a room, and each returns an RxJava Observable. View callbacks receive
 * member lists, a user profile and a role code. Most Model calls are keyed by the roomUid string.
 * The exceptions are requestChatRoomList, which pages by pageNo, requestUserInfo, which takes a
 * userId, and requestLiveUserData, which takes one userNameJson string.
 */
package com.game.pwy.mvp.contract

import com.game.pwy.http.entity.base.BaseResponse
import com.game.pwy.http.entity.base.BaseResponseStr
import com.game.pwy.http.entity.result.ChatRoomListData
import com.game.pwy.http.entity.result.ChatRoomMember
import com.game.pwy.http.entity.result.LoginResult
import com.game.pwy.rtc.MicBean
import com.haife.mcas.mvp.IModel
import com.haife.mcas.mvp.IView
import io.reactivex.Observable

/**
 * 语音房
 */
interface ChatRoomContract {
    /**
     * Only onGetLiveUserData comes with a MicBean next to its member list. onRoomMemberUser and
     * onGetWaitMicUser take a bare ArrayList<ChatRoomMember>, the same element type that
     * requestChatRoomMemberList and requestWaitMicList wrap.
     */
    interface View : IView {

        fun onGetUserInfo(loginResult: LoginResult)

        /**
         * 获取直播间成员
         */
        fun onGetLiveUserData(roomMemberList: ArrayList<ChatRoomMember>, micBean: MicBean)

        /**
         * 获取房间用户
         */
        fun onRoomMemberUser(roomMemberList: ArrayList<ChatRoomMember>)

        /**
         * 获取等待上麦的用户列表
         */
        fun onGetWaitMicUser(roomMemberList: ArrayList<ChatRoomMember>)

        //去刷新按钮状态
        fun onRefreshRoleTypeBtnStatus(roleType: Int)

    }

    /**
     * requestRoomBoosMicAccept and requestRoomBoosMicReject take a userName besides roomUid. The
     * other mic and leave calls take roomUid alone and return BaseResponse<Any>, so their payload
     * has no fixed type.
     */
    interface Model : IModel {

        fun requestUserInfo(userId: String): Observable<BaseResponse<LoginResult>>

        //下麦
        fun requestMicQuit(roomUid: String): Observable<BaseResponse<Any>>

        //上麦
        fun requestHostMic(roomUid: String): Observable<BaseResponse<Any>>

        //查询房间列表
        fun requestChatRoomList(pageNo: Int): Observable<BaseResponse<ChatRoomListData>>

        //查询当前房间成员数据
        fun requestChatRoomMemberList(roomUid: String): Observable<BaseResponse<ArrayList<ChatRoomMember>>>

        //查询当前房间麦上用户列表
        fun requestLiveUserData(userNameJson: String): Observable<BaseResponse<ArrayList<ChatRoomMember>>>

        //查询当前待上在麦用户列表
        fun requestWaitMicList(roomUid: String): Observable<BaseResponse<ArrayList<ChatRoomMember>>>

        /**
         * 修改直播地址
         */
        fun requestUpdateRoomLiveUrl(roomUid: String, liveUrl: String): Observable<BaseResponseStr>

        //退出房间
        fun quitChatRoom(roomUid: String): Observable<BaseResponse<Any>>

        //申请上麦
        fun requestApplyMicOrder(roomUid: String): Observable<BaseResponse<Any>>

        //取消申请上麦
        fun cancelMicApply(roomUid: String): Observable<BaseResponse<Any>>

        //房主接受邀请上麦
        fun requestRoomBoosMicAccept(roomUid: String, userName:String): Observable<BaseResponse<Any>>

        //房主拒绝邀请上麦
        fun requestRoomBoosMicReject(roomUid: String, userName:String): Observable<BaseResponse<Any>>

    }
}
