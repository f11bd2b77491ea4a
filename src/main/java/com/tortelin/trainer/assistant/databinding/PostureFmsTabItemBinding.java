/*
 * Wraps an inflated posture_fms_tab_item layout so callers reach its eight child views through
 * typed final fields instead of repeated lookups. Callers either call inflate, which inflates the
 * layout and then delegates to bind, or hand an existing view to bind directly. bind resolves
 * every child by id and builds the instance in one step. Because the constructor is private, every
 * instance comes from bind, so all fields are set once and are non-null afterward.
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

public final class PostureFmsTabItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final ImageView ivLooper;

  @NonNull
  public final View ivPlaceholder;

  @NonNull
  public final View ivPlaceholder2;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final TextView tvActionName;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  private PostureFmsTabItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCircle,
      @NonNull ImageView ivLooper, @NonNull View ivPlaceholder, @NonNull View ivPlaceholder2,
      @NonNull LinearLayout llName, @NonNull TextView tvActionName, @NonNull View vLine1,
      @NonNull View vLine2) {
    this.rootView = rootView;
    this.ivCircle = ivCircle;
    this.ivLooper = ivLooper;
    this.ivPlaceholder = ivPlaceholder;
    this.ivPlaceholder2 = ivPlaceholder2;
    this.llName = llName;
    this.tvActionName = tvActionName;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostureFmsTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostureFmsTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // deferred to the explicit addView below, which keeps both inflate overloads on one path into
    // bind.
    View root = inflater.inflate(R.layout.posture_fms_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostureFmsTabItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step, so after a break it still names the first view
    // that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the exception. Lookups run in field order, so with two absent views only the
    // earlier is reported, for example iv_circle before iv_looper.
    missingId: {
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

      return new PostureFmsTabItemBinding((ConstraintLayout) rootView, ivCircle, ivLooper,
          ivPlaceholder, ivPlaceholder2, llName, tvActionName, vLine1, vLine2);
    }
    // Turns the numeric id into its resource name so the message identifies the absent view by
    // name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
