/*
 * Three-option selector that inflates a layout with three text views and reports taps as
 * positions. tv1, tv2 and tv3 map to positions 0, 1 and 2 through a single SelectPositionListener.
 * The view keeps no selection state of its own, so highlighting a choice is left to whoever
 * handles selectPos. A listener must be set with setSelectPositionListener before the first tap.
 * The context must be an Activity, because init casts it to inflate the layout.
 */
package com.tortelin.trainer.assistant.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;

/**
 * 日期段选择
 */
public class DateSegmentView extends FrameLayout {

    TextView tv1;
    TextView tv2;
    TextView tv3;
    View rootView;
    SelectPositionListener selectPositionListener;

    public DateSegmentView(@NonNull Context context) {
        super(context);
        init();
    }

    public DateSegmentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DateSegmentView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void initAttributes(TypedArray typedArray) {
    }

    private void init() {
        // Inflated without attaching, then added as the only child at the end of init.
        rootView = ((Activity) getContext()).getLayoutInflater()
                .inflate(R.layout.widget_date_segment, this, false);
        tv1 = rootView.findViewById(R.id.tv_1);
        tv2 = rootView.findViewById(R.id.tv_2);
        tv3 = rootView.findViewById(R.id.tv_3);
        // Each handler reports a fixed index and does nothing else here.
        tv1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPositionListener.selectPos(0);
            }
        });
        tv2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPositionListener.selectPos(1);
            }
        });
        tv3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPositionListener.selectPos(2);
            }
        });
        addView(rootView);
    }

    /**
     * Replaces any earlier listener; only one receives positions.
     */
    public void setSelectPositionListener(SelectPositionListener selectPositionListener) {
        this.selectPositionListener = selectPositionListener;
    }

    public interface SelectPositionListener {
        void selectPos(int pos);
    }
}
