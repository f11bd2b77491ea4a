/*
 * Binds the diet_clock_in_tag_tv_item layout, whose root is itself a TextView, so no child views
 * are looked up. bind casts the root and stores it twice, so getRoot and tv return the same view.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class DietClockInTagTvItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tv;

    private DietClockInTagTvItemBinding(@NonNull TextView rootView, @NonNull TextView tv) {
        this.rootView = rootView;
        this.tv = tv;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static DietClockInTagTvItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DietClockInTagTvItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.diet_clock_in_tag_tv_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DietClockInTagTvItemBinding bind(@NonNull View rootView) {
        // No ID lookups happen here, so a null root is the only case checked; it is reported with
        // the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the layout root is not a TextView; the second cast
        // below then cannot fail.
        TextView tv = (TextView) rootView;

        return new DietClockInTagTvItemBinding((TextView) rootView, tv);
    }
}
