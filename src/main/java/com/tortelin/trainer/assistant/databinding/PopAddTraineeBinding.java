/*
 * Gives typed access to the pop_add_trainee layout: its root LinearLayout and the two LinearLayout
 * children ll_add and ll_sync. Both inflate overloads end in bind, which looks each child up by ID
 * once and stores the results in final fields. A caller inflates or binds first, wires listeners
 * onto llAdd and llSync, and then shows getRoot() wherever the popup content belongs.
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

public final class PopAddTraineeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llAdd;

    @NonNull
    public final LinearLayout llSync;

    private PopAddTraineeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAdd,
            @NonNull LinearLayout llSync) {
        this.rootView = rootView;
        this.llAdd = llAdd;
        this.llSync = llSync;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopAddTraineeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater ignores the layout_ attributes on the XML root, so
        // the root has no layout params until whatever later holds it supplies some.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopAddTraineeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed but attachToParent is false, so parent only supplies layout params
        // for the root; attaching happens separately below, so both paths reach bind with the
        // inflated root itself.
        View root = inflater.inflate(R.layout.pop_add_trainee, parent, false);
        // A true flag needs a non-null parent, because addView is called on it directly and a null
        // parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopAddTraineeBinding bind(@NonNull View rootView) {
        // On the first missing view, leaves the block and throws with its resource name.
        int id;
        missingId: {
            id = R.id.ll_add;
            LinearLayout llAdd = (LinearLayout) rootView.findViewById(id);
            if (llAdd == null) {
                break missingId;
            }

            id = R.id.ll_sync;
            LinearLayout llSync = (LinearLayout) rootView.findViewById(id);
            if (llSync == null) {
                break missingId;
            }

            return new PopAddTraineeBinding((LinearLayout) rootView, llAdd, llSync);
        }
        // Example: if ll_add is found but ll_sync is not, id still holds R.id.ll_sync when the
        // block is left, so the message names ll_sync's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
