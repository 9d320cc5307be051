/*
 * Runs the room flows by chaining asynchronous IM and audio-engine calls. Audiences join the chat
 * room and listen to the live stream whose address is stored under liveUrl; seat holders join the
 * chat room and then the voice room. Moving on or off a seat switches between the two and returns
 * all chat-room KV so the caller can refresh the seats. The two join methods post their results to
 * the UI thread, while the seat-switch and query methods call back on whatever thread the
 * underlying callback uses.
 */
package com.game.pwy.rtc;

import android.net.Uri;

import com.game.pwy.utils.ThreadManager;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * 聊天室的流程：观众进房收听直播流，麦上的人进语音房间发布麦克风，上麦/下麦切换，麦位和讲话状态来自聊天室 KV。
 */
public class RoomManager {
    private static final String KEY_LIVE_URL = "liveUrl";
    private static final String KEY_MIC_POSITION = "sealmic_position_";
    private static final String KEY_SPEAKING = "speaking_";
    private static final RoomManager INSTANCE = new RoomManager();

    public static RoomManager getInstance() {
        return INSTANCE;
    }

    /**
     * 观众进房：加入聊天室，有直播地址时收听直播流。结果稍后在 UI 线程回调。
     */
    public void audienceJoinRoom(String roomId, SealMicResultCallback<Boolean> resultCallback) {
        // Wraps the caller's callback so that results from listenLiveStream and chat-room join
        // failures are both posted to the UI thread.
        SealMicResultCallback<Boolean> callback = new SealMicResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean joined) {
                ThreadManager.getInstance().runOnUIThread(() -> resultCallback.onSuccess(joined));
            }

