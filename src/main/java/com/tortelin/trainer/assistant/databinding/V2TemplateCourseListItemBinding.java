/*
 * Binds the v2_template_course_list_item layout to typed view references, with the root
 * ConstraintLayout serving as the clItem field. inflate creates the view and passes it to bind,
 * which takes clItem straight from the root and then finds four children. It fails with a
 * NullPointerException that names the first missing ID.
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
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class V2TemplateCourseListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: both fields point at the layout root, so changes made through either
   * affect the same view.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vDetail;

  private V2TemplateCourseListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull ImageView ivCheck, @NonNull TextView tvComment,
      @NonNull TextView tvName, @NonNull View vDetail) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivCheck = ivCheck;
    this.tvComment = tvComment;
    this.tvName = tvName;
    this.vDetail = vDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2TemplateCourseListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2TemplateCourseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so root is the item view itself rather than parent, which
    // bind and its clItem cast depend on.
    View root = inflater.inflate(R.layout.v2_template_course_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2TemplateCourseListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself is the cl_item view.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      // Because clItem needs no lookup it can never be the reported missing ID; the first ID that
      // can fail is iv_check.
      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_detail;
      View vDetail = rootView.findViewById(id);
      if (vDetail == null) {
        break missingId;
      }

      // rootView is cast twice, once for clItem and once here, and both casts yield the same
      // reference.
      return new V2TemplateCourseListItemBinding((ConstraintLayout) rootView, clItem, ivCheck,
          tvComment, tvName, vDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
