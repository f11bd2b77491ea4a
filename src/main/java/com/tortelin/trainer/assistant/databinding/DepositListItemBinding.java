/*
 * Gives typed, non-null references to the views of the deposit_list_item layout, whose root is a
 * ConstraintLayout. The inflate overloads inflate R.layout.deposit_list_item and pass the result
 * to bind, which can also bind an existing view. bind takes the root itself as clTrainee, then
 * resolves fourteen descendants by id in a fixed order. The first one not found stops it with a
 * NullPointerException naming that id, so each of the fifteen public fields is set whenever an
 * instance exists.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.ImageTextView;

public final class DepositListItemBinding implements ViewBinding {
    /**
     * Holds the same object as clTrainee; getRoot returns it typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clTrainee;

    @NonNull
    public final ImageTextView itvHead;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final RelativeLayout rlOnline;

    @NonNull
    public final RelativeLayout rlTrainPlan;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvCourse;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOrderDetail;

    @NonNull
    public final TextView tvOrderNum;

    @NonNull
    public final TextView tvSeller;

    @NonNull
    public final TextView tvTrainPlanName;

    @NonNull
    public final View vCheck;

    @NonNull
    public final View vLine;

    /**
     * Receives the root twice, once as rootView and once as clTrainee, because bind passes the
     * same view for both.
     */
    private DepositListItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clTrainee, @NonNull ImageTextView itvHead,
            @NonNull ImageView ivCheck, @NonNull RelativeLayout rlOnline,
            @NonNull RelativeLayout rlTrainPlan, @NonNull TextView tvAmount,
            @NonNull TextView tvCourse, @NonNull TextView tvDate, @NonNull TextView tvName,
            @NonNull TextView tvOrderDetail, @NonNull TextView tvOrderNum,
            @NonNull TextView tvSeller, @NonNull TextView tvTrainPlanName, @NonNull View vCheck,
            @NonNull View vLine) {
        this.rootView = rootView;
        this.clTrainee = clTrainee;
        this.itvHead = itvHead;
        this.ivCheck = ivCheck;
        this.rlOnline = rlOnline;
        this.rlTrainPlan = rlTrainPlan;
        this.tvAmount = tvAmount;
        this.tvCourse = tvCourse;
        this.tvDate = tvDate;
        this.tvName = tvName;
        this.tvOrderDetail = tvOrderDetail;
        this.tvOrderNum = tvOrderNum;
        this.tvSeller = tvSeller;
        this.tvTrainPlanName = tvTrainPlanName;
        this.vCheck = vCheck;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DepositListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes yield no LayoutParams until it is added to
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DepositListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false so the inflated item comes back rather than
        // parent. A given parent only supplies LayoutParams, and attaching happens below.
        View root = inflater.inflate(R.layout.deposit_list_item, parent, false);
        // Needs a non-null parent when attachToParent is true; otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root cast at the top of the block runs before any findViewById. A root that is not a
     * ConstraintLayout therefore throws ClassCastException at once, even when every child is
     * present.
     */
    @NonNull
    public static DepositListItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root view itself is the trainee container.
            ConstraintLayout clTrainee = (ConstraintLayout) rootView;

            // id is assigned before each lookup so that a break leaves it naming the view that was
            // not found; findViewById searches every depth under rootView.
            id = R.id.itv_head;
            ImageTextView itvHead = (ImageTextView) rootView.findViewById(id);
            if (itvHead == null) {
                break missingId;
            }

            id = R.id.iv_check;
            ImageView ivCheck = (ImageView) rootView.findViewById(id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.rl_online;
            RelativeLayout rlOnline = (RelativeLayout) rootView.findViewById(id);
            if (rlOnline == null) {
                break missingId;
            }

            id = R.id.rl_train_plan;
            RelativeLayout rlTrainPlan = (RelativeLayout) rootView.findViewById(id);
            if (rlTrainPlan == null) {
                break missingId;
            }

            // Example: if tv_amount is absent, itv_head through rl_train_plan are found and id is
            // set to R.id.tv_amount. The null result breaks out and the exception names tv_amount;
            // tv_course and the rest are not looked up.
            id = R.id.tv_amount;
            TextView tvAmount = (TextView) rootView.findViewById(id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tv_course;
            TextView tvCourse = (TextView) rootView.findViewById(id);
            if (tvCourse == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = (TextView) rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_order_detail;
            TextView tvOrderDetail = (TextView) rootView.findViewById(id);
            if (tvOrderDetail == null) {
                break missingId;
            }

            id = R.id.tv_order_num;
            TextView tvOrderNum = (TextView) rootView.findViewById(id);
            if (tvOrderNum == null) {
                break missingId;
            }

            id = R.id.tv_seller;
            TextView tvSeller = (TextView) rootView.findViewById(id);
            if (tvSeller == null) {
                break missingId;
            }

            id = R.id.tv_train_plan_name;
            TextView tvTrainPlanName = (TextView) rootView.findViewById(id);
            if (tvTrainPlanName == null) {
                break missingId;
            }

            // Plain View fields need no cast, so any view class carrying this id is accepted.
            id = R.id.v_check;
            View vCheck = rootView.findViewById(id);
            if (vCheck == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = rootView.findViewById(id);
            if (vLine == null) {
                break missingId;
            }

            // The second cast of rootView cannot fail here, since the same cast already succeeded
            // at the start of the block.
            return new DepositListItemBinding((ConstraintLayout) rootView, clTrainee, itvHead,
                    ivCheck, rlOnline, rlTrainPlan, tvAmount, tvCourse, tvDate, tvName,
                    tvOrderDetail, tvOrderNum, tvSeller, tvTrainPlanName, vCheck, vLine);
        }
        // Reached only through a break; getResourceName turns id into its package:type/entry name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
