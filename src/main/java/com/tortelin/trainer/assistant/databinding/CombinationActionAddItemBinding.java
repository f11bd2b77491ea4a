/*
 * Binds a swipeable row with a SwipeLayout root, a RelativeLayout and four TextViews, giving
 * callers fixed fields instead of id lookups. inflate builds the view tree and, on request, adds
 * it to parent; bind then resolves the children in field order and throws on the first one
 * missing, or else builds the binding through the private constructor. The field sl is not looked
 * up but is the root itself, so it and getRoot always refer to the same view.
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

public final class CombinationActionAddItemBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final SwipeLayout sl;

  @NonNull
  public final TextView tvActionDetail;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvName;

  private CombinationActionAddItemBinding(@NonNull SwipeLayout rootView,
      @NonNull RelativeLayout rlItem, @NonNull SwipeLayout sl, @NonNull TextView tvActionDetail,
      @NonNull TextView tvDelete, @NonNull TextView tvGroup, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.rlItem = rlItem;
    this.sl = sl;
    this.tvActionDetail = tvActionDetail;
    this.tvDelete = tvDelete;
    this.tvGroup = tvGroup;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CombinationActionAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root has no container layout params until
    // it is added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CombinationActionAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.combination_action_add_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CombinationActionAddItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rl_item;
      RelativeLayout rlItem = rootView.findViewById(id);
      if (rlItem == null) {
        break missingId;
      }

      // Cast of the root, not a lookup; a root of another type throws ClassCastException here
      // instead of the missing-view NullPointerException.
      SwipeLayout sl = (SwipeLayout) rootView;

      id = R.id.tv_action_detail;
      TextView tvActionDetail = rootView.findViewById(id);
      if (tvActionDetail == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = rootView.findViewById(id);
      if (tvGroup == null) {
        break missingId;
      }

      // Last check: reaching the return means all five lookups succeeded; e.g. with tv_name
      // absent, id stays R.id.tv_name for the message.
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new CombinationActionAddItemBinding((SwipeLayout) rootView, rlItem, sl, tvActionDetail,
          tvDelete, tvGroup, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
