package com.tortelin.trainer.assistant.widget.floatLib.util;

import android.content.Context;

import com.tortelin.trainer.assistant.frame.utils.DensityUtils;

public class DensityUtil {

    private DensityUtil() {
    }

    /**
     * dp to px, rounded to the nearest pixel (the same as {@link DensityUtils#dip2px}).
     */
    public static int dip2px(Context context, float dpValue) {
        return DensityUtils.dip2px(context, dpValue);
    }
}
