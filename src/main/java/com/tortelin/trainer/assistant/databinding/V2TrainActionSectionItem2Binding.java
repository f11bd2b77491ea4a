/*
 * Holds a list section row whose root is a LinearLayout, with its count, empty, title and divider
 * views as public final fields. inflate creates the row and hands it to bind. bind looks up the
 * four children in order and throws, naming the first absent one, so a constructed row always has
 * all four.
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

public final class V2TrainActionSectionItem2Binding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same reference bind received, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final TextView tvSection;

    /**
     * Typed only as View, so any widget under v_line satisfies the lookup.
     */
    @NonNull
    public final View vLine;

    private V2TrainActionSectionItem2Binding(@NonNull LinearLayout rootView,
            @NonNull TextView tvCount, @NonNull TextView tvEmpty, @NonNull TextView tvSection,
            @NonNull View vLine) {
        this.rootView = rootView;
        this.tvCount = tvCount;
        this.tvEmpty = tvEmpty;
        this.tvSection = tvSection;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static V2TrainActionSectionItem2Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the row comes back detached, without layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static V2TrainActionSectionItem2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach false returns the inflated row itself. A non-null parent still supplies its
        // layout params, which matters when the row is measured inside a list.
        View root = inflater.inflate(R.layout.v2_train_action_section_item_2, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static V2TrainActionSectionItem2Binding bind(@NonNull View rootView) {
        // Any missing view breaks out to the error below with its ID.
        int id;
        // If tv_count is present but tv_empty is not, the loop stops at tv_empty, and tv_section
        // and v_line are never checked.
        missingId: {
            id = R.id.tv_count;
            TextView tvCount = rootView.findViewById(id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_empty;
            TextView tvEmpty = rootView.findViewById(id);
            if (tvEmpty == null) {
                break missingId;
            }

            id = R.id.tv_section;
            TextView tvSection = rootView.findViewById(id);
            if (tvSection == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = rootView.findViewById(id);
            if (vLine == null) {
                break missingId;
            }

            // The root cast comes last, so a non-LinearLayout root surfaces as ClassCastException
            // only once all children are found.
            return new V2TrainActionSectionItem2Binding((LinearLayout) rootView, tvCount, tvEmpty,
                    tvSection, vLine);
        }
        // Resolves the failing ID to its package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
