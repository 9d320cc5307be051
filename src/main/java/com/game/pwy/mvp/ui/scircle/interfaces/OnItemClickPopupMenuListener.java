/*
 * Each callback receives the list position of the post the menu was opened on.
 */
package com.game.pwy.mvp.ui.scircle.interfaces;

/**
 * 动态长按菜单的复制和收藏。
 */
public interface OnItemClickPopupMenuListener {

    void onItemClickCopy(int position);

    void onItemClickCollection(int position);
}
