/*
 * Wraps the v2_pop_action_menu layout, a LinearLayout root holding three LinearLayout children
 * found under the add, delete and replace ids. The inflate overloads build the view tree and hand
 * it to bind. bind looks up the three children in a fixed order and either returns a binding with
 * all of them set or throws.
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

public final class V2PopActionMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llActionAdd;

  @NonNull
  public final LinearLayout llActionDelete;

  @NonNull
  public final LinearLayout llActionReplace;

  private V2PopActionMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llActionAdd,
      @NonNull LinearLayout llActionDelete, @NonNull LinearLayout llActionReplace) {
    this.rootView = rootView;
    this.llActionAdd = llActionAdd;
    this.llActionDelete = llActionDelete;
    this.llActionReplace = llActionReplace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2PopActionMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached and its own layout_* attributes have
    // no parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2PopActionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v2_pop_action_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2PopActionMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_action_add;
      LinearLayout llActionAdd = rootView.findViewById(id);
      if (llActionAdd == null) {
        break missingId;
      }

      id = R.id.ll_action_delete;
      LinearLayout llActionDelete = rootView.findViewById(id);
      if (llActionDelete == null) {
        break missingId;
      }

      id = R.id.ll_action_replace;
      LinearLayout llActionReplace = rootView.findViewById(id);
      if (llActionReplace == null) {
        break missingId;
      }

      return new V2PopActionMenuBinding((LinearLayout) rootView, llActionAdd, llActionDelete,
          llActionReplace);
    }
    // getResourceName gives the full package:type/entry name of whichever id was being looked up
    // when the block was left. For example, if ll_action_add and ll_action_delete are found but
    // ll_action_replace is not, id still holds R.id.ll_action_replace and only that name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
