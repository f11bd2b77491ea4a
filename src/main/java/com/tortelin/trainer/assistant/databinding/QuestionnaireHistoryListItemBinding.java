/*
 * Holds typed references to the views of the questionnaire_history_list_item layout. Its root is a
 * SwipeLayout holding an item row, a delete label and a name label. Callers get an instance in one
 * of two ways: inflate builds the layout and hands its root to bind, or bind is called on a view
 * that is already inflated. bind looks up each child by id and fails on the first id it cannot
 * find, so a binding that is returned has every field set and never changes.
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

public final class QuestionnaireHistoryListItemBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final SwipeLayout sl;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvName;

  private QuestionnaireHistoryListItemBinding(@NonNull SwipeLayout rootView,
      @NonNull RelativeLayout rlItem, @NonNull SwipeLayout sl, @NonNull TextView tvDelete,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.rlItem = rlItem;
    this.sl = sl;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionnaireHistoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionnaireHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that match it. Attaching
    // is done separately below, so with attachToParent true the parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.questionnaire_history_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionnaireHistoryListItemBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id set to the view that was not found.
    int id;
    missingId: {
      id = R.id.rl_item;
      RelativeLayout rlItem = rootView.findViewById(id);
      if (rlItem == null) {
        break missingId;
      }

      // The root itself is the SwipeLayout, so sl and the root passed to the constructor are the
      // same object. This cast runs before tv_delete is looked up, so a root of another type fails
      // here with ClassCastException.
      SwipeLayout sl = (SwipeLayout) rootView;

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

      return new QuestionnaireHistoryListItemBinding((SwipeLayout) rootView, rlItem, sl, tvDelete,
          tvName);
    }
    // This line is reached only after a break, so id holds the first missing child in lookup
    // order. For example, with rl_item present and tv_delete absent, the message names tv_delete
    // and tv_name is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
