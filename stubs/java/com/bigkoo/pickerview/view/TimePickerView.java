// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), which no registry here serves:
// a date/time picker with one wheel per field that setType turns on, kept inside the range from
// setRangDate; confirming hands the chosen date to the listener.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] TAGS = {"year", "month", "day", "hour", "min", "second"};

    /** The date the wheels show; hidden fields keep the value from setDate. */
    private final Calendar mSelected = Calendar.getInstance();
    private final NumberPicker[] mWheels = new NumberPicker[FIELDS.length];

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        if (pickerOptions.date != null) {
            mSelected.setTimeInMillis(pickerOptions.date.getTimeInMillis());
        }
        clamp();
    }

    @Override
    protected void initWheels() {
        for (int i = 0; i < FIELDS.length; i++) {
            if (i < mPickerOptions.type.length && mPickerOptions.type[i]) {
                final int field = FIELDS[i];
                mWheels[i] = addWheel(TAGS[i]);
                mWheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> {
                    set(field, field == Calendar.MONTH ? newVal - 1 : newVal);
                    clamp();
                    refreshWheels();
                });
            }
        }
        refreshWheels();
    }

    /** Sets one field, keeping the day inside the new month (31 March to February gives 28 or 29). */
    private void set(int field, int value) {
        int day = mSelected.get(Calendar.DAY_OF_MONTH);
        mSelected.set(Calendar.DAY_OF_MONTH, 1);
        mSelected.set(field, value);
        if (field != Calendar.DAY_OF_MONTH) {
            mSelected.set(Calendar.DAY_OF_MONTH, Math.min(day, mSelected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
    }

    private void clamp() {
        if (mPickerOptions.startDate != null && mSelected.before(mPickerOptions.startDate)) {
            mSelected.setTimeInMillis(mPickerOptions.startDate.getTimeInMillis());
        }
        if (mPickerOptions.endDate != null && mSelected.after(mPickerOptions.endDate)) {
            mSelected.setTimeInMillis(mPickerOptions.endDate.getTimeInMillis());
        }
    }

    /** Each wheel's range follows the range dates when the larger fields sit on a bound. */
    private void refreshWheels() {
        Calendar start = mPickerOptions.startDate;
        Calendar end = mPickerOptions.endDate;
        boolean onStart = true;
        boolean onEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int min = mSelected.getActualMinimum(field);
            int max = mSelected.getActualMaximum(field);
            if (field == Calendar.YEAR) {
                min = start != null ? start.get(Calendar.YEAR) : 1900;
                max = end != null ? end.get(Calendar.YEAR) : 2100;
            } else {
                if (onStart && start != null) {
                    min = start.get(field);
                }
                if (onEnd && end != null) {
                    max = end.get(field);
                }
            }
            int value = mSelected.get(field);
            onStart = onStart && start != null && value == start.get(field);
            onEnd = onEnd && end != null && value == end.get(field);
            NumberPicker wheel = mWheels[i];
            if (wheel != null) {
                int shift = field == Calendar.MONTH ? 1 : 0;
                wheel.setDisplayedValues(null);
                wheel.setMinValue(min + shift);
                wheel.setMaxValue(max + shift);
                wheel.setValue(value + shift);
            }
        }
    }

    @Override
    protected void returnData(View clickView) {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(mSelected.getTime(), clickView);
        }
    }
}
