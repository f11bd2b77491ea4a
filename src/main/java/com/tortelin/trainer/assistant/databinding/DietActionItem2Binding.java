/*
 * Binds the diet_action_item_2 layout, whose root is a SwipeLayout, into a holder for a content
 * row and four text views. bind checks rl_root and each text view by id, while sl is taken from
 * the root itself and so needs no check. Inflation and binding follow the same inflate-then-bind
 * path as the other holders in this package.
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

public final class DietActionItem2Binding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final RelativeLayout rlRoot;

  /**
   * Refers to the same SwipeLayout as getRoot(), not to a separate child.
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
  public final TextView tvEdit;

  @NonNull
  public final TextView tvName;

  private DietActionItem2Binding(@NonNull SwipeLayout rootView, @NonNull RelativeLayout rlRoot,
      @NonNull SwipeLayout sl, @NonNull TextView tvCal, @NonNull TextView tvDelete,
      @NonNull TextView tvDetail, @NonNull TextView tvEdit, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.rlRoot = rlRoot;
    this.sl = sl;
    this.tvCal = tvCal;
    this.tvDelete = tvDelete;
    this.tvDetail = tvDetail;
    this.tvEdit = tvEdit;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DietActionItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DietActionItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root, not parent, is returned; a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.diet_action_item_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DietActionItem2Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on a miss, id names the missing one.
    int id;
    missingId: {
      id = R.id.rl_root;
      RelativeLayout rlRoot = rootView.findViewById(id);
      if (rlRoot == null) {
        break missingId;
      }

      // No id lookup here: the root is cast directly, so a root of another class throws
      // ClassCastException at this point, after rl_root has already been found.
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

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new DietActionItem2Binding((SwipeLayout) rootView, rlRoot, sl, tvCal, tvDelete,
          tvDetail, tvEdit, tvName);
    }
    // For example, if tv_edit is missing, rl_root through tv_detail resolve, id holds
    // R.id.tv_edit, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
