/*
 * Wraps the AndroidX ViewPager so that an IllegalArgumentException or
 * ArrayIndexOutOfBoundsException thrown while dispatching a touch event is swallowed rather than
 * propagated.
 */
package com.game.pwy.utils.browse;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class GFViewPager extends ViewPager {
    public GFViewPager(Context context) {
        super(context);
    }

    public GFViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Stays false when dispatch throws, so a swallowed event is reported as not consumed.
        boolean b = false;
        try {
            b = super.dispatchTouchEvent(event);
        } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException ignored) {
        }
        return b;
    }
}
