/*
 * Binds the posture_body_analysis layout, rooted in a ConstraintLayout, to a BodyAnalysisView, an
 * ImageView, a RelativeLayout and the toolbar. Control runs from inflate to bind, which tries the
 * four IDs in a fixed order. On success the private constructor stores them in final fields;
 * otherwise the first missing ID is turned into an exception message.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.BodyAnalysisView;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

public final class PostureBodyAnalysisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BodyAnalysisView bav;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final CustomToolBar toolbar;

  private PostureBodyAnalysisBinding(@NonNull ConstraintLayout rootView,
      @NonNull BodyAnalysisView bav, @NonNull ImageView iv, @NonNull RelativeLayout rl,
      @NonNull CustomToolBar toolbar) {
    this.rootView = rootView;
    this.bav = bav;
    this.iv = iv;
    this.rl = rl;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Typed as ConstraintLayout rather than plain View, so callers can use it as a
    // ConstraintLayout without casting.
    return rootView;
  }

  @NonNull
  public static PostureBodyAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the tree detached, so the root's layout attributes do not
    // produce LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostureBodyAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.posture_body_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostureBodyAnalysisBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bav;
      BodyAnalysisView bav = rootView.findViewById(id);
      if (bav == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      // Here rl is found by ID lookup, unlike the item layout where rl is simply the root cast to
      // RelativeLayout.
      id = R.id.rl;
      RelativeLayout rl = rootView.findViewById(id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; bind on any other view type throws
      // ClassCastException even when all four IDs are present.
      return new PostureBodyAnalysisBinding((ConstraintLayout) rootView, bav, iv, rl, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
