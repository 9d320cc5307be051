/*
 * Generic callback with two outcomes: a typed result on success, or an integer error code on
 * failure.
 */
package com.game.pwy.rtc;

/**
 * 聊天室操作的结果回调。
 */
public interface SealMicResultCallback<T> {
    void onSuccess(T t);

    void onFail(int errorCode);
}
