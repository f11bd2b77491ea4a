/*
 * Gives typed access to the pop_sort_menu layout: a LinearLayout root with the TextViews
 * tv_long_to_short and tv_short_to_long. The inflate overloads inflate the layout and pass it to
 * bind, which resolves both TextViews once. Callers attach handlers to the two options and display
 * getRoot().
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

public final class PopSortMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvLongToShort;

    @NonNull
    public final TextView tvShortToLong;

    private PopSortMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLongToShort,
            @NonNull TextView tvShortToLong) {
        this.rootView = rootView;
        this.tvLongToShort = tvLongToShort;
        this.tvShortToLong = tvShortToLong;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopSortMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with a null parent, so the root's XML layout_ attributes are not
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopSortMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pop_sort_menu, parent, false);
        if (attachToParent) {
            // addView runs only on request and needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopSortMenuBinding bind(@NonNull View rootView) {
        // On the first missing view, leaves the block and throws with its resource name.
        int id;
        // tv_long_to_short is checked first, so if both are absent, the message names
        // tv_long_to_short.
        missingId: {
            id = R.id.tv_long_to_short;
            TextView tvLongToShort = (TextView) rootView.findViewById(id);
            if (tvLongToShort == null) {
                break missingId;
            }

            id = R.id.tv_short_to_long;
            TextView tvShortToLong = (TextView) rootView.findViewById(id);
            if (tvShortToLong == null) {
                break missingId;
            }

            // Both TextViews are non-null here; the cast requires the root of the layout to be a
            // LinearLayout, otherwise ClassCastException.
            return new PopSortMenuBinding((LinearLayout) rootView, tvLongToShort, tvShortToLong);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
