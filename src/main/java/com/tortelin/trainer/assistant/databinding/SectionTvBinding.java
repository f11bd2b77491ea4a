/*
 * Binds section_tv, a layout whose root is itself a TextView, so there are no children to look up.
 * bind checks its argument for null, casts the root, and stores that same object as both rootView
 * and tv.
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

public final class SectionTvBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tv;

    private SectionTvBinding(@NonNull TextView rootView, @NonNull TextView tv) {
        this.rootView = rootView;
        this.tv = tv;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static SectionTvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SectionTvBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.section_tv, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SectionTvBinding bind(@NonNull View rootView) {
        // No findViewById call follows, so this explicit check is what rejects a null root, with a
        // message naming the argument.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // tv and rootView are the same object. A root of any other view type throws
        // ClassCastException here.
        TextView tv = (TextView) rootView;

        return new SectionTvBinding((TextView) rootView, tv);
    }
}
