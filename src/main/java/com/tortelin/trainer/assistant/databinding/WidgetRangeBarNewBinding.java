/*
 * Binds R.layout.widget_range_bar_new, whose LinearLayout root holds an arrow image, a
 * PercentProgressView2 and eleven text views. inflate builds the view tree and passes its root to
 * bind. bind finds each child by ID in declaration order and either returns a binding holding all
 * thirteen references or throws a NullPointerException naming the first ID it could not find. bind
 * can also be used on a tree inflated elsewhere, provided its root is a LinearLayout.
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
import com.tortelin.trainer.assistant.widget.PercentProgressView2;

public final class WidgetRangeBarNewBinding implements ViewBinding {

    /**
     * Returned by getRoot typed as LinearLayout; the cast in bind fixes this type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivArrow;

    /**
     * Custom progress view from the app's widget package. bind casts the found view to this class,
     * so the layout entry for ppv must be this type or a subclass.
     */
    @NonNull
    public final PercentProgressView2 ppv;

    @NonNull
    public final TextView tvAdvice;

    @NonNull
    public final TextView tvCurrentPosition;

    @NonNull
    public final TextView tvDesc1;

    @NonNull
    public final TextView tvDesc2;

    @NonNull
    public final TextView tvDesc3;

    @NonNull
    public final TextView tvDesc4;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvVal;

    @NonNull
    public final TextView tvVal1;

    @NonNull
    public final TextView tvVal2;

    @NonNull
    public final TextView tvVal3;

    /**
     * Private, so instances come only from bind after every lookup has succeeded.
     */
    private WidgetRangeBarNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
            @NonNull PercentProgressView2 ppv, @NonNull TextView tvAdvice,
            @NonNull TextView tvCurrentPosition, @NonNull TextView tvDesc1,
            @NonNull TextView tvDesc2, @NonNull TextView tvDesc3, @NonNull TextView tvDesc4,
            @NonNull TextView tvTitle, @NonNull TextView tvVal, @NonNull TextView tvVal1,
            @NonNull TextView tvVal2, @NonNull TextView tvVal3) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.ppv = ppv;
        this.tvAdvice = tvAdvice;
        this.tvCurrentPosition = tvCurrentPosition;
        this.tvDesc1 = tvDesc1;
        this.tvDesc2 = tvDesc2;
        this.tvDesc3 = tvDesc3;
        this.tvDesc4 = tvDesc4;
        this.tvTitle = tvTitle;
        this.tvVal = tvVal;
        this.tvVal1 = tvVal1;
        this.tvVal2 = tvVal2;
        this.tvVal3 = tvVal3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetRangeBarNewBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no LayoutParams generated from its XML. Callers that
        // add it to a container later supply their own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetRangeBarNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root rather than parent, and bind
        // needs that root. Attaching is done separately so the same root is both added and bound.
        // When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.widget_range_bar_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetRangeBarNewBinding bind(@NonNull View rootView) {
        // Set before every lookup so that after a break it names the missing view. For example,
        // with iv_arrow and ppv present but tv_advice absent, id equals R.id.tv_advice when the
        // block is left.
        int id;
        missingId: {
            id = R.id.iv_arrow;
            ImageView ivArrow = rootView.findViewById(id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.ppv;
            PercentProgressView2 ppv = rootView.findViewById(id);
            if (ppv == null) {
                break missingId;
            }

            id = R.id.tv_advice;
            TextView tvAdvice = rootView.findViewById(id);
            if (tvAdvice == null) {
                break missingId;
            }

            id = R.id.tv_current_position;
            TextView tvCurrentPosition = rootView.findViewById(id);
            if (tvCurrentPosition == null) {
                break missingId;
            }

            id = R.id.tv_desc_1;
            TextView tvDesc1 = rootView.findViewById(id);
            if (tvDesc1 == null) {
                break missingId;
            }

            id = R.id.tv_desc_2;
            TextView tvDesc2 = rootView.findViewById(id);
            if (tvDesc2 == null) {
                break missingId;
            }

            id = R.id.tv_desc_3;
            TextView tvDesc3 = rootView.findViewById(id);
            if (tvDesc3 == null) {
                break missingId;
            }

            id = R.id.tv_desc_4;
            TextView tvDesc4 = rootView.findViewById(id);
            if (tvDesc4 == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_val;
            TextView tvVal = rootView.findViewById(id);
            if (tvVal == null) {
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

            // Only reached when all thirteen views were found. A root that is not a LinearLayout
            // throws ClassCastException here.
            return new WidgetRangeBarNewBinding((LinearLayout) rootView, ivArrow, ppv, tvAdvice,
                    tvCurrentPosition, tvDesc1, tvDesc2, tvDesc3, tvDesc4, tvTitle, tvVal, tvVal1,
                    tvVal2, tvVal3);
        }
        // getResourceName turns the numeric ID into its package:type/name form for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
