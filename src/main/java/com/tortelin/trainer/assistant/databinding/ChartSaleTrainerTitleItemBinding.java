/*
 * Binds the chart_sale_trainer_title_item layout, a ConstraintLayout root holding one required
 * tv_amount text view, to typed fields. inflate creates the view tree and calls bind, which
 * returns a binding when tv_amount is found and otherwise throws with that id's resource name.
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
 * A view binding for the sale trainer title item view in the sale chart.
 */
public final class ChartSaleTrainerTitleItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found by id under the root; bind never stores null here.
     */
    @NonNull
    public final TextView tvAmount;

    private ChartSaleTrainerTitleItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvAmount) {
        this.rootView = rootView;
        this.tvAmount = tvAmount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChartSaleTrainerTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChartSaleTrainerTitleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the layout root as the returned view for bind, and a parent passed
        // here only lends its layout params until addView attaches the root.
        View root = inflater.inflate(R.layout.chart_sale_trainer_title_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChartSaleTrainerTitleItemBinding bind(@NonNull View rootView) {
        // The lookup records its id so that a missing view can be reported below.
        int id;
        missingId: {
            id = R.id.tv_amount;
            TextView tvAmount = rootView.findViewById(id);
            if (tvAmount == null) {
                break missingId;
            }

            // The root is cast only after the lookup succeeds, so a root of another type surfaces
            // as ClassCastException only when tv_amount exists.
            return new ChartSaleTrainerTitleItemBinding((ConstraintLayout) rootView, tvAmount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
