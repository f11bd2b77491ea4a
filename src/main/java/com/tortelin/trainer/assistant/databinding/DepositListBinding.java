/*
 * Gives typed, non-null references to the views of the deposit_list layout. The inflate overloads
 * inflate R.layout.deposit_list and pass the result to bind, and bind can also be called on a
 * hierarchy built elsewhere. bind resolves nineteen descendant views by id in a fixed order and
 * hands them, with the root, to the private constructor. If an id cannot be found, bind instead
 * throws NullPointerException naming the first such id, so an existing binding never holds a null
 * view.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.EmptyLayout;

public final class DepositListBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, whose return type is narrowed from View to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText edt;

    @NonNull
    public final EmptyLayout el;

    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llSearch;

    @NonNull
    public final LinearLayout llSort;

    @NonNull
    public final RelativeLayout rlEndTime;

    @NonNull
    public final RelativeLayout rlSearch;

    @NonNull
    public final RelativeLayout rlSortTime;

    @NonNull
    public final RelativeLayout rlStartTime;

    @NonNull
    public final RelativeLayout rlTime;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvEndTime;

    @NonNull
    public final TextView tvStartTime;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTrainer;

    @NonNull
    public final View vMask;

    private DepositListBinding(@NonNull RelativeLayout rootView, @NonNull EditText edt,
            @NonNull EmptyLayout el, @NonNull FrameLayout flContainer, @NonNull ImageView ivBack,
            @NonNull LinearLayout llSearch, @NonNull LinearLayout llSort,
            @NonNull RelativeLayout rlEndTime, @NonNull RelativeLayout rlSearch,
            @NonNull RelativeLayout rlSortTime, @NonNull RelativeLayout rlStartTime,
            @NonNull RelativeLayout rlTime, @NonNull RecyclerView rv, @NonNull TextView tvConfirm,
            @NonNull TextView tvDate, @NonNull TextView tvEndTime, @NonNull TextView tvStartTime,
            @NonNull TextView tvTitle, @NonNull TextView tvTrainer, @NonNull View vMask) {
        this.rootView = rootView;
        this.edt = edt;
        this.el = el;
        this.flContainer = flContainer;
        this.ivBack = ivBack;
        this.llSearch = llSearch;
        this.llSort = llSort;
        this.rlEndTime = rlEndTime;
        this.rlSearch = rlSearch;
        this.rlSortTime = rlSortTime;
        this.rlStartTime = rlStartTime;
        this.rlTime = rlTime;
        this.rv = rv;
        this.tvConfirm = tvConfirm;
        this.tvDate = tvDate;
        this.tvEndTime = tvEndTime;
        this.tvStartTime = tvStartTime;
        this.tvTitle = tvTitle;
        this.tvTrainer = tvTrainer;
        this.vMask = vMask;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root element's layout_ attributes produce no LayoutParams; whoever
     * adds the root later must supply them.
     */
    @NonNull
    public static DepositListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DepositListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. The parent still lets the inflater build LayoutParams
        // for the root, and attaching by hand below keeps root as the inflated layout rather than
        // the parent that inflate returns when it attaches.
        View root = inflater.inflate(R.layout.deposit_list, parent, false);
        // With attachToParent true, parent must be non-null, or addView throws
        // NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById searches rootView and all its descendants, so views may sit at any depth. If
     * ids are duplicated, the first match found is used, and a match of the wrong class makes its
     * cast throw ClassCastException.
     */
    @NonNull
    public static DepositListBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a failed one breaks out, it still names the
        // missing view.
        int id;
        // A successful run returns from inside this labeled block; any break skips that return and
        // falls to the error path.
        missingId: {
            id = R.id.edt;
            EditText edt = (EditText) rootView.findViewById(id);
            if (edt == null) {
                break missingId;
            }

            id = R.id.el;
            EmptyLayout el = (EmptyLayout) rootView.findViewById(id);
            if (el == null) {
                break missingId;
            }

            id = R.id.fl_container;
            FrameLayout flContainer = (FrameLayout) rootView.findViewById(id);
            if (flContainer == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = (ImageView) rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_search;
            LinearLayout llSearch = (LinearLayout) rootView.findViewById(id);
            if (llSearch == null) {
                break missingId;
            }

            id = R.id.ll_sort;
            LinearLayout llSort = (LinearLayout) rootView.findViewById(id);
            if (llSort == null) {
                break missingId;
            }

            id = R.id.rl_end_time;
            RelativeLayout rlEndTime = (RelativeLayout) rootView.findViewById(id);
            if (rlEndTime == null) {
                break missingId;
            }

            id = R.id.rl_search;
            RelativeLayout rlSearch = (RelativeLayout) rootView.findViewById(id);
            if (rlSearch == null) {
                break missingId;
            }

            id = R.id.rl_sort_time;
            RelativeLayout rlSortTime = (RelativeLayout) rootView.findViewById(id);
            if (rlSortTime == null) {
                break missingId;
            }

            id = R.id.rl_start_time;
            RelativeLayout rlStartTime = (RelativeLayout) rootView.findViewById(id);
            if (rlStartTime == null) {
                break missingId;
            }

            id = R.id.rl_time;
            RelativeLayout rlTime = (RelativeLayout) rootView.findViewById(id);
            if (rlTime == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = (RecyclerView) rootView.findViewById(id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = (TextView) rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            // Example: if tv_date is absent, the thirteen lookups from edt to tvConfirm succeed,
            // id becomes R.id.tv_date and the null result breaks out, so tv_end_time and later ids
            // are never checked.
            id = R.id.tv_date;
            TextView tvDate = (TextView) rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_end_time;
            TextView tvEndTime = (TextView) rootView.findViewById(id);
            if (tvEndTime == null) {
                break missingId;
            }

            id = R.id.tv_start_time;
            TextView tvStartTime = (TextView) rootView.findViewById(id);
            if (tvStartTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_trainer;
            TextView tvTrainer = (TextView) rootView.findViewById(id);
            if (tvTrainer == null) {
                break missingId;
            }

            id = R.id.v_mask;
            View vMask = rootView.findViewById(id);
            if (vMask == null) {
                break missingId;
            }

            // The root is cast only now, so a root that is not a RelativeLayout fails with
            // ClassCastException after all nineteen children were found.
            return new DepositListBinding((RelativeLayout) rootView, edt, el, flContainer, ivBack,
                    llSearch, llSort, rlEndTime, rlSearch, rlSortTime, rlStartTime, rlTime, rv,
                    tvConfirm, tvDate, tvEndTime, tvStartTime, tvTitle, tvTrainer, vMask);
        }
        // Turns the numeric id into its package:type/entry name, for example one ending in
        // id/tv_date, so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id in lookup order is reported; if several are missing, each
        // further one shows up on a later run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
