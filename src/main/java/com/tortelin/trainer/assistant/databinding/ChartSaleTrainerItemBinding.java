/*
 * Binds the chart_sale_trainer_item layout to typed references for its root and eight required
 * child views, among them an ImageTextView from this app's widget package and a SuperTextView from
 * an external library. Either inflate overload builds the tree and passes its root to bind. bind
 * checks each child by id in a fixed order and builds the binding only if all are present;
 * otherwise it throws with the first missing resource name. Field cl is the root itself, not a
 * separate child.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.ImageTextView;

/**
 * A view binding for the sale trainer item view in the sale chart.
 */
public final class ChartSaleTrainerItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView: bind obtains it by casting the root, not by an id lookup.
     */
    @NonNull
    public final ConstraintLayout cl;

    /**
     * findViewById is generic, so its result is cast to this type on assignment; the view with id
     * itv_head must really be an ImageTextView, or bind throws ClassCastException.
     */
    @NonNull
    public final ImageTextView itvHead;

    @NonNull
    public final ImageView ivArrow;

    /**
     * Typed as the library's SuperTextView; the view under stv_num must be of that class for bind
     * to succeed.
     */
    @NonNull
    public final SuperTextView stvNum;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final View vHolder;

    /**
     * Only bind calls this, after showing each looked-up view to be non-null.
     */
    private ChartSaleTrainerItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout cl, @NonNull ImageTextView itvHead,
            @NonNull ImageView ivArrow, @NonNull SuperTextView stvNum,
            @NonNull TextView tvAmount, @NonNull TextView tvCount, @NonNull TextView tvName,
            @NonNull TextView tvNum, @NonNull View vHolder) {
        this.rootView = rootView;
        this.cl = cl;
        this.itvHead = itvHead;
        this.ivArrow = ivArrow;
        this.stvNum = stvNum;
        this.tvAmount = tvAmount;
        this.tvCount = tvCount;
        this.tvName = tvName;
        this.tvNum = tvNum;
        this.vHolder = vHolder;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChartSaleTrainerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChartSaleTrainerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout root rather than the parent;
        // a given parent only lends layout params until addView attaches the root.
        View root = inflater.inflate(R.layout.chart_sale_trainer_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChartSaleTrainerItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported below.
        int id;
        missingId: {
            // Casting first means a root of another type throws ClassCastException before any
            // child is checked.
            ConstraintLayout cl = (ConstraintLayout) rootView;

            // Lookup order fixes which id is reported: if both iv_arrow and tv_num are absent, the
            // break happens at iv_arrow and tv_num is never searched.
            id = R.id.itv_head;
            ImageTextView itvHead = rootView.findViewById(id);
            if (itvHead == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            ImageView ivArrow = rootView.findViewById(id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.stv_num;
            SuperTextView stvNum = rootView.findViewById(id);
            if (stvNum == null) {
                break missingId;
            }

            id = R.id.tv_amount;
            TextView tvAmount = rootView.findViewById(id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = rootView.findViewById(id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = rootView.findViewById(id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.v_holder;
            View vHolder = rootView.findViewById(id);
            if (vHolder == null) {
                break missingId;
            }

            return new ChartSaleTrainerItemBinding((ConstraintLayout) rootView, cl, itvHead, ivArrow,
                    stvNum, tvAmount, tvCount, tvName, tvNum, vHolder);
        }
        // Reached only by break, when id holds the lookup that failed; the full resource name is
        // put into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
