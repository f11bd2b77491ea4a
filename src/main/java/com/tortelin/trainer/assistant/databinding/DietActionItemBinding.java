/*
 * Binds the diet_action_item layout: a SwipeLayout root holding a delete image, a content row,
 * four text views and a plain View v_line. bind resolves every child except sl by id and throws on
 * the first missing one; sl is the root cast to SwipeLayout. Both inflate overloads funnel into
 * bind, so the same checks apply whether the tree is new or already inflated.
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
import com.daimajia.swipe.SwipeLayout;

public final class DietActionItemBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RelativeLayout rlRoot;

  /**
   * Same instance as rootView, giving the swipe root a second name.
   */
  @NonNull
  public final SwipeLayout sl;

  @NonNull
  public final TextView tvCal;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as plain View, so a view of any class with id v_line satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  private DietActionItemBinding(@NonNull SwipeLayout rootView, @NonNull ImageView ivDelete,
      @NonNull RelativeLayout rlRoot, @NonNull SwipeLayout sl, @NonNull TextView tvCal,
      @NonNull TextView tvDelete, @NonNull TextView tvDetail, @NonNull TextView tvName,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.rlRoot = rlRoot;
    this.sl = sl;
    this.tvCal = tvCal;
    this.tvDelete = tvDelete;
    this.tvDetail = tvDetail;
    this.tvName = tvName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DietActionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DietActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the result is the layout root. The manual
    // addView then requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.diet_action_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DietActionItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on a miss, id names the missing one.
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.rl_root;
      RelativeLayout rlRoot = rootView.findViewById(id);
      if (rlRoot == null) {
        break missingId;
      }

      // Cast rather than looked up, so no null check applies; only the root's class matters.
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

      id = R.id.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      return new DietActionItemBinding((SwipeLayout) rootView, ivDelete, rlRoot, sl, tvCal, tvDelete,
          tvDetail, tvName, vLine);
    }
    // If, say, v_line is the only missing view, all six earlier lookups pass and the message names
    // R.id.v_line in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
