/*
 * Binds the chart_sale_date_summary layout to typed references for its root and seven required
 * child views. Either inflate overload builds the view tree and passes its root to bind. bind
 * looks up each child by id in a fixed order and builds the binding only when all are found;
 * otherwise it throws, naming the first id it could not find. Callers then read the public fields
 * and getRoot, and nothing here changes them afterwards.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

/**
 * A view binding for the date summary view in the sale chart.
 */
public final class ChartSaleDateSummaryBinding implements ViewBinding {

    /**
     * Root of the inflated tree; the same object is also exposed as clSummary.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not looked up by id: bind casts the root view itself, so this field always equals getRoot().
     */
    @NonNull
    public final ConstraintLayout clSummary;

    @NonNull
    public final TextView tvContractNum;

    @NonNull
    public final TextView tvSaleAmount;

    @NonNull
    public final TextView tvTitle1;

    @NonNull
    public final TextView tvTitle2;

    @NonNull
    public final View vHolder;

    @NonNull
    public final View view17;

    @NonNull
    public final View view18;

    /**
     * Private, so instances come only from bind, which has already checked each looked-up view for
     * null.
     */
    private ChartSaleDateSummaryBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clSummary, @NonNull TextView tvContractNum,
            @NonNull TextView tvSaleAmount, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2,
            @NonNull View vHolder, @NonNull View view17, @NonNull View view18) {
        this.rootView = rootView;
        this.clSummary = clSummary;
        this.tvContractNum = tvContractNum;
        this.tvSaleAmount = tvSaleAmount;
        this.tvTitle1 = tvTitle1;
        this.tvTitle2 = tvTitle2;
        this.vHolder = vHolder;
        this.view17 = view17;
        this.view18 = view18;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChartSaleDateSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached view: no parent supplies layout params and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChartSaleDateSummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching, so a given parent only supplies layout params and the
        // explicit addView below does the attaching; with true, inflate would return the parent
        // instead of the layout root that bind expects.
        View root = inflater.inflate(R.layout.chart_sale_date_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChartSaleDateSummaryBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported below.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
            // ClassCastException rather than with the missing-view message.
            ConstraintLayout clSummary = (ConstraintLayout) rootView;

            id = R.id.tv_contract_num;
            TextView tvContractNum = rootView.findViewById(id);
            if (tvContractNum == null) {
                break missingId;
            }

            id = R.id.tv_sale_amount;
            TextView tvSaleAmount = rootView.findViewById(id);
            if (tvSaleAmount == null) {
                break missingId;
            }

            id = R.id.tv_title_1;
            TextView tvTitle1 = rootView.findViewById(id);
            if (tvTitle1 == null) {
                break missingId;
            }

            id = R.id.tv_title_2;
            TextView tvTitle2 = rootView.findViewById(id);
            if (tvTitle2 == null) {
                break missingId;
            }

            id = R.id.v_holder;
            View vHolder = rootView.findViewById(id);
            if (vHolder == null) {
                break missingId;
            }

            id = R.id.view17;
            View view17 = rootView.findViewById(id);
            if (view17 == null) {
                break missingId;
            }

            id = R.id.view18;
            View view18 = rootView.findViewById(id);
            if (view18 == null) {
                break missingId;
            }

            return new ChartSaleDateSummaryBinding((ConstraintLayout) rootView, clSummary,
                    tvContractNum, tvSaleAmount, tvTitle1, tvTitle2, vHolder, view17, view18);
        }
        // Reached only by break, with id still holding the first lookup that returned null; e.g.
        // if tv_sale_amount is absent, the message ends with its full resource name in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
