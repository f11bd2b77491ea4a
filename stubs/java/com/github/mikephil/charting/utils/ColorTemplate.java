// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting), which no served repository has.
// Colour helpers.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {

    /** The light blue of the Android holo theme. */
    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }
}
