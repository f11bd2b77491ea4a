/*
 * Gives typed access to the pop_classification layout: a LinearLayout root, three LinearLayout
 * entries (ll_add_action, ll_add_combination_action, ll_add_folder) and two plain View lines. bind
 * resolves all five children by ID in a fixed order and stops at the first that is absent,
 * throwing with that ID's resource name. Callers inflate or bind once, then work through the
 * fields, for example hiding an entry together with its matching line, and display getRoot().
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

public final class PopClassificationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llAddAction;

    @NonNull
    public final LinearLayout llAddCombinationAction;

    @NonNull
    public final LinearLayout llAddFolder;

    /**
     * Held as a plain View rather than a subclass, so only View operations such as visibility
     * changes are available on it without a cast.
     */
    @NonNull
    public final View vAddActionLine;

    @NonNull
    public final View vAddFolderLine;

    private PopClassificationBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llAddAction, @NonNull LinearLayout llAddCombinationAction,
            @NonNull LinearLayout llAddFolder, @NonNull View vAddActionLine,
            @NonNull View vAddFolderLine) {
        this.rootView = rootView;
        this.llAddAction = llAddAction;
        this.llAddCombinationAction = llAddCombinationAction;
        this.llAddFolder = llAddFolder;
        this.vAddActionLine = vAddActionLine;
        this.vAddFolderLine = vAddFolderLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopClassificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopClassificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent but not attached, so the root gets layout params from the parent
        // type while attaching stays under the flag below.
        View root = inflater.inflate(R.layout.pop_classification, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopClassificationBinding bind(@NonNull View rootView) {
        // On the first missing view, leaves the block and throws with its resource name.
        int id;
        // Order matters for the error only: with ll_add_action present and both
        // ll_add_combination_action and ll_add_folder absent, the break comes at
        // ll_add_combination_action, and that name is the one reported.
        missingId: {
            id = R.id.ll_add_action;
            LinearLayout llAddAction = (LinearLayout) rootView.findViewById(id);
            if (llAddAction == null) {
                break missingId;
            }

            id = R.id.ll_add_combination_action;
            LinearLayout llAddCombinationAction = (LinearLayout) rootView.findViewById(id);
            if (llAddCombinationAction == null) {
                break missingId;
            }

            id = R.id.ll_add_folder;
            LinearLayout llAddFolder = (LinearLayout) rootView.findViewById(id);
            if (llAddFolder == null) {
                break missingId;
            }

            id = R.id.v_add_action_line;
            // No cast here, since the field type is View; any view type carrying this ID is
            // accepted.
            View vAddActionLine = rootView.findViewById(id);
            if (vAddActionLine == null) {
                break missingId;
            }

            id = R.id.v_add_folder_line;
            View vAddFolderLine = rootView.findViewById(id);
            if (vAddFolderLine == null) {
                break missingId;
            }

            // All five children were found to be non-null before this point, so every @NonNull
            // field of the new binding holds a real view; the root cast still requires the
            // layout's root to be a LinearLayout.
            return new PopClassificationBinding((LinearLayout) rootView, llAddAction,
                    llAddCombinationAction, llAddFolder, vAddActionLine, vAddFolderLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
