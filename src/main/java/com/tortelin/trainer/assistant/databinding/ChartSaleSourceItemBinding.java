/*
 * Binds the chart_sale_source_item layout, a ConstraintLayout root with four required children, to
 * typed fields. inflate creates the tree and calls bind, which looks up tv_amount, tv_count,
 * tv_name and v_color in that order. bind returns a binding only when all four exist; otherwise it
 * throws, naming the first absent id.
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
 * A view binding for the sale source item view in the sale chart.
 */
public final class ChartSaleSourceItemBinding implements ViewBinding {

    /**
     * The root has no id lookup of its own; bind casts the passed view to ConstraintLayout only
     * after all four lookups succeed.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final View vColor;

    /**
     * Called only from bind, so each argument is already known to be non-null.
     */
    private ChartSaleSourceItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvAmount, @NonNull TextView tvCount, @NonNull TextView tvName,
            @NonNull View vColor) {
        this.rootView = rootView;
        this.tvAmount = tvAmount;
        this.tvCount = tvCount;
        this.tvName = tvName;
        this.vColor = vColor;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChartSaleSourceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChartSaleSourceItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the inflated layout, not the parent, is returned and
        // handed to bind; attaching is done by addView instead.
        View root = inflater.inflate(R.layout.chart_sale_source_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChartSaleSourceItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported below.
        int id;
        // Lookups stop at the first null: with tv_amount and tv_count present but tv_name absent,
        // id is R.id.tv_name when control lands below, and v_color is never searched.
        missingId: {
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

            id = R.id.v_color;
            View vColor = rootView.findViewById(id);
            if (vColor == null) {
                break missingId;
            }

            return new ChartSaleSourceItemBinding((ConstraintLayout) rootView, tvAmount, tvCount,
                    tvName, vColor);
        }
        // getResourceName turns the numeric id into its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
