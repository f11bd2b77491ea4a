/*
 * Wraps R.layout.widget_schedule_day, whose LinearLayout root is the only view it holds; no child
 * views are looked up by ID.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class WidgetScheduleDayBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    private WidgetScheduleDayBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetScheduleDayBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetScheduleDayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.widget_schedule_day, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetScheduleDayBinding bind(@NonNull View rootView) {
        // With no children to look up, this null check is the only validation. It throws
        // NullPointerException with the message rootView before the cast is attempted.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root type other than LinearLayout throws ClassCastException here.
        return new WidgetScheduleDayBinding((LinearLayout) rootView);
    }
}
