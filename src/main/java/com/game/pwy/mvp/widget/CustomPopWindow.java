/*
 * Wraps a PopupWindow that is set up through the nested builder. The builder's setters write the
 * content view, size, dim flag and dismiss callback, and create() applies them once to the
 * underlying window. showAsDropDown opens the popup and, when dimming is on, lowers the alpha of
 * the hosting Activity's window. The internal dismiss listener always restores alpha 1.0 before it
 * calls the user's callback. Callers go builder, then create, then show, and dismissal through
 * dissmiss or an outside tap takes the same restore path.
 */
package com.game.pwy.mvp.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 弹出窗口：由 {@link PopupWindowBuilder} 设定内容、大小、是否压暗背景和关闭回调，点击窗口外即关闭。
 */
public class CustomPopWindow {

    private static final float DARK_ALPHA = 0.7f;

    private final Context mContext;
    private final PopupWindow mPopupWindow;
    private boolean mIsBackgroundDark;
    private PopupWindow.OnDismissListener mOnDismissListener;

    private CustomPopWindow(Context context) {
        mContext = context;
        mPopupWindow = new PopupWindow();
    }

    private CustomPopWindow build(View contentView, int width, int height) {
        mPopupWindow.setContentView(contentView);
        mPopupWindow.setWidth(width);
        mPopupWindow.setHeight(height);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        // Focusable plus outside-touchable with a non-null background lets a tap outside close the
        // popup, and a transparent drawable keeps the content view's own look.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Registered once and never replaced, so the alpha restore runs on every dismissal; the
        // user listener is read at dismiss time, so it can be set before or after create.
        mPopupWindow.setOnDismissListener(() -> {
            setWindowAlpha(1.0f);
            if (mOnDismissListener != null) {
                mOnDismissListener.onDismiss();
            }
        });
        return this;
    }

    /** 显示在 anchor 下方，偏移 xOff、yOff 像素。 */
    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        mPopupWindow.showAsDropDown(anchor, xOff, yOff);
        // The flag is read at show time, after the popup is already on screen.
        if (mIsBackgroundDark) {
            setWindowAlpha(DARK_ALPHA);
        }
        return this;
    }

    public void dissmiss() {
        mPopupWindow.dismiss();
    }

    private void setWindowAlpha(float alpha) {
        Context context = mContext;
        // Walks down wrapper layers, such as a themed wrapper around an Activity, until it reaches
        // an Activity; with an application context the loop ends on a non-Activity and the window
        // is left unchanged.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            Window window = ((Activity) context).getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.alpha = alpha;
            window.setAttributes(params);
        }
    }

    public static class PopupWindowBuilder {
        private final CustomPopWindow mCustomPopWindow;
        private View mContentView;
        private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

        public PopupWindowBuilder(Context context) {
            mCustomPopWindow = new CustomPopWindow(context);
        }

        public PopupWindowBuilder setView(View contentView) {
            mContentView = contentView;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            mWidth = width;
            mHeight = height;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean isDark) {
            mCustomPopWindow.mIsBackgroundDark = isDark;
            return this;
        }

        public PopupWindowBuilder setOnDissmissListener(PopupWindow.OnDismissListener listener) {
            mCustomPopWindow.mOnDismissListener = listener;
            return this;
        }

        public CustomPopWindow create() {
            return mCustomPopWindow.build(mContentView, mWidth, mHeight);
        }
    }
}
