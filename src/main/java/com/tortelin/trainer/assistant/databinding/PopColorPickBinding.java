/*
 * Gives typed access to the pop_color_pick layout: a LinearLayout root and four LinearLayout
 * children, ll_blue, ll_cancel, ll_pink and ll_purple. The inflate overloads inflate the layout,
 * attach it only on request, and hand the root to bind, which looks up all four children in that
 * order. Callers attach click handlers to the fields and display getRoot().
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

public final class PopColorPickBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llBlue;

    @NonNull
    public final LinearLayout llCancel;

    @NonNull
    public final LinearLayout llPink;

    @NonNull
    public final LinearLayout llPurple;

    private PopColorPickBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBlue,
            @NonNull LinearLayout llCancel, @NonNull LinearLayout llPink,
            @NonNull LinearLayout llPurple) {
        this.rootView = rootView;
        this.llBlue = llBlue;
        this.llCancel = llCancel;
        this.llPink = llPink;
        this.llPurple = llPurple;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopColorPickBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the root comes back detached, with the layout_ attributes of
        // its XML root not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopColorPickBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pop_color_pick, parent, false);
        if (attachToParent) {
            // Attaching by hand means a true flag with a null parent fails with
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopColorPickBinding bind(@NonNull View rootView) {
        // On the first missing view, leaves the block and throws with its resource name.
        int id;
        // Each lookup overwrites id before calling findViewById, so after a break the variable
        // holds the ID of the first child not found; ll_blue is checked first and ll_purple last.
        missingId: {
            id = R.id.ll_blue;
            // findViewById searches rootView and its descendants, so a child nested at any depth
            // under the root is found.
            LinearLayout llBlue = (LinearLayout) rootView.findViewById(id);
            if (llBlue == null) {
                break missingId;
            }

            id = R.id.ll_cancel;
            LinearLayout llCancel = (LinearLayout) rootView.findViewById(id);
            if (llCancel == null) {
                break missingId;
            }

            id = R.id.ll_pink;
            LinearLayout llPink = (LinearLayout) rootView.findViewById(id);
            if (llPink == null) {
                break missingId;
            }

            id = R.id.ll_purple;
            LinearLayout llPurple = (LinearLayout) rootView.findViewById(id);
            if (llPurple == null) {
                break missingId;
            }

            // Reached only once all four children are non-null; casting the root means the
            // layout's top-level element must be a LinearLayout, otherwise ClassCastException
            // follows.
            return new PopColorPickBinding((LinearLayout) rootView, llBlue, llCancel, llPink,
                    llPurple);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
