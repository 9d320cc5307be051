// Stand-in for Sneaker (com.irozon.sneaker), which no registry here serves: a banner with a title and
// a message that drops over the top of an activity's window; a tap hides it, and with autoHide it
// hides itself after a few seconds.
package com.irozon.sneaker;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Sneaker also offers the preset sneakSuccess, sneakError and sneakWarning looks, an icon and a
 * duration setter, but this stub has only the plain sneak with a background colour.
 */
public class Sneaker {

    private static final long AUTO_HIDE_MS = 3000;

    private final Activity mActivity;
    private String mTitle = "";
    private String mMessage = "";
    private int mTitleColor = 0xFFFFFFFF;
    private int mMessageColor = 0xFFFFFFFF;
    private boolean mAutoHide = true;

    private Sneaker(Activity activity) {
        mActivity = activity;
    }

    public static Sneaker with(Activity activity) {
        return new Sneaker(activity);
    }

    public Sneaker setTitle(String title) {
        mTitle = title;
        return this;
    }

    public Sneaker setTitle(String title, int color) {
        mTitle = title;
        mTitleColor = color;
        return this;
    }

    public Sneaker setMessage(String message) {
        mMessage = message;
        return this;
    }

    public Sneaker setMessage(String message, int color) {
        mMessage = message;
        mMessageColor = color;
        return this;
    }

    public Sneaker autoHide(boolean autoHide) {
        mAutoHide = autoHide;
        return this;
    }

    /** Shows the banner on the given background colour, replacing one still showing. */
    public void sneak(int backgroundColor) {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        ViewGroup decor = (ViewGroup) mActivity.getWindow().getDecorView();
        View old = decor.findViewWithTag(Sneaker.class);
        if (old != null) {
            decor.removeView(old);
        }
        float density = mActivity.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);
        final LinearLayout banner = new LinearLayout(mActivity);
        banner.setTag(Sneaker.class);
        banner.setOrientation(LinearLayout.VERTICAL);
        banner.setBackgroundColor(backgroundColor);
        banner.setPadding(pad, pad + statusBarHeight(), pad, pad);
        if (mTitle != null && !mTitle.isEmpty()) {
            banner.addView(text(mTitle, mTitleColor, 16));
        }
        if (mMessage != null && !mMessage.isEmpty()) {
            banner.addView(text(mMessage, mMessageColor, 14));
        }
        banner.setOnClickListener(v -> hide(banner));
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        decor.addView(banner, lp);
        if (mAutoHide) {
            // The delay is fixed at AUTO_HIDE_MS in this stub, while Sneaker lets setDuration
            // change it.
            banner.postDelayed(() -> hide(banner), AUTO_HIDE_MS);
        }
    }

    private TextView text(String value, int color, int sizeSp) {
        TextView view = new TextView(mActivity);
        view.setText(value);
        view.setTextColor(color);
        view.setTextSize(sizeSp);
        return view;
    }

    private int statusBarHeight() {
        int id = mActivity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? mActivity.getResources().getDimensionPixelSize(id) : 0;
    }

    private static void hide(View banner) {
        if (banner.getParent() instanceof ViewGroup) {
            ((ViewGroup) banner.getParent()).removeView(banner);
        }
    }
}
