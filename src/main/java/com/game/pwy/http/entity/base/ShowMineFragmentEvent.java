package com.game.pwy.http.entity.base;

/**
 * @function 显示我的页面事件
 */
public class ShowMineFragmentEvent {
}
