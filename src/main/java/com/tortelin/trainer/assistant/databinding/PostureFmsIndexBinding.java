/*
 * Holds the views of a layout rooted in a LinearLayout that contains a CustomToolBar and a
 * ViewPager. Inflating builds the tree and passes the root to bind, which finds both children by
 * id and fails on the first one that is absent.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

public final class PostureFmsIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final ViewPager vp;

  private PostureFmsIndexBinding(@NonNull LinearLayout rootView, @NonNull CustomToolBar toolbar,
      @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostureFmsIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostureFmsIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root its layout parameters without adding it. The
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.posture_fms_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostureFmsIndexBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // Both lookups have succeeded at this point. The LinearLayout cast throws ClassCastException
      // if the root is of another type.
      return new PostureFmsIndexBinding((LinearLayout) rootView, toolbar, vp);
    }
    // If toolbar is absent, vp is never looked up and the message names toolbar, so a message
    // naming vp means toolbar was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
