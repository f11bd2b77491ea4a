/*
 * Gives typed, direct access to the six required views of the index_mine_v3 layout, whose root is
 * a ConstraintLayout. The inflate overloads inflate the layout and call bind, which finds each
 * view by ID under the root and passes them to the private constructor. If any view is absent,
 * bind throws NullPointerException naming the first missing ID in lookup order.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

/**
 * Only bind creates instances, since the constructor is private.
 */
public final class IndexMineV3Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivNotification;

    @NonNull
    public final LinearLayout llChangeService;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tvServiceMode;

    @NonNull
    public final View vTop;

    @NonNull
    public final View vUnread;

    /**
     * Stores the references unchecked; bind has already ensured none is null.
     */
    private IndexMineV3Binding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivNotification, @NonNull LinearLayout llChangeService,
            @NonNull RecyclerView rv, @NonNull TextView tvServiceMode, @NonNull View vTop,
            @NonNull View vUnread) {
        this.rootView = rootView;
        this.ivNotification = ivNotification;
        this.llChangeService = llChangeService;
        this.rv = rv;
        this.tvServiceMode = tvServiceMode;
        this.vTop = vTop;
        this.vUnread = vUnread;
    }

    /**
     * Narrows getRoot to ConstraintLayout, matching the cast bind applies to the root.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IndexMineV3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IndexMineV3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout root, not the parent; the parent
        // only supplies layout params, and addView attaches the root afterward when asked.
        View root = inflater.inflate(R.layout.index_mine_v3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout, or the cast at construction throws ClassCastException.
     */
    @NonNull
    public static IndexMineV3Binding bind(@NonNull View rootView) {
        // Required views are looked up in turn; the first missing one is reported by its ID.
        int id;
        // Each failed check breaks here past the return, leaving id at the failing ID. If both
        // tv_service_mode and v_unread are absent, only tv_service_mode is reported, because it is
        // checked first.
        missingId: {
            id = R.id.iv_notification;
            ImageView ivNotification = rootView.findViewById(id);
            if (ivNotification == null) {
                break missingId;
            }

            id = R.id.ll_change_service;
            LinearLayout llChangeService = rootView.findViewById(id);
            if (llChangeService == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = rootView.findViewById(id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.tv_service_mode;
            TextView tvServiceMode = rootView.findViewById(id);
            if (tvServiceMode == null) {
                break missingId;
            }

            id = R.id.v_top;
            View vTop = rootView.findViewById(id);
            if (vTop == null) {
                break missingId;
            }

            id = R.id.v_unread;
            View vUnread = rootView.findViewById(id);
            if (vUnread == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded.
            return new IndexMineV3Binding((ConstraintLayout) rootView, ivNotification,
                    llChangeService, rv, tvServiceMode, vTop, vUnread);
        }
        // Converts the failing integer ID into its readable package:type/entry resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
