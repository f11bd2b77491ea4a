/*
 * Binds the programme_add_element layout, whose root view is itself the only referenced container,
 * so no child lookups take place. inflate builds the tree and passes it to bind, which requires
 * the root to be a LinearLayout; any other root type makes the cast throw ClassCastException.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

/**
 * 方案-添加元素
 */
public final class ProgrammeAddElementBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llAdd;

    private ProgrammeAddElementBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llAdd) {
        this.rootView = rootView;
        this.llAdd = llAdd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgrammeAddElementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgrammeAddElementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.programme_add_element, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgrammeAddElementBinding bind(@NonNull View rootView) {
        // Casting null would succeed silently, so this check stops a binding from being built with
        // null fields and names the offending argument in the exception.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view itself is the add container
        LinearLayout llAdd = (LinearLayout) rootView;

        // llAdd and the root are the same object, so changes made through either field affect one
        // view.
        return new ProgrammeAddElementBinding((LinearLayout) rootView, llAdd);
    }
}
