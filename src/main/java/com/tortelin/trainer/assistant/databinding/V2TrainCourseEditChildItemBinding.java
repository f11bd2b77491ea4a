/*
 * Gives typed, non-null references to the views of the v2_train_course_edit_child_item layout, so
 * callers can reach them without repeated lookups. An instance comes either from inflate, which
 * builds the layout and then passes its root to bind, or from bind called directly on a view that
 * is already inflated. bind looks up 36 IDs in a fixed order and constructs the object only once
 * every one is found. The first missing ID ends the search and becomes the message of a
 * NullPointerException, so a half-filled binding is never returned.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Implements ViewBinding, whose one required method is getRoot; every other member is either a
 * view reference or a static factory, because the constructor is private.
 */
public final class V2TrainCourseEditChildItemBinding implements ViewBinding {
    /**
     * The layout's top view, kept private and exposed only through getRoot; bind casts it to
     * ConstraintLayout, so a layout whose root is another type fails with a ClassCastException
     * before this field is set.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field from here down holds the view that bind found for one layout ID; all are
     * final and assigned once in the constructor, so a holder of the binding can keep using them
     * for the life of the inflated tree without looking them up again.
     */
    @NonNull
    public final ConstraintLayout clDetail;

    @NonNull
    public final ConstraintLayout clItem;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final ImageView ivDrag;

    @NonNull
    public final ImageView ivEdit;

    @NonNull
    public final ImageView ivGroupMore;

    @NonNull
    public final ImageView ivLooper;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final ImageView ivSwitchGroup;

    @NonNull
    public final LinearLayout llEditGroup;

    @NonNull
    public final LinearLayout llGroupHint;

    @NonNull
    public final LinearLayout llMode;

    @NonNull
    public final LinearLayout llName;

    @NonNull
    public final LinearLayout llPerGroupCount;

    @NonNull
    public final LinearLayout llWeight;

    /**
     * Typed as RoundedImageView rather than ImageView, so the view under riv_photo must be that
     * class or a subclass, or the assignment of the findViewById result in bind throws a
     * ClassCastException.
     */
    @NonNull
    public final RoundedImageView rivPhoto;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tvActionDetail;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvCountUnit;

    @NonNull
    public final TextView tvGroupInfo;

    @NonNull
    public final TextView tvGroupNum;

    @NonNull
    public final TextView tvGroupType;

    @NonNull
    public final TextView tvGroupTypeName;

    @NonNull
    public final TextView tvModeCount;

    @NonNull
    public final TextView tvModeTime;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPerGroupHint;

    @NonNull
    public final TextView tvWeight;

    @NonNull
    public final TextView tvWeightHint;

    @NonNull
    public final TextView tvWeightUnit;

    /**
     * The fields typed as plain View accept any view class, so for these IDs bind checks only that
     * the view is present.
     */
    @NonNull
    public final View vBottom;

    @NonNull
    public final View vCenter;

    @NonNull
    public final View vItem;

    @NonNull
    public final View vLineBottom;

    @NonNull
    public final View vLineTop;

