/*
 * Gives typed access to the pop_emoji layout: a LinearLayout root holding one RecyclerView,
 * rv_emoji. The inflate overloads inflate the layout and pass it to bind, which resolves the
 * RecyclerView. The binding sets no adapter or layout manager, so callers must set both on rvEmoji
 * before the list shows any items.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class PopEmojiBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvEmoji;

    private PopEmojiBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvEmoji) {
        this.rootView = rootView;
        this.rvEmoji = rvEmoji;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopEmojiBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent; the root's XML layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.pop_emoji, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopEmojiBinding bind(@NonNull View rootView) {
        // On a missing view, leaves the block and throws with its resource name.
        int id;
        missingId: {
            id = R.id.rv_emoji;
            // The view with this ID must be a RecyclerView or a subclass; a different widget type
            // throws ClassCastException instead of the missing-view error.
            RecyclerView rvEmoji = (RecyclerView) rootView.findViewById(id);
            if (rvEmoji == null) {
                break missingId;
            }

            return new PopEmojiBinding((LinearLayout) rootView, rvEmoji);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
