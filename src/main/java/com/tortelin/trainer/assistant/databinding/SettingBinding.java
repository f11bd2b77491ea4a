/*
 * Collects the nineteen children of the setting layout onto a ConstraintLayout root. They include
 * arrow images, a SwitchButton, the app's CustomToolBar, several TextViews and plain Views. Both
 * inflate overloads inflate the layout and pass the root to bind, which is also the entry point
 * for a view inflated elsewhere. bind looks up each child by id in field order. It returns the
 * binding only if every lookup succeeds; otherwise it throws, naming the first id that was not
 * found. The object holds no other state, and its fields never change after construction.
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
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.kyleduo.switchbutton.SwitchButton;

public final class SettingBinding implements ViewBinding {
    /**
     * Root of the layout, handed back by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivArrow2;

    @NonNull
    public final ImageView ivArrow3;

    /**
     * Typed as SwitchButton, so the view under sb_shake_back must be that class or a subclass, or
     * the lookup in bind fails with ClassCastException.
     */
    @NonNull
    public final SwitchButton sbShakeBack;

    @NonNull
    public final TextView textView22;

    @NonNull
    public final TextView textView23;

    @NonNull
    public final CustomToolBar toolbar;

    @NonNull
    public final TextView tv;

    @NonNull
    public final TextView tvCourseNotifyTime;

    @NonNull
    public final TextView tvOtherNotifyTime;

    @NonNull
    public final TextView tvStaticEvaluate;

    /**
     * Declared as plain View, so any widget type under this id is accepted and only View methods
     * are available without a cast.
     */
    @NonNull
    public final View vClearCache;

    @NonNull
    public final View vCourseNotify;

    @NonNull
    public final View vLine2;

    @NonNull
    public final View vOtherNotify;

    @NonNull
    public final View vReservation;

    @NonNull
    public final View vSetShakeBackHome;

    @NonNull
    public final View vStaticEvaluate;

    @NonNull
    public final View vTrainingSetting;

    /**
     * Parameter order must match the call in bind. Many parameters share the types TextView or
     * View, so swapping two of them would still compile and silently bind the wrong views.
     */
    private SettingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
            @NonNull ImageView ivArrow2, @NonNull ImageView ivArrow3,
            @NonNull SwitchButton sbShakeBack, @NonNull TextView textView22,
            @NonNull TextView textView23, @NonNull CustomToolBar toolbar, @NonNull TextView tv,
            @NonNull TextView tvCourseNotifyTime, @NonNull TextView tvOtherNotifyTime,
            @NonNull TextView tvStaticEvaluate, @NonNull View vClearCache,
            @NonNull View vCourseNotify, @NonNull View vLine2, @NonNull View vOtherNotify,
            @NonNull View vReservation, @NonNull View vSetShakeBackHome,
            @NonNull View vStaticEvaluate, @NonNull View vTrainingSetting) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.ivArrow2 = ivArrow2;
        this.ivArrow3 = ivArrow3;
        this.sbShakeBack = sbShakeBack;
        this.textView22 = textView22;
        this.textView23 = textView23;
        this.toolbar = toolbar;
        this.tv = tv;
        this.tvCourseNotifyTime = tvCourseNotifyTime;
        this.tvOtherNotifyTime = tvOtherNotifyTime;
        this.tvStaticEvaluate = tvStaticEvaluate;
        this.vClearCache = vClearCache;
        this.vCourseNotify = vCourseNotify;
        this.vLine2 = vLine2;
        this.vOtherNotify = vOtherNotify;
        this.vReservation = vReservation;
        this.vSetShakeBackHome = vSetShakeBackHome;
        this.vStaticEvaluate = vStaticEvaluate;
        this.vTrainingSetting = vTrainingSetting;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the root without container layout params until it is
        // added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always false here; the conditional addView below does it instead.
        // attachToParent true therefore requires a non-null parent.
        View root = inflater.inflate(R.layout.setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // Lookups run in field order, and each miss breaks out immediately. With id_a and id_b
        // both absent, only whichever comes first here is reported.
        missingId: {
            id = R.id.iv_arrow;
            ImageView ivArrow = rootView.findViewById(id);
            if (ivArrow == null) {
                break missingId;
            }

            // The resource id uses underscores while the field does not; ivArrow2 is bound from
            // iv_arrow_2.
            id = R.id.iv_arrow_2;
            ImageView ivArrow2 = rootView.findViewById(id);
            if (ivArrow2 == null) {
                break missingId;
            }

            id = R.id.iv_arrow_3;
            ImageView ivArrow3 = rootView.findViewById(id);
            if (ivArrow3 == null) {
                break missingId;
            }

            id = R.id.sb_shake_back;
            // The generic findViewById result is cast to SwitchButton on assignment, so a
            // different view class under this id throws here instead of returning null.
            SwitchButton sbShakeBack = rootView.findViewById(id);
            if (sbShakeBack == null) {
                break missingId;
            }

            id = R.id.textView22;
            TextView textView22 = rootView.findViewById(id);
            if (textView22 == null) {
                break missingId;
            }

            id = R.id.textView23;
            TextView textView23 = rootView.findViewById(id);
            if (textView23 == null) {
                break missingId;
            }

            id = R.id.toolbar;
            CustomToolBar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // Unlike SectionTvBinding, where tv is the root, here tv is a child found by id and
            // may be missing.
            id = R.id.tv;
            TextView tv = rootView.findViewById(id);
            if (tv == null) {
                break missingId;
            }

            id = R.id.tv_course_notify_time;
            TextView tvCourseNotifyTime = rootView.findViewById(id);
            if (tvCourseNotifyTime == null) {
                break missingId;
            }

            id = R.id.tv_other_notify_time;
            TextView tvOtherNotifyTime = rootView.findViewById(id);
            if (tvOtherNotifyTime == null) {
                break missingId;
            }

            id = R.id.tv_static_evaluate;
            TextView tvStaticEvaluate = rootView.findViewById(id);
            if (tvStaticEvaluate == null) {
                break missingId;
            }

            id = R.id.v_clear_cache;
            View vClearCache = rootView.findViewById(id);
            if (vClearCache == null) {
                break missingId;
            }

            id = R.id.v_course_notify;
            View vCourseNotify = rootView.findViewById(id);
            if (vCourseNotify == null) {
                break missingId;
            }

            id = R.id.v_line_2;
            View vLine2 = rootView.findViewById(id);
            if (vLine2 == null) {
                break missingId;
            }

            id = R.id.v_other_notify;
            View vOtherNotify = rootView.findViewById(id);
            if (vOtherNotify == null) {
                break missingId;
            }

            id = R.id.v_reservation;
            View vReservation = rootView.findViewById(id);
            if (vReservation == null) {
                break missingId;
            }

            id = R.id.v_set_shake_back_home;
            View vSetShakeBackHome = rootView.findViewById(id);
            if (vSetShakeBackHome == null) {
                break missingId;
            }

            id = R.id.v_static_evaluate;
            View vStaticEvaluate = rootView.findViewById(id);
            if (vStaticEvaluate == null) {
                break missingId;
            }

            id = R.id.v_training_setting;
            // Last check; reaching the return below means all nineteen children were found.
            View vTrainingSetting = rootView.findViewById(id);
            if (vTrainingSetting == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout, even though every
            // child was found.
            return new SettingBinding((ConstraintLayout) rootView, ivArrow, ivArrow2, ivArrow3,
                    sbShakeBack, textView22, textView23, toolbar, tv, tvCourseNotifyTime,
                    tvOtherNotifyTime, tvStaticEvaluate, vClearCache, vCourseNotify, vLine2,
                    vOtherNotify, vReservation, vSetShakeBackHome, vStaticEvaluate,
                    vTrainingSetting);
        }
        // id still holds the lookup that failed, so the message carries that view's full resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
