/*
 * Holds typed references to the root LinearLayout and the two TextViews of the
 * train3_action_group_item_edit_child layout. Callers either inflate the layout through one of the
 * inflate overloads, which both end in bind, or pass an already inflated view to bind directly.
 * bind looks each child up by id in a fixed order and fails with a NullPointerException naming the
 * first id it cannot find, so a built instance always holds non-null views.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class Train3ActionGroupItemEditChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvActionDetail;

  @NonNull
  public final TextView tvActionName;

  private Train3ActionGroupItemEditChildBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvActionDetail, @NonNull TextView tvActionName) {
    this.rootView = rootView;
    this.tvActionDetail = tvActionDetail;
    this.tvActionName = tvActionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Train3ActionGroupItemEditChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Train3ActionGroupItemEditChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches; the parent, when given, only supplies layout
    // params, and attaching happens below. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.train3_action_group_item_edit_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Train3ActionGroupItemEditChildBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_action_detail;
      TextView tvActionDetail = rootView.findViewById(id);
      if (tvActionDetail == null) {
        break missingId;
      }

      id = R.id.tv_action_name;
      TextView tvActionName = rootView.findViewById(id);
      if (tvActionName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new Train3ActionGroupItemEditChildBinding((LinearLayout) rootView, tvActionDetail,
          tvActionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
