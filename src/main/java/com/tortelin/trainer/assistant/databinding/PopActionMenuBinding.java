/*
 * Binds pop_action_menu, a LinearLayout root holding four LinearLayouts with the ids
 * ll_action_delete, ll_action_detail, ll_action_history and ll_action_replace. bind resolves them
 * in that order and returns a binding only if all four exist; otherwise it throws
 * NullPointerException with the first missing id's resource name. Both inflate overloads inflate
 * the layout and route through bind. The binding attaches no click handling to the rows.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class PopActionMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llActionDelete;

  @NonNull
  public final LinearLayout llActionDetail;

  @NonNull
  public final LinearLayout llActionHistory;

  @NonNull
  public final LinearLayout llActionReplace;

  private PopActionMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llActionDelete,
      @NonNull LinearLayout llActionDetail, @NonNull LinearLayout llActionHistory,
      @NonNull LinearLayout llActionReplace) {
    this.rootView = rootView;
    this.llActionDelete = llActionDelete;
    this.llActionDetail = llActionDetail;
    this.llActionHistory = llActionHistory;
    this.llActionReplace = llActionReplace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopActionMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopActionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_action_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopActionMenuBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // Each step assigns id before calling findViewById, so at any break id is the one that just
      // failed. For example, a menu without ll_action_history breaks with id equal to
      // R.id.ll_action_history after delete and detail were found.
      id = R.id.ll_action_delete;
      LinearLayout llActionDelete = rootView.findViewById(id);
      if (llActionDelete == null) {
        break missingId;
      }

      id = R.id.ll_action_detail;
      LinearLayout llActionDetail = rootView.findViewById(id);
      if (llActionDetail == null) {
        break missingId;
      }

      id = R.id.ll_action_history;
      LinearLayout llActionHistory = rootView.findViewById(id);
      if (llActionHistory == null) {
        break missingId;
      }

      id = R.id.ll_action_replace;
      LinearLayout llActionReplace = rootView.findViewById(id);
      if (llActionReplace == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; any other root type throws
      // ClassCastException here, after all four rows were found.
      return new PopActionMenuBinding((LinearLayout) rootView, llActionDelete, llActionDetail,
          llActionHistory, llActionReplace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
