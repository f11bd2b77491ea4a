/*
 * Inflates the widget_take_photo layout, or wraps an existing root, and keeps typed references to
 * two ImageViews, a RelativeLayout under rl_item and a hint TextView. Both inflate overloads end
 * in bind, which looks up the four ids beneath the root and throws a NullPointerException naming
 * the first absent one. Otherwise bind builds the instance through the private constructor, with
 * the root cast to RelativeLayout.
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

public final class WidgetTakePhotoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final ImageView ivPlay;

    /**
     * A RelativeLayout found under rl_item, distinct from the root unless the root itself carries
     * that id, because findViewById also checks the view it is called on.
     */
    @NonNull
    public final RelativeLayout rlItem;

    @NonNull
    public final TextView tvHint;

    private WidgetTakePhotoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv,
                                   @NonNull ImageView ivPlay, @NonNull RelativeLayout rlItem,
                                   @NonNull TextView tvHint) {
        this.rootView = rootView;
        this.iv = iv;
        this.ivPlay = ivPlay;
        this.rlItem = rlItem;
        this.tvHint = tvHint;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the returned View as the layout root for bind; when attachToParent is true,
        // addView below does the attaching, and parent must then be non-null.
        View root = inflater.inflate(R.layout.widget_take_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetTakePhotoBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; its id is named in the exception.
        int id;
        // A failed lookup breaks out with id left at the id just tried; when iv, iv_play, rl_item
        // and tv_hint are all found, the return inside the block skips the throw.
        missingId: {
            id = R.id.iv;
            ImageView iv = rootView.findViewById(id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.iv_play;
            ImageView ivPlay = rootView.findViewById(id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.rl_item;
            RelativeLayout rlItem = rootView.findViewById(id);
            if (rlItem == null) {
                break missingId;
            }

            id = R.id.tv_hint;
            TextView tvHint = rootView.findViewById(id);
            if (tvHint == null) {
                break missingId;
            }

            // The cast assumes a RelativeLayout root and throws ClassCastException for any other
            // type, after all four lookups have passed.
            return new WidgetTakePhotoBinding((RelativeLayout) rootView, iv, ivPlay, rlItem, tvHint);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
