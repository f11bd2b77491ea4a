/*
 * Wraps the views of the programme_add_2 layout so callers reach each child through a typed final
 * field instead of repeated lookups. An instance comes from one of the inflate methods, which
 * build the view tree and hand it to bind, or from calling bind directly on a tree that already
 * exists. bind resolves nine child IDs in a fixed order and either returns a fully populated
 * binding or throws, so no field of a returned instance is ever null. getRoot returns the
 * RelativeLayout the tree was built from, which is the view to place in a window or parent.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.ProgrammeElementView;

/**
 * 方案添加-第二步
 */
public final class ProgrammeAdd2Binding implements ViewBinding {
    /**
     * Kept private so callers reach the root only through getRoot, typed as the layout's outermost
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llMenu;

    @NonNull
    public final NestedScrollView nsv;

    @NonNull
    public final ProgrammeElementView pevTarget;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final CustomToolBar toolbar;

    @NonNull
    public final TextView tvBodyFat;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvTeamInfo;

    @NonNull
    public final TextView tvTraineeCase;

    /**
     * Private so that bind is the only way to create an instance, which means every argument was
     * found before construction.
     */
    private ProgrammeAdd2Binding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llMenu,
            @NonNull NestedScrollView nsv, @NonNull ProgrammeElementView pevTarget,
            @NonNull RecyclerView rvList, @NonNull CustomToolBar toolbar,
            @NonNull TextView tvBodyFat, @NonNull TextView tvConfirm,
            @NonNull TextView tvTeamInfo, @NonNull TextView tvTraineeCase) {
        this.rootView = rootView;
        this.llMenu = llMenu;
        this.nsv = nsv;
        this.pevTarget = pevTarget;
        this.rvList = rvList;
        this.toolbar = toolbar;
        this.tvBodyFat = tvBodyFat;
        this.tvConfirm = tvConfirm;
        this.tvTeamInfo = tvTeamInfo;
        this.tvTraineeCase = tvTraineeCase;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgrammeAdd2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no LayoutParams from a container until the
        // caller adds it to one or sets it as content.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgrammeAdd2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed even when not attaching so the root's layout attributes become
        // LayoutParams of the parent's type; attach stays false because inflating with attach true
        // would return the parent instead of the layout root. When attachToParent is true the
        // parent must be non-null, or addView fails.
        View root = inflater.inflate(R.layout.programme_add_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgrammeAdd2Binding bind(@NonNull View rootView) {
        int id;
        // Each step stores the ID before its lookup, so when a lookup returns null and the labeled
        // block is left, id still names that view; only the first missing view in this order is
        // reported, for example R.id.nsv when ll_menu exists but nsv does not.
        missingId: {
            id = R.id.ll_menu;
            LinearLayout llMenu = rootView.findViewById(R.id.ll_menu);
            if (llMenu == null) {
                break missingId;
            }

            id = R.id.nsv;
            NestedScrollView nsv = rootView.findViewById(R.id.nsv);
            if (nsv == null) {
                break missingId;
            }

            id = R.id.pev_target;
            ProgrammeElementView pevTarget = rootView.findViewById(R.id.pev_target);
            if (pevTarget == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = rootView.findViewById(R.id.rv_list);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.toolbar;
            CustomToolBar toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_body_fat;
            TextView tvBodyFat = rootView.findViewById(R.id.tv_body_fat);
            if (tvBodyFat == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_team_info;
            TextView tvTeamInfo = rootView.findViewById(R.id.tv_team_info);
            if (tvTeamInfo == null) {
                break missingId;
            }

            id = R.id.tv_trainee_case;
            TextView tvTraineeCase = rootView.findViewById(R.id.tv_trainee_case);
            if (tvTraineeCase == null) {
                break missingId;
            }

            // The cast assumes the root of the supplied tree is a RelativeLayout; any other root
            // type raises ClassCastException here even if every child was found.
            return new ProgrammeAdd2Binding((RelativeLayout) rootView, llMenu, nsv, pevTarget,
                    rvList, toolbar, tvBodyFat, tvConfirm, tvTeamInfo, tvTraineeCase);
        }
        // Reached only after a failed lookup. The message carries the full name, such as
        // com.tortelin.trainer.assistant:id/tv_confirm.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
