package com.game.pwy.http.entity.base;

/**
 * @function 发送状态跟新事件
 */
public class PublishDynamicSuccessEvent {
}
