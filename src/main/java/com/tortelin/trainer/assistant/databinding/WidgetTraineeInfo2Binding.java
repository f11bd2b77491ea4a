/*
 * Inflates the widget_trainee_info_2 layout, or wraps an existing root, and holds its
 * ImageTextView under itv_head and its TextView under tv_name. inflate passes the root to bind,
 * which finds both ids and throws a NullPointerException naming the first absent one. Otherwise
 * bind passes both views, with the root cast to RelativeLayout, to the private constructor.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.ImageTextView;

public final class WidgetTraineeInfo2Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageTextView itvHead;

    @NonNull
    public final TextView tvName;

    private WidgetTraineeInfo2Binding(@NonNull RelativeLayout rootView,
                                      @NonNull ImageTextView itvHead, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.itvHead = itvHead;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetTraineeInfo2Binding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root gets no layout params from one and the caller must add it to
        // a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetTraineeInfo2Binding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the returned View as the layout root for bind; attaching is done by addView
        // below.
        View root = inflater.inflate(R.layout.widget_trainee_info_2, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, so parent must then be non-null or this call
            // throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetTraineeInfo2Binding bind(@NonNull View rootView) {
        // Stops at the first missing view; its id is named in the exception.
        int id;
        // itv_head is checked before tv_name, so if both are absent the exception names itv_head;
        // id keeps the id just tried for the message after the block.
        missingId: {
            id = R.id.itv_head;
            ImageTextView itvHead = rootView.findViewById(id);
            if (itvHead == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // The cast assumes a RelativeLayout root and throws ClassCastException for any other
            // root type, after both lookups have passed.
            return new WidgetTraineeInfo2Binding((RelativeLayout) rootView, itvHead, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
