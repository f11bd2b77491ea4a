/*
 * Holds typed references to the ten named children of the programme_add layout, including a nested
 * RelativeLayout, a NestedScrollView and a plain View with no narrower type. inflate builds the
 * tree from the layout resource and passes it to bind, while bind can also be called on a tree
 * inflated elsewhere. bind looks up every ID in sequence and constructs the binding only once all
 * of them are found, throwing otherwise, so a returned instance has no null fields. The root view
 * exposed through getRoot is the one to put into the UI.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.ProgrammeElementView;

/**
 * 方案添加
 */
public final class ProgrammeAddBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivExpandDataArrow;

    @NonNull
    public final NestedScrollView nsv;

    @NonNull
    public final ProgrammeElementView pevTarget;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final CustomToolBar toolbar;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvEdit;

    @NonNull
    public final TextView tvTool;

    /**
     * Typed as plain View because the bind lookup asks for nothing narrower, so any view type
     * carrying this ID satisfies it.
     */
    @NonNull
    public final View vMenuEmpty;

    /**
     * Reachable only from bind, after all ten lookups have succeeded.
     */
    private ProgrammeAddBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivExpandDataArrow, @NonNull NestedScrollView nsv,
            @NonNull ProgrammeElementView pevTarget, @NonNull RelativeLayout rlTop,
            @NonNull RecyclerView rvList, @NonNull CustomToolBar toolbar,
            @NonNull TextView tvConfirm, @NonNull TextView tvEdit, @NonNull TextView tvTool,
            @NonNull View vMenuEmpty) {
        this.rootView = rootView;
        this.ivExpandDataArrow = ivExpandDataArrow;
        this.nsv = nsv;
        this.pevTarget = pevTarget;
        this.rlTop = rlTop;
        this.rvList = rvList;
        this.toolbar = toolbar;
        this.tvConfirm = tvConfirm;
        this.tvEdit = tvEdit;
        this.tvTool = tvTool;
        this.vMenuEmpty = vMenuEmpty;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgrammeAddBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attach; the returned root has no parent
        // LayoutParams until a caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgrammeAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false lets the inflater build LayoutParams matching the
        // parent while still returning the layout's own root; the explicit addView then attaches
        // it. attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.programme_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgrammeAddBinding bind(@NonNull View rootView) {
        int id;
        // id holds the ID of the lookup currently being tried; breaking out of the labeled block
        // skips the constructor and leaves id at the first view not found, for example R.id.rl_top
        // when iv_expand_data_arrow, nsv and pev_target were all present.
        missingId: {
            id = R.id.iv_expand_data_arrow;
            ImageView ivExpandDataArrow = rootView.findViewById(R.id.iv_expand_data_arrow);
            if (ivExpandDataArrow == null) {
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

            id = R.id.rl_top;
            // findViewById searches the root and its descendants, so a matching ID on the root
            // itself would also satisfy this lookup.
            RelativeLayout rlTop = rootView.findViewById(R.id.rl_top);
            if (rlTop == null) {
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

            id = R.id.tv_confirm;
            TextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_edit;
            TextView tvEdit = rootView.findViewById(R.id.tv_edit);
            if (tvEdit == null) {
                break missingId;
            }

            id = R.id.tv_tool;
            TextView tvTool = rootView.findViewById(R.id.tv_tool);
            if (tvTool == null) {
                break missingId;
            }

            id = R.id.v_menu_empty;
            View vMenuEmpty = rootView.findViewById(R.id.v_menu_empty);
            if (vMenuEmpty == null) {
                break missingId;
            }

            return new ProgrammeAddBinding((RelativeLayout) rootView, ivExpandDataArrow, nsv,
                    pevTarget, rlTop, rvList, toolbar, tvConfirm, tvEdit, tvTool, vMenuEmpty);
        }
        // Resolves the numeric ID to its full resource name, such as
        // com.tortelin.trainer.assistant:id/tv_edit, so the exception message says which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
