/*
 * Binds the course_detail layout, rooted at a RelativeLayout, to twenty-three child views: a
 * CustomToolBar, an EmptyLayout, two RecyclerViews, three layout containers, two ImageViews, an
 * ImageTextView and thirteen TextViews. inflate builds the tree without attaching it and defers to
 * bind. bind resolves every child by ID in a fixed order and passes them all to the private
 * constructor. If the layout lacks any one of them, no binding is produced at all. Callers keep
 * the instance and read its final fields instead of repeating findViewById calls.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.tortelin.trainer.assistant.widget.ImageTextView;

public final class CourseDetailBinding implements ViewBinding {
  /**
   * The root is not looked up by ID. It is the view passed to bind, cast in the final constructor
   * call.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field here, this is final and set once. A different view needs a new
   * binding, not a reassigned field.
   */
  @NonNull
  public final ConstraintLayout clSpecs;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final ImageTextView itvCourse;

  @NonNull
  public final ImageView ivOneToMany;

  @NonNull
  public final ImageView ivTrial;

  @NonNull
  public final LinearLayout llSpecs;

  @NonNull
  public final LinearLayout llTagImage;

  /**
   * rvList and rvSpecs are separate RecyclerViews found by separate IDs. bind sets no adapter or
   * layout manager on either, so callers configure both before items can show.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvSpecs;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvCal;

  @NonNull
  public final TextView tvClubName;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEffectiveCount;

  @NonNull
  public final TextView tvEffectiveDays;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOnlineSpecs;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSaleType;

  @NonNull
  public final TextView tvShowSpecs;

  @NonNull
  public final TextView tvStandardPrice;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTraineeNumber;

  /**
   * Parameters follow the lookup order in bind. Adding a view means changing the field list, this
   * signature, the lookup sequence and the final call together. Since thirteen arguments share the
   * TextView type, a shifted argument compiles but lands on the wrong field.
   */
  private CourseDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clSpecs, @NonNull EmptyLayout el,
      @NonNull ImageTextView itvCourse, @NonNull ImageView ivOneToMany, @NonNull ImageView ivTrial,
      @NonNull LinearLayout llSpecs, @NonNull LinearLayout llTagImage, @NonNull RecyclerView rvList,
      @NonNull RecyclerView rvSpecs, @NonNull CustomToolBar toolbar, @NonNull TextView tvCal,
      @NonNull TextView tvClubName, @NonNull TextView tvDesc, @NonNull TextView tvEffectiveCount,
      @NonNull TextView tvEffectiveDays, @NonNull TextView tvName, @NonNull TextView tvOnlineSpecs,
      @NonNull TextView tvPrice, @NonNull TextView tvSaleType, @NonNull TextView tvShowSpecs,
      @NonNull TextView tvStandardPrice, @NonNull TextView tvTime,
      @NonNull TextView tvTraineeNumber) {
    this.rootView = rootView;
    this.clSpecs = clSpecs;
    this.el = el;
    this.itvCourse = itvCourse;
    this.ivOneToMany = ivOneToMany;
    this.ivTrial = ivTrial;
    this.llSpecs = llSpecs;
    this.llTagImage = llTagImage;
    this.rvList = rvList;
    this.rvSpecs = rvSpecs;
    this.toolbar = toolbar;
    this.tvCal = tvCal;
    this.tvClubName = tvClubName;
    this.tvDesc = tvDesc;
    this.tvEffectiveCount = tvEffectiveCount;
    this.tvEffectiveDays = tvEffectiveDays;
    this.tvName = tvName;
    this.tvOnlineSpecs = tvOnlineSpecs;
    this.tvPrice = tvPrice;
    this.tvSaleType = tvSaleType;
    this.tvShowSpecs = tvShowSpecs;
    this.tvStandardPrice = tvStandardPrice;
    this.tvTime = tvTime;
    this.tvTraineeNumber = tvTraineeNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: a null parent and no attaching, so the caller must put getRoot() into
    // a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached. A non-null parent is still used by the inflater to create
    // layout params for the root.
    View root = inflater.inflate(R.layout.course_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // Twenty-three lookups share this block, and the first null result ends it with id still set.
    // For example, if cl_specs is present but el is absent, id equals R.id.el and no later view is
    // searched.
    missingId: {
      id = R.id.cl_specs;
      ConstraintLayout clSpecs = rootView.findViewById(id);
      if (clSpecs == null) {
        break missingId;
      }

      id = R.id.el;
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.itv_course;
      ImageTextView itvCourse = rootView.findViewById(id);
      if (itvCourse == null) {
        break missingId;
      }

      id = R.id.iv_one_to_many;
      ImageView ivOneToMany = rootView.findViewById(id);
      if (ivOneToMany == null) {
        break missingId;
      }

      id = R.id.iv_trial;
      ImageView ivTrial = rootView.findViewById(id);
      if (ivTrial == null) {
        break missingId;
      }

      id = R.id.ll_specs;
      LinearLayout llSpecs = rootView.findViewById(id);
      if (llSpecs == null) {
        break missingId;
      }

      id = R.id.ll_tag_image;
      LinearLayout llTagImage = rootView.findViewById(id);
      if (llTagImage == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rv_specs;
      RecyclerView rvSpecs = rootView.findViewById(id);
      if (rvSpecs == null) {
        break missingId;
      }

      // findViewById infers its result type from the assignment. A view with this ID that is not a
      // CustomToolBar therefore throws ClassCastException here instead of taking the missing-ID
      // path, and the same holds for every typed lookup in this block.
      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cal;
      TextView tvCal = rootView.findViewById(id);
      if (tvCal == null) {
        break missingId;
      }

      id = R.id.tv_club_name;
      TextView tvClubName = rootView.findViewById(id);
      if (tvClubName == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_effective_count;
      TextView tvEffectiveCount = rootView.findViewById(id);
      if (tvEffectiveCount == null) {
        break missingId;
      }

      id = R.id.tv_effective_days;
      TextView tvEffectiveDays = rootView.findViewById(id);
      if (tvEffectiveDays == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_online_specs;
      TextView tvOnlineSpecs = rootView.findViewById(id);
      if (tvOnlineSpecs == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sale_type;
      TextView tvSaleType = rootView.findViewById(id);
      if (tvSaleType == null) {
        break missingId;
      }

      id = R.id.tv_show_specs;
      TextView tvShowSpecs = rootView.findViewById(id);
      if (tvShowSpecs == null) {
        break missingId;
      }

      id = R.id.tv_standard_price;
      TextView tvStandardPrice = rootView.findViewById(id);
      if (tvStandardPrice == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_trainee_number;
      TextView tvTraineeNumber = rootView.findViewById(id);
      if (tvTraineeNumber == null) {
        break missingId;
      }

      // Every lookup succeeded. The root cast to RelativeLayout throws ClassCastException if the
      // layout root is another type.
      return new CourseDetailBinding((RelativeLayout) rootView, clSpecs, el, itvCourse, ivOneToMany,
          ivTrial, llSpecs, llTagImage, rvList, rvSpecs, toolbar, tvCal, tvClubName, tvDesc,
          tvEffectiveCount, tvEffectiveDays, tvName, tvOnlineSpecs, tvPrice, tvSaleType, tvShowSpecs,
          tvStandardPrice, tvTime, tvTraineeNumber);
    }
    // Runs only after a break. The resource name, such as one ending in id/tv_price, makes the
    // message readable where the numeric id would not be.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
