/*
 * Binds the trainee_list_attend_class_filter layout: its LinearLayout root plus three required
 * children, two TextViews and a WidgetFilterView. inflate builds the view tree and calls bind,
 * which checks tv_confirm, tv_reset and wfv in that order and throws with the resource name of the
 * first one absent. Otherwise it returns a binding whose fields all refer into that one tree.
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
import com.tortelin.trainer.assistant.widget.WidgetFilterView;

public final class TraineeListAttendClassFilterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvReset;

    @NonNull
    public final WidgetFilterView wfv;

    /**
     * The private constructor means every instance has passed bind's checks.
     */
    private TraineeListAttendClassFilterBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvConfirm, @NonNull TextView tvReset,
            @NonNull WidgetFilterView wfv) {
        this.rootView = rootView;
        this.tvConfirm = tvConfirm;
        this.tvReset = tvReset;
        this.wfv = wfv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TraineeListAttendClassFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TraineeListAttendClassFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that root is the inflated view itself; attaching, if
        // requested, happens by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.trainee_list_attend_class_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TraineeListAttendClassFilterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Setting id before each findViewById is what lets the throw below name the right
            // view.
            id = R.id.tv_confirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_reset;
            TextView tvReset = rootView.findViewById(id);
            if (tvReset == null) {
                break missingId;
            }

            id = R.id.wfv;
            WidgetFilterView wfv = rootView.findViewById(id);
            if (wfv == null) {
                break missingId;
            }

            // This is reached only when all three lookups returned views; the cast fails if
            // rootView is not a LinearLayout.
            return new TraineeListAttendClassFilterBinding((LinearLayout) rootView, tvConfirm,
                    tvReset, wfv);
        }
        // getResourceName maps the failed int ID to its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
