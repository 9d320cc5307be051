/*
 * Singleton over the audio engine, which is initialized with the application context and given a
 * level listener when this class first loads. Joining the voice room writes the live-stream
 * address to chat-room KV before reporting success; audiences call subscribeLiveStream instead of
 * joining. Engine level reports are converted to strings and posted on EventBus.
 */
package com.game.pwy.rtc;

import android.content.Context;
import android.media.AudioManager;

import com.blankj.utilcode.util.Utils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import rtc.engine.AudioEngine;

/**
 * 语音引擎的封装：加入/离开语音房间、收听直播流、麦克风和扬声器开关；引擎报告的音量以 Event 发出，用来显示讲话的光环。
 */
public class RTCClient {
    private static final String KEY_LIVE_URL = "liveUrl";
    private static final RTCClient INSTANCE = new RTCClient();

    /**
     * Runs once, from the static INSTANCE initializer, so the engine is set up before any other
     * method here can use it.
     */
    private RTCClient() {
        AudioEngine.getInstance().init(Utils.getApp());
        AudioEngine.getInstance().setAudioLevelListener(new AudioEngine.AudioLevelListener() {
            @Override
            public void onLocalLevel(int level) {
                EventBus.getDefault().post(new Event.EventLocalAudioChange(String.valueOf(level)));
            }

            @Override
            public void onRemoteLevels(Map<String, Integer> levels) {
                // Builds a new map for each report, turning each user's int level into a string,
                // so subscribers get their own copy.
                HashMap<String, String> speakerMap = new HashMap<>();
                for (Map.Entry<String, Integer> entry : levels.entrySet()) {
                    speakerMap.put(entry.getKey(), String.valueOf(entry.getValue()));
                }
                EventBus.getDefault().post(new Event.EventRemoteAudioChange(speakerMap));
            }
        });
    }

    public static RTCClient getInstance() {
        return INSTANCE;
    }

    /**
     * 加入语音房间并发布麦克风；房间的直播地址写进聊天室 KV "liveUrl"，观众用它收听。
     */
    public void joinRoom(String roomId, SealMicResultCallback<String> callback) {
        AudioEngine.getInstance().joinRoom(roomId, new AudioEngine.JoinCallback() {
            @Override
            public void onSuccess(String liveUrl) {
                // The KV write is asynchronous and a failure is only logged, so the callback below
                // fires whether or not the address was stored.
                IMClient.getInstance().setChatRoomEntry(roomId, KEY_LIVE_URL, liveUrl);
                callback.onSuccess(liveUrl);
            }

            @Override
            public void onError(int errorCode) {
                callback.onFail(errorCode);
            }
        });
    }

    /**
     * 离开语音房间，或停止收听直播流。
     */
    public void leaveRoom() {
        AudioEngine.getInstance().leaveRoom();
    }

    /**
     * 观众收听房间的直播流。
     */
    public void subscribeLiveStream(String liveUrl, SealMicResultCallback<Boolean> callback) {
        AudioEngine.getInstance().subscribeLiveStream(liveUrl, new AudioEngine.JoinCallback() {
            @Override
            public void onSuccess(String url) {
                // The engine's url argument is ignored; success is reported only as true.
                callback.onSuccess(true);
            }

            @Override
            public void onError(int errorCode) {
                callback.onFail(errorCode);
            }
        });
    }

    public void unsubscribeLiveStream() {
        AudioEngine.getInstance().unsubscribeLiveStream();
    }

    public boolean isSpeakerphoneOn(Context context) {
        // Reads the system audio route, not the engine's own speaker setting.
        return ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).isSpeakerphoneOn();
    }

    public void setSpeakerEnable(boolean enable) {
        AudioEngine.getInstance().setSpeakerEnabled(enable);
    }

    public void setLocalMicEnable(boolean enable) {
        AudioEngine.getInstance().setMicrophoneEnabled(enable);
    }
}
