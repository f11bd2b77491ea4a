/*
 * Binds the ble_scan layout to typed fields: a RelativeLayout root containing a FrameLayout, an
 * ImageView, a LinearLayout, a RingProgressBar, two RelativeLayouts, a RecyclerView, a
 * SuperTextView and TextViews. inflate builds the view tree from the layout and hands its root to
 * bind. bind looks up each child by id in a fixed order, and the first one it cannot find ends
 * binding with a NullPointerException naming that id. An instance exists only when all lookups
 * have succeeded, so every public field is non-null.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.tortelin.trainer.assistant.R;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

/**
 * Unlike the ble_device_item binding, rlItem here is a separate child found by id, not the root
 * itself.
 */
public final class BleScanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llHint;

  @NonNull
  public final RingProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SuperTextView stvSearch;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvRestart;

  @NonNull
  public final TextView tvSeeDeviceNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order must match the argument order in bind, where several neighbours share a type
   * and would compile even if swapped.
   */
  private BleScanBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flContainer,
      @NonNull ImageView ivBack, @NonNull LinearLayout llHint, @NonNull RingProgressBar progressBar,
      @NonNull RelativeLayout rlItem, @NonNull RelativeLayout rlProgress,
      @NonNull RecyclerView rvList, @NonNull SuperTextView stvSearch, @NonNull TextView tvHint,
      @NonNull TextView tvRestart, @NonNull TextView tvSeeDeviceNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivBack = ivBack;
    this.llHint = llHint;
    this.progressBar = progressBar;
    this.rlItem = rlItem;
    this.rlProgress = rlProgress;
    this.rvList = rvList;
    this.stvSearch = stvSearch;
    this.tvHint = tvHint;
    this.tvRestart = tvRestart;
    this.tvSeeDeviceNum = tvSeeDeviceNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BleScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BleScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left to the addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.ble_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BleScanBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups follow field-name order; if fl_container and tv_title are both absent, only
      // fl_container is reported.
      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_hint;
      LinearLayout llHint = rootView.findViewById(id);
      if (llHint == null) {
        break missingId;
      }

      // The id name progressBar has no underscores, unlike most ids here, so this field name
      // matches the id as written.
      id = R.id.progressBar;
      RingProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // findViewById also matches the view it is called on, but this rootView is already cast to
      // RelativeLayout separately, so rl_item is expected to be a child.
      id = R.id.rl_item;
      RelativeLayout rlItem = rootView.findViewById(id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.rl_progress;
      RelativeLayout rlProgress = rootView.findViewById(id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.stv_search;
      SuperTextView stvSearch = rootView.findViewById(id);
      if (stvSearch == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_restart;
      TextView tvRestart = rootView.findViewById(id);
      if (tvRestart == null) {
        break missingId;
      }

      id = R.id.tv_see_device_num;
      TextView tvSeeDeviceNum = rootView.findViewById(id);
      if (tvSeeDeviceNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All lookups succeeded here; a root that is not a RelativeLayout fails this cast with
      // ClassCastException.
      return new BleScanBinding((RelativeLayout) rootView, flContainer, ivBack, llHint, progressBar,
          rlItem, rlProgress, rvList, stvSearch, tvHint, tvRestart, tvSeeDeviceNum, tvTitle);
    }
    // id holds the lookup that broke out of the block, turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
