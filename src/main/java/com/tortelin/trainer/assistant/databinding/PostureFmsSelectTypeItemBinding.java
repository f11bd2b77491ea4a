/*
 * Holds the views of one item layout rooted in a RelativeLayout, exposing an ImageView and four
 * TextViews as final fields. Both inflate overloads build the tree from the layout resource and
 * pass its root to bind. bind looks each child up by id and constructs the binding only when all
 * five are present, otherwise it throws naming the first absent id.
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

public final class PostureFmsSelectTypeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvLeftAndRightVal;

  @NonNull
  public final TextView tvPositive;

  @NonNull
  public final TextView tvVal;

  private PostureFmsSelectTypeItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv,
      @NonNull TextView tvHint, @NonNull TextView tvLeftAndRightVal, @NonNull TextView tvPositive,
      @NonNull TextView tvVal) {
    this.rootView = rootView;
    this.iv = iv;
    this.tvHint = tvHint;
    this.tvLeftAndRightVal = tvLeftAndRightVal;
    this.tvPositive = tvPositive;
    this.tvVal = tvVal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostureFmsSelectTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached and its layout_ attributes are not
    // applied from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostureFmsSelectTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so parent provides only layout parameters. The explicit addView that
    // follows needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.posture_fms_select_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order iv, tv_hint, tv_left_and_right_val, tv_positive, tv_val, and each
   * sets id first so a break reports the right view. A view found under one of these ids but of
   * another class throws ClassCastException at its assignment.
   */
  @NonNull
  public static PostureFmsSelectTypeItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_left_and_right_val;
      TextView tvLeftAndRightVal = rootView.findViewById(id);
      if (tvLeftAndRightVal == null) {
        break missingId;
      }

      id = R.id.tv_positive;
      TextView tvPositive = rootView.findViewById(id);
      if (tvPositive == null) {
        break missingId;
      }

      id = R.id.tv_val;
      TextView tvVal = rootView.findViewById(id);
      if (tvVal == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all five lookups succeed, and a root of another
      // class throws ClassCastException here.
      return new PostureFmsSelectTypeItemBinding((RelativeLayout) rootView, iv, tvHint,
          tvLeftAndRightVal, tvPositive, tvVal);
    }
    // For example, if tv_positive and tv_val are both absent, the break at tv_positive comes
    // first. The message names only the package:id/tv_positive resource, and tv_val is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
