// Stand-in for Fragmentation's swipe-back part (fragmentation-swipeback), which no registry serves: a layout around
// a screen's content that lets the user drag the content off to the right from the left edge. Released past a third
// of the width (or flung right), the content slides out and the screen is closed; otherwise it slides back.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class SwipeBackLayout extends FrameLayout {
    private final ViewDragHelper mDragHelper;
    private final FragmentManager mFragmentManager;
    private final boolean mWhenStackEmpty;
    private final Runnable mOnSwipedBack;
    private View mContent;

    /**
     * Swiping is allowed while the fragment back stack of fm is empty (whenStackEmpty) or not empty
     * (!whenStackEmpty); onSwipedBack closes the screen.
     */
    private SwipeBackLayout(Context context, FragmentManager fm, boolean whenStackEmpty, Runnable onSwipedBack) {
        super(context);
        mFragmentManager = fm;
        mWhenStackEmpty = whenStackEmpty;
        mOnSwipedBack = onSwipedBack;
        mDragHelper = ViewDragHelper.create(this, new DragCallback());
        mDragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    /** Wraps a fragment's view; a swipe pops the fragment (only when it was started over another one). */
    public static View attachToFragment(SupportFragment fragment, View view) {
        SwipeBackLayout layout = new SwipeBackLayout(view.getContext(), fragment.getParentFragmentManager(), false, fragment::pop);
        layout.mContent = view;
        layout.addView(view);
        return layout;
    }

    /** Wraps the activity's window content; a swipe finishes the activity while no fragment is started on top. */
    public static void attachToActivity(FragmentActivity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View content = decor.getChildAt(0);
        SwipeBackLayout layout = new SwipeBackLayout(activity, activity.getSupportFragmentManager(), true, () -> {
            activity.finish();
            activity.overridePendingTransition(0, 0);
        });
        decor.removeView(content);
        layout.mContent = content;
        layout.addView(content);
        decor.addView(layout);
    }

    private boolean swipeAllowed() {
        return (mFragmentManager.getBackStackEntryCount() == 0) == mWhenStackEmpty;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return swipeAllowed() && mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeAllowed()) {
            return super.onTouchEvent(event);
        }
        mDragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == mContent && mDragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT, pointerId);
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return getWidth();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return Math.min(getWidth(), Math.max(0, left));
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            boolean close = xvel > 0 || releasedChild.getLeft() > getWidth() / 3;
            mDragHelper.settleCapturedViewAt(close ? getWidth() : 0, 0);
            invalidate();
        }

        @Override
        public void onViewDragStateChanged(int state) {
            if (state == ViewDragHelper.STATE_IDLE && mContent.getLeft() >= getWidth() && getWidth() > 0) {
                mOnSwipedBack.run();
            }
        }
    }
}
