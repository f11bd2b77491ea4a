/*
 * Binds the posture_static_evaluate_result layout: a RelativeLayout root holding a scroll view, a
 * list, a toolbar, a confirm text and two included sub-layouts. inflate always inflates without
 * attaching, adds the root to the parent itself when asked, and then calls bind. bind looks up
 * each view by id in a fixed order and wraps the two included roots in their own binding classes.
 * It constructs the binding only after every lookup has succeeded, so a built instance has every
 * field set.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

public final class PostureStaticEvaluateResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Nested binding over the included view found at v_bottom, so its children are resolved within
   * that subtree.
   */
  @NonNull
  public final ReportBottomBinding vBottom;

  @NonNull
  public final ReportTitleBinding vTitle;

  private PostureStaticEvaluateResultBinding(@NonNull RelativeLayout rootView,
      @NonNull NestedScrollView nsv, @NonNull RecyclerView rvList, @NonNull CustomToolBar toolbar,
      @NonNull TextView tvConfirm, @NonNull ReportBottomBinding vBottom,
      @NonNull ReportTitleBinding vTitle) {
    this.rootView = rootView;
    this.nsv = nsv;
    this.rvList = rvList;
    this.toolbar = toolbar;
    this.tvConfirm = tvConfirm;
    this.vBottom = vBottom;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostureStaticEvaluateResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostureStaticEvaluateResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned view is the layout root rather than the parent.
    // attachToParent true therefore needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.posture_static_evaluate_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostureStaticEvaluateResultBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.nsv;
      NestedScrollView nsv = rootView.findViewById(id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = rootView.findViewById(id);
      if (vBottom == null) {
        break missingId;
      }
      // The include is bound before v_title is looked up, so this bottom binding is created even
      // when v_title then turns out to be missing.
      ReportBottomBinding binding_vBottom = ReportBottomBinding.bind(vBottom);

      id = R.id.v_title;
      View vTitle = rootView.findViewById(id);
      if (vTitle == null) {
        break missingId;
      }
      ReportTitleBinding binding_vTitle = ReportTitleBinding.bind(vTitle);

      return new PostureStaticEvaluateResultBinding((RelativeLayout) rootView, nsv, rvList, toolbar,
          tvConfirm, binding_vBottom, binding_vTitle);
    }
    // id still holds the last id tried, so the message names the first missing view. For example,
    // a layout without rv_list yields "Missing required view with ID: <package>:id/rv_list" even
    // if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
