// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), which no registry here serves:
// receives the chosen date when the time picker is confirmed.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
