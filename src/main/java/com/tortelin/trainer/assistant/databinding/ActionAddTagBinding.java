/*
 * Binds the action_add_tag layout, whose root is a LinearLayout holding an EditText edt and a
 * CustomToolBar toolbar. inflate creates the tree, and bind fetches edt and then toolbar. It
 * returns the holder, or throws a NullPointerException naming the first id not found.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

public final class ActionAddTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edt;

  @NonNull
  public final CustomToolBar toolbar;

  private ActionAddTagBinding(@NonNull LinearLayout rootView, @NonNull EditText edt,
      @NonNull CustomToolBar toolbar) {
    this.rootView = rootView;
    this.edt = edt;
    this.toolbar = toolbar;
  }

  /**
   * The return type is narrowed to LinearLayout, so callers get the concrete root type without a
   * cast, unlike the RelativeLayout roots of the other holders.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionAddTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionAddTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.action_add_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionAddTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edt;
      EditText edt = (EditText) rootView.findViewById(id);
      if (edt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // findViewById searches the whole subtree under the root, so toolbar is found at any depth,
      // not only among direct children.
      CustomToolBar toolbar = (CustomToolBar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActionAddTagBinding((LinearLayout) rootView, edt, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
