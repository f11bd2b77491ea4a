/*
 * Binds the register_choose layout, a LinearLayout root holding two ImageViews and a
 * CustomToolBar, to final fields. inflate builds the tree and passes it to bind. bind finds the
 * three children by ID in the order iv_not_used, iv_used, toolbar and throws for the first one
 * that is absent.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

public final class RegisterChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNotUsed;

  @NonNull
  public final ImageView ivUsed;

  @NonNull
  public final CustomToolBar toolbar;

  /**
   * Only bind calls this, after checking that all three children are present.
   */
  private RegisterChooseBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNotUsed,
      @NonNull ImageView ivUsed, @NonNull CustomToolBar toolbar) {
    this.rootView = rootView;
    this.ivNotUsed = ivNotUsed;
    this.ivUsed = ivUsed;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false yields the layout root itself; when parent is non-null it
    // only supplies layout parameters until the addView below.
    View root = inflater.inflate(R.layout.register_choose, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterChooseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block gives a single failure path: any null lookup jumps past the return to the
    // code that reports id.
    missingId: {
      id = R.id.iv_not_used;
      ImageView ivNotUsed = rootView.findViewById(id);
      if (ivNotUsed == null) {
        break missingId;
      }

      id = R.id.iv_used;
      ImageView ivUsed = rootView.findViewById(id);
      if (ivUsed == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new RegisterChooseBinding((LinearLayout) rootView, ivNotUsed, ivUsed, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
