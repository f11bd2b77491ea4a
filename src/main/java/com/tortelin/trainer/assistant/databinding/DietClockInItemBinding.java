/*
 * Gives typed references to the eleven child views of the diet_clock_in_item layout, rooted at a
 * ConstraintLayout: an ImageTextView header, a comment image, three RecyclerViews, four TextViews
 * and two divider views. inflate creates the tree and calls bind. bind looks up each child by ID
 * in a fixed order and builds the binding only when all are found; otherwise the first absent ID
 * becomes an exception. The fields are final and assigned once in the private constructor.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.ImageTextView;

public final class DietClockInItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageTextView itvHead;

    @NonNull
    public final ImageView ivComment;

    @NonNull
    public final RecyclerView rvComment;

    @NonNull
    public final RecyclerView rvImage;

    @NonNull
    public final RecyclerView rvTag;

    @NonNull
    public final TextView tvCommentCount;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvName;

    /**
     * vLine and vLine2 are typed as plain View, so only View methods are available on them without
     * a cast.
     */
    @NonNull
    public final View vLine;

    @NonNull
    public final View vLine2;

    /**
     * Private, so a binding can only come from bind after every one of the eleven lookups has
     * returned a view.
     */
    private DietClockInItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageTextView itvHead, @NonNull ImageView ivComment,
            @NonNull RecyclerView rvComment, @NonNull RecyclerView rvImage,
            @NonNull RecyclerView rvTag, @NonNull TextView tvCommentCount,
            @NonNull TextView tvContent, @NonNull TextView tvDate, @NonNull TextView tvName,
            @NonNull View vLine, @NonNull View vLine2) {
        this.rootView = rootView;
        this.itvHead = itvHead;
        this.ivComment = ivComment;
        this.rvComment = rvComment;
        this.rvImage = rvImage;
        this.rvTag = rvTag;
        this.tvCommentCount = tvCommentCount;
        this.tvContent = tvContent;
        this.tvDate = tvDate;
        this.tvName = tvName;
        this.vLine = vLine;
        this.vLine2 = vLine2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DietClockInItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DietClockInItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and then calls addView by hand, so bind always receives the layout
        // root. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.diet_clock_in_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DietClockInItemBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        // id is reassigned before each lookup, so a break carries that lookup's ID out. For
        // example, if only rv_tag is absent, itv_head through rv_image are found first and the
        // exception names rv_tag.
        missingId: {
            id = R.id.itv_head;
            ImageTextView itvHead = rootView.findViewById(id);
            if (itvHead == null) {
                break missingId;
            }

            id = R.id.iv_comment;
            ImageView ivComment = rootView.findViewById(id);
            if (ivComment == null) {
                break missingId;
            }

            id = R.id.rv_comment;
            RecyclerView rvComment = rootView.findViewById(id);
            if (rvComment == null) {
                break missingId;
            }

            id = R.id.rv_image;
            RecyclerView rvImage = rootView.findViewById(id);
            if (rvImage == null) {
                break missingId;
            }

            id = R.id.rv_tag;
            RecyclerView rvTag = rootView.findViewById(id);
            if (rvTag == null) {
                break missingId;
            }

            id = R.id.tv_comment_count;
            TextView tvCommentCount = rootView.findViewById(id);
            if (tvCommentCount == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // v_line and v_line_2 are both required; if either is missing, the whole bind fails,
            // even though they are checked last.
            id = R.id.v_line;
            View vLine = rootView.findViewById(id);
            if (vLine == null) {
                break missingId;
            }

            id = R.id.v_line_2;
            View vLine2 = rootView.findViewById(id);
            if (vLine2 == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the root of diet_clock_in_item is not a
            // ConstraintLayout.
            return new DietClockInItemBinding((ConstraintLayout) rootView, itvHead, ivComment,
                    rvComment, rvImage, rvTag, tvCommentCount, tvContent, tvDate, tvName, vLine,
                    vLine2);
        }
        // getResourceName converts the int ID into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
