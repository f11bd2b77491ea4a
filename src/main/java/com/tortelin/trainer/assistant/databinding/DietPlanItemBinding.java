/*
 * Binds the diet_plan_item layout, whose root is a SwipeLayout. It exposes the root both privately
 * and as the public field sl, alongside a RelativeLayout and three TextViews. The inflate
 * overloads inflate the layout and call bind, which looks up four child ids and fails with a
 * NullPointerException naming the first one that is missing.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.daimajia.swipe.SwipeLayout;

public final class DietPlanItemBinding implements ViewBinding {

  /**
   * The same object as sl; getRoot returns it as the ViewBinding root.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final SwipeLayout sl;

  @NonNull
  public final TextView tvCal;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvName;

  private DietPlanItemBinding(@NonNull SwipeLayout rootView, @NonNull RelativeLayout rlRoot,
      @NonNull SwipeLayout sl, @NonNull TextView tvCal, @NonNull TextView tvDelete,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.rlRoot = rlRoot;
    this.sl = sl;
    this.tvCal = tvCal;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DietPlanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DietPlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens in the next step.
    View root = inflater.inflate(R.layout.diet_plan_item, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DietPlanItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.rl_root;
      RelativeLayout rlRoot = rootView.findViewById(id);
      if (rlRoot == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it has no null check and id is not updated.
      // A root that is not a SwipeLayout throws ClassCastException here, but only after rl_root
      // was found.
      SwipeLayout sl = (SwipeLayout) rootView;

      id = R.id.tv_cal;
      TextView tvCal = rootView.findViewById(id);
      if (tvCal == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as sl, so both fields hold the same
      // SwipeLayout.
      return new DietPlanItemBinding((SwipeLayout) rootView, rlRoot, sl, tvCal, tvDelete, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
