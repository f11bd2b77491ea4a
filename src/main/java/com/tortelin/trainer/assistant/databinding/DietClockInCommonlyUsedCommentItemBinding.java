/*
 * Binds the diet_clock_in_commonly_used_comment_item layout, a RelativeLayout root with a single
 * required TextView, tv. inflate creates the tree and passes its root to bind. bind finds tv and
 * returns the binding, or throws a NullPointerException naming the ID.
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

public final class DietClockInCommonlyUsedCommentItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tv;

    private DietClockInCommonlyUsedCommentItemBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView tv) {
        this.rootView = rootView;
        this.tv = tv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DietClockInCommonlyUsedCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DietClockInCommonlyUsedCommentItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached. With attachToParent true it is then added to parent, which must not
        // be null, and the root, not the parent, is bound.
        View root = inflater.inflate(R.layout.diet_clock_in_commonly_used_comment_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DietClockInCommonlyUsedCommentItemBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        // tv is the only lookup, so leaving the block means that ID is absent from the layout.
        missingId: {
            id = R.id.tv;
            TextView tv = rootView.findViewById(id);
            if (tv == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout.
            return new DietClockInCommonlyUsedCommentItemBinding((RelativeLayout) rootView, tv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
