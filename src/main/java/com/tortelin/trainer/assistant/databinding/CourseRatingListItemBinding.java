/*
 * Holds typed references to the views of the course_rating_list_item layout, rooted in a
 * LinearLayout: a ConstraintLayout, image and text views, two RecyclerViews, a SuperTextView and
 * an ImageTextView. inflate hands the inflated root to bind, which resolves all eighteen ids in
 * declaration order. It then either calls the private constructor or throws naming the first
 * missing id. Every field is final and non-null once constructed, so holders need no null checks
 * on these views.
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

import com.allen.library.SuperTextView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.ImageTextView;

public final class CourseRatingListItemBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageTextView itvHead;

  @NonNull
  public final ImageView ivStar1;

  @NonNull
  public final ImageView ivStar2;

  @NonNull
  public final ImageView ivStar3;

  @NonNull
  public final ImageView ivStar4;

  @NonNull
  public final ImageView ivStar5;

  @NonNull
  public final RelativeLayout rlDetail;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final RecyclerView rvTagList;

  @NonNull
  public final SuperTextView stvDetail;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRatingTime;

  @NonNull
  public final TextView tvTrainerName;

  private CourseRatingListItemBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull ImageView imageView3, @NonNull ImageTextView itvHead, @NonNull ImageView ivStar1,
      @NonNull ImageView ivStar2, @NonNull ImageView ivStar3, @NonNull ImageView ivStar4,
      @NonNull ImageView ivStar5, @NonNull RelativeLayout rlDetail, @NonNull RecyclerView rvImage,
      @NonNull RecyclerView rvTagList, @NonNull SuperTextView stvDetail, @NonNull TextView tvContent,
      @NonNull TextView tvCourseName, @NonNull TextView tvCourseTime, @NonNull TextView tvName,
      @NonNull TextView tvRatingTime, @NonNull TextView tvTrainerName) {
    this.rootView = rootView;
    this.cl = cl;
    this.imageView3 = imageView3;
    this.itvHead = itvHead;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.ivStar4 = ivStar4;
    this.ivStar5 = ivStar5;
    this.rlDetail = rlDetail;
    this.rvImage = rvImage;
    this.rvTagList = rvTagList;
    this.stvDetail = stvDetail;
    this.tvContent = tvContent;
    this.tvCourseName = tvCourseName;
    this.tvCourseTime = tvCourseTime;
    this.tvName = tvName;
    this.tvRatingTime = tvRatingTime;
    this.tvTrainerName = tvTrainerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseRatingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root's layout_ attributes unapplied; a container it is
    // later added to uses its default LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseRatingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, which bind needs, rather than
    // the parent, while the parent still shapes LayoutParams.
    View root = inflater.inflate(R.layout.course_rating_list_item, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseRatingListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = rootView.findViewById(id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.itv_head;
      // The generic findViewById checks the ImageTextView type at this assignment, so a different
      // widget under itv_head throws ClassCastException instead of taking the break path.
      ImageTextView itvHead = rootView.findViewById(id);
      if (itvHead == null) {
        break missingId;
      }

      // The iv_star_1 to iv_star_5 ids are also looked up by CourseRatingPercentItemBinding; R.id
      // values are app-wide, but each bind searches only its own rootView subtree, so the two
      // layouts do not interfere.
      id = R.id.iv_star_1;
      ImageView ivStar1 = rootView.findViewById(id);
      if (ivStar1 == null) {
        break missingId;
      }

      id = R.id.iv_star_2;
      ImageView ivStar2 = rootView.findViewById(id);
      if (ivStar2 == null) {
        break missingId;
      }

      id = R.id.iv_star_3;
      ImageView ivStar3 = rootView.findViewById(id);
      if (ivStar3 == null) {
        break missingId;
      }

      id = R.id.iv_star_4;
      ImageView ivStar4 = rootView.findViewById(id);
      if (ivStar4 == null) {
        break missingId;
      }

      id = R.id.iv_star_5;
      ImageView ivStar5 = rootView.findViewById(id);
      if (ivStar5 == null) {
        break missingId;
      }

      id = R.id.rl_detail;
      RelativeLayout rlDetail = rootView.findViewById(id);
      if (rlDetail == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = rootView.findViewById(id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.rv_tag_list;
      RecyclerView rvTagList = rootView.findViewById(id);
      if (rvTagList == null) {
        break missingId;
      }

      id = R.id.stv_detail;
      SuperTextView stvDetail = rootView.findViewById(id);
      if (stvDetail == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_course_time;
      TextView tvCourseTime = rootView.findViewById(id);
      if (tvCourseTime == null) {
        break missingId;
      }

      // tv_name is shared with CourseItemBinding in the same way; if it occurred twice within this
      // layout, findViewById would return only the first match it reaches.
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rating_time;
      TextView tvRatingTime = rootView.findViewById(id);
      if (tvRatingTime == null) {
        break missingId;
      }

      id = R.id.tv_trainer_name;
      TextView tvTrainerName = rootView.findViewById(id);
      if (tvTrainerName == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws ClassCastException otherwise, even though
      // every child lookup has passed.
      return new CourseRatingListItemBinding((LinearLayout) rootView, cl, imageView3, itvHead,
          ivStar1, ivStar2, ivStar3, ivStar4, ivStar5, rlDetail, rvImage, rvTagList, stvDetail,
          tvContent, tvCourseName, tvCourseTime, tvName, tvRatingTime, tvTrainerName);
    }
    // With several views absent, only the first in this order is reported: missing iv_star_3 and
    // tv_content yields a message for iv_star_3 alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
