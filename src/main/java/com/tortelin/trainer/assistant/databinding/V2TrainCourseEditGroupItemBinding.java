/*
 * Gives typed, non-null references to the nine views of the v2_train_course_edit_group_item
 * layout. inflate builds the layout and passes its root to bind, which finds each ID in turn and
 * constructs the binding only when all are present. If any ID is missing, bind throws a
 * NullPointerException that names the first missing one, so a caller never sees a partly filled
 * binding.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

/**
 * The constructor is private, so bind is the only place an instance is made, and inflate also ends
 * by calling bind.
 */
public final class V2TrainCourseEditGroupItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final LinearLayout llGroupCount;

    @NonNull
    public final LinearLayout llIndex;

    @NonNull
    public final LinearLayout llWeight;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvCountUnit;

    @NonNull
    public final TextView tvIndex;

    @NonNull
    public final TextView tvWeight;

    @NonNull
    public final TextView tvWeightUnit;

    /**
     * Parameter order must match the argument list at the end of bind; several parameters are
     * TextView, so a swap there would still compile but point fields at the wrong views.
     */
    private V2TrainCourseEditGroupItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivDelete, @NonNull LinearLayout llGroupCount,
            @NonNull LinearLayout llIndex, @NonNull LinearLayout llWeight,
            @NonNull TextView tvCount, @NonNull TextView tvCountUnit, @NonNull TextView tvIndex,
            @NonNull TextView tvWeight, @NonNull TextView tvWeightUnit) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.llGroupCount = llGroupCount;
        this.llIndex = llIndex;
        this.llWeight = llWeight;
        this.tvCount = tvCount;
        this.tvCountUnit = tvCountUnit;
        this.tvIndex = tvIndex;
        this.tvWeight = tvWeight;
        this.tvWeightUnit = tvWeightUnit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static V2TrainCourseEditGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout_ attributes are not turned into
        // LayoutParams until the caller adds the view somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static V2TrainCourseEditGroupItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false for attachToRoot so that inflate returns the new row view rather than
        // parent; parent is still used to build the root's LayoutParams, and it must be non-null
        // when attachToParent is true because it is dereferenced just below.
        View root = inflater.inflate(R.layout.v2_train_course_edit_group_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each ID under rootView in field order and stops at the first one that returns null;
     * rootView itself must be a ConstraintLayout or the cast at the end throws.
     */
    @NonNull
    public static V2TrainCourseEditGroupItemBinding bind(@NonNull View rootView) {
        int id;
        // Success leaves the block only through the return, and each failure leaves through a
        // break, so code after the block handles only the missing-view case.
        missingId: {
            id = R.id.iv_delete;
            ImageView ivDelete = rootView.findViewById(id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.ll_group_count;
            LinearLayout llGroupCount = rootView.findViewById(id);
            if (llGroupCount == null) {
                break missingId;
            }

            id = R.id.ll_index;
            LinearLayout llIndex = rootView.findViewById(id);
            if (llIndex == null) {
                break missingId;
            }

            id = R.id.ll_weight;
            LinearLayout llWeight = rootView.findViewById(id);
            if (llWeight == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = rootView.findViewById(id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_count_unit;
            TextView tvCountUnit = rootView.findViewById(id);
            if (tvCountUnit == null) {
                break missingId;
            }

            id = R.id.tv_index;
            TextView tvIndex = rootView.findViewById(id);
            if (tvIndex == null) {
                break missingId;
            }

            id = R.id.tv_weight;
            TextView tvWeight = rootView.findViewById(id);
            if (tvWeight == null) {
                break missingId;
            }

            id = R.id.tv_weight_unit;
            TextView tvWeightUnit = rootView.findViewById(id);
            if (tvWeightUnit == null) {
                break missingId;
            }

            // All nine lookups succeeded by this point, so the binding is built with every field
            // non-null.
            return new V2TrainCourseEditGroupItemBinding((ConstraintLayout) rootView, ivDelete,
                    llGroupCount, llIndex, llWeight, tvCount, tvCountUnit, tvIndex, tvWeight,
                    tvWeightUnit);
        }
        // id still holds the last ID tried, so the message names the view that was missing; if
        // iv_delete is absent, for example, the loop stops at its first step and the name ends in
        // :id/iv_delete.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
