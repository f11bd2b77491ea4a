/*
 * Gives typed, non-null references to the twelve child views of the diet_clock_in_add_comment
 * layout, whose root is a ConstraintLayout: a text field, three emoji images, a settings image, a
 * RecyclerView, a toolbar, several labels and a divider view. Both inflate overloads create the
 * view tree and pass its root to bind. bind looks up each child by ID and either builds the
 * binding or throws. The fields are final and set once in the private constructor, so a binding
 * does not change after bind returns.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

public final class DietClockInAddCommentBinding implements ViewBinding {
    /**
     * Root of the inflated layout, exposed only through getRoot. It is typed ConstraintLayout
     * because bind casts the root to that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText edt;

    @NonNull
    public final ImageView ivEmoji1;

    @NonNull
    public final ImageView ivEmoji2;

    @NonNull
    public final ImageView ivEmoji3;

    @NonNull
    public final ImageView ivSetting;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView textView34;

    @NonNull
    public final TextView textView36;

    @NonNull
    public final CustomToolBar toolbar;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvEmojiDesc;

    @NonNull
    public final View vLine;

    /**
     * Private so instances come only from bind, which has already checked that every argument was
     * found.
     */
    private DietClockInAddCommentBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edt,
            @NonNull ImageView ivEmoji1, @NonNull ImageView ivEmoji2, @NonNull ImageView ivEmoji3,
            @NonNull ImageView ivSetting, @NonNull RecyclerView rv, @NonNull TextView textView34,
            @NonNull TextView textView36, @NonNull CustomToolBar toolbar, @NonNull TextView tvConfirm,
            @NonNull TextView tvEmojiDesc, @NonNull View vLine) {
        this.rootView = rootView;
        this.edt = edt;
        this.ivEmoji1 = ivEmoji1;
        this.ivEmoji2 = ivEmoji2;
        this.ivEmoji3 = ivEmoji3;
        this.ivSetting = ivSetting;
        this.rv = rv;
        this.textView34 = textView34;
        this.textView36 = textView36;
        this.toolbar = toolbar;
        this.tvConfirm = tvConfirm;
        this.tvEmojiDesc = tvEmojiDesc;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so no container's layout params are applied to the layout root.
     */
    @NonNull
    public static DietClockInAddCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DietClockInAddCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching: parent only supplies layout params here, and the
        // addView below attaches the root, so inflate returns the layout root rather than the
        // parent.
        View root = inflater.inflate(R.layout.diet_clock_in_add_comment, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DietClockInAddCommentBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        // Each lookup sets id first, so after a break id holds the failing view's ID. Checks run
        // in the listed order, so if edt and rv are both absent, edt is the one reported.
        missingId: {
            id = R.id.edt;
            EditText edt = rootView.findViewById(id);
            if (edt == null) {
                break missingId;
            }

            id = R.id.iv_emoji_1;
            ImageView ivEmoji1 = rootView.findViewById(id);
            if (ivEmoji1 == null) {
                break missingId;
            }

            id = R.id.iv_emoji_2;
            ImageView ivEmoji2 = rootView.findViewById(id);
            if (ivEmoji2 == null) {
                break missingId;
            }

            id = R.id.iv_emoji_3;
            ImageView ivEmoji3 = rootView.findViewById(id);
            if (ivEmoji3 == null) {
                break missingId;
            }

            id = R.id.iv_setting;
            ImageView ivSetting = rootView.findViewById(id);
            if (ivSetting == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = rootView.findViewById(id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.textView34;
            TextView textView34 = rootView.findViewById(id);
            if (textView34 == null) {
                break missingId;
            }

            id = R.id.textView36;
            TextView textView36 = rootView.findViewById(id);
            if (textView36 == null) {
                break missingId;
            }

            id = R.id.toolbar;
            CustomToolBar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_emoji_desc;
            TextView tvEmojiDesc = rootView.findViewById(id);
            if (tvEmojiDesc == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = rootView.findViewById(id);
            if (vLine == null) {
                break missingId;
            }

            // Every lookup has succeeded at this point; the cast throws ClassCastException if the
            // layout root is not a ConstraintLayout.
            return new DietClockInAddCommentBinding((ConstraintLayout) rootView, edt, ivEmoji1,
                    ivEmoji2, ivEmoji3, ivSetting, rv, textView34, textView36, toolbar, tvConfirm,
                    tvEmojiDesc, vLine);
        }
        // Reached only through a break; turns the numeric ID into its resource name so the message
        // says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout without one of these views fails here, as soon as it is bound, rather than
        // later when a field is read.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
