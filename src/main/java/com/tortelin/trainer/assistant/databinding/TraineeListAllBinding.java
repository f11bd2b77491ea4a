/*
 * Binds the trainee_list_all layout's LinearLayout root and its six required children to public
 * final fields. The inflate overloads build that layout and hand the root to bind, which looks up
 * the children in a fixed order and throws on the first one not found. As a result, an instance
 * never holds a null field, and each field points into the single tree passed to bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class TraineeListAllBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivArrowSort;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final LinearLayout llSort;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tvSort;

    @NonNull
    public final View vMask;

    /**
     * This constructor is only called from bind, after every view has been found; it just stores
     * the references.
     */
    private TraineeListAllBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrowSort,
            @NonNull LinearLayout llContent, @NonNull LinearLayout llSort,
            @NonNull RecyclerView rv, @NonNull TextView tvSort, @NonNull View vMask) {
        this.rootView = rootView;
        this.ivArrowSort = ivArrowSort;
        this.llContent = llContent;
        this.llSort = llSort;
        this.rv = rv;
        this.tvSort = tvSort;
        this.vMask = vMask;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TraineeListAllBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TraineeListAllBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout root rather than parent; a non-null
        // parent still supplies layout params, and addView below attaches the view when asked,
        // which needs parent to be non-null.
        View root = inflater.inflate(R.layout.trainee_list_all, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TraineeListAllBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in this order; if both ll_sort and tv_sort are absent, only ll_sort is
            // reported, because the first failure breaks out of the block.
            id = R.id.iv_arrow_sort;
            ImageView ivArrowSort = rootView.findViewById(id);
            if (ivArrowSort == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = rootView.findViewById(id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.ll_sort;
            LinearLayout llSort = rootView.findViewById(id);
            if (llSort == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = rootView.findViewById(id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.tv_sort;
            TextView tvSort = rootView.findViewById(id);
            if (tvSort == null) {
                break missingId;
            }

            id = R.id.v_mask;
            View vMask = rootView.findViewById(id);
            if (vMask == null) {
                break missingId;
            }

            // The cast throws ClassCastException when rootView is not a LinearLayout, and that can
            // only happen after all six children were found.
            return new TraineeListAllBinding((LinearLayout) rootView, ivArrowSort, llContent,
                    llSort, rv, tvSort, vMask);
        }
        // id still holds the ID whose lookup failed, since it was set just before that lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
