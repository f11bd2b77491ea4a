/*
 * ViewPager page transformer that shrinks pages toward 85% and fades them toward 50% opacity as
 * they move away from the centre.
 */
package com.tortelin.trainer.assistant.utils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager 翻页效果：离开中间的页面缩小并变淡
 */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(@NonNull View view, float position) {
        int pageWidth = view.getWidth();
        int pageHeight = view.getHeight();

        // Positions outside -1..1 are whole pages off screen, so they are only made invisible;
        // alpha is set again once the page comes back into range.
        if (position < -1 || position > 1) {
            // 完全在屏幕外
            view.setAlpha(0f);
            return;
        }
        // e.g. position 0.1 gives scale 0.9; from |position| 0.15 on, the scale stays at MIN_SCALE
        // 0.85.
        float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
        float vertMargin = pageHeight * (1 - scaleFactor) / 2;
        float horzMargin = pageWidth * (1 - scaleFactor) / 2;
        if (position < 0) {
            // Shifting toward the centre cancels part of the gap the shrinking leaves, so
            // neighbouring pages stay close together.
            view.setTranslationX(horzMargin - vertMargin / 2);
        } else {
            view.setTranslationX(-horzMargin + vertMargin / 2);
        }
        view.setScaleX(scaleFactor);
        view.setScaleY(scaleFactor);
        // Maps scale 0.85..1 linearly onto alpha 0.5..1, e.g. scale 0.9 gives 0.5 + (0.05 / 0.15)
        // * 0.5 ≈ 0.67.
        view.setAlpha(MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
    }
}
