/*
 * Binds the diet_food_item layout, a LinearLayout root holding a check image, a LinedTextView and
 * two TextViews. inflate builds the tree and calls bind. bind finds all four children by ID in the
 * order check, tv, cal, name, and returns the binding or throws naming the first ID not found.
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
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.LinedTextView;

public final class DietFoodItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCheck;

    /**
     * Declared as LinedTextView: if the view with ID tv is of another class, the assignment in
     * bind throws ClassCastException.
     */
    @NonNull
    public final LinedTextView tv;

    @NonNull
    public final TextView tvCal;

    @NonNull
    public final TextView tvName;

    private DietFoodItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
            @NonNull LinedTextView tv, @NonNull TextView tvCal, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivCheck = ivCheck;
        this.tv = tv;
        this.tvCal = tvCal;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DietFoodItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DietFoodItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and attached by hand; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.diet_food_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DietFoodItemBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        // Lookups stop at the first null, so if both tv_cal and tv_name are absent, tv_cal is the
        // one named.
        missingId: {
            id = R.id.iv_check;
            ImageView ivCheck = rootView.findViewById(id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.tv;
            LinedTextView tv = rootView.findViewById(id);
            if (tv == null) {
                break missingId;
            }

            id = R.id.tv_cal;
            TextView tvCal = rootView.findViewById(id);
            if (tvCal == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout.
            return new DietFoodItemBinding((LinearLayout) rootView, ivCheck, tv, tvCal, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
