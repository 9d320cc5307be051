/*
 * An image view that always measures square, taking its height from its own measured width.
 */
package com.game.pwy.mvp.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 首页卡片图片：高度与宽度相同的方形图片。
 */
public class HomeDynamicImageView extends AppCompatImageView {

    public HomeDynamicImageView(Context context) {
        super(context);
    }

    public HomeDynamicImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeDynamicImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // The height spec is ignored once super has measured: a view measured 360 pixels wide
        // becomes 360 by 360.
        setMeasuredDimension(width, width);
    }
}
