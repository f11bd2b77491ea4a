/*
 * Scales a bitmap toward a target width and height with a Matrix, either stretching each axis
 * separately or using one shared ratio that keeps the aspect.
 */
package com.tortelin.trainer.assistant.frame.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * 图片尺寸处理
 */
public class ImageUtils {

    /**
     * 缩放图片到指定宽高。isAdjust 为 true 时按较小的比例等比缩放（不变形，结果不超过
     * 指定宽高）；为 false 时宽高分别缩放到指定值。
     */
    public static Bitmap reduce(Bitmap bitmap, int width, int height, boolean isAdjust) {
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        // The bitmap is returned unchanged only when both sides are already smaller than the
        // target. Otherwise one axis can even grow: 50x200 into 100x100 without adjust gives sx 2
        // and sy 0.5.
        if (bitmap.getWidth() < width && bitmap.getHeight() < height) {
            return bitmap;
        }
        float sx = (float) width / bitmap.getWidth();
        float sy = (float) height / bitmap.getHeight();
        if (isAdjust) {
            // Example: 400x200 into 100x100 gives sx 0.25 and sy 0.5. The smaller value, 0.25, is
            // used for both, giving 100x50.
            sx = sy = Math.min(sx, sy);
        }
        Matrix matrix = new Matrix();
        matrix.postScale(sx, sy);
        // Filtering smooths the scaled pixels; a new bitmap is returned and the source is not
        // recycled.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
