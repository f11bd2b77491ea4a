/*
 * Stand-in for com.bigkoo.pickerview.listener.OnTimeSelectChangeListener of Android-PickerView 4.1
 * (not served by the registry): told the date each time the user turns one of the time wheels.
 */
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
