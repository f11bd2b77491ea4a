/*
 * Binds the select-photo item layout: one image with camera, edit, delete and arrow icons, two
 * inner RelativeLayouts, and date, hint and versus texts. The two inflate overloads create the
 * view tree. bind resolves the ten children in a fixed order and builds the holder only if all are
 * found; otherwise it throws with the name of the first missing ID. rl and rlDate are looked up by
 * ID like the other children, while getRoot returns the very view passed to bind.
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

public final class PostureStaticEvaluateCompareSelectPhotoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rlDate;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvVs;

  /**
   * Takes the root plus each child in the same order that bind finds them. Every argument comes
   * from a successful lookup, so every field is non-null.
   */
  private PostureStaticEvaluateCompareSelectPhotoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iv, @NonNull ImageView ivArrow, @NonNull ImageView ivCamera,
      @NonNull ImageView ivDelete, @NonNull ImageView ivEdit, @NonNull RelativeLayout rl,
      @NonNull RelativeLayout rlDate, @NonNull TextView tvDate, @NonNull TextView tvHint,
      @NonNull TextView tvVs) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivArrow = ivArrow;
    this.ivCamera = ivCamera;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.rl = rl;
    this.rlDate = rlDate;
    this.tvDate = tvDate;
    this.tvHint = tvHint;
    this.tvVs = tvVs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostureStaticEvaluateCompareSelectPhotoItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the caller must attach getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostureStaticEvaluateCompareSelectPhotoItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.posture_static_evaluate_compare_select_photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostureStaticEvaluateCompareSelectPhotoItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup first assigns id, so breaking out leaves the failing ID in place for the
    // message. tv_vs is checked last, so if only it is missing, the nine earlier lookups succeed
    // and id ends as R.id.tv_vs.
    missingId: {
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = rootView.findViewById(id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = rootView.findViewById(id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rl_date;
      RelativeLayout rlDate = rootView.findViewById(id);
      if (rlDate == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_vs;
      TextView tvVs = rootView.findViewById(id);
      if (tvVs == null) {
        break missingId;
      }

      // The cast to RelativeLayout means a layout with any other top element throws
      // ClassCastException, not the missing-view error.
      return new PostureStaticEvaluateCompareSelectPhotoItemBinding((RelativeLayout) rootView, iv,
          ivArrow, ivCamera, ivDelete, ivEdit, rl, rlDate, tvDate, tvHint, tvVs);
    }
    // The numeric ID is converted to its resource name so that the exception identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
