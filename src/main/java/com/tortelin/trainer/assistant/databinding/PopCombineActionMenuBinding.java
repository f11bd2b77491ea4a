/*
 * Gives typed access to the pop_combine_action_menu layout: a LinearLayout root holding the
 * TextViews tv_delete, tv_edit and tv_ungroup. Both inflate paths finish in bind, which resolves
 * those three IDs once and builds the binding. Callers set handlers on the TextViews and display
 * getRoot().
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class PopCombineActionMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvEdit;

    @NonNull
    public final TextView tvUngroup;

    private PopCombineActionMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDelete,
            @NonNull TextView tvEdit, @NonNull TextView tvUngroup) {
        this.rootView = rootView;
        this.tvDelete = tvDelete;
        this.tvEdit = tvEdit;
        this.tvUngroup = tvUngroup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopCombineActionMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attaching turned off, so the root has no layout params
        // until some container supplies them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopCombineActionMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pop_combine_action_menu, parent, false);
        if (attachToParent) {
            // addView runs only when asked to, and needs a non-null parent; null here throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopCombineActionMenuBinding bind(@NonNull View rootView) {
        // On the first missing view, leaves the block and throws with its resource name.
        int id;
        // Lookup order is tv_delete, tv_edit, tv_ungroup; e.g. if only tv_ungroup is absent, the
        // first two succeed and id ends as R.id.tv_ungroup for the message.
        missingId: {
            id = R.id.tv_delete;
            TextView tvDelete = (TextView) rootView.findViewById(id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_edit;
            TextView tvEdit = (TextView) rootView.findViewById(id);
            if (tvEdit == null) {
                break missingId;
            }

            id = R.id.tv_ungroup;
            TextView tvUngroup = (TextView) rootView.findViewById(id);
            if (tvUngroup == null) {
                break missingId;
            }

            return new PopCombineActionMenuBinding((LinearLayout) rootView, tvDelete, tvEdit,
                    tvUngroup);
        }
        // getResourceName turns the numeric ID back into its full package:type/entry name so the
        // exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
