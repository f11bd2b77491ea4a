/*
 * Frame that inflates the schedule_current_time_line layout into itself and holds no other state
 * or behaviour.
 */
package com.tortelin.trainer.assistant.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;

public class ScheduleCurrentTimeLineView extends FrameLayout {
    View rootView;

    public ScheduleCurrentTimeLineView(@NonNull Context context) {
        // Calls super directly rather than chaining, then inflates the same layout as the other
        // constructors.
        super(context);
        init();
    }

    public ScheduleCurrentTimeLineView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScheduleCurrentTimeLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }


    private void init() {
        // The view's context must be an Activity, or the cast throws ClassCastException; the
        // layout is inflated unattached and added once below.
        rootView = ((Activity)getContext()).getLayoutInflater().inflate(R.layout.schedule_current_time_line, this, false);

        addView(rootView);
    }

    private void initAttributes(TypedArray typedArray) {

        typedArray.recycle();
    }
}
