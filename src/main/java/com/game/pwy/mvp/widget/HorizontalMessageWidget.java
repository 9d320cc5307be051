/*
 * A RelativeLayout that inflates a two-TextView layout into itself, binds the views through
 * ButterKnife and fills them from XML attributes. Callers can then read or replace either text
 * through the getters and setters. Both constructors go through init, so the bound views exist
 * before any setter runs.
 */
package com.game.pwy.mvp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.game.pwy.R;

/**
 * 自定义的 水平显示 两个 文本 RelativeLayout
 */
public class HorizontalMessageWidget extends RelativeLayout {
    @BindView(R.id.tv_left_content)
    TextView mLeftTv;
    @BindView(R.id.tv_right_content)
    TextView mRightIv;

    public HorizontalMessageWidget(Context context) {
        super(context);
        init(context, null);
    }

    public HorizontalMessageWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context ctx, AttributeSet attr) {
        View rootView = LayoutInflater.from(ctx).inflate(R.layout.custom_horizontal_message_layout, this);
        // Binding must come after inflation, because the ids are looked up among the views that
        // inflation just attached.
        ButterKnife.bind(this, rootView);

        // Attributes are read by index from the TextInfoWidget styleable. A missing colour falls
        // back to the grey default given, and a missing string leaves the text empty.
        TypedArray typedArray = ctx.obtainStyledAttributes(attr, R.styleable.TextInfoWidget);

        String leftMsg = typedArray.getString(1);
        String rightMessage = typedArray.getString(4);
        String rightMessageHint = typedArray.getString(3);
        int rightMessageColor = typedArray.getColor(2, Color.parseColor("#999999"));
        int leftMsgColor = typedArray.getColor(0, Color.parseColor("#333333"));

        mLeftTv.setText(leftMsg);
        mLeftTv.setTextColor(leftMsgColor);
        mRightIv.setText(rightMessage);
        mRightIv.setHint(rightMessageHint);
        mRightIv.setTextColor(rightMessageColor);
        // Recycling comes only after all the reads, because values can no longer be read from a
        // recycled array.
        typedArray.recycle();
    }


    public void setRightStr(String rightStr) {
        mRightIv.setText(rightStr);
    }

    public String getRightStr(){return mRightIv.getText().toString();}

    public void setLeftStr(String leftStr){mLeftTv.setText(leftStr);}

    public String getLeftStr(){return mLeftTv.getText().toString();}
}
