/*
 * Inflates the widget_select_time layout, or wraps an existing root, and keeps typed references to
 * its start and end time TextViews and ImageViews, a plain View under the id line and the
 * tvSelectTime text. inflate builds the hierarchy and passes its root to bind, the only caller of
 * the private constructor, so every field is non-null on any instance. bind fails with a
 * NullPointerException naming the first absent id, or with a ClassCastException if the root is not
 * a RelativeLayout.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class WidgetSelectTimeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivEndTime;

    @NonNull
    public final ImageView ivStartTime;

    /**
     * Typed as plain View, so a view of any class under this id satisfies the lookup, and callers
     * need a cast to reach subclass methods.
     */
    @NonNull
    public final View line;

    @NonNull
    public final TextView tvEndTime;

    @NonNull
    public final TextView tvSelectTime;

    @NonNull
    public final TextView tvStartTime;

    private WidgetSelectTimeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivEndTime,
                                    @NonNull ImageView ivStartTime, @NonNull View line,
                                    @NonNull TextView tvEndTime, @NonNull TextView tvSelectTime,
                                    @NonNull TextView tvStartTime) {
        this.rootView = rootView;
        this.ivEndTime = ivEndTime;
        this.ivStartTime = ivStartTime;
        this.line = line;
        this.tvEndTime = tvEndTime;
        this.tvSelectTime = tvSelectTime;
        this.tvStartTime = tvStartTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetSelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the returned View as the layout root; attaching is done by addView below so
        // that bind still receives the root rather than the parent.
        View root = inflater.inflate(R.layout.widget_select_time, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, and parent must then be non-null or this call
            // throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetSelectTimeBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; its id is named in the exception.
        int id;
        // A failed lookup breaks out with id left at the id just tried; when all six views are
        // found, the return inside the block runs and the throw below is skipped.
        missingId: {
            id = R.id.iv_end_time;
            ImageView ivEndTime = rootView.findViewById(id);
            if (ivEndTime == null) {
                break missingId;
            }

            id = R.id.iv_start_time;
            ImageView ivStartTime = rootView.findViewById(id);
            if (ivStartTime == null) {
                break missingId;
            }

            id = R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.tv_end_time;
            TextView tvEndTime = rootView.findViewById(id);
            if (tvEndTime == null) {
                break missingId;
            }

            id = R.id.tv_select_time;
            TextView tvSelectTime = rootView.findViewById(id);
            if (tvSelectTime == null) {
                break missingId;
            }

            id = R.id.tv_start_time;
            TextView tvStartTime = rootView.findViewById(id);
            if (tvStartTime == null) {
                break missingId;
            }

            // The cast assumes a RelativeLayout root; any other root type throws
            // ClassCastException here after the six lookups have passed.
            return new WidgetSelectTimeBinding((RelativeLayout) rootView, ivEndTime, ivStartTime,
                    line, tvEndTime, tvSelectTime, tvStartTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
