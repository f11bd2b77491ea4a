/*
 * Gives typed access to the pop_add_trainee_case layout: a LinearLayout root holding the TextViews
 * tv_compare_poster and tv_trainee_case. The inflate overloads inflate the layout, attach it only
 * when asked, and pass the root to bind, which resolves both TextViews once. Callers then set text
 * or click handlers through the public fields and display getRoot().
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

public final class PopAddTraineeCaseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvComparePoster;

    @NonNull
    public final TextView tvTraineeCase;

    private PopAddTraineeCaseBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvComparePoster, @NonNull TextView tvTraineeCase) {
        this.rootView = rootView;
        this.tvComparePoster = tvComparePoster;
        this.tvTraineeCase = tvTraineeCase;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopAddTraineeCaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent and without attaching; the result is detached,
        // and its root has no layout params from the XML.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopAddTraineeCaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pop_add_trainee_case, parent, false);
        // Attaching is done by hand after inflation, so a true flag with a null parent throws
        // NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopAddTraineeCaseBinding bind(@NonNull View rootView) {
        // On the first missing view, leaves the block and throws with its resource name.
        int id;
        // Lookups run in a fixed order, tv_compare_poster then tv_trainee_case, and id is
        // overwritten before each, so after a break it holds the first ID that was not found.
        missingId: {
            id = R.id.tv_compare_poster;
            TextView tvComparePoster = (TextView) rootView.findViewById(id);
            if (tvComparePoster == null) {
                break missingId;
            }

            id = R.id.tv_trainee_case;
            TextView tvTraineeCase = (TextView) rootView.findViewById(id);
            if (tvTraineeCase == null) {
                break missingId;
            }

            // The root itself is cast, so bind only accepts a view whose root is a LinearLayout;
            // any other root type throws ClassCastException even when both children exist.
            return new PopAddTraineeCaseBinding((LinearLayout) rootView, tvComparePoster, tvTraineeCase);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
