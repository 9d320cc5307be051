/*
 * A pager title whose colour transition comes from the parent class; this class only bolds the
 * selected title and returns deselected titles to normal weight.
 */
package com.game.pwy.mvp.widget;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 颜色渐变的标题：滑动时在常规色与选中色之间过渡，选中的标题加粗。
 */
public class TransitionPagerTitleView extends ColorTransitionPagerTitleView {

    public TransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }
}
