/*
 * Wraps the score_record_list layout: a RelativeLayout root holding an EmptyLayout, a top
 * RelativeLayout, a RecyclerView and a score TextView. Callers get an instance from either inflate
 * overload, or by passing an already inflated root to bind. Every path ends in bind, which finds
 * the four children by id before building the object. A missing child or a wrongly typed root
 * surfaces as an exception, never as a null field.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.EmptyLayout;

public final class ScoreRecordListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EmptyLayout el;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tvScore;

    /**
     * Private; the arguments arrive already non-null because bind checks each one before calling
     * this.
     */
    private ScoreRecordListBinding(@NonNull RelativeLayout rootView, @NonNull EmptyLayout el,
            @NonNull RelativeLayout rlTop, @NonNull RecyclerView rv, @NonNull TextView tvScore) {
        this.rootView = rootView;
        this.el = el;
        this.rlTop = rlTop;
        this.rv = rv;
        this.tvScore = tvScore;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScoreRecordListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScoreRecordListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always false in this call; the conditional addView below is the only place
        // the root joins parent.
        View root = inflater.inflate(R.layout.score_record_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScoreRecordListBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // Lookups run el, rl_top, rv, tv_score in that order. A miss breaks out at once, so the
        // exception names the first absent id only.
        missingId: {
            id = R.id.el;
            EmptyLayout el = rootView.findViewById(id);
            if (el == null) {
                break missingId;
            }

            id = R.id.rl_top;
            RelativeLayout rlTop = rootView.findViewById(id);
            if (rlTop == null) {
                break missingId;
            }

            id = R.id.rv;
            // The generic findViewById result is cast to RecyclerView on assignment, so a view of
            // another type under this id throws ClassCastException here.
            RecyclerView rv = rootView.findViewById(id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.tv_score;
            TextView tvScore = rootView.findViewById(id);
            if (tvScore == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout.
            return new ScoreRecordListBinding((RelativeLayout) rootView, el, rlTop, rv, tvScore);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
