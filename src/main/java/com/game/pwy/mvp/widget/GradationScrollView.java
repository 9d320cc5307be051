/*
 * A NestedScrollView that passes vertical scroll changes to one optional listener, with the
 * previous and new top offsets and a flag from comparing them. Purely horizontal changes, or no
 * change in the top offset, produce no callback.
 */
package com.game.pwy.mvp.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class GradationScrollView extends NestedScrollView {
    private ScrollViewListener scrollViewListener;

    public GradationScrollView(Context context) {
        super(context);
        scrollViewListener = null;
    }

    public GradationScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollViewListener = null;
    }

    public GradationScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scrollViewListener = null;
    }

    public void setOnScrollListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
        // The base handling runs first, then the offsets are compared: oldTop 100 to top 140 gives
        // isDown false, 140 to 100 gives true, and equal offsets are skipped.
        super.onScrollChanged(left, top, oldLeft, oldTop);
        if (scrollViewListener != null) {
            if (oldTop < top) {
                scrollViewListener.onScroll(oldTop, top, false);
            } else if (oldTop > top) {
                scrollViewListener.onScroll(oldTop, top, true);
            }
        }
    }

    public interface ScrollViewListener {
        void onScroll(int oldTop, int top, boolean isDown);
    }
}
