/*
 * Deprecated frame that inflates widget_range_slider_bar into itself and keeps a reference to its
 * SeekBar, without exposing any method to read or change it.
 */
package com.tortelin.trainer.assistant.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;

/**
 * 已废弃
 */
@Deprecated
public class RangeSliderView extends FrameLayout {
    SeekBar seekBar;


    View rootView;


    public RangeSliderView(@NonNull Context context) {
        this(context, null);
    }

    public RangeSliderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeSliderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        // The cast requires the view's context to be an Activity; any other context throws
        // ClassCastException. The layout is inflated unattached and added once below.
        rootView = ((Activity)getContext()).getLayoutInflater().inflate(R.layout.widget_range_slider_bar, this, false);
        seekBar = rootView.findViewById(R.id.seek_bar);

        addView(rootView);

    }

    private void initAttributes(TypedArray typedArray) {

    }
}
