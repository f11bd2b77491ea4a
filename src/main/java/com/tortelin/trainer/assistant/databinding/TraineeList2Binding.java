/*
 * Gives typed, ready-to-use access to the views of the trainee_list_2 layout. Either inflate
 * overload builds that layout's view tree and passes its root to bind. bind looks up each required
 * child by ID in a fixed order and, only when all are found, creates the object through the
 * private constructor. If any view is missing, bind throws instead of returning a partly filled
 * binding, so every public field is non-null once an instance exists.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.AutoHeightViewPager;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.google.android.material.tabs.TabLayout;

public final class TraineeList2Binding implements ViewBinding {
    /**
     * This is the exact view passed to bind, and getRoot returns it; because bind casts it, a root
     * that is not a RelativeLayout fails there with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EmptyLayout el;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivTortelinSync;

    @NonNull
    public final LinearLayout llSearch;

    @NonNull
    public final RelativeLayout rlSearch;

    @NonNull
    public final RecyclerView rvTraineeList;

    @NonNull
    public final SwipeRefreshLayout srfList;

    @NonNull
    public final TabLayout tl;

    @NonNull
    public final TextView tvBirthday;

    @NonNull
    public final TextView tvTeamResource;

    @NonNull
    public final TextView tvTotalNum;

    @NonNull
    public final View vHolder;

    @NonNull
    public final View vMask;

    @NonNull
    public final AutoHeightViewPager vp;

    /**
     * The constructor is private, so instances come only from bind after every argument has passed
     * its null check; it stores each reference as given and nothing reassigns them later.
     */
    private TraineeList2Binding(@NonNull RelativeLayout rootView, @NonNull EmptyLayout el,
            @NonNull ImageView ivAdd, @NonNull ImageView ivBack, @NonNull ImageView ivTortelinSync,
            @NonNull LinearLayout llSearch, @NonNull RelativeLayout rlSearch,
            @NonNull RecyclerView rvTraineeList, @NonNull SwipeRefreshLayout srfList,
            @NonNull TabLayout tl, @NonNull TextView tvBirthday, @NonNull TextView tvTeamResource,
            @NonNull TextView tvTotalNum, @NonNull View vHolder, @NonNull View vMask,
            @NonNull AutoHeightViewPager vp) {
        this.rootView = rootView;
        this.el = el;
        this.ivAdd = ivAdd;
        this.ivBack = ivBack;
        this.ivTortelinSync = ivTortelinSync;
        this.llSearch = llSearch;
        this.rlSearch = rlSearch;
        this.rvTraineeList = rvTraineeList;
        this.srfList = srfList;
        this.tl = tl;
        this.tvBirthday = tvBirthday;
        this.tvTeamResource = tvTeamResource;
        this.tvTotalNum = tvTotalNum;
        this.vHolder = vHolder;
        this.vMask = vMask;
        this.vp = vp;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * This is the same as the three-argument form with no parent and no attaching, so the root
     * gets no layout params from a container and the caller must add getRoot() to one.
     */
    @NonNull
    public static TraineeList2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TraineeList2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // parent, which is the view bind needs; a non-null parent still supplies the root's layout
        // params.
        View root = inflater.inflate(R.layout.trainee_list_2, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * This works on any view whose subtree holds the required IDs, whether that view came from
     * inflate or from elsewhere.
     */
    @NonNull
    public static TraineeList2Binding bind(@NonNull View rootView) {
        // id is assigned before each lookup, so when a lookup fails it still holds the ID that was
        // not found, and the code after the block reports that ID.
        int id;
        // Any break leaves this labeled block and skips the constructor call; the label shares its
        // name with the String declared below, which Java allows because labels have their own
        // namespace.
        missingId: {
            id = R.id.el;
            // findViewById searches rootView and all its descendants, so a matching ID anywhere in
            // the tree satisfies the check.
            EmptyLayout el = rootView.findViewById(id);
            if (el == null) {
                break missingId;
            }

            id = R.id.iv_add;
            ImageView ivAdd = rootView.findViewById(id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_tortelin_sync;
            ImageView ivTortelinSync = rootView.findViewById(id);
            if (ivTortelinSync == null) {
                break missingId;
            }

            id = R.id.ll_search;
            LinearLayout llSearch = rootView.findViewById(id);
            if (llSearch == null) {
                break missingId;
            }

            id = R.id.rl_search;
            RelativeLayout rlSearch = rootView.findViewById(id);
            if (rlSearch == null) {
                break missingId;
            }

            id = R.id.rv_trainee_list;
            RecyclerView rvTraineeList = rootView.findViewById(id);
            if (rvTraineeList == null) {
                break missingId;
            }

            id = R.id.srf_list;
            SwipeRefreshLayout srfList = rootView.findViewById(id);
            if (srfList == null) {
                break missingId;
            }

            id = R.id.tl;
            TabLayout tl = rootView.findViewById(id);
            if (tl == null) {
                break missingId;
            }

            id = R.id.tv_birthday;
            TextView tvBirthday = rootView.findViewById(id);
            if (tvBirthday == null) {
                break missingId;
            }

            id = R.id.tv_team_resource;
            TextView tvTeamResource = rootView.findViewById(id);
            if (tvTeamResource == null) {
                break missingId;
            }

            id = R.id.tv_total_num;
            TextView tvTotalNum = rootView.findViewById(id);
            if (tvTotalNum == null) {
                break missingId;
            }

            id = R.id.v_holder;
            View vHolder = rootView.findViewById(id);
            if (vHolder == null) {
                break missingId;
            }

            id = R.id.v_mask;
            View vMask = rootView.findViewById(id);
            if (vMask == null) {
                break missingId;
            }

            id = R.id.vp;
            AutoHeightViewPager vp = rootView.findViewById(id);
            if (vp == null) {
                break missingId;
            }

            // This line is reached only when all fifteen lookups succeeded, and the RelativeLayout
            // cast comes last, so a missing child is reported before a wrong root type.
            return new TraineeList2Binding((RelativeLayout) rootView, el, ivAdd, ivBack,
                    ivTortelinSync, llSearch, rlSearch, rvTraineeList, srfList, tl, tvBirthday,
                    tvTeamResource, tvTotalNum, vHolder, vMask, vp);
        }
        // For example, if el is found but iv_add is not, id still holds R.id.iv_add, and
        // getResourceName turns it into its full package:type/entry name ending in id/iv_add.
        String missingId = rootView.getResources().getResourceName(id);
        // The message names only the first missing ID in lookup order, so a tree lacking several
        // views reports just one per call.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
