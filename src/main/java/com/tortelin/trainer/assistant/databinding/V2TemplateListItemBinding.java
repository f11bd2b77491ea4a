/*
 * Wraps the inflated list row and holds its named child views as final fields, so callers need no
 * repeated lookups. Both inflate overloads end in bind. bind resolves every required child and
 * either builds the holder or throws, naming the first ID it could not find. The root is a
 * SwipeLayout and is also exposed as sl, so both references point at one object.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.daimajia.swipe.SwipeLayout;

public final class V2TemplateListItemBinding implements ViewBinding {
    /**
     * Handed out only through getRoot; it is the same reference bind received, cast to
     * SwipeLayout, not a copy.
     */
    @NonNull
    private final SwipeLayout rootView;

    @NonNull
    public final ConstraintLayout clItem;

    /**
     * Same object as rootView: bind fills it by casting the root itself rather than by an ID
     * lookup.
     */
    @NonNull
    public final SwipeLayout sl;

    @NonNull
    public final TextView tvComment;

    @NonNull
    public final TextView tvCreator;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvType;

    @NonNull
    public final View viewMore;

    private V2TemplateListItemBinding(@NonNull SwipeLayout rootView, @NonNull ConstraintLayout clItem,
            @NonNull SwipeLayout sl, @NonNull TextView tvComment, @NonNull TextView tvCreator,
            @NonNull TextView tvDelete, @NonNull TextView tvMore, @NonNull TextView tvName,
            @NonNull TextView tvType, @NonNull View viewMore) {
        this.rootView = rootView;
        this.clItem = clItem;
        this.sl = sl;
        this.tvComment = tvComment;
        this.tvCreator = tvCreator;
        this.tvDelete = tvDelete;
        this.tvMore = tvMore;
        this.tvName = tvName;
        this.tvType = tvType;
        this.viewMore = viewMore;
    }

    @Override
    @NonNull
    public SwipeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no parent-derived layout params and is left detached.
     */
    @NonNull
    public static V2TemplateListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static V2TemplateListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return the layout's own root rather than the
        // parent, while a non-null parent still supplies the root's layout params.
        View root = inflater.inflate(R.layout.v2_template_list_item, parent, false);
        // When attachToParent is true, parent must be non-null, because it is dereferenced here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static V2TemplateListItemBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the error below with its ID.
        int id;
        // Lookups run in a fixed order, so when several views are absent only the first one
        // checked is reported. When the block is left by break, id holds that failing ID.
        missingId: {
            id = R.id.cl_item;
            ConstraintLayout clItem = rootView.findViewById(id);
            if (clItem == null) {
                break missingId;
            }

            // No lookup here: the root must itself be a SwipeLayout. A root of another type throws
            // ClassCastException at this point, not the missing-view error.
            SwipeLayout sl = (SwipeLayout) rootView;

            id = R.id.tv_comment;
            TextView tvComment = rootView.findViewById(id);
            if (tvComment == null) {
                break missingId;
            }

            id = R.id.tv_creator;
            TextView tvCreator = rootView.findViewById(id);
            if (tvCreator == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView tvDelete = rootView.findViewById(id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_more;
            TextView tvMore = rootView.findViewById(id);
            if (tvMore == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = rootView.findViewById(id);
            if (tvType == null) {
                break missingId;
            }

            id = R.id.view_more;
            View viewMore = rootView.findViewById(id);
            if (viewMore == null) {
                break missingId;
            }

            return new V2TemplateListItemBinding((SwipeLayout) rootView, clItem, sl, tvComment,
                    tvCreator, tvDelete, tvMore, tvName, tvType, viewMore);
        }
        // getResourceName gives a package:type/entry string, such as one ending in id/tv_name when
        // tv_name is the first absent view. It throws Resources.NotFoundException if the ID is not
        // in the loaded resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
