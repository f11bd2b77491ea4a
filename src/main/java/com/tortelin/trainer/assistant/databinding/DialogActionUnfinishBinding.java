/*
 * Gives typed, non-null references to the views of the dialog_action_unfinish layout, rooted at a
 * RelativeLayout. The inflate overloads inflate R.layout.dialog_action_unfinish and hand it to
 * bind, which also works on an existing view. bind resolves ten descendants by id in a fixed
 * order. If one is missing, it throws NullPointerException naming the first such id instead of
 * building a binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class DialogActionUnfinishBinding implements ViewBinding {
    /**
     * Returned by getRoot as a RelativeLayout; it is the same view that was passed to bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ConstraintLayout ll;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vHolder;

    @NonNull
    public final View vLine;

    @NonNull
    public final View vLine2;

    /**
     * Only bind calls this, after all ten lookups succeeded, so no argument is null.
     */
    private DialogActionUnfinishBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivDelete, @NonNull ConstraintLayout ll, @NonNull RecyclerView rv,
            @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvHint,
            @NonNull TextView tvTitle, @NonNull View vHolder, @NonNull View vLine,
            @NonNull View vLine2) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.ll = ll;
        this.rv = rv;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvHint = tvHint;
        this.tvTitle = tvTitle;
        this.vHolder = vHolder;
        this.vLine = vLine;
        this.vLine2 = vLine2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogActionUnfinishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogActionUnfinishBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so root is the inflated layout; parent only lends its
        // LayoutParams type, and attaching is done by hand next.
        View root = inflater.inflate(R.layout.dialog_action_unfinish, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogActionUnfinishBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, set before each findViewById, so after a break it
        // identifies the missing view.
        int id;
        missingId: {
            id = R.id.iv_delete;
            ImageView ivDelete = (ImageView) rootView.findViewById(id);
            if (ivDelete == null) {
                break missingId;
            }

            // ll must be a ConstraintLayout; another view class with this id throws
            // ClassCastException here rather than a missing-view error.
            id = R.id.ll;
            ConstraintLayout ll = (ConstraintLayout) rootView.findViewById(id);
            if (ll == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = (RecyclerView) rootView.findViewById(id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = (TextView) rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = (TextView) rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_hint;
            TextView tvHint = (TextView) rootView.findViewById(id);
            if (tvHint == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Example: with v_holder absent, the seven lookups from iv_delete to tv_title pass and
            // id becomes R.id.v_holder; the break then skips v_line and v_line_2.
            id = R.id.v_holder;
            View vHolder = rootView.findViewById(id);
            if (vHolder == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = rootView.findViewById(id);
            if (vLine == null) {
                break missingId;
            }

            id = R.id.v_line_2;
            View vLine2 = rootView.findViewById(id);
            if (vLine2 == null) {
                break missingId;
            }

            // Casting the root last means a root that is not a RelativeLayout fails with
            // ClassCastException only after all ten views were found.
            return new DialogActionUnfinishBinding((RelativeLayout) rootView, ivDelete, ll, rv,
                    tvCancel, tvConfirm, tvHint, tvTitle, vHolder, vLine, vLine2);
        }
        // getResourceName gives the package:type/entry form, so the message ends with id/ followed
        // by the missing view's id name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
