/*
 * Each callback receives the list position of the post that was tapped.
 */
package com.game.pwy.mvp.ui.scircle.interfaces;

/**
 * 动态列表里的点赞和删除（或举报）点击。
 */
public interface OnPraiseOrCommentClickListener {

    void onPraiseClick(int position);

    void onDeleteClick(int position);
}
