/*
 * Converts between dp or sp and pixels using the DisplayMetrics of the given context's resources,
 * and reports the screen width and height in pixels.
 */
package com.tortelin.trainer.assistant.frame.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 系统屏幕的一些操作：dp/sp 与 px 换算，屏幕宽高
 */
public final class DensityUtils {

    /**
     * 获取屏幕的宽度（像素）
     */
    public static int getScreenW(Context aty) {
        DisplayMetrics dm = aty.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * 获取屏幕的高度（像素）
     */
    public static int getScreenH(Context aty) {
        DisplayMetrics dm = aty.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * 对话框可用的宽度，即屏幕宽度（像素）
     */
    public static int getDialogW(Context aty) {
        return getScreenW(aty);
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel. Example:
        // 10dp at density 2.75 gives 27.5 + 0.5 = 28. A negative input is not rounded the same
        // way: -10dp gives -27.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Example: 100px at density 3 gives 33.33 + 0.5, truncated to 33dp.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 将sp值转换为px值
     */
    public static int sp2px(Context context, float spValue) {
        // scaledDensity includes the user's font-size setting, so the same sp value gives more
        // pixels when the system font is enlarged.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }
}
