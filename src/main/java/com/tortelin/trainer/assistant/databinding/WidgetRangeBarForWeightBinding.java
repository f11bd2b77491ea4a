/*
 * Wraps the weight range bar layout. inflate creates the view tree from
 * R.layout.widget_range_bar_for_weight and passes its root to bind, which looks up thirteen child
 * views by ID and stores them in final fields. Callers may also call bind directly on a tree
 * inflated elsewhere, as long as its root is a ConstraintLayout that holds every required ID. A
 * missing view ends bind with a NullPointerException that names the ID, so a binding that was
 * built never holds a null field. Once built, the object only holds these references and keeps no
 * other state.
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

public final class WidgetRangeBarForWeightBinding implements ViewBinding {

    /**
     * Kept private and handed out through getRoot, which returns it typed as ConstraintLayout so
     * callers need no cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCurrentArrow;

    @NonNull
    public final ImageView ivTargetArrow;

    @NonNull
    public final SuperTextView stvCurrentVal;

    @NonNull
    public final SuperTextView stvTargetVal;

    @NonNull
    public final TextView tvVal1;

    /**
     * tvVal1Hint and tvVal5Hint are SuperTextView while the other hints are plain TextView. The
     * lookup in bind casts to the declared field type, so the layout must use matching classes for
     * these IDs or the assignment fails with ClassCastException.
     */
    @NonNull
    public final SuperTextView tvVal1Hint;

    @NonNull
    public final TextView tvVal2;

    @NonNull
    public final TextView tvVal2Hint;

    @NonNull
    public final TextView tvVal3;

    @NonNull
    public final TextView tvVal3Hint;

    @NonNull
    public final TextView tvVal4;

    @NonNull
    public final TextView tvVal4Hint;

    @NonNull
    public final SuperTextView tvVal5Hint;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private WidgetRangeBarForWeightBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull ImageView ivCurrentArrow, @NonNull ImageView ivTargetArrow,
                                           @NonNull SuperTextView stvCurrentVal, @NonNull SuperTextView stvTargetVal,
                                           @NonNull TextView tvVal1, @NonNull SuperTextView tvVal1Hint,
                                           @NonNull TextView tvVal2, @NonNull TextView tvVal2Hint,
                                           @NonNull TextView tvVal3, @NonNull TextView tvVal3Hint,
                                           @NonNull TextView tvVal4, @NonNull TextView tvVal4Hint,
                                           @NonNull SuperTextView tvVal5Hint) {
        this.rootView = rootView;
        this.ivCurrentArrow = ivCurrentArrow;
        this.ivTargetArrow = ivTargetArrow;
        this.stvCurrentVal = stvCurrentVal;
        this.stvTargetVal = stvTargetVal;
        this.tvVal1 = tvVal1;
        this.tvVal1Hint = tvVal1Hint;
        this.tvVal2 = tvVal2;
        this.tvVal2Hint = tvVal2Hint;
        this.tvVal3 = tvVal3;
        this.tvVal3Hint = tvVal3Hint;
        this.tvVal4 = tvVal4;
        this.tvVal4Hint = tvVal4Hint;
        this.tvVal5Hint = tvVal5Hint;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetRangeBarForWeightBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater generates no LayoutParams for the root from its XML
        // layout_ attributes. A caller that adds the view later supplies its own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetRangeBarForWeightBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so that inflate returns the layout's own root rather than
        // parent, which is what bind needs. A non-null parent still supplies the root's
        // LayoutParams. Attaching is done by hand below, and only when attachToParent is true,
        // which requires parent to be non-null.
        View root = inflater.inflate(R.layout.widget_range_bar_for_weight, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetRangeBarForWeightBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block and set before each lookup, so after any break it
        // still holds the ID whose view was not found.
        int id;
        // Lookups run in a fixed order, and the first missing view breaks out of the block. For
        // example, if tv_val_3 is absent while all earlier views exist, id is R.id.tv_val_3 at the
        // break and the later IDs are never searched.
        missingId: {
            id = R.id.iv_current_arrow;
            ImageView ivCurrentArrow = rootView.findViewById(id);
            if (ivCurrentArrow == null) {
                break missingId;
            }

            id = R.id.iv_target_arrow;
            ImageView ivTargetArrow = rootView.findViewById(id);
            if (ivTargetArrow == null) {
                break missingId;
            }

            id = R.id.stv_current_val;
            SuperTextView stvCurrentVal = rootView.findViewById(id);
            if (stvCurrentVal == null) {
                break missingId;
            }

            id = R.id.stv_target_val;
            SuperTextView stvTargetVal = rootView.findViewById(id);
            if (stvTargetVal == null) {
                break missingId;
            }

            id = R.id.tv_val_1;
            TextView tvVal1 = rootView.findViewById(id);
            if (tvVal1 == null) {
                break missingId;
            }

            id = R.id.tv_val_1_hint;
            SuperTextView tvVal1Hint = rootView.findViewById(id);
            if (tvVal1Hint == null) {
                break missingId;
            }

            id = R.id.tv_val_2;
            TextView tvVal2 = rootView.findViewById(id);
            if (tvVal2 == null) {
                break missingId;
            }

            id = R.id.tv_val_2_hint;
            TextView tvVal2Hint = rootView.findViewById(id);
            if (tvVal2Hint == null) {
                break missingId;
            }

            id = R.id.tv_val_3;
            TextView tvVal3 = rootView.findViewById(id);
            if (tvVal3 == null) {
                break missingId;
            }

            id = R.id.tv_val_3_hint;
            TextView tvVal3Hint = rootView.findViewById(id);
            if (tvVal3Hint == null) {
                break missingId;
            }

            id = R.id.tv_val_4;
            TextView tvVal4 = rootView.findViewById(id);
            if (tvVal4 == null) {
                break missingId;
            }

            id = R.id.tv_val_4_hint;
            TextView tvVal4Hint = rootView.findViewById(id);
            if (tvVal4Hint == null) {
                break missingId;
            }

            id = R.id.tv_val_5_hint;
            SuperTextView tvVal5Hint = rootView.findViewById(id);
            if (tvVal5Hint == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded. The cast requires the root itself
            // to be a ConstraintLayout. Any other root type throws ClassCastException here even
            // though every child was found.
            return new WidgetRangeBarForWeightBinding((ConstraintLayout) rootView, ivCurrentArrow,
                    ivTargetArrow, stvCurrentVal, stvTargetVal, tvVal1, tvVal1Hint, tvVal2, tvVal2Hint,
                    tvVal3, tvVal3Hint, tvVal4, tvVal4Hint, tvVal5Hint);
        }
        // getResourceName gives the full name, such as "com.tortelin.trainer.assistant:id/tv_val_2",
        // so the message names the exact layout entry that is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing keeps the @NonNull promise of bind; no partially filled binding is ever
        // returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
