/*
 * Binds the diet_clock_in_commonly_used_comment_item_2 layout, whose root is a RelativeLayout
 * holding check, edit and delete images, an inner item container and a TextView. inflate creates
 * the tree and calls bind. bind looks up five children by ID and reuses the root itself as the rl
 * field, so rl and getRoot return the same object. A missing ID makes bind throw rather than
 * return a partial binding.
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

public final class DietClockInCommonlyUsedCommentItem2Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final ImageView ivEdit;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final RelativeLayout rl;

    @NonNull
    public final RelativeLayout rlItem;

    @NonNull
    public final TextView tv;

    /**
     * Parameters run check, delete, edit, unlike the field declaration order. The assignments
     * below match by name, so a call must pass ivDelete before ivEdit.
     */
    private DietClockInCommonlyUsedCommentItem2Binding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivCheck, @NonNull ImageView ivDelete, @NonNull ImageView ivEdit,
            @NonNull RelativeLayout rl, @NonNull RelativeLayout rlItem, @NonNull TextView tv) {
        this.rootView = rootView;
        this.ivCheck = ivCheck;
        this.ivEdit = ivEdit;
        this.ivDelete = ivDelete;
        this.rl = rl;
        this.rlItem = rlItem;
        this.tv = tv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DietClockInCommonlyUsedCommentItem2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DietClockInCommonlyUsedCommentItem2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.diet_clock_in_commonly_used_comment_item_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DietClockInCommonlyUsedCommentItem2Binding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        missingId: {
            id = R.id.iv_check;
            ImageView ivCheck = rootView.findViewById(id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            ImageView ivDelete = rootView.findViewById(id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.iv_edit;
            ImageView ivEdit = rootView.findViewById(id);
            if (ivEdit == null) {
                break missingId;
            }

            // rl is not looked up: it is the root cast to RelativeLayout, so it needs no null
            // check or break, and it is the same object getRoot returns.
            RelativeLayout rl = (RelativeLayout) rootView;

            id = R.id.rl_item;
            RelativeLayout rlItem = rootView.findViewById(id);
            if (rlItem == null) {
                break missingId;
            }

            id = R.id.tv;
            TextView tv = rootView.findViewById(id);
            if (tv == null) {
                break missingId;
            }

            // The earlier cast for rl has already checked the root type, so this cast cannot fail.
            return new DietClockInCommonlyUsedCommentItem2Binding((RelativeLayout) rootView, ivCheck, ivDelete,
                    ivEdit, rl, rlItem, tv);
        }
        // Reached only after a break, with id naming the first of the five lookups that returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
