/*
 * Binds the posture_history_item layout, whose root is a SwipeLayout, exposing the item row, its
 * text and the delete label as typed fields. inflate creates the view and defers to bind. bind
 * checks each required child by id and throws with the absent id's name if one is missing.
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

public final class PostureHistoryItemBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final RelativeLayout rlItem;

  /**
   * Same object as rootView, exposed publicly because the root field itself is private.
   */
  @NonNull
  public final SwipeLayout sl;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvDelete;

  private PostureHistoryItemBinding(@NonNull SwipeLayout rootView, @NonNull RelativeLayout rlItem,
      @NonNull SwipeLayout sl, @NonNull TextView tv, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.rlItem = rlItem;
    this.sl = sl;
    this.tv = tv;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostureHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostureHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the addView call below
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.posture_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostureHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rl_item;
      RelativeLayout rlItem = rootView.findViewById(id);
      if (rlItem == null) {
        break missingId;
      }

      // Not looked up by id: the root is cast directly, so this step can never break to the error
      // path. It can only fail with a ClassCastException when the root is not a SwipeLayout.
      SwipeLayout sl = (SwipeLayout) rootView;

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      return new PostureHistoryItemBinding((SwipeLayout) rootView, rlItem, sl, tv, tvDelete);
    }
    // Reached only via a break; id then holds rl_item, tv or tv_delete, whichever lookup failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
