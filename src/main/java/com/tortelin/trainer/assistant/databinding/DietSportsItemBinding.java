/*
 * Binds the diet_sports_item layout, whose root is a SwipeLayout, to typed fields for an
 * ImageView, a RelativeLayout and five TextViews, plus the root itself as sl. Both inflate
 * overloads inflate the layout and hand the result to bind. bind resolves seven child ids in order
 * and builds the binding only if all exist. The first missing id ends bind with a
 * NullPointerException naming that resource.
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

public final class DietSportsItemBinding implements ViewBinding {

  /**
   * Holds the same object as sl, returned by getRoot.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final SwipeLayout sl;

  @NonNull
  public final TextView tvCal;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSetTag;

  @NonNull
  public final TextView tvTag;

  private DietSportsItemBinding(@NonNull SwipeLayout rootView, @NonNull ImageView iv,
      @NonNull RelativeLayout rlItem, @NonNull SwipeLayout sl, @NonNull TextView tvCal,
      @NonNull TextView tvDelete, @NonNull TextView tvName, @NonNull TextView tvSetTag,
      @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.iv = iv;
    this.rlItem = rlItem;
    this.sl = sl;
    this.tvCal = tvCal;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
    this.tvSetTag = tvSetTag;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DietSportsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DietSportsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; the root is attached separately below.
    View root = inflater.inflate(R.layout.diet_sports_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the root and its descendants, so these views may be nested at any depth
   * in the tree.
   */
  @NonNull
  public static DietSportsItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout rlItem = rootView.findViewById(id);
      if (rlItem == null) {
        break missingId;
      }

      // sl is the root itself, cast rather than looked up, so it skips the null check and leaves
      // id untouched. A non-SwipeLayout root throws ClassCastException here, after iv and rl_item
      // have already resolved.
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

      // Example: with every id through tv_name present but tv_set_tag missing, the block exits
      // with id equal to R.id.tv_set_tag, and tv_tag is never searched for.
      id = R.id.tv_set_tag;
      TextView tvSetTag = rootView.findViewById(id);
      if (tvSetTag == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as sl, so both fields refer to one object.
      return new DietSportsItemBinding((SwipeLayout) rootView, iv, rlItem, sl, tvCal, tvDelete,
          tvName, tvSetTag, tvTag);
    }
    // getResourceName gives the id's package:type/name text, so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
