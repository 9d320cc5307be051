/*
 * Seat label view: HasMic shows a name as given, while NullMic builds its text from the view's tag
 * plus a suffix, so the layout must set a tag.
 */
package com.game.pwy.rtc;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 麦位下方的名字：有人时显示昵称，空麦位显示麦位号（布局里的 android:tag）加上调用方给的后缀，如“3号麦位”。
 */
public class MicTextLayout extends AppCompatTextView {

    public MicTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void HasMic(String name) {
        setText(name);
    }

    public void NullMic(String suffix) {
        setText(getTag() + suffix);
    }
}
