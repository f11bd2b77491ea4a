/*
 * Gives typed, non-null references to the views of the dialog_action_unfinish_v2 layout, rooted at
 * a RelativeLayout. The inflate overloads inflate R.layout.dialog_action_unfinish_v2 and call
 * bind, which can also wrap an existing view. bind looks up six descendants by id in a fixed order
 * and throws NullPointerException naming the first one that is absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class DialogActionUnfinishV2Binding implements ViewBinding {
    /**
     * Exposed through getRoot, typed as RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvTitle;

    /**
     * Reached only from bind once all six lookups returned non-null.
     */
    private DialogActionUnfinishV2Binding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivDelete, @NonNull RecyclerView rv, @NonNull TextView tvCancel,
            @NonNull TextView tvConfirm, @NonNull TextView tvHint, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.rv = rv;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvHint = tvHint;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogActionUnfinishV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogActionUnfinishV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so root is the layout itself; a given parent only shapes the root's
        // LayoutParams.
        View root = inflater.inflate(R.layout.dialog_action_unfinish_v2, parent, false);
        // Requires a non-null parent when attachToParent is true; a null one makes addView throw
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogActionUnfinishV2Binding bind(@NonNull View rootView) {
        // Assigned before each lookup so that a break leaves the missing view's id here for the
        // message below.
        int id;
        missingId: {
            id = R.id.iv_delete;
            ImageView ivDelete = (ImageView) rootView.findViewById(id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = (RecyclerView) rootView.findViewById(id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = (TextView) rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = (TextView) rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_hint;
            TextView tvHint = (TextView) rootView.findViewById(id);
            if (tvHint == null) {
                break missingId;
            }

            // Example: if tv_title is absent, the five earlier lookups succeed and id becomes
            // R.id.tv_title; the break then skips the constructor call.
            id = R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast comes after all lookups, so a root of another class throws
            // ClassCastException only once every child was found.
            return new DialogActionUnfinishV2Binding((RelativeLayout) rootView, ivDelete, rv,
                    tvCancel, tvConfirm, tvHint, tvTitle);
        }
        // Only the first missing id in lookup order is named; getResourceName renders it as
        // package:type/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
