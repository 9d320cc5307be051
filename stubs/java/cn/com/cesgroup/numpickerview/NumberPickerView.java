// Stand-in for NumberPickerView (cn.com.cesgroup.numpickerview), which no registry here serves: a
// quantity box with minus and plus buttons (tags "numMinus", "numPlus", "numInput") that keeps the
// number between the minimum and the maximum and reports text changes to its listener.
package cn.com.cesgroup.numpickerview;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NumberPickerView extends LinearLayout {

    public interface OnInputNumberListener {
        void beforeTextChanged(CharSequence s, int start, int count, int after);

        void onTextChanged(CharSequence s, int start, int before, int count);

        void afterTextChanged(Editable editable);
    }

    private final EditText mInput;
    private int mMinDefaultNum = 1;
    private int mMaxValue = Integer.MAX_VALUE;
    private OnInputNumberListener mOnInputNumberListener;

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = context.getResources().getDisplayMetrics().density;
        int size = (int) (32 * density);
        TextView minus = button("-", "numMinus");
        mInput = new EditText(context);
        mInput.setTag("numInput");
        mInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        mInput.setGravity(Gravity.CENTER);
        mInput.setMinWidth((int) (48 * density));
        mInput.setText(String.valueOf(mMinDefaultNum));
        TextView plus = button("+", "numPlus");
        addView(minus, new LayoutParams(size, size));
        addView(mInput, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(plus, new LayoutParams(size, size));
        minus.setOnClickListener(v -> setCurrentNum(getNumText() - 1));
        plus.setOnClickListener(v -> setCurrentNum(getNumText() + 1));
        mInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (mOnInputNumberListener != null) {
                    mOnInputNumberListener.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mOnInputNumberListener != null) {
                    mOnInputNumberListener.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String text = editable.toString();
                if (!text.isEmpty()) {
                    int clamped = clamp(parse(text));
                    if (!text.equals(String.valueOf(clamped))) {
                        // Setting the clamped text calls this watcher again, and that call reports it.
                        mInput.setText(String.valueOf(clamped));
                        mInput.setSelection(mInput.getText().length());
                        return;
                    }
                }
                if (mOnInputNumberListener != null) {
                    mOnInputNumberListener.afterTextChanged(editable);
                }
            }
        });
    }

    private TextView button(String text, String tag) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTag(tag);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(18);
        return button;
    }

    private static int parse(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return Integer.MAX_VALUE;
        }
    }

    private int clamp(int value) {
        return Math.max(mMinDefaultNum, Math.min(mMaxValue, value));
    }

    public NumberPickerView setMaxValue(int maxValue) {
        mMaxValue = maxValue;
        return this;
    }

    /** The smallest number allowed. */
    public NumberPickerView setMinDefaultNum(int minDefaultNum) {
        mMinDefaultNum = minDefaultNum;
        setCurrentNum(getNumText());
        return this;
    }

    public NumberPickerView setCurrentNum(int currentNum) {
        mInput.setText(String.valueOf(clamp(currentNum)));
        return this;
    }

    /** The number shown; the minimum while the box is empty. */
    public int getNumText() {
        String text = mInput.getText().toString();
        return text.isEmpty() ? mMinDefaultNum : clamp(parse(text));
    }

    public NumberPickerView setOnInputNumberListener(OnInputNumberListener listener) {
        mOnInputNumberListener = listener;
        return this;
    }
}
