/*
 * Holds the six child views of a save-or-import layout, rooted in a RelativeLayout, as public
 * final fields. Callers either inflate the layout, which hands the new root to bind, or call bind
 * on a view they already have. bind looks up each child by ID and throws, naming the first one it
 * cannot find, so a constructed instance never holds a null view.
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

public final class V2TemplateSaveOrImportBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the exact view passed to bind, cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final ImageView iv2;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final RelativeLayout rlImport;

    @NonNull
    public final RelativeLayout rlSave;

    @NonNull
    public final TextView tvTitle;

    private V2TemplateSaveOrImportBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv,
            @NonNull ImageView iv2, @NonNull ImageView ivDelete, @NonNull RelativeLayout rlImport,
            @NonNull RelativeLayout rlSave, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.iv = iv;
        this.iv2 = iv2;
        this.ivDelete = ivDelete;
        this.rlImport = rlImport;
        this.rlSave = rlSave;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static V2TemplateSaveOrImportBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attachment, so the returned root is detached and has no parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static V2TemplateSaveOrImportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false the call returns the inflated root, not the parent; a given parent
        // only supplies layout params.
        View root = inflater.inflate(R.layout.v2_template_save_or_import, parent, false);
        // A null parent with attachToParent true fails here before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static V2TemplateSaveOrImportBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the error below with its ID.
        int id;
        // Checks run in field order. If the block is exited by break, id names the first absent
        // view, and any views found before it are dropped.
        missingId: {
            id = R.id.iv;
            ImageView iv = rootView.findViewById(id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.iv2;
            ImageView iv2 = rootView.findViewById(id);
            if (iv2 == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            ImageView ivDelete = rootView.findViewById(id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.rl_import;
            RelativeLayout rlImport = rootView.findViewById(id);
            if (rlImport == null) {
                break missingId;
            }

            id = R.id.rl_save;
            RelativeLayout rlSave = rootView.findViewById(id);
            if (rlSave == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root's type is not checked until here, so a root that is not a RelativeLayout
            // fails with ClassCastException only after all six lookups succeed.
            return new V2TemplateSaveOrImportBinding((RelativeLayout) rootView, iv, iv2, ivDelete,
                    rlImport, rlSave, tvTitle);
        }
        // For an absent iv_delete, the exception text is the fixed prefix followed by a name
        // ending in id/iv_delete.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
