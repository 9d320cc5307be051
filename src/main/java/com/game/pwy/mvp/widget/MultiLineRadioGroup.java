/*
 * A wrapping container of radio buttons that keeps one of them checked. append adds a button whose
 * click checks it through setItemChecked and then notifies the listener. onMeasure and onLayout
 * use the same left-to-right flow, so a row ends when the next child would pass the right padding
 * edge.
 */
package com.game.pwy.mvp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

/**
 * 可换行的单选组：选项按行排列，排不下时换到下一行；同一时间只有一项选中。
 */
public class MultiLineRadioGroup extends ViewGroup {

    public interface OnCheckedChangedListener {
        void onItemChecked(MultiLineRadioGroup group, int position, boolean checked);
    }

    private OnCheckedChangedListener mOnCheckedChangedListener;

    public MultiLineRadioGroup(Context context) {
        super(context);
    }

    public MultiLineRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 追加一个选项，点选即选中它。 */
    public void append(String text) {
        RadioButton item = new RadioButton(getContext());
        item.setText(text);
        // 8 dp converted to pixels, for example 16 at density 2.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        item.setPadding(padding, padding, padding, padding);
        // The position is the child index at append time, captured by the click lambda; it is what
        // setItemChecked and the listener receive.
        final int position = getChildCount();
        item.setOnClickListener(v -> {
            setItemChecked(position);
            if (mOnCheckedChangedListener != null) {
                mOnCheckedChangedListener.onItemChecked(this, position, true);
            }
        });
        addView(item);
    }

    /** 选中第 position 项，其余取消选中。 */
    public void setItemChecked(int position) {
        // The cast needs every child to be a RadioButton, as those added by append are; a position
        // out of range leaves all of them unchecked.
        for (int i = 0; i < getChildCount(); i++) {
            ((RadioButton) getChildAt(i)).setChecked(i == position);
        }
    }

    public void setOnCheckChangedListener(OnCheckedChangedListener listener) {
        mOnCheckedChangedListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // A child may be as wide as the content width but no wider, and it picks its own
            // height.
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(maxWidth, 0),
                    unbounded ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // Example: content width 300 and child widths 120, 120, 100; the third child gives 340
            // > 300, so the first row's height is added and a new row starts, with usedWidth
            // staying 240. A child on an empty row never wraps, even when it is wider than the
            // row, and with an UNSPECIFIED width everything stays on one row.
            if (!unbounded && lineWidth > 0 && lineWidth + child.getMeasuredWidth() > maxWidth) {
                totalHeight += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += child.getMeasuredWidth();
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        // The last row's height is added after the loop; with no children the height is padding
        // only.
        totalHeight += lineHeight;
        setMeasuredDimension(
                resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Same wrap rule as onMeasure, but checked against the width actually given (r - l)
            // rather than the measure spec.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
