/*
 * Inflates the widget_signature layout, or wraps an existing root, and holds typed references to
 * its views, among them a GestureOverlayView, the project's ImageTextView, a confirm Button and
 * four TextViews. inflate passes the inflated root to bind, which looks up nine ids under it,
 * reuses the root itself as rlBase, and builds the instance through the private constructor.
 * rootView and rlBase therefore refer to the same RelativeLayout. An absent id ends bind with a
 * NullPointerException naming it.
 */
package com.tortelin.trainer.assistant.databinding;

import android.gesture.GestureOverlayView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.ImageTextView;

public final class WidgetSignatureBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final GestureOverlayView gov;

    @NonNull
    public final ImageTextView itvHead;

    @NonNull
    public final ImageView ivSignature;

    /**
     * Same object as the private rootView, assigned in bind without an id lookup; anything done
     * through rlBase affects the view that getRoot returns.
     */
    @NonNull
    public final RelativeLayout rlBase;

    /**
     * Found under rl_item, so it differs from the root unless the root itself carries that id,
     * since findViewById also checks the view it is called on.
     */
    @NonNull
    public final RelativeLayout rlItem;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvRefresh;

    @NonNull
    public final TextView tvTraineeSign;

    private WidgetSignatureBinding(@NonNull RelativeLayout rootView, @NonNull Button btnConfirm,
                                   @NonNull GestureOverlayView gov, @NonNull ImageTextView itvHead,
                                   @NonNull ImageView ivSignature, @NonNull RelativeLayout rlBase,
                                   @NonNull RelativeLayout rlItem, @NonNull TextView tvHint,
                                   @NonNull TextView tvName, @NonNull TextView tvRefresh,
                                   @NonNull TextView tvTraineeSign) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.gov = gov;
        this.itvHead = itvHead;
        this.ivSignature = ivSignature;
        this.rlBase = rlBase;
        this.rlItem = rlItem;
        this.tvHint = tvHint;
        this.tvName = tvName;
        this.tvRefresh = tvRefresh;
        this.tvTraineeSign = tvTraineeSign;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetSignatureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetSignatureBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the inflater's result as the layout root, which bind needs both for its
        // lookups and for the rlBase cast; attaching is done separately below.
        View root = inflater.inflate(R.layout.widget_signature, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, so parent must then be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetSignatureBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; its id is named in the exception.
        int id;
        // Each failed lookup breaks out with id still holding the id just tried, which the code
        // after the block turns into the exception message.
        missingId: {
            id = R.id.btn_confirm;
            Button btnConfirm = rootView.findViewById(id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.gov;
            GestureOverlayView gov = rootView.findViewById(id);
            if (gov == null) {
                break missingId;
            }

            // The lookup result is assigned to an ImageTextView, so a view under this id of an
            // unrelated class throws ClassCastException here instead of being reported as missing.
            id = R.id.itv_head;
            ImageTextView itvHead = rootView.findViewById(id);
            if (itvHead == null) {
                break missingId;
            }

            id = R.id.iv_signature;
            ImageView ivSignature = rootView.findViewById(id);
            if (ivSignature == null) {
                break missingId;
            }

            // The root is taken as rlBase by cast alone, with no lookup and no null check; a root
            // that is not a RelativeLayout fails here, before rl_item and the remaining ids are
            // searched.
            RelativeLayout rlBase = (RelativeLayout) rootView;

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

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_refresh;
            TextView tvRefresh = rootView.findViewById(id);
            if (tvRefresh == null) {
                break missingId;
            }

            id = R.id.tv_trainee_sign;
            TextView tvTraineeSign = rootView.findViewById(id);
            if (tvTraineeSign == null) {
                break missingId;
            }

            // rootView is cast again and passed twice, once as the private root and once, through
            // rlBase, as a public field.
            return new WidgetSignatureBinding((RelativeLayout) rootView, btnConfirm, gov, itvHead,
                    ivSignature, rlBase, rlItem, tvHint, tvName, tvRefresh, tvTraineeSign);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
