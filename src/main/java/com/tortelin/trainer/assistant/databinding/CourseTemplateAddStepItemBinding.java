/*
 * Binds course_template_add_step_item, a RelativeLayout root with an ImageView, a TextView and a
 * View. bind takes the root itself as rlRoot, resolves the three children in order, and throws
 * with the first missing id's resource name. getRoot and rlRoot return the same view.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class CourseTemplateAddStepItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCheckStatus;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vBg;

  private CourseTemplateAddStepItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCheckStatus, @NonNull RelativeLayout rlRoot, @NonNull TextView tvName,
      @NonNull View vBg) {
    this.rootView = rootView;
    this.ivCheckStatus = ivCheckStatus;
    this.rlRoot = rlRoot;
    this.tvName = tvName;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseTemplateAddStepItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseTemplateAddStepItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent. The later addView needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.course_template_add_step_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseTemplateAddStepItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_check_status, tv_name, v_bg. id is updated before each one, so a break
    // reports the lookup that returned null.
    missingId: {
      id = R.id.iv_check_status;
      ImageView ivCheckStatus = rootView.findViewById(id);
      if (ivCheckStatus == null) {
        break missingId;
      }

      // rlRoot is the root itself, not a lookup result. Because this cast comes after the
      // iv_check_status check, a missing iv_check_status is reported before a wrong root type
      // would raise ClassCastException.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      // Passes the root both as rootView and as rlRoot, so the two fields refer to one object.
      return new CourseTemplateAddStepItemBinding((RelativeLayout) rootView, ivCheckStatus, rlRoot,
          tvName, vBg);
    }
    // Converts the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
