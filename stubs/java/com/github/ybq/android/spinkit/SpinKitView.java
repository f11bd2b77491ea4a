/*
 * Stand-in for com.github.ybq.android.spinkit.SpinKitView of Android-SpinKit 1.4 (not served by the
 * registry): a spinning "loading" indicator, here the platform's indeterminate ProgressBar tinted
 * with the colour given to setColor.
 */
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {

    private int color = 0xFFFFFFFF;

    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyle);
    }

    public SpinKitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(true);
    }

    public void setColor(int color) {
        this.color = color;
        setIndeterminateTintList(ColorStateList.valueOf(color));
    }
}
