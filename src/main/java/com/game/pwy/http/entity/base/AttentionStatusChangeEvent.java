package com.game.pwy.http.entity.base;

/**
 * @function 更新为关注事件
 */
public class AttentionStatusChangeEvent {
}
