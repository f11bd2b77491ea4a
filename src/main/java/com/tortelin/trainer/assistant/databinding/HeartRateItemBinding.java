/*
 * Binds the heart_rate_item layout, whose root is a SwipeLayout, to typed final fields. It follows
 * the same flow as the other bindings: inflate creates the tree, and bind finds each child by id
 * or throws naming the first missing one. Unlike those, one field is the root itself rather than a
 * looked-up child.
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

import com.allen.library.SuperTextView;
import com.tortelin.trainer.assistant.R;
import com.daimajia.swipe.SwipeLayout;

public final class HeartRateItemBinding implements ViewBinding {
  /**
   * SwipeLayout root returned by getRoot. bind casts the incoming view to this type.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final RelativeLayout rlItem;

  /**
   * The same object as rootView, since bind assigns the root here instead of searching for a
   * child.
   */
  @NonNull
  public final SwipeLayout sl;

  @NonNull
  public final SuperTextView stvStatus;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvHeartRate;

  private HeartRateItemBinding(@NonNull SwipeLayout rootView, @NonNull RelativeLayout rlItem,
      @NonNull SwipeLayout sl, @NonNull SuperTextView stvStatus, @NonNull TextView tvDelete,
      @NonNull TextView tvHeartRate) {
    this.rootView = rootView;
    this.rlItem = rlItem;
    this.sl = sl;
    this.stvStatus = stvStatus;
    this.tvDelete = tvDelete;
    this.tvHeartRate = tvHeartRate;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeartRateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeartRateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is this item's root. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.heart_rate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeartRateItemBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.rl_item;
      RelativeLayout rlItem = rootView.findViewById(id);
      if (rlItem == null) {
        break missingId;
      }

      // No lookup and no null check, because the root always exists. The cast throws
      // ClassCastException if the layout root is not a SwipeLayout.
      SwipeLayout sl = (SwipeLayout) rootView;

      // The view with id stv_status must be a SuperTextView, or the typed assignment throws
      // ClassCastException.
      id = R.id.stv_status;
      SuperTextView stvStatus = rootView.findViewById(id);
      if (stvStatus == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate;
      TextView tvHeartRate = rootView.findViewById(id);
      if (tvHeartRate == null) {
        break missingId;
      }

      return new HeartRateItemBinding((SwipeLayout) rootView, rlItem, sl, stvStatus, tvDelete,
          tvHeartRate);
    }
    // id is the last id tried before the break, so rl_item, stv_status, tv_delete or
    // tv_heart_rate, never the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
