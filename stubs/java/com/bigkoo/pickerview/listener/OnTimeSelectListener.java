/*
 * Stand-in for com.bigkoo.pickerview.listener.OnTimeSelectListener of Android-PickerView 4.1 (not
 * served by the registry): told the chosen date on confirm, and the view the picker was shown for.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
