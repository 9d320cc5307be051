// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), which no registry here serves:
// a picker of one or two linked option lists; confirming hands the chosen indexes to the listener.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private List<T> mOptions1Items;
    private List<List<T>> mOptions2Items;
    private NumberPicker mWheel1;
    private NumberPicker mWheel2;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null);
    }

    /** options2Items.get(i) is the second list shown while option i of the first list is selected. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        mOptions1Items = options1Items;
        mOptions2Items = options2Items;
        if (mWheel1 != null) {
            refreshWheels();
        }
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        mPickerOptions.option1 = option1;
        mPickerOptions.option2 = option2;
        if (mWheel1 != null) {
            refreshWheels();
        }
    }

    @Override
    protected void initWheels() {
        mWheel1 = addWheel("options1");
        mWheel1.setOnValueChangedListener((picker, oldVal, newVal) -> {
            mPickerOptions.option1 = newVal;
            mPickerOptions.option2 = 0;
            refreshSecondWheel();
        });
        if (mOptions2Items != null) {
            mWheel2 = addWheel("options2");
            mWheel2.setOnValueChangedListener((picker, oldVal, newVal) -> mPickerOptions.option2 = newVal);
        }
        refreshWheels();
    }

    private void refreshWheels() {
        setWheelValues(mWheel1, texts(mOptions1Items), mPickerOptions.option1);
        mPickerOptions.option1 = mWheel1.getValue();
        refreshSecondWheel();
    }

    private void refreshSecondWheel() {
        if (mWheel2 == null) {
            return;
        }
        List<T> second = mOptions2Items != null && mPickerOptions.option1 < mOptions2Items.size()
                ? mOptions2Items.get(mPickerOptions.option1) : null;
        setWheelValues(mWheel2, texts(second), mPickerOptions.option2);
        mPickerOptions.option2 = mWheel2.getValue();
    }

    private static String[] texts(List<?> items) {
        if (items == null) {
            return new String[0];
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        return texts;
    }

    @Override
    protected void returnData(View clickView) {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(mPickerOptions.option1, mPickerOptions.option2,
                    mPickerOptions.option3, clickView);
        }
    }
}
