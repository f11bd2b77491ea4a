/*
 * Exposes the four child views of a time-setting dialog, rooted in a ConstraintLayout, as public
 * final fields. inflate builds the hierarchy and passes its root to bind. bind finds each child by
 * ID and either constructs the holder or throws, naming the first missing ID.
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
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class V2TimerSetTimeDailogBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same reference bind received.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvTitle;

    private V2TimerSetTimeDailogBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivDelete, @NonNull LinearLayout llContent,
            @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.llContent = llContent;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static V2TimerSetTimeDailogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is returned detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static V2TimerSetTimeDailogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach false makes inflate return the layout's root; attaching, when asked for, is done
        // just below.
        View root = inflater.inflate(R.layout.v2_timer_set_time_dailog, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static V2TimerSetTimeDailogBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the error below with its ID.
        int id;
        // Lookups go iv_delete, ll_content, tv_confirm, tv_title. If two are absent, only the
        // earlier one appears in the error.
        missingId: {
            id = R.id.iv_delete;
            ImageView ivDelete = rootView.findViewById(id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = rootView.findViewById(id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root's type is checked only by this cast, after every child is found.
            return new V2TimerSetTimeDailogBinding((ConstraintLayout) rootView, ivDelete, llContent,
                    tvConfirm, tvTitle);
        }
        // Builds the message from the resource name of the failing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
