/*
 * Lifecycle observer that, when its owner is destroyed, leaves the RTC room and then quits the IM
 * chat room whose ID CacheManager holds.
 */
package com.game.pwy.rtc;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * 房间页面销毁时离开语音房间（或停止收听直播流）并退出聊天室，主持人、连麦者和观众都一样。
 */
public class RoomObserver implements DefaultLifecycleObserver {
    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        RTCClient.getInstance().leaveRoom();
        IMClient.getInstance().quitChatRoom(CacheManager.getInstance().getRoomId());
    }
}
