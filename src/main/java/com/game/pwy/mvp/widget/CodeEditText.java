/*
 * A code input field. It reads android:maxLength once in the constructor and keeps it in
 * mCodeLength. A text watcher then calls the listener each time the text length equals that value.
 */
package com.game.pwy.mvp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An input for a code of fixed length (android:maxLength, else 6 characters): once that many characters
 * are typed, the OnTextFinishListener gets the code.
 */
public class CodeEditText extends AppCompatEditText {
    private static final int DEFAULT_CODE_LENGTH = 6;

    private final int mCodeLength;
    private OnTextFinishListener mOnTextFinishListener;

    public CodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A one-attribute array, so maxLength is read at index 0. When it is absent, the length is
        // 6.
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxLength});
        mCodeLength = array.getInt(0, DEFAULT_CODE_LENGTH);
        // The TypedArray is recycled once the value is copied.
        array.recycle();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires whenever the length becomes exactly mCodeLength. Deleting one character
                // and retyping it fires again. With no listener set, nothing happens.
                if (s.length() == mCodeLength && mOnTextFinishListener != null) {
                    mOnTextFinishListener.onTextFinish(s, s.length());
                }
            }
        });
    }

    /**
     * Passing null stops the callbacks.
     */
    public void setOnTextFinishListener(OnTextFinishListener listener) {
        mOnTextFinishListener = listener;
    }

    public interface OnTextFinishListener {
        void onTextFinish(CharSequence text, int length);
    }
}
