/*
 * Binds the children of the schedule_week_view_item layout to final fields, so callers reach each
 * view directly instead of repeating lookups. Both inflate overloads read the layout and pass the
 * new root to bind. bind can also take a view inflated elsewhere: it finds each child by id, casts
 * the root to RelativeLayout and builds the instance. The root is exposed both through getRoot and
 * as rlRoot. If any required child is absent, bind throws instead of returning a partial binding.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class ScheduleWeekViewItemBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot; rlRoot holds this same object, not a separate
     * child.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivStatus;

    @NonNull
    public final ImageView ivStatusBg;

    @NonNull
    public final RelativeLayout rlItem;

    @NonNull
    public final RelativeLayout rlRoot;

    @NonNull
    public final TextView tvDetail;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSubstitute;

    @NonNull
    public final View vLine;

    /**
     * Private, so every instance comes from bind, which has already checked each child for null.
     */
    private ScheduleWeekViewItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivStatus,
            @NonNull ImageView ivStatusBg, @NonNull RelativeLayout rlItem, @NonNull RelativeLayout rlRoot,
            @NonNull TextView tvDetail, @NonNull TextView tvName, @NonNull TextView tvSubstitute,
            @NonNull View vLine) {
        this.rootView = rootView;
        this.ivStatus = ivStatus;
        this.ivStatusBg = ivStatusBg;
        this.rlItem = rlItem;
        this.rlRoot = rlRoot;
        this.tvDetail = tvDetail;
        this.tvName = tvName;
        this.tvSubstitute = tvSubstitute;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root gets no layout params from a container until some later
     * addView supplies them.
     */
    @NonNull
    public static ScheduleWeekViewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScheduleWeekViewItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build layout params of the right type, and
        // attaching is always false here. The add below therefore happens once and only on
        // request, and attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.schedule_week_view_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScheduleWeekViewItemBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // The labeled block lets any failed lookup break straight to the single throw at the end.
        // Lookups run in field order, so when several views are missing, only the first one is
        // reported.
        missingId: {
            id = R.id.iv_status;
            ImageView ivStatus = rootView.findViewById(id);
            if (ivStatus == null) {
                break missingId;
            }

            id = R.id.iv_status_bg;
            ImageView ivStatusBg = rootView.findViewById(id);
            if (ivStatusBg == null) {
                break missingId;
            }

            id = R.id.rl_item;
            RelativeLayout rlItem = rootView.findViewById(id);
            if (rlItem == null) {
                break missingId;
            }

            // No lookup is needed because rlRoot is the root itself, so it can never be missing. A
            // root that is not a RelativeLayout fails this cast with ClassCastException.
            RelativeLayout rlRoot = (RelativeLayout) rootView;

            id = R.id.tv_detail;
            TextView tvDetail = rootView.findViewById(id);
            if (tvDetail == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_substitute;
            TextView tvSubstitute = rootView.findViewById(id);
            if (tvSubstitute == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = rootView.findViewById(id);
            if (vLine == null) {
                break missingId;
            }

            return new ScheduleWeekViewItemBinding((RelativeLayout) rootView, ivStatus, ivStatusBg,
                    rlItem, rlRoot, tvDetail, tvName, tvSubstitute, vLine);
        }
        // getResourceName turns the int id into its full package:type/entry name, so a missing
        // tv_name is reported by that name rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
