/*
 * Holds the views of one item layout whose root is a SwipeLayout, exposing the root, a
 * RelativeLayout, a SuperTextView and two TextViews. The inflate overloads build the tree from the
 * layout resource and hand its root to bind. bind looks up the children by id and builds the
 * binding only when all of them are present.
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

public final class PostureFmsHistoryItemBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final RelativeLayout rlItem;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root rather than
   * by an id lookup.
   */
  @NonNull
  public final SwipeLayout sl;

  @NonNull
  public final SuperTextView stvScore;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvName;

  private PostureFmsHistoryItemBinding(@NonNull SwipeLayout rootView,
      @NonNull RelativeLayout rlItem, @NonNull SwipeLayout sl, @NonNull SuperTextView stvScore,
      @NonNull TextView tvDelete, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.rlItem = rlItem;
    this.sl = sl;
    this.stvScore = stvScore;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostureFmsHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostureFmsHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so parent only provides layout parameters. When attachToParent
    // is true the root is added explicitly, which requires a non-null parent.
    View root = inflater.inflate(R.layout.posture_fms_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostureFmsHistoryItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.rl_item;
      RelativeLayout rlItem = rootView.findViewById(id);
      if (rlItem == null) {
        break missingId;
      }

      // The root is cast here, after rl_item is found but before the other lookups. A root that is
      // not a SwipeLayout therefore throws ClassCastException before stv_score, tv_delete or
      // tv_name are checked.
      SwipeLayout sl = (SwipeLayout) rootView;

      id = R.id.stv_score;
      SuperTextView stvScore = rootView.findViewById(id);
      if (stvScore == null) {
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

      return new PostureFmsHistoryItemBinding((SwipeLayout) rootView, rlItem, sl, stvScore,
          tvDelete, tvName);
    }
    // For example, if tv_delete is absent, id still holds R.id.tv_delete, and getResourceName
    // turns it into the package:id/tv_delete name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
