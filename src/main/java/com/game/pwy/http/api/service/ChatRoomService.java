/*
 * Retrofit endpoint declarations for chat rooms: listing rooms by page, reading members and user
 * info, queuing for a mic seat, leaving a seat or the room, the owner accepting or rejecting a
 * user, the owner's screen recommendation and updating a room's live URL. Every method is a
 * form-encoded POST whose @Field arguments become body parameters, resolved against the Retrofit
 * base URL. Each returns a cold Observable that sends nothing until subscribed. Most calls are
 * keyed by roomUid; only the live URL update takes roomId, and it returns a BaseResponseStr
 * instead of a typed BaseResponse.
 */
package com.game.pwy.http.api.service;

import com.game.pwy.http.entity.base.BaseResponse;
import com.game.pwy.http.entity.base.BaseResponseStr;
import com.game.pwy.http.entity.result.ChatRoomListData;
import com.game.pwy.http.entity.result.ChatRoomMember;

import io.reactivex.Observable;

import java.util.ArrayList;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The interface keeps no state between calls: apply, cancel, quit, accept and reject each post
 * only the room, and accept or reject also post the target userName. requestWaitMicList is the
 * only way to read the waiting list back. requestLiveUserData sends all names in a single
 * userNames string.
 */
public interface ChatRoomService {
    /**
     * 获取聊天室列表
     */
    @FormUrlEncoded
    @POST("im/room/room/list.do")
    Observable<BaseResponse<ChatRoomListData>> requestChatRoomList(
            @Field("pageNo") int pageNo);

    /**
     * 获取聊天室成员
     */
    @FormUrlEncoded
    @POST("im/room/room/listMember.do")
    Observable<BaseResponse<ArrayList<ChatRoomMember>>> requestListMemberList(
            @Field("roomUid") String roomUid );

    /**
     * 获取聊天室用户信息
     */
    @FormUrlEncoded
    @POST("user/ListUserInfoCache.do")
    Observable<BaseResponse<ArrayList<ChatRoomMember>>> requestLiveUserData(
            @Field("userNames") String userNames);

    /**
     * 申请上麦顺序
     */
    @FormUrlEncoded
    @POST("im/room/roommic/micApply.do")
    Observable<BaseResponse<Object>> requestApplyMicOrder(@Field("roomUid") String roomUid);

    /**
     * 获取等待排麦列表
     */
    @FormUrlEncoded
    @POST("im/room/roommic/micApplyMembers.do")
    Observable<BaseResponse<ArrayList<ChatRoomMember>>> requestWaitMicList(
            @Field("roomUid") String roomUid);

    /**
     * 取消申请上麦
     */
    @FormUrlEncoded
    @POST("im/room/roommic/cancelMicApply.do")
    Observable<BaseResponse<Object>> cancelMicApply(@Field("roomUid") String roomUid );

    /**
     * 麦上下麦
     */
    @FormUrlEncoded
    @POST("im/room/roommic/micQuit.do")
    Observable<BaseResponse<Object>> requestMicQuit(@Field("roomUid") String roomUid );


    /**
     * 房主1.2.3麦的接受
     */
    @FormUrlEncoded
    @POST("im/room/roommic/roomMicAccept.do")
    Observable<BaseResponse<Object>> requestRoomBoosMicAccept(@Field("roomUid") String roomUid ,
                                                             @Field("userName") String userName );


    /**
     * 房主1.2.3麦的拒绝
     */
    @FormUrlEncoded
    @POST("im/room/roommic/roomMicReject.do")
    Observable<BaseResponse<Object>> requestRoomBoosMicReject(
            @Field("roomUid") String roomUid ,
            @Field("userName") String userName );


    /**
     * 退出聊天室
     */
    @FormUrlEncoded
    @POST("im/room/room/quit.do")
    Observable<BaseResponse<Object>> quitChatRoom(@Field("roomUid") String roomUid);

    //房主屏幕推荐
    @FormUrlEncoded
    @POST("im/room/roommic/saveMicHost.do")
    Observable<BaseResponse<Object>> requestHostMic( @Field("roomUid") String roomUid);

    /**
     * 直播界面数据更新
     */
    @FormUrlEncoded
    @POST("im/room/room/updateLiveUrl.do")
    Observable<BaseResponseStr> requestUpdateRoomLiveUrl(@Field("roomId") String roomId,
                                                         @Field("liveUrl") String liveUrl);

}
