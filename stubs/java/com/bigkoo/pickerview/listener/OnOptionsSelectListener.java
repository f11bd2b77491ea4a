/*
 * Stand-in for com.bigkoo.pickerview.listener.OnOptionsSelectListener of Android-PickerView 4.1
 * (not served by the registry): told the chosen index of each option column on confirm, and the
 * view the picker was shown for.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
