/*
 * Binds a course detail screen under a RelativeLayout root: an empty-state container, a list, a
 * custom toolbar, bottom actions and text fields. inflate builds the hierarchy and always defers
 * to bind. bind resolves all ten children by ID in declaration order and only then constructs the
 * holder, so each field is non-null on a returned instance. A failed lookup aborts with a
 * NullPointerException that names the absent resource.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;

public final class V2TrainCourseDetailBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same reference bind received.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as the app's EmptyLayout; a view of another class under ID el fails with
     * ClassCastException during lookup, not the missing-view error.
     */
    @NonNull
    public final EmptyLayout el;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llShare;

    /**
     * Only located here; its adapter and layout manager are left to the caller.
     */
    @NonNull
    public final RecyclerView rvList;

    /**
     * The app's CustomToolBar; a different view class under ID toolbar fails the same way as el.
     */
    @NonNull
    public final CustomToolBar toolbar;

    @NonNull
    public final TextView tvCourseRemark;

    @NonNull
    public final TextView tvOneKeyComplete;

    @NonNull
    public final TextView tvStartCourse;

    @NonNull
    public final TextView tvTrainTheme;

    /**
     * Typed only as View, so any widget under v_top satisfies the lookup.
     */
    @NonNull
    public final View vTop;

    private V2TrainCourseDetailBinding(@NonNull RelativeLayout rootView, @NonNull EmptyLayout el,
            @NonNull LinearLayout llBottom, @NonNull LinearLayout llShare,
            @NonNull RecyclerView rvList, @NonNull CustomToolBar toolbar,
            @NonNull TextView tvCourseRemark, @NonNull TextView tvOneKeyComplete,
            @NonNull TextView tvStartCourse, @NonNull TextView tvTrainTheme, @NonNull View vTop) {
        this.rootView = rootView;
        this.el = el;
        this.llBottom = llBottom;
        this.llShare = llShare;
        this.rvList = rvList;
        this.toolbar = toolbar;
        this.tvCourseRemark = tvCourseRemark;
        this.tvOneKeyComplete = tvOneKeyComplete;
        this.tvStartCourse = tvStartCourse;
        this.tvTrainTheme = tvTrainTheme;
        this.vTop = vTop;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attachment, so the returned root is detached.
     */
    @NonNull
    public static V2TrainCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static V2TrainCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false the inflater returns this layout's root rather than the parent. A
        // given parent still supplies layout params.
        View root = inflater.inflate(R.layout.v2_train_course_detail, parent, false);
        // attachToParent true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static V2TrainCourseDetailBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the error below with its ID.
        int id;
        // Lookups run el, ll_bottom, ll_share, rv_list, toolbar, then the four texts and v_top.
        // The first absent one is the only one reported.
        missingId: {
            id = R.id.el;
            EmptyLayout el = rootView.findViewById(id);
            if (el == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout llBottom = rootView.findViewById(id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.ll_share;
            LinearLayout llShare = rootView.findViewById(id);
            if (llShare == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = rootView.findViewById(id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.toolbar;
            CustomToolBar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_course_remark;
            TextView tvCourseRemark = rootView.findViewById(id);
            if (tvCourseRemark == null) {
                break missingId;
            }

            id = R.id.tv_one_key_complete;
            TextView tvOneKeyComplete = rootView.findViewById(id);
            if (tvOneKeyComplete == null) {
                break missingId;
            }

            id = R.id.tv_start_course;
            TextView tvStartCourse = rootView.findViewById(id);
            if (tvStartCourse == null) {
                break missingId;
            }

            id = R.id.tv_train_theme;
            TextView tvTrainTheme = rootView.findViewById(id);
            if (tvTrainTheme == null) {
                break missingId;
            }

            id = R.id.v_top;
            View vTop = rootView.findViewById(id);
            if (vTop == null) {
                break missingId;
            }

            // The root is cast only after all ten lookups succeed.
            return new V2TrainCourseDetailBinding((RelativeLayout) rootView, el, llBottom, llShare,
                    rvList, toolbar, tvCourseRemark, tvOneKeyComplete, tvStartCourse, tvTrainTheme,
                    vTop);
        }
        // For a missing rv_list, the message ends in a name like package:id/rv_list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
