/*
 * Gives typed, non-null references to the five child views of the diet_clock_in_chat_item layout,
 * rooted at a RelativeLayout: an ImageTextView, an inner RelativeLayout and three TextViews.
 * inflate builds the tree from that layout and forwards the root to bind. bind finds each child by
 * ID in a fixed order and either returns a binding or throws, naming the first ID it could not
 * find.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.ImageTextView;

public final class DietClockInChatItemBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot; bind casts it to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageTextView itvHead;

    @NonNull
    public final RelativeLayout rlContentBg;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvName;

    private DietClockInChatItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageTextView itvHead, @NonNull RelativeLayout rlContentBg,
            @NonNull TextView tvContent, @NonNull TextView tvDate, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.itvHead = itvHead;
        this.rlContentBg = rlContentBg;
        this.tvContent = tvContent;
        this.tvDate = tvDate;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DietClockInChatItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DietClockInChatItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches by hand, so bind always receives the layout root. Calling
        // this with attachToParent true and a null parent fails at addView.
        View root = inflater.inflate(R.layout.diet_clock_in_chat_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DietClockInChatItemBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        // A null result breaks out with id still set to that view's ID. For example, if tv_content
        // and tv_date are both absent, tv_content is named because it is looked up first.
        missingId: {
            id = R.id.itv_head;
            ImageTextView itvHead = rootView.findViewById(id);
            if (itvHead == null) {
                break missingId;
            }

            id = R.id.rl_content_bg;
            RelativeLayout rlContentBg = rootView.findViewById(id);
            if (rlContentBg == null) {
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

            // Reached only when all five lookups succeeded; the cast requires the layout root to
            // be a RelativeLayout.
            return new DietClockInChatItemBinding((RelativeLayout) rootView, itvHead, rlContentBg,
                    tvContent, tvDate, tvName);
        }
        // Converts the int ID into a resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
