/*
 * Thin singleton over the IM client that RoomManager and RTCClient use for chat-room membership,
 * key-value entries and messages. Callbacks are passed straight through, except for KV writes,
 * whose outcome is only logged.
 */
package com.game.pwy.rtc;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.RecallNotificationMessage;

import java.util.Map;

import timber.log.Timber;

/**
 * 聊天室用到的 IM 操作：进出聊天室、聊天室 KV、发消息和撤回。
 */
public class IMClient {
    private static final IMClient INSTANCE = new IMClient();

    public static IMClient getInstance() {
        return INSTANCE;
    }

    /**
     * 加入聊天室，不拉取历史消息。
     */
    public void joinChatRoom(String roomId, RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().joinChatRoom(roomId, -1, callback);
    }

    public void quitChatRoom(String roomId) {
        // No callback is passed, so the result of leaving is never reported.
        RongIMClient.getInstance().quitChatRoom(roomId, null);
    }

    public void getChatRoomEntry(String roomId, String key, RongIMClient.ResultCallback<Map<String, String>> callback) {
        RongIMClient.getInstance().getChatRoomEntry(roomId, key, callback);
    }

    public void getAllChatRoomEntries(String roomId, RongIMClient.ResultCallback<Map<String, String>> callback) {
        RongIMClient.getInstance().getAllChatRoomEntries(roomId, callback);
    }

    /**
     * 写聊天室 KV 并通知房间里的人；上一个写这个 key 的人可能已离开，所以强制写入。
     */
    public void setChatRoomEntry(String roomId, String key, String value) {
        // The flags ask for a change notification and keep the entry after the writer leaves. The
        // caller gets no callback, so a failed write shows up only in the log.
        RongIMClient.getInstance().forceSetChatRoomEntry(roomId, key, value, true, false, "", new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                Timber.d("聊天室KV写入成功 %s", key);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Timber.e("聊天室KV写入失败 %s %s", key, errorCode);
            }
        });
    }

    /**
     * 写讲话状态 speaking_<麦位>。
     */
    public void setChatRoomSpeakEntry(String roomId, String key, String value) {
        // Uses the same forced, notifying write as setChatRoomEntry, so the caller must build the
        // full speaking_ key including the seat number.
        setChatRoomEntry(roomId, key, value);
    }

    public void sendMessage(Message message, IRongCallback.ISendMessageCallback callback) {
        // Sends with no push content and no push data.
        RongIMClient.getInstance().sendMessage(message, null, null, callback);
    }

    public void recallMessage(Message message, String pushContent, RongIMClient.ResultCallback<RecallNotificationMessage> callback) {
        RongIMClient.getInstance().recallMessage(message, pushContent, callback);
    }
}