    /**
     * Private, so instances come only from bind; the parameter order matches the field order and
     * the argument list at the end of bind, and because many parameters share a type, a swap there
     * would still compile but wire the wrong views.
     */
    private V2TrainCourseEditChildItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clDetail, @NonNull ConstraintLayout clItem,
            @NonNull ImageView ivCheck, @NonNull ImageView ivDrag, @NonNull ImageView ivEdit,
            @NonNull ImageView ivGroupMore, @NonNull ImageView ivLooper, @NonNull ImageView ivMore,
            @NonNull ImageView ivSwitchGroup, @NonNull LinearLayout llEditGroup,
            @NonNull LinearLayout llGroupHint, @NonNull LinearLayout llMode,
            @NonNull LinearLayout llName, @NonNull LinearLayout llPerGroupCount,
            @NonNull LinearLayout llWeight, @NonNull RoundedImageView rivPhoto,
            @NonNull RecyclerView rv, @NonNull TextView tvActionDetail, @NonNull TextView tvCount,
            @NonNull TextView tvCountUnit, @NonNull TextView tvGroupInfo,
            @NonNull TextView tvGroupNum, @NonNull TextView tvGroupType,
            @NonNull TextView tvGroupTypeName, @NonNull TextView tvModeCount,
            @NonNull TextView tvModeTime, @NonNull TextView tvName,
            @NonNull TextView tvPerGroupHint, @NonNull TextView tvWeight,
            @NonNull TextView tvWeightHint, @NonNull TextView tvWeightUnit, @NonNull View vBottom,
            @NonNull View vCenter, @NonNull View vItem, @NonNull View vLineBottom,
            @NonNull View vLineTop) {
        // Plain assignments with no null checks; non-null holds because bind breaks out on any
        // null before it reaches the constructor call.
        this.rootView = rootView;
        this.clDetail = clDetail;
        this.clItem = clItem;
        this.ivCheck = ivCheck;
        this.ivDrag = ivDrag;
        this.ivEdit = ivEdit;
        this.ivGroupMore = ivGroupMore;
        this.ivLooper = ivLooper;
        this.ivMore = ivMore;
        this.ivSwitchGroup = ivSwitchGroup;
        this.llEditGroup = llEditGroup;
        this.llGroupHint = llGroupHint;
        this.llMode = llMode;
        this.llName = llName;
        this.llPerGroupCount = llPerGroupCount;
        this.llWeight = llWeight;
        this.rivPhoto = rivPhoto;
        this.rv = rv;
        this.tvActionDetail = tvActionDetail;
        this.tvCount = tvCount;
        this.tvCountUnit = tvCountUnit;
        this.tvGroupInfo = tvGroupInfo;
        this.tvGroupNum = tvGroupNum;
        this.tvGroupType = tvGroupType;
        this.tvGroupTypeName = tvGroupTypeName;
        this.tvModeCount = tvModeCount;
        this.tvModeTime = tvModeTime;
        this.tvName = tvName;
        this.tvPerGroupHint = tvPerGroupHint;
        this.tvWeight = tvWeight;
        this.tvWeightHint = tvWeightHint;
        this.tvWeightUnit = tvWeightUnit;
        this.vBottom = vBottom;
        this.vCenter = vCenter;
        this.vItem = vItem;
        this.vLineBottom = vLineBottom;
        this.vLineTop = vLineTop;
    }

    /**
     * Returns the same view that was passed to bind, so a caller that attaches or detaches the row
     * uses this rather than any child field.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes get no parent-specific
     * LayoutParams; the caller supplies parameters when it adds the view itself.
     */
    @NonNull
    public static V2TrainCourseEditChildItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only while attachToParent is false, since attaching calls parent.addView;
     * a non-null parent also lets the inflater turn the root's layout_ attributes into
     * LayoutParams for that parent's type.
     */
    @NonNull
    public static V2TrainCourseEditChildItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the new root itself rather than the
        // parent, which bind needs; the attach step, if asked for, is done by hand just below.
        View root = inflater.inflate(R.layout.v2_train_course_edit_child_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Uses the same lookup as an externally inflated view, so a missing ID fails here too, and
        // when attachToParent was true the view has already been added to parent by then.
        return bind(root);
    }

    /**
     * Checks the IDs in declaration order; findViewById searches rootView and all its descendants,
     * so a view with the ID anywhere in the tree passes, and with duplicate IDs the first match
     * found is used.
     */
    @NonNull
    public static V2TrainCourseEditChildItemBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still holds the ID of the view that was not
        // found.
        int id;
        // Labeled block used as the single failure exit: any null breaks to the code after the
        // block, while success returns from inside it, so the throw below runs only when a view is
        // missing.
        missingId: {
            id = R.id.cl_detail;
            ConstraintLayout clDetail = rootView.findViewById(id);
            if (clDetail == null) {
                break missingId;
            }

            id = R.id.cl_item;
            ConstraintLayout clItem = rootView.findViewById(id);
            if (clItem == null) {
                break missingId;
            }

            id = R.id.iv_check;
            ImageView ivCheck = rootView.findViewById(id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.iv_drag;
            ImageView ivDrag = rootView.findViewById(id);
            if (ivDrag == null) {
                break missingId;
            }

            id = R.id.iv_edit;
            ImageView ivEdit = rootView.findViewById(id);
            if (ivEdit == null) {
                break missingId;
            }

            id = R.id.iv_group_more;
            ImageView ivGroupMore = rootView.findViewById(id);
            if (ivGroupMore == null) {
                break missingId;
            }

            id = R.id.iv_looper;
            ImageView ivLooper = rootView.findViewById(id);
            if (ivLooper == null) {
                break missingId;
            }

            id = R.id.iv_more;
            ImageView ivMore = rootView.findViewById(id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.iv_switch_group;
            ImageView ivSwitchGroup = rootView.findViewById(id);
            if (ivSwitchGroup == null) {
                break missingId;
            }

            id = R.id.ll_edit_group;
            LinearLayout llEditGroup = rootView.findViewById(id);
            if (llEditGroup == null) {
                break missingId;
            }

            id = R.id.ll_group_hint;
            LinearLayout llGroupHint = rootView.findViewById(id);
            if (llGroupHint == null) {
                break missingId;
            }

            id = R.id.ll_mode;
            LinearLayout llMode = rootView.findViewById(id);
            if (llMode == null) {
                break missingId;
            }

            id = R.id.ll_name;
            LinearLayout llName = rootView.findViewById(id);
            if (llName == null) {
                break missingId;
            }

            id = R.id.ll_per_group_count;
            LinearLayout llPerGroupCount = rootView.findViewById(id);
            if (llPerGroupCount == null) {
                break missingId;
            }

            id = R.id.ll_weight;
            LinearLayout llWeight = rootView.findViewById(id);
            if (llWeight == null) {
                break missingId;
            }

            id = R.id.riv_photo;
            RoundedImageView rivPhoto = rootView.findViewById(id);
            if (rivPhoto == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = rootView.findViewById(id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.tv_action_detail;
            TextView tvActionDetail = rootView.findViewById(id);
            if (tvActionDetail == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = rootView.findViewById(id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_count_unit;
            TextView tvCountUnit = rootView.findViewById(id);
            if (tvCountUnit == null) {
                break missingId;
            }

            id = R.id.tv_group_info;
            TextView tvGroupInfo = rootView.findViewById(id);
            if (tvGroupInfo == null) {
                break missingId;
            }

            id = R.id.tv_group_num;
            TextView tvGroupNum = rootView.findViewById(id);
            if (tvGroupNum == null) {
                break missingId;
            }

            id = R.id.tv_group_type;
            TextView tvGroupType = rootView.findViewById(id);
            if (tvGroupType == null) {
                break missingId;
            }

            id = R.id.tv_group_type_name;
            TextView tvGroupTypeName = rootView.findViewById(id);
            if (tvGroupTypeName == null) {
                break missingId;
            }

            id = R.id.tv_mode_count;
            TextView tvModeCount = rootView.findViewById(id);
            if (tvModeCount == null) {
                break missingId;
            }

            id = R.id.tv_mode_time;
            TextView tvModeTime = rootView.findViewById(id);
            if (tvModeTime == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_per_group_hint;
            TextView tvPerGroupHint = rootView.findViewById(id);
            if (tvPerGroupHint == null) {
                break missingId;
            }

            id = R.id.tv_weight;
            TextView tvWeight = rootView.findViewById(id);
            if (tvWeight == null) {
                break missingId;
            }

            id = R.id.tv_weight_hint;
            TextView tvWeightHint = rootView.findViewById(id);
            if (tvWeightHint == null) {
                break missingId;
            }

            id = R.id.tv_weight_unit;
            TextView tvWeightUnit = rootView.findViewById(id);
            if (tvWeightUnit == null) {
                break missingId;
            }

            id = R.id.v_bottom;
            View vBottom = rootView.findViewById(id);
            if (vBottom == null) {
                break missingId;
            }

            id = R.id.v_center;
            View vCenter = rootView.findViewById(id);
            if (vCenter == null) {
                break missingId;
            }

            id = R.id.v_item;
            View vItem = rootView.findViewById(id);
            if (vItem == null) {
                break missingId;
            }

            id = R.id.v_line_bottom;
            View vLineBottom = rootView.findViewById(id);
            if (vLineBottom == null) {
                break missingId;
            }

            // Last lookup; when it succeeds, control falls through to the constructor call with
            // all 36 views found.
            id = R.id.v_line_top;
            View vLineTop = rootView.findViewById(id);
            if (vLineTop == null) {
                break missingId;
            }

            // Reached only after every lookup succeeded; the arguments must stay in the
            // constructor's parameter order.
            return new V2TrainCourseEditChildItemBinding((ConstraintLayout) rootView, clDetail,
                    clItem, ivCheck, ivDrag, ivEdit, ivGroupMore, ivLooper, ivMore, ivSwitchGroup,
                    llEditGroup, llGroupHint, llMode, llName, llPerGroupCount, llWeight, rivPhoto,
                    rv, tvActionDetail, tvCount, tvCountUnit, tvGroupInfo, tvGroupNum, tvGroupType,
                    tvGroupTypeName, tvModeCount, tvModeTime, tvName, tvPerGroupHint, tvWeight,
                    tvWeightHint, tvWeightUnit, vBottom, vCenter, vItem, vLineBottom, vLineTop);
        }
        // getResourceName turns the numeric ID into its package-qualified name; for example, if
        // every lookup succeeds up to tv_count and that one returns null, id equals R.id.tv_count
        // and the name ends in :id/tv_count.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception message is the fixed prefix followed by that name, and no binding object
        // is created for the caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
