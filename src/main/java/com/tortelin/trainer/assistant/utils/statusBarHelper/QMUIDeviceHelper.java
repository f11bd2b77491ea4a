/*
 * Tells a tablet from a phone by the screen size class in the context's current configuration.
 */
package com.tortelin.trainer.assistant.utils.statusBarHelper;

import android.content.Context;
import android.content.res.Configuration;

/**
 * 设备判断
 */
public class QMUIDeviceHelper {

    /**
     * 是否平板：屏幕尺寸类别为 large 及以上（最短边约 600dp 以上）
     */
    public static boolean isTablet(Context context) {
        // The size classes rise in order, so xlarge screens count as tablets too.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
