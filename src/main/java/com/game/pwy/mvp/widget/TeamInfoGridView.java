/*
 * A grid view that measures itself tall enough for all its rows, so an enclosing scrolling page
 * scrolls it along with the page.
 */
package com.game.pwy.mvp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 群成员宫格：放在可滚动的详情页里，所以按全部内容的高度量出自己，不再自己滚动。
 */
public class TeamInfoGridView extends GridView {

    public TeamInfoGridView(Context context) {
        super(context);
    }

    public TeamInfoGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size that fits beside the mode bits of a measure
        // spec; AT_MOST with it lets GridView measure every row.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
