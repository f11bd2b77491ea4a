/*
 * Holds typed references to the views of the body_check_2 layout, so callers reach them without
 * repeated lookups. Either inflate overload creates the layout and hands its root to bind. bind
 * looks up each required child by ID and builds the immutable holder, and it can also be called
 * directly on a view inflated elsewhere. Every reference is resolved once at construction, and a
 * layout lacking any of the nine child IDs fails with an exception rather than yielding a partial
 * binding.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.google.android.material.tabs.TabLayout;

public final class BodyCheck2Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the interface's View return type
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBaseInfo;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TabLayout tl;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final ViewPager vp;

  private BodyCheck2Binding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llBaseInfo,
      @NonNull RelativeLayout rlTop, @NonNull TabLayout tl, @NonNull CustomToolBar toolbar,
      @NonNull TextView tvAge, @NonNull TextView tvConfirm, @NonNull TextView tvHeight,
      @NonNull TextView tvWeight, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.llBaseInfo = llBaseInfo;
    this.rlTop = rlTop;
    this.tl = tl;
    this.toolbar = toolbar;
    this.tvAge = tvAge;
    this.tvConfirm = tvConfirm;
    this.tvHeight = tvHeight;
    this.tvWeight = tvWeight;
    this.vp = vp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BodyCheck2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is left
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BodyCheck2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's own root rather than the parent, and that root is
    // what bind needs; a non-null parent still supplies layout params. If attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.body_check_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BodyCheck2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    // For example, if only tl is absent, the first two lookups succeed, id is R.id.tl at the
    // break, and the lookups from toolbar onward never run.
    missingId: {
      id = R.id.ll_base_info;
      LinearLayout llBaseInfo = rootView.findViewById(id);
      if (llBaseInfo == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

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

      id = R.id.tv_age;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = rootView.findViewById(id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level element is a RelativeLayout; any other root type
      // throws ClassCastException even when all child IDs are present.
      return new BodyCheck2Binding((RelativeLayout) rootView, llBaseInfo, rlTop, tl, toolbar, tvAge,
          tvConfirm, tvHeight, tvWeight, vp);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
