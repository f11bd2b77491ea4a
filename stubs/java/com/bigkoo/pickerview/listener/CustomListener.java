/*
 * Stand-in for com.bigkoo.pickerview.listener.CustomListener of Android-PickerView 4.1 (not served
 * by the registry): handed the picker's view inflated from the caller's own layout, to wire its
 * buttons.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
