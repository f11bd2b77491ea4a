/*
 * Stand-in for com.contrarywind.listener.OnItemSelectedListener of the Android-PickerView wheel
 * view (not served by the registry): told the index a WheelView now has selected.
 */
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
