/*
 * Collects the eleven named children of the programme_add_element_item layout, among them an
 * EditText, a SwipeLayout from the com.daimajia.swipe library and a ProgrammeTargetElementView,
 * into final fields under a LinearLayout root. inflate takes an optional parent and an attach flag
 * and forwards the new tree to bind. bind checks each ID in turn and throws on the first one
 * absent, so every instance it returns has all eleven references set. Callers then read the fields
 * directly; the binding keeps no other state.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.ProgrammeTargetElementView;
import com.daimajia.swipe.SwipeLayout;

/**
 * 方案-添加元素-元素item
 */
public final class ProgrammeAddElementItemBinding implements ViewBinding {
    /**
     * Root of the item layout, returned by getRoot; bind assumes the supplied root is a
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText edt;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ProgrammeTargetElementView ptev;

    @NonNull
    public final RelativeLayout rlEdt;

    @NonNull
    public final RelativeLayout rlItem;

    @NonNull
    public final SwipeLayout sl;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvEdit;

    @NonNull
    public final TextView tvFinish;

    @NonNull
    public final TextView tvName;

    /**
     * Declared as plain View since bind only requires a view with this ID, not any particular
     * subclass.
     */
    @NonNull
    public final View vLine;

    /**
     * Only bind calls this, once every lookup has returned a non-null view.
     */
    private ProgrammeAddElementItemBinding(@NonNull LinearLayout rootView, @NonNull EditText edt,
            @NonNull ImageView ivArrow, @NonNull ProgrammeTargetElementView ptev,
            @NonNull RelativeLayout rlEdt, @NonNull RelativeLayout rlItem,
            @NonNull SwipeLayout sl, @NonNull TextView tvDelete, @NonNull TextView tvEdit,
            @NonNull TextView tvFinish, @NonNull TextView tvName, @NonNull View vLine) {
        this.rootView = rootView;
        this.edt = edt;
        this.ivArrow = ivArrow;
        this.ptev = ptev;
        this.rlEdt = rlEdt;
        this.rlItem = rlItem;
        this.sl = sl;
        this.tvDelete = tvDelete;
        this.tvEdit = tvEdit;
        this.tvFinish = tvFinish;
        this.tvName = tvName;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgrammeAddElementItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so the root lacks LayoutParams from any container
        // until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgrammeAddElementItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent argument shapes the root's LayoutParams even though attach is false here;
        // attaching separately keeps the inflater returning the item root rather than the parent.
        // A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.programme_add_element_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgrammeAddElementItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run edt, iv_arrow, ptev and onward in this order, each preceded by storing its
        // ID; if tv_finish is missing, id holds R.id.tv_finish when the block is exited and the
        // later tv_name and v_line lookups never run.
        missingId: {
            id = R.id.edt;
            EditText edt = rootView.findViewById(R.id.edt);
            if (edt == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            // Each lookup is assigned to a typed local, so a view with the right ID but an
            // incompatible class fails with ClassCastException at the assignment rather than
            // returning null.
            ImageView ivArrow = rootView.findViewById(R.id.iv_arrow);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.ptev;
            ProgrammeTargetElementView ptev = rootView.findViewById(R.id.ptev);
            if (ptev == null) {
                break missingId;
            }

            id = R.id.rl_edt;
            RelativeLayout rlEdt = rootView.findViewById(R.id.rl_edt);
            if (rlEdt == null) {
                break missingId;
            }

            id = R.id.rl_item;
            RelativeLayout rlItem = rootView.findViewById(R.id.rl_item);
            if (rlItem == null) {
                break missingId;
            }

            id = R.id.sl;
            SwipeLayout sl = rootView.findViewById(R.id.sl);
            if (sl == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView tvDelete = rootView.findViewById(R.id.tv_delete);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_edit;
            TextView tvEdit = rootView.findViewById(R.id.tv_edit);
            if (tvEdit == null) {
                break missingId;
            }

            id = R.id.tv_finish;
            TextView tvFinish = rootView.findViewById(R.id.tv_finish);
            if (tvFinish == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(R.id.tv_name);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = rootView.findViewById(R.id.v_line);
            if (vLine == null) {
                break missingId;
            }

            // Casting the root to LinearLayout fails with ClassCastException if the tree passed to
            // bind has a different root type.
            return new ProgrammeAddElementItemBinding((LinearLayout) rootView, edt, ivArrow, ptev,
                    rlEdt, rlItem, sl, tvDelete, tvEdit, tvFinish, tvName, vLine);
        }
        // Turns the integer ID into its resource name so the thrown message identifies the missing
        // view, for example com.tortelin.trainer.assistant:id/v_line.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
