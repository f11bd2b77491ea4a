/*
 * Exposes the three children of the score_index layout on a ConstraintLayout root: a
 * BottomNavigationView, the app's CustomToolBar and a ViewPager. The inflate overloads read the
 * layout and hand the result to bind. bind looks up each child by id and returns the binding only
 * when all three are found; otherwise it throws, naming the first missing id.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ScoreIndexBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BottomNavigationView bnv;

    @NonNull
    public final CustomToolBar toolbar;

    @NonNull
    public final ViewPager vp;

    /**
     * Private; bind is the only path that creates an instance, and only after its null checks
     * pass.
     */
    private ScoreIndexBinding(@NonNull ConstraintLayout rootView, @NonNull BottomNavigationView bnv,
            @NonNull CustomToolBar toolbar, @NonNull ViewPager vp) {
        this.rootView = rootView;
        this.bnv = bnv;
        this.toolbar = toolbar;
        this.vp = vp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScoreIndexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScoreIndexBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes the root's layout params here. The explicit addView below attaches
        // it, and only when attachToParent is true, in which case parent must not be null.
        View root = inflater.inflate(R.layout.score_index, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScoreIndexBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // Lookups run bnv, toolbar, vp. The first null result breaks out with id still set to that
        // view, so the later lookups are skipped.
        missingId: {
            id = R.id.bnv;
            BottomNavigationView bnv = rootView.findViewById(id);
            if (bnv == null) {
                break missingId;
            }

            id = R.id.toolbar;
            CustomToolBar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.vp;
            ViewPager vp = rootView.findViewById(id);
            if (vp == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the root is not a ConstraintLayout, even when
            // all three children were found.
            return new ScoreIndexBinding((ConstraintLayout) rootView, bnv, toolbar, vp);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
