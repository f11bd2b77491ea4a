/*
 * Stand-in for com.contrarywind.interfaces.IPickerViewData of the Android-PickerView wheel view
 * (not served by the registry): an option that gives the text a picker wheel shows for it.
 */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
