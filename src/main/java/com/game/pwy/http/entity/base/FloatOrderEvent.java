package com.game.pwy.http.entity.base;

/**
 * @function 悬浮订单事件
 */
public class FloatOrderEvent {
}
