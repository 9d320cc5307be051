package com.game.pwy.http.entity.base;

/**
 * @function 清记录事件
 */
public class PersonChatClearMessageEvent {
}
