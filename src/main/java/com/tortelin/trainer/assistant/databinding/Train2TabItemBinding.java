/*
 * Binds the train2_tab_item layout, a ConstraintLayout root with ten required child views, into
 * typed final fields. The inflate overloads inflate the layout and hand it to bind. bind looks
 * each id up in a set order and builds the instance once all are found; otherwise it throws a
 * NullPointerException naming the first id that was absent.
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
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class Train2TabItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final ImageView ivLooper;

  /**
   * Typed as plain View despite its prefix, so the layout may use any view class for this id, and
   * no ImageView methods are available through the field.
   */
  @NonNull
  public final View ivPlaceholder;

  @NonNull
  public final View ivPlaceholder2;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final TextView tvActionName;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  /**
   * Private; bind is the only caller, and only after all ten lookups returned non-null.
   */
  private Train2TabItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivCircle, @NonNull ImageView ivLooper, @NonNull View ivPlaceholder,
      @NonNull View ivPlaceholder2, @NonNull LinearLayout llName, @NonNull TextView tvActionName,
      @NonNull TextView tvGroup, @NonNull View vLine1, @NonNull View vLine2) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivCircle = ivCircle;
    this.ivLooper = ivLooper;
    this.ivPlaceholder = ivPlaceholder;
    this.ivPlaceholder2 = ivPlaceholder2;
    this.llName = llName;
    this.tvActionName = tvActionName;
    this.tvGroup = tvGroup;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Train2TabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Train2TabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout parameters from parent
    // while still returning the root itself.
    View root = inflater.inflate(R.layout.train2_tab_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Train2TabItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups stop at the first failure: if iv_arrow is absent, none of the other nine ids is
      // searched and only iv_arrow appears in the message.
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_circle;
      ImageView ivCircle = rootView.findViewById(id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.iv_looper;
      ImageView ivLooper = rootView.findViewById(id);
      if (ivLooper == null) {
        break missingId;
      }

      id = R.id.iv_placeholder;
      View ivPlaceholder = rootView.findViewById(id);
      if (ivPlaceholder == null) {
        break missingId;
      }

      id = R.id.iv_placeholder_2;
      View ivPlaceholder2 = rootView.findViewById(id);
      if (ivPlaceholder2 == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.tv_action_name;
      TextView tvActionName = rootView.findViewById(id);
      if (tvActionName == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = rootView.findViewById(id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.v_line_1;
      View vLine1 = rootView.findViewById(id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_line_2;
      View vLine2 = rootView.findViewById(id);
      if (vLine2 == null) {
        break missingId;
      }

      // Throws a ClassCastException if the given root is not a ConstraintLayout.
      return new Train2TabItemBinding((ConstraintLayout) rootView, ivArrow, ivCircle, ivLooper,
          ivPlaceholder, ivPlaceholder2, llName, tvActionName, tvGroup, vLine1, vLine2);
    }
    // getResourceName converts the integer id left by the break into a name such as one ending in
    // id/tv_group, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
