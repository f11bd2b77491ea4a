/*
 * Binds the five child views of the guide_service_worktop_1 layout to typed final fields so
 * callers can use them without repeated lookups. Both inflate overloads build the view tree and
 * pass it to bind. bind finds each child by id, and it also works on a tree inflated elsewhere.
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

public final class GuideServiceWorktop1Binding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the given view to ConstraintLayout, so the layout's top
   * element must be one or a ClassCastException is thrown.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivRobot;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvNext;

  private GuideServiceWorktop1Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivRobot, @NonNull LinearLayout llContent, @NonNull TextView tvHint,
      @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivRobot = ivRobot;
    this.llContent = llContent;
    this.tvHint = tvHint;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with no parent and no attaching, so the root gets no layout
   * params from a container.
   */
  @NonNull
  public static GuideServiceWorktop1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideServiceWorktop1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so inflate returns the new root rather than the parent.
    // The parent is still passed so the root's layout attributes are resolved against it.
    View root = inflater.inflate(R.layout.guide_service_worktop_1, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is then called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideServiceWorktop1Binding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_robot;
      ImageView ivRobot = rootView.findViewById(id);
      if (ivRobot == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      return new GuideServiceWorktop1Binding((ConstraintLayout) rootView, ivArrow, ivRobot,
          llContent, tvHint, tvNext);
    }
    // Converts the numeric id of the first missing view into its resource name, so the exception
    // names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
