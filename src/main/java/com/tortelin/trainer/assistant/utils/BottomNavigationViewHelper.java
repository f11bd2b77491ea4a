/*
 * Turns off label shifting on a bottom navigation bar so every item shows its label. The label
 * visibility mode is set through the public API first. Then the menu view's private shifting flag
 * is cleared by reflection and each item is reset. Any reflection failure is printed and
 * swallowed, so only the first step is then guaranteed.
 */
package com.tortelin.trainer.assistant.utils;

import android.annotation.SuppressLint;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;

import java.lang.reflect.Field;

public class BottomNavigationViewHelper {
    @SuppressLint("RestrictedApi")
    public static void disableShiftMode(BottomNavigationView view) {
        // Assumes the bar's first child is its menu view; a different child type throws here,
        // outside the try.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) view.getChildAt(0);
        view.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        try {
            // The shifting flag is private, so it is switched off via reflection
            Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
            shiftingMode.setAccessible(true);
            shiftingMode.setBoolean(menuView, false);
            shiftingMode.setAccessible(false);

            for (int i = 0; i < menuView.getChildCount(); i++) {
                BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
                item.setShifting(false);
                item.setChecked(item.getItemData().isChecked());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
