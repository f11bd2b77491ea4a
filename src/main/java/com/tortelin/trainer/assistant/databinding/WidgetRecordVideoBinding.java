/*
 * Binds R.layout.widget_record_video, a RelativeLayout root holding the LinearLayout ll_no_video,
 * a PlayVideoView and a title TextView. inflate builds the tree and calls bind. bind returns a
 * binding only when all three views are found, and otherwise throws a NullPointerException naming
 * the first missing ID.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.PlayVideoView;

public final class WidgetRecordVideoBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llNoVideo;

    @NonNull
    public final PlayVideoView pv;

    @NonNull
    public final TextView tvTitle;

    private WidgetRecordVideoBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout llNoVideo, @NonNull PlayVideoView pv, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.llNoVideo = llNoVideo;
        this.pv = pv;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetRecordVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetRecordVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached during inflate, so the returned view is this layout's root rather than
        // parent. Attaching afterwards requires parent to be non-null.
        View root = inflater.inflate(R.layout.widget_record_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetRecordVideoBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order ll_no_video, pv, tv_title. id is set before each one, so a
        // break leaves it on the view that was missing.
        missingId: {
            id = R.id.ll_no_video;
            LinearLayout llNoVideo = rootView.findViewById(id);
            if (llNoVideo == null) {
                break missingId;
            }

            id = R.id.pv;
            PlayVideoView pv = rootView.findViewById(id);
            if (pv == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout fails this cast with ClassCastException.
            return new WidgetRecordVideoBinding((RelativeLayout) rootView, llNoVideo, pv, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
