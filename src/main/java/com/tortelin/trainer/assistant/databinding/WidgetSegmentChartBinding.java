/*
 * Inflates the widget_segment_chart layout, or wraps an existing root, and holds direct references
 * to its views so callers need not look them up again. Both inflate overloads pass the root to
 * bind, which finds every required id under it and is the only caller of the private constructor,
 * so each public field is non-null once an instance exists. The root must be a RelativeLayout and
 * is kept private, reachable through getRoot. An absent view makes bind throw a
 * NullPointerException naming its resource, and a root of another type fails the cast with a
 * ClassCastException.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

/**
 * Holds two ConstraintLayouts, four LinearLayouts and five numbered sets of title, unit and value
 * TextViews; the digit in each tv field name matches the numeric suffix of its layout id, so
 * tvVal3 is the view found under tv_val_3.
 */
public final class WidgetSegmentChartBinding implements ViewBinding {
    /**
     * Private so callers reach the root only through getRoot, which returns it typed as
     * RelativeLayout rather than plain View.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ConstraintLayout cl4;

    @NonNull
    public final ConstraintLayout cl5;

    @NonNull
    public final LinearLayout ll1;

    @NonNull
    public final LinearLayout ll2;

    @NonNull
    public final LinearLayout ll3;

    @NonNull
    public final LinearLayout llSelect;

    @NonNull
    public final TextView tvTitle1;

    @NonNull
    public final TextView tvTitle2;

    @NonNull
    public final TextView tvTitle3;

    @NonNull
    public final TextView tvTitle4;

    @NonNull
    public final TextView tvTitle5;

    @NonNull
    public final TextView tvUnit1;

    @NonNull
    public final TextView tvUnit2;

    @NonNull
    public final TextView tvUnit3;

    @NonNull
    public final TextView tvUnit4;

    @NonNull
    public final TextView tvUnit5;

    @NonNull
    public final TextView tvVal1;

    @NonNull
    public final TextView tvVal2;

    @NonNull
    public final TextView tvVal3;

    @NonNull
    public final TextView tvVal4;

    @NonNull
    public final TextView tvVal5;

    /**
     * Called only from bind after each argument has passed its null check, so the NonNull
     * annotations hold for every instance; the argument order here must match the call in bind
     * exactly, since many parameters share a type and a swap would not be caught by the compiler.
     */
    private WidgetSegmentChartBinding(@NonNull RelativeLayout rootView,
                                      @NonNull ConstraintLayout cl4, @NonNull ConstraintLayout cl5, @NonNull LinearLayout ll1,
                                      @NonNull LinearLayout ll2, @NonNull LinearLayout ll3, @NonNull LinearLayout llSelect,
                                      @NonNull TextView tvTitle1, @NonNull TextView tvTitle2, @NonNull TextView tvTitle3,
                                      @NonNull TextView tvTitle4, @NonNull TextView tvTitle5, @NonNull TextView tvUnit1,
                                      @NonNull TextView tvUnit2, @NonNull TextView tvUnit3, @NonNull TextView tvUnit4,
                                      @NonNull TextView tvUnit5, @NonNull TextView tvVal1, @NonNull TextView tvVal2,
                                      @NonNull TextView tvVal3, @NonNull TextView tvVal4, @NonNull TextView tvVal5) {
        this.rootView = rootView;
        this.cl4 = cl4;
        this.cl5 = cl5;
        this.ll1 = ll1;
        this.ll2 = ll2;
        this.ll3 = ll3;
        this.llSelect = llSelect;
        this.tvTitle1 = tvTitle1;
        this.tvTitle2 = tvTitle2;
        this.tvTitle3 = tvTitle3;
        this.tvTitle4 = tvTitle4;
        this.tvTitle5 = tvTitle5;
        this.tvUnit1 = tvUnit1;
        this.tvUnit2 = tvUnit2;
        this.tvUnit3 = tvUnit3;
        this.tvUnit4 = tvUnit4;
        this.tvUnit5 = tvUnit5;
        this.tvVal1 = tvVal1;
        this.tvVal2 = tvVal2;
        this.tvVal3 = tvVal3;
        this.tvVal4 = tvVal4;
        this.tvVal5 = tvVal5;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetSegmentChartBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root gets no layout params from a
        // parent and the caller must add it to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetSegmentChartBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // False is always passed to the inflater so that it returns the layout root; with true it
        // would return the parent instead, and bind would then search and cast the wrong view. A
        // non-null parent still supplies the layout params for the root.
        View root = inflater.inflate(R.layout.widget_segment_chart, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, so parent must be non-null in that case or
            // this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose subtree holds these ids, not only one from inflate; findViewById
     * checks the view it is called on and all its descendants, so nested views are found at any
     * depth.
     */
    @NonNull
    public static WidgetSegmentChartBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; its id is named in the exception.
        int id;
        // Each failed lookup breaks out of this labeled block with id still set to the id just
        // tried, so the code after the block knows which view was absent; when all lookups pass,
        // the return inside the block runs and the throw is never reached.
        missingId: {
            // Ids are checked in this fixed order, so when several are absent only the first is
            // reported: with both tv_title_3 and tv_val_1 missing, the message names tv_title_3.
            id = R.id.cl_4;
            ConstraintLayout cl4 = rootView.findViewById(id);
            if (cl4 == null) {
                break missingId;
            }

            id = R.id.cl_5;
            ConstraintLayout cl5 = rootView.findViewById(id);
            if (cl5 == null) {
                break missingId;
            }

            id = R.id.ll_1;
            LinearLayout ll1 = rootView.findViewById(id);
            if (ll1 == null) {
                break missingId;
            }

            id = R.id.ll_2;
            LinearLayout ll2 = rootView.findViewById(id);
            if (ll2 == null) {
                break missingId;
            }

            id = R.id.ll_3;
            LinearLayout ll3 = rootView.findViewById(id);
            if (ll3 == null) {
                break missingId;
            }

            id = R.id.ll_select;
            LinearLayout llSelect = rootView.findViewById(id);
            if (llSelect == null) {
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

            id = R.id.tv_title_3;
            TextView tvTitle3 = rootView.findViewById(id);
            if (tvTitle3 == null) {
                break missingId;
            }

            id = R.id.tv_title_4;
            TextView tvTitle4 = rootView.findViewById(id);
            if (tvTitle4 == null) {
                break missingId;
            }

            id = R.id.tv_title_5;
            TextView tvTitle5 = rootView.findViewById(id);
            if (tvTitle5 == null) {
                break missingId;
            }

            id = R.id.tv_unit_1;
            TextView tvUnit1 = rootView.findViewById(id);
            if (tvUnit1 == null) {
                break missingId;
            }

            id = R.id.tv_unit_2;
            TextView tvUnit2 = rootView.findViewById(id);
            if (tvUnit2 == null) {
                break missingId;
            }

            id = R.id.tv_unit_3;
            TextView tvUnit3 = rootView.findViewById(id);
            if (tvUnit3 == null) {
                break missingId;
            }

            id = R.id.tv_unit_4;
            TextView tvUnit4 = rootView.findViewById(id);
            if (tvUnit4 == null) {
                break missingId;
            }

            id = R.id.tv_unit_5;
            TextView tvUnit5 = rootView.findViewById(id);
            if (tvUnit5 == null) {
                break missingId;
            }

            id = R.id.tv_val_1;
            TextView tvVal1 = rootView.findViewById(id);
            if (tvVal1 == null) {
                break missingId;
            }

            id = R.id.tv_val_2;
            TextView tvVal2 = rootView.findViewById(id);
            if (tvVal2 == null) {
                break missingId;
            }

            id = R.id.tv_val_3;
            TextView tvVal3 = rootView.findViewById(id);
            if (tvVal3 == null) {
                break missingId;
            }

            id = R.id.tv_val_4;
            TextView tvVal4 = rootView.findViewById(id);
            if (tvVal4 == null) {
                break missingId;
            }

            id = R.id.tv_val_5;
            TextView tvVal5 = rootView.findViewById(id);
            if (tvVal5 == null) {
                break missingId;
            }

            // The cast assumes the layout root is a RelativeLayout; a root of another type throws
            // ClassCastException here, only after all twenty-one lookups have passed.
            return new WidgetSegmentChartBinding((RelativeLayout) rootView, cl4, cl5, ll1, ll2, ll3,
                    llSelect, tvTitle1, tvTitle2, tvTitle3, tvTitle4, tvTitle5, tvUnit1, tvUnit2,
                    tvUnit3, tvUnit4, tvUnit5, tvVal1, tvVal2, tvVal3, tvVal4, tvVal5);
        }
        // getResourceName turns the numeric id held in id into its readable resource name, ending
        // in id/ followed by the entry such as tv_val_5, so the message shows which view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
