/*
 * Stand-in for CameraView's DensityUtils (com.cjt2325.cameralibrary.util, CJT2325
 * CameraView 1.1.x, not served from Maven Central): dp to pixel conversion.
 */
package com.cjt2325.cameralibrary.util;

import android.content.Context;

public class DensityUtils {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
