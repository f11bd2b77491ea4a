/*
 * Binds the timer dialog layout under a ConstraintLayout root: a custom progress view, a segmented
 * tab bar, four preset texts and several control texts and spacers. inflate creates the hierarchy
 * and always delegates to bind. bind resolves all fifteen children by ID in declaration order
 * before any field is set, so a built instance never holds a null view. If a lookup fails, no
 * instance is created, and a NullPointerException names the absent resource.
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

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.ChronographProgressViewV2;
import com.flyco.tablayout.SegmentTabLayout;

public final class V2TimerDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as the app's own progress widget, so whatever sits under ID cpv must be that class or
     * a subclass; otherwise assignment from findViewById throws ClassCastException instead of the
     * missing-view error.
     */
    @NonNull
    public final ChronographProgressViewV2 cpv;

    @NonNull
    public final ImageView ivDelete;

    /**
     * Tab widget from an imported library; a differently typed view under tl_type fails the same
     * way as cpv.
     */
    @NonNull
    public final SegmentTabLayout tlType;

    /**
     * tv15 through tv90 are four separate lookups of tv_15, tv_30, tv_60 and tv_90. This class
     * reads nothing into the digits.
     */
    @NonNull
    public final TextView tv15;

    @NonNull
    public final TextView tv30;

    @NonNull
    public final TextView tv60;

    @NonNull
    public final TextView tv90;

    @NonNull
    public final TextView tvAdd;

    @NonNull
    public final TextView tvMini;

    @NonNull
    public final TextView tvMinus;

    @NonNull
    public final TextView tvReset;

    @NonNull
    public final TextView tvStart;

    @NonNull
    public final TextView tvTitle;

    /**
     * Typed only as View, so any widget class under v_holder satisfies the lookup; the same holds
     * for vHolder2.
     */
    @NonNull
    public final View vHolder;

    @NonNull
    public final View vHolder2;

    private V2TimerDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull ChronographProgressViewV2 cpv, @NonNull ImageView ivDelete,
            @NonNull SegmentTabLayout tlType, @NonNull TextView tv15, @NonNull TextView tv30,
            @NonNull TextView tv60, @NonNull TextView tv90, @NonNull TextView tvAdd,
            @NonNull TextView tvMini, @NonNull TextView tvMinus, @NonNull TextView tvReset,
            @NonNull TextView tvStart, @NonNull TextView tvTitle, @NonNull View vHolder,
            @NonNull View vHolder2) {
        this.rootView = rootView;
        this.cpv = cpv;
        this.ivDelete = ivDelete;
        this.tlType = tlType;
        this.tv15 = tv15;
        this.tv30 = tv30;
        this.tv60 = tv60;
        this.tv90 = tv90;
        this.tvAdd = tvAdd;
        this.tvMini = tvMini;
        this.tvMinus = tvMinus;
        this.tvReset = tvReset;
        this.tvStart = tvStart;
        this.tvTitle = tvTitle;
        this.vHolder = vHolder;
        this.vHolder2 = vHolder2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form: no parent, nothing attached, so the caller places the returned root, for
     * example as dialog content.
     */
    @NonNull
    public static V2TimerDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static V2TimerDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the return value the dialog root, which bind needs. A
        // non-null parent still contributes layout params.
        View root = inflater.inflate(R.layout.v2_timer_dialog, parent, false);
        // Callers passing true must also pass a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static V2TimerDialogBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the error below with its ID.
        int id;
        // The order here decides which ID is reported when several are absent. With cpv and
        // tv_start both missing, only cpv is named.
        missingId: {
            id = R.id.cpv;
            ChronographProgressViewV2 cpv = rootView.findViewById(id);
            if (cpv == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            ImageView ivDelete = rootView.findViewById(id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.tl_type;
            SegmentTabLayout tlType = rootView.findViewById(id);
            if (tlType == null) {
                break missingId;
            }

            id = R.id.tv_15;
            TextView tv15 = rootView.findViewById(id);
            if (tv15 == null) {
                break missingId;
            }

            id = R.id.tv_30;
            TextView tv30 = rootView.findViewById(id);
            if (tv30 == null) {
                break missingId;
            }

            id = R.id.tv_60;
            TextView tv60 = rootView.findViewById(id);
            if (tv60 == null) {
                break missingId;
            }

            id = R.id.tv_90;
            TextView tv90 = rootView.findViewById(id);
            if (tv90 == null) {
                break missingId;
            }

            id = R.id.tv_add;
            TextView tvAdd = rootView.findViewById(id);
            if (tvAdd == null) {
                break missingId;
            }

            id = R.id.tv_mini;
            TextView tvMini = rootView.findViewById(id);
            if (tvMini == null) {
                break missingId;
            }

            id = R.id.tv_minus;
            TextView tvMinus = rootView.findViewById(id);
            if (tvMinus == null) {
                break missingId;
            }

            id = R.id.tv_reset;
            TextView tvReset = rootView.findViewById(id);
            if (tvReset == null) {
                break missingId;
            }

            id = R.id.tv_start;
            TextView tvStart = rootView.findViewById(id);
            if (tvStart == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_holder;
            View vHolder = rootView.findViewById(id);
            if (vHolder == null) {
                break missingId;
            }

            id = R.id.v_holder_2;
            View vHolder2 = rootView.findViewById(id);
            if (vHolder2 == null) {
                break missingId;
            }

            // The cast to ConstraintLayout happens only after all fifteen lookups pass.
            return new V2TimerDialogBinding((ConstraintLayout) rootView, cpv, ivDelete, tlType,
                    tv15, tv30, tv60, tv90, tvAdd, tvMini, tvMinus, tvReset, tvStart, tvTitle,
                    vHolder, vHolder2);
        }
        // The message is the fixed prefix plus a package:id/entry name, such as one ending in
        // id/tv_reset.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
