package com.game.pwy.http.entity.base;

/**
 * @function 未读消息事件
 */
public class UnreadCountEvent {
}
