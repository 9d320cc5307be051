/*
 * A grid layout manager that refuses vertical scrolling, so that an enclosing scroll view moves
 * the whole grid instead.
 */
package com.game.pwy.mvp.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 铺满内容的网格：按全部行的高度测量，不自己滚动，嵌在 ScrollView 里时整体随外层滚动。
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
