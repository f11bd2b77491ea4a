/*
 * Holds typed references to a RecyclerView and two TextViews inside one
 * train_plan_action_comment_history_item view, whose root is a LinearLayout. inflate builds the
 * view from that layout and binds it, while bind alone attaches to a view inflated elsewhere.
 * Lookups go rv, tv_comment, tv_date, and the first id not found ends the labeled block and is
 * reported by name in a NullPointerException.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class TrainPlanActionCommentHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A RecyclerView found inside this item view, so each item holds its own nested list.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDate;

  private TrainPlanActionCommentHistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rv, @NonNull TextView tvComment, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.rv = rv;
    this.tvComment = tvComment;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainPlanActionCommentHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainPlanActionCommentHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the item root rather than the parent, while
    // parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.train_plan_action_comment_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainPlanActionCommentHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new TrainPlanActionCommentHistoryItemBinding((LinearLayout) rootView, rv, tvComment,
          tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
