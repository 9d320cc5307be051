/*
 * IM send callback that logs a success with the message ID and a failure with the error code
 * through Timber, and does nothing when the message is attached.
 */
package com.game.pwy.rtc;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import timber.log.Timber;

/**
 * 发送聊天室消息的回调，默认只记录结果，子类按需覆盖。
 */
public class SendMessageAdapter implements IRongCallback.ISendMessageCallback {
    @Override
    public void onAttached(Message message) {

    }

    @Override
    public void onSuccess(Message message) {
        Timber.d("聊天室消息发送成功 %s", message.getMessageId());
    }

    @Override
    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
        Timber.e("聊天室消息发送失败 %s", errorCode);
    }
}
