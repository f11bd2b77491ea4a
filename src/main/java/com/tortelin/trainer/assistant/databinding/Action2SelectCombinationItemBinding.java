/*
 * Binds the views of the action2_select_combination_item layout: a LinearLayout root holding a
 * delete icon, a RecyclerView and two text views. inflate creates the layout and passes its root
 * to bind. bind finds each child by id, stops at the first one missing and throws, and otherwise
 * passes all of them to the private constructor. The root is returned both by getRoot() and as
 * llItem.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class Action2SelectCombinationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAddHint;

  @NonNull
  public final TextView tvName;

  private Action2SelectCombinationItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDelete, @NonNull LinearLayout llItem, @NonNull RecyclerView rv,
      @NonNull TextView tvAddHint, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.llItem = llItem;
    this.rv = rv;
    this.tvAddHint = tvAddHint;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Action2SelectCombinationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. Inflation itself never attaches, so bind
   * always gets the LinearLayout root rather than the parent.
   */
  @NonNull
  public static Action2SelectCombinationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.action2_select_combination_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Action2SelectCombinationItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup, so the exception after the block reports the id that failed.
      // Lookups run in the order iv_delete, rv, tv_add_hint, tv_name.
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      // The root is reused as llItem with no lookup. The cast throws a ClassCastException if the
      // layout root is not a LinearLayout.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_add_hint;
      TextView tvAddHint = rootView.findViewById(id);
      if (tvAddHint == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new Action2SelectCombinationItemBinding((LinearLayout) rootView, ivDelete, llItem, rv,
          tvAddHint, tvName);
    }
    // Runs only after a break, with id holding the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
