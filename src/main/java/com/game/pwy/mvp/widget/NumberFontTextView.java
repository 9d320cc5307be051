/*
 * A text view that draws its text in a bold condensed sans-serif face.
 */
package com.game.pwy.mvp.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 显示数字的文本：用窄体加粗字体绘制数字。
 */
public class NumberFontTextView extends AppCompatTextView {

    public NumberFontTextView(Context context) {
        this(context, null);
    }

    public NumberFontTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public NumberFontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Set after super, so it replaces any typeface from XML attributes or style; all three
        // constructors end up here.
        setTypeface(Typeface.create("sans-serif-condensed", Typeface.BOLD));
    }
}
