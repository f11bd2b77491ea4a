/*
 * Gives typed access to the pop_share_type layout: a LinearLayout root and the TextViews
 * tv_appoint_trainer, tv_chain_club_trainer and tv_club_trainer. bind looks these up in order and
 * throws on the first that is absent; both inflate overloads end in bind. The IDs match
 * PopCourseStepBinding's, but the lookup runs against this layout.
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

public final class PopShareTypeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAppointTrainer;

    @NonNull
    public final TextView tvChainClubTrainer;

    @NonNull
    public final TextView tvClubTrainer;

    private PopShareTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAppointTrainer,
            @NonNull TextView tvChainClubTrainer, @NonNull TextView tvClubTrainer) {
        this.rootView = rootView;
        this.tvAppointTrainer = tvAppointTrainer;
        this.tvChainClubTrainer = tvChainClubTrainer;
        this.tvClubTrainer = tvClubTrainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopShareTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached inflation without a parent; the XML root's layout_ attributes
        // are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopShareTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pop_share_type, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopShareTypeBinding bind(@NonNull View rootView) {
        // On the first missing view, leaves the block and throws with its resource name.
        int id;
        // The order is tv_appoint_trainer, tv_chain_club_trainer, tv_club_trainer, and id holds
        // whichever lookup failed first when the block is left.
        missingId: {
            id = R.id.tv_appoint_trainer;
            TextView tvAppointTrainer = (TextView) rootView.findViewById(id);
            if (tvAppointTrainer == null) {
                break missingId;
            }

            id = R.id.tv_chain_club_trainer;
            TextView tvChainClubTrainer = (TextView) rootView.findViewById(id);
            if (tvChainClubTrainer == null) {
                break missingId;
            }

            id = R.id.tv_club_trainer;
            TextView tvClubTrainer = (TextView) rootView.findViewById(id);
            if (tvClubTrainer == null) {
                break missingId;
            }

            // All three TextViews exist by this point, and the root must be a LinearLayout for the
            // cast to succeed.
            return new PopShareTypeBinding((LinearLayout) rootView, tvAppointTrainer,
                    tvChainClubTrainer, tvClubTrainer);
        }
        // The numeric ID is turned back into its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
