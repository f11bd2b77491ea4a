/*
 * Gives typed access to the pop_course_step layout: a LinearLayout root and three TextViews,
 * tv_appoint_trainer, tv_chain_club_trainer and tv_club_trainer. bind resolves them in that order
 * and throws with the first absent ID, and the inflate overloads inflate the layout and call bind.
 * PopShareTypeBinding looks up the same three IDs, but in its own layout.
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

public final class PopCourseStepBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAppointTrainer;

    @NonNull
    public final TextView tvChainClubTrainer;

    @NonNull
    public final TextView tvClubTrainer;

    private PopCourseStepBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvAppointTrainer, @NonNull TextView tvChainClubTrainer,
            @NonNull TextView tvClubTrainer) {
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
    public static PopCourseStepBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root with no parent, so the XML root's layout_ attributes are not
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopCourseStepBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params during inflation; attachToParent is handled below
        // rather than by the inflater.
        View root = inflater.inflate(R.layout.pop_course_step, parent, false);
        if (attachToParent) {
            // A true flag needs a non-null parent, or addView throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopCourseStepBinding bind(@NonNull View rootView) {
        // On the first missing view, leaves the block and throws with its resource name.
        int id;
        // id is set before each lookup, so after a break it names the first TextView that was not
        // found, e.g. R.id.tv_chain_club_trainer when only the first lookup succeeded.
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

            // All three TextViews are non-null here; the root must itself be a LinearLayout for
            // the cast to pass.
            return new PopCourseStepBinding((LinearLayout) rootView, tvAppointTrainer,
                    tvChainClubTrainer, tvClubTrainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