            @Override
            public void onFail(int errorCode) {
                ThreadManager.getInstance().runOnUIThread(() -> resultCallback.onFail(errorCode));
            }
        };
        IMClient.getInstance().joinChatRoom(roomId, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                listenLiveStream(roomId, callback);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // The IM error code is passed as its integer value so that it shares one callback
                // type with engine error codes.
                callback.onFail(errorCode.getValue());
            }
        });
    }

    /**
     * 主持人和连麦者进房：加入聊天室，再加入语音房间并发布麦克风。结果稍后在 UI 线程回调。
     */
    public void micJoinRoom(String roomId, RongIMClient.ResultCallback<String> callback) {
        IMClient.getInstance().joinChatRoom(roomId, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                // RTCClient.joinRoom also writes the live-stream address to KV, where audiences
                // later read it.
                RTCClient.getInstance().joinRoom(roomId, new SealMicResultCallback<String>() {
                    @Override
                    public void onSuccess(String liveUrl) {
                        // Reports the room id, not the live-stream address the engine returned.
                        ThreadManager.getInstance().runOnUIThread(() -> callback.onSuccess(roomId));
                    }

                    @Override
                    public void onFail(int errorCode) {
                        // The engine's numeric error code is dropped, so callers see UNKNOWN for
                        // any voice-room failure.
                        ThreadManager.getInstance().runOnUIThread(() -> callback.onError(RongIMClient.ErrorCode.UNKNOWN));
                    }
                });
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                ThreadManager.getInstance().runOnUIThread(() -> callback.onError(errorCode));
            }
        });
    }

    /**
     * 以当前用户的名义发一条文字消息到聊天室。
     */
    public void sendMessage(String roomId, String text, SendMessageAdapter callback) {
        CacheManager cacheManager = CacheManager.getInstance();
        TextMessage textMessage = TextMessage.obtain(text);
        // The sender's info travels on the message, and the chat list reads it to show the name.
        // It comes from CacheManager's current user.
        textMessage.setUserInfo(new UserInfo(cacheManager.getUserId(), cacheManager.getUserName(), Uri.parse(cacheManager.getUserPortrait())));
        IMClient.getInstance().sendMessage(Message.obtain(roomId, Conversation.ConversationType.CHATROOM, textMessage), callback);
    }

    /**
     * 下麦：离开语音房间，改为收听直播流；成功时回调聊天室的全部 KV。
     */
    public void micGoDown(String roomId, SealMicResultCallback<Map<String, String>> callback) {
        // Leaves the voice room before the KV lookup, so the user is out of the voice room even if
        // the lookup or the subscription fails later.
        RTCClient.getInstance().leaveRoom();
        IMClient.getInstance().getAllChatRoomEntries(roomId, new RongIMClient.ResultCallback<Map<String, String>>() {
            @Override
            public void onSuccess(Map<String, String> entries) {
                String liveUrl = entries.get(KEY_LIVE_URL);
                // With no address stored, nobody is publishing a stream, and the caller still gets
                // the entries without any subscription.
                if (liveUrl == null) {
                    callback.onSuccess(entries);
                    return;
                }
                RTCClient.getInstance().subscribeLiveStream(liveUrl, new SealMicResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean subscribed) {
                        callback.onSuccess(entries);
                    }

                    @Override
                    public void onFail(int errorCode) {
                        callback.onFail(errorCode);
                    }
                });
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                callback.onFail(errorCode.getValue());
            }
        });
    }

    /**
     * 上麦：停止收听直播流，加入语音房间并发布麦克风；成功时回调聊天室的全部 KV。
     */
    public void audienceGoMic(String roomId, SealMicResultCallback<Map<String, String>> callback) {
        // Stops listening first so the user is never in the voice room and on the live stream at
        // the same time.
        RTCClient.getInstance().unsubscribeLiveStream();
        RTCClient.getInstance().joinRoom(roomId, new SealMicResultCallback<String>() {
            @Override
            public void onSuccess(String liveUrl) {
                IMClient.getInstance().getAllChatRoomEntries(roomId, new RongIMClient.ResultCallback<Map<String, String>>() {
                    @Override
                    public void onSuccess(Map<String, String> entries) {
                        callback.onSuccess(entries);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        callback.onFail(errorCode.getValue());
                    }
                });
            }

            @Override
            public void onFail(int errorCode) {
                // When the join fails, the user falls back to the live stream so they can keep
                // listening. The original join error is reported either way, even when the
                // fallback succeeds.
                listenLiveStream(roomId, new SealMicResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean subscribed) {
                        callback.onFail(errorCode);
                    }

                    @Override
                    public void onFail(int listenErrorCode) {
                        callback.onFail(errorCode);
                    }
                });
            }
        });
    }

    /**
     * 全部麦位的 KV（sealmic_position_<n>）。
     */
    public void getAllChatRoomMic(String roomId, RongIMClient.ResultCallback<Map<String, String>> callback) {
        getEntriesContaining(roomId, KEY_MIC_POSITION, callback);
    }

    /**
     * 全部讲话状态的 KV（speaking_<n>）。
     */
    public void getAllChatRoomSpeaking(String roomId, RongIMClient.ResultCallback<Map<String, String>> callback) {
        getEntriesContaining(roomId, KEY_SPEAKING, callback);
    }

    /**
     * 把麦位 KV 的值逐个转成 MicBean，每个麦位回调一次。
     */
    public void transMicBean(Map<String, String> micEntries, SealMicResultCallback<MicBean> callback) {
        // Each value is parsed on its own: a malformed value reports PARAMETER_ERROR and is
        // skipped, and a null result is skipped silently. With three seats and one bad value, the
        // callback gets two successes and one failure, in map iteration order.
        Gson gson = new Gson();
        for (String value : micEntries.values()) {
            MicBean micBean;
            try {
                micBean = gson.fromJson(value, MicBean.class);
            } catch (JsonSyntaxException e) {
                callback.onFail(RongIMClient.ErrorCode.PARAMETER_ERROR.getValue());
                continue;
            }
            if (micBean != null) {
                callback.onSuccess(micBean);
            }
        }
    }

    private void listenLiveStream(String roomId, SealMicResultCallback<Boolean> callback) {
        IMClient.getInstance().getChatRoomEntry(roomId, KEY_LIVE_URL, new RongIMClient.ResultCallback<Map<String, String>>() {
            @Override
            public void onSuccess(Map<String, String> entry) {
                // The returned map holds just the requested key, so the address is read back under
                // that same name.
                RTCClient.getInstance().subscribeLiveStream(entry.get(KEY_LIVE_URL), callback);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // 还没有人在麦上发布直播流时没有地址，观众照样进房
                if (errorCode == RongIMClient.ErrorCode.RC_CHATROOM_KEY_NOT_EXIST) {
                    // With this branch, audience join reports true both after subscribing and when
                    // there is no stream to subscribe to.
                    callback.onSuccess(true);
                } else {
                    callback.onFail(errorCode.getValue());
                }
            }
        });
    }

    private void getEntriesContaining(String roomId, String keyPart, RongIMClient.ResultCallback<Map<String, String>> callback) {
        IMClient.getInstance().getAllChatRoomEntries(roomId, new RongIMClient.ResultCallback<Map<String, String>>() {
            @Override
            public void onSuccess(Map<String, String> entries) {
                // Matching uses contains, not startsWith, so any key holding the part anywhere is
                // kept; for example, sealmic_position_3 matches sealmic_position_. A room with no
                // matching keys gives an empty map, not an error.
                Map<String, String> result = new HashMap<>();
                for (Map.Entry<String, String> entry : entries.entrySet()) {
                    if (entry.getKey().contains(keyPart)) {
                        result.put(entry.getKey(), entry.getValue());
                    }
                }
                callback.onSuccess(result);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                callback.onError(errorCode);
            }
        });
    }
}
