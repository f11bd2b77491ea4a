/*
 * Gives typed, non-null references to the 14 views of the v2_train_course_edit_parent_item layout,
 * including an EditText and two RecyclerView instances. A caller gets an instance from inflate,
 * which builds the layout and passes its root to bind, or from bind on a view it already holds.
 * bind checks the IDs one after another and builds the binding only when all are found. Otherwise
 * it throws a NullPointerException naming the first missing ID, so the caller either gets every
 * field set or gets nothing.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

/**
 * getRoot is the only ViewBinding method; the fields and static factories are what callers use to
 * reach this layout's views.
 */
public final class V2TrainCourseEditParentItemBinding implements ViewBinding {
    /**
     * Returned by getRoot and never exposed directly; it is the same view object that bind
     * received, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clAdvice;

    @NonNull
    public final ConstraintLayout clEdt;

    /**
     * Typed as EditText, so the view under edt_action_name must be an EditText or a subclass, or
     * the assignment in bind throws a ClassCastException.
     */
    @NonNull
    public final EditText edtActionName;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivAddAction;

    @NonNull
    public final RelativeLayout rlTop;

    /**
     * rvAction and rvSearch both have type RecyclerView, so mixing up the two IDs or constructor
     * arguments would compile without complaint; bind keeps them apart only by the order of
     * lookups and arguments.
     */
    @NonNull
    public final RecyclerView rvAction;

    @NonNull
    public final RecyclerView rvSearch;

    @NonNull
    public final TextView tvAdd;

    @NonNull
    public final TextView tvChoose;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTotalCount;

    @NonNull
    public final View vAdd;

    @NonNull
    public final View vBg;

    /**
     * Private, so instances come only from bind, which passes the views in exactly this parameter
     * order.
     */
    private V2TrainCourseEditParentItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clAdvice, @NonNull ConstraintLayout clEdt,
            @NonNull EditText edtActionName, @NonNull ImageView ivAdd, @NonNull ImageView ivAddAction,
            @NonNull RelativeLayout rlTop, @NonNull RecyclerView rvAction,
            @NonNull RecyclerView rvSearch, @NonNull TextView tvAdd, @NonNull TextView tvChoose,
            @NonNull TextView tvTitle, @NonNull TextView tvTotalCount, @NonNull View vAdd,
            @NonNull View vBg) {
        this.rootView = rootView;
        this.clAdvice = clAdvice;
        this.clEdt = clEdt;
        this.edtActionName = edtActionName;
        this.ivAdd = ivAdd;
        this.ivAddAction = ivAddAction;
        this.rlTop = rlTop;
        this.rvAction = rvAction;
        this.rvSearch = rvSearch;
        this.tvAdd = tvAdd;
        this.tvChoose = tvChoose;
        this.tvTitle = tvTitle;
        this.tvTotalCount = tvTotalCount;
        this.vAdd = vAdd;
        this.vBg = vBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static V2TrainCourseEditParentItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater ignores the root's layout_ attributes, so the caller must
        // supply LayoutParams when it adds the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static V2TrainCourseEditParentItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the root view itself, which bind needs;
        // attaching, when asked for, happens by hand and requires a non-null parent.
        View root = inflater.inflate(R.layout.v2_train_course_edit_parent_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If an ID is missing, bind throws here after the view may already have been added to
        // parent.
        return bind(root);
    }

    /**
     * findViewById searches rootView and all its descendants, so each ID may sit at any depth;
     * with duplicate IDs the first match found is the one stored.
     */
    @NonNull
    public static V2TrainCourseEditParentItemBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block with one exit per outcome: a null lookup breaks to the throw after the
        // block, and a full set of views returns from inside it.
        missingId: {
            id = R.id.cl_advice;
            ConstraintLayout clAdvice = rootView.findViewById(id);
            if (clAdvice == null) {
                break missingId;
            }

            id = R.id.cl_edt;
            ConstraintLayout clEdt = rootView.findViewById(id);
            if (clEdt == null) {
                break missingId;
            }

            id = R.id.edt_action_name;
            EditText edtActionName = rootView.findViewById(id);
            if (edtActionName == null) {
                break missingId;
            }

            id = R.id.iv_add;
            ImageView ivAdd = rootView.findViewById(id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.iv_add_action;
            ImageView ivAddAction = rootView.findViewById(id);
            if (ivAddAction == null) {
                break missingId;
            }

            id = R.id.rl_top;
            RelativeLayout rlTop = rootView.findViewById(id);
            if (rlTop == null) {
                break missingId;
            }

            id = R.id.rv_action;
            RecyclerView rvAction = rootView.findViewById(id);
            if (rvAction == null) {
                break missingId;
            }

            id = R.id.rv_search;
            RecyclerView rvSearch = rootView.findViewById(id);
            if (rvSearch == null) {
                break missingId;
            }

            id = R.id.tv_add;
            TextView tvAdd = rootView.findViewById(id);
            if (tvAdd == null) {
                break missingId;
            }

            id = R.id.tv_choose;
            TextView tvChoose = rootView.findViewById(id);
            if (tvChoose == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_total_count;
            TextView tvTotalCount = rootView.findViewById(id);
            if (tvTotalCount == null) {
                break missingId;
            }

            id = R.id.v_add;
            View vAdd = rootView.findViewById(id);
            if (vAdd == null) {
                break missingId;
            }

            // Last lookup; when it succeeds, all 14 views are known and control reaches the
            // constructor call.
            id = R.id.v_bg;
            View vBg = rootView.findViewById(id);
            if (vBg == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, so any change to the fields must
            // be made in both places.
            return new V2TrainCourseEditParentItemBinding((ConstraintLayout) rootView, clAdvice,
                    clEdt, edtActionName, ivAdd, ivAddAction, rlTop, rvAction, rvSearch, tvAdd,
                    tvChoose, tvTitle, tvTotalCount, vAdd, vBg);
        }
        // id still holds the ID from the last lookup that was attempted; if rv_search were absent,
        // for instance, the loop would stop there and the message would end in :id/rv_search.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
