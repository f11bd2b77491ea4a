/*
 * Wraps float_littlemonk_layout, a FrameLayout root with seven required child views exposed as
 * non-null fields, among them two RelativeLayout containers and two TextViews. inflate creates the
 * tree without attaching, adds it to the parent only on request, and then calls bind. bind
 * resolves the children by id in declaration order and stops at the first one not found. The
 * private constructor runs only after all seven lookups succeed.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class FloatLittlemonkLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView floatId;

  @NonNull
  public final ImageView ivArrow;

  /**
   * monkRelativeRoot is a child found by id, not the binding's root; getRoot returns the outer
   * FrameLayout.
   */
  @NonNull
  public final RelativeLayout monkRelativeRoot;

  @NonNull
  public final RelativeLayout rlCourse;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHeartRate;

  private FloatLittlemonkLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView floatId,
      @NonNull ImageView ivArrow, @NonNull RelativeLayout monkRelativeRoot,
      @NonNull RelativeLayout rlCourse, @NonNull RecyclerView rv, @NonNull TextView tvDesc,
      @NonNull TextView tvHeartRate) {
    this.rootView = rootView;
    this.floatId = floatId;
    this.ivArrow = ivArrow;
    this.monkRelativeRoot = monkRelativeRoot;
    this.rlCourse = rlCourse;
    this.rv = rv;
    this.tvDesc = tvDesc;
    this.tvHeartRate = tvHeartRate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatLittlemonkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatLittlemonkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.float_littlemonk_layout, parent, false);
    // Needs a non-null parent when true; bind runs after addView, so a tree missing a child is
    // already attached when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatLittlemonkLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      // Lookups run float_id, iv_arrow, monk_relative_root, rl_course, rv, tv_desc, tv_heart_rate.
      // If rl_course and tv_desc are both absent, only rl_course is reported.
      id = R.id.float_id;
      ImageView floatId = rootView.findViewById(id);
      if (floatId == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.monk_relative_root;
      RelativeLayout monkRelativeRoot = rootView.findViewById(id);
      if (monkRelativeRoot == null) {
        break missingId;
      }

      id = R.id.rl_course;
      RelativeLayout rlCourse = rootView.findViewById(id);
      if (rlCourse == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate;
      TextView tvHeartRate = rootView.findViewById(id);
      if (tvHeartRate == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout, even after all seven lookups
      // succeed.
      return new FloatLittlemonkLayoutBinding((FrameLayout) rootView, floatId, ivArrow,
          monkRelativeRoot, rlCourse, rv, tvDesc, tvHeartRate);
    }
    // id still holds the lookup that failed, so the resource name in the message is that of the
    // first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
