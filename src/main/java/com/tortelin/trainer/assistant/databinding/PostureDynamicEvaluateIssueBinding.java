/*
 * Binds the posture_dynamic_evaluate_issue layout, whose root is a LinearLayout, to an ImageView,
 * a RecordVideoView, a TagFlowLayout from the flowlayout library, a Material TabLayout and the
 * toolbar. inflate builds the tree and calls bind. bind looks up the five views in order and
 * builds the final holder only when all exist; otherwise it throws, naming the first absent ID.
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
import com.tortelin.trainer.assistant.widget.RecordVideoView;
import com.google.android.material.tabs.TabLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class PostureDynamicEvaluateIssueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  /**
   * rv here is a RecordVideoView; the item layout in PostureDynamicEvaluateIssueItemBinding uses
   * the same ID rv for a RecyclerView.
   */
  @NonNull
  public final RecordVideoView rv;

  @NonNull
  public final TagFlowLayout tfl;

  @NonNull
  public final TabLayout tl;

  @NonNull
  public final CustomToolBar toolbar;

  private PostureDynamicEvaluateIssueBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull RecordVideoView rv, @NonNull TagFlowLayout tfl, @NonNull TabLayout tl,
      @NonNull CustomToolBar toolbar) {
    this.rootView = rootView;
    this.iv = iv;
    this.rv = rv;
    this.tfl = tfl;
    this.tl = tl;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostureDynamicEvaluateIssueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostureDynamicEvaluateIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on, so the inflater only uses parent for LayoutParams and the
    // addView below is the only attach.
    View root = inflater.inflate(R.layout.posture_dynamic_evaluate_issue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostureDynamicEvaluateIssueBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.rv;
      RecordVideoView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tfl;
      TagFlowLayout tfl = rootView.findViewById(id);
      if (tfl == null) {
        break missingId;
      }

      // If iv, rv and tfl are present but tl is not, the break leaves id as R.id.tl and the
      // toolbar lookup never runs.
      id = R.id.tl;
      TabLayout tl = rootView.findViewById(id);
      if (tl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new PostureDynamicEvaluateIssueBinding((LinearLayout) rootView, iv, rv, tfl, tl,
          toolbar);
    }
    // getResourceName converts the ID into a package:id/entry string so the exception names the
    // view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
