/*
 * Binds the body_check_composition layout, whose root is a ScrollView, and exposes twelve required
 * child views as typed fields: images, five InputView4 inputs, a device list, the input container,
 * a progress bar and a WebView inside its RelativeLayout holder. inflate builds the tree detached,
 * attaches it by hand only if asked, and then passes the root to bind. bind looks up each ID in a
 * fixed order and stops at the first miss, so one call reports at most one missing view.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.InputView4;

public final class BodyCheckCompositionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivBackInput;

  @NonNull
  public final InputView4 ivFatVolume;

  @NonNull
  public final InputView4 ivMuscleMass;

  @NonNull
  public final InputView4 ivSkeletalMuscle;

  @NonNull
  public final InputView4 ivWater;

  @NonNull
  public final InputView4 ivWhr;

  /**
   * Typed as a RecyclerView, so the assignment from findViewById casts the found view. The layout
   * must declare a RecyclerView or a subclass under ll_device_container, or binding fails with a
   * ClassCastException.
   */
  @NonNull
  public final RecyclerView llDeviceContainer;

  @NonNull
  public final LinearLayout llInputView;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RelativeLayout rlWebview;

  @NonNull
  public final WebView webview;

  private BodyCheckCompositionBinding(@NonNull ScrollView rootView, @NonNull ImageView iv,
      @NonNull ImageView ivBackInput, @NonNull InputView4 ivFatVolume,
      @NonNull InputView4 ivMuscleMass, @NonNull InputView4 ivSkeletalMuscle,
      @NonNull InputView4 ivWater, @NonNull InputView4 ivWhr,
      @NonNull RecyclerView llDeviceContainer, @NonNull LinearLayout llInputView,
      @NonNull ProgressBar progressbar, @NonNull RelativeLayout rlWebview,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivBackInput = ivBackInput;
    this.ivFatVolume = ivFatVolume;
    this.ivMuscleMass = ivMuscleMass;
    this.ivSkeletalMuscle = ivSkeletalMuscle;
    this.ivWater = ivWater;
    this.ivWhr = ivWhr;
    this.llDeviceContainer = llDeviceContainer;
    this.llInputView = llInputView;
    this.progressbar = progressbar;
    this.rlWebview = rlWebview;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BodyCheckCompositionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container-specific layout params. The caller
    // must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BodyCheckCompositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root, which bind needs,
    // while still letting parent supply layout params. addView then needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.body_check_composition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BodyCheckCompositionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Suppose every lookup up to rl_webview succeeds but webview is absent. Control then leaves
    // the block with id equal to R.id.webview, and the exception message names that resource.
    missingId: {
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_back_input;
      ImageView ivBackInput = rootView.findViewById(id);
      if (ivBackInput == null) {
        break missingId;
      }

      id = R.id.iv_fat_volume;
      InputView4 ivFatVolume = rootView.findViewById(id);
      if (ivFatVolume == null) {
        break missingId;
      }

      id = R.id.iv_muscle_mass;
      InputView4 ivMuscleMass = rootView.findViewById(id);
      if (ivMuscleMass == null) {
        break missingId;
      }

      id = R.id.iv_skeletal_muscle;
      InputView4 ivSkeletalMuscle = rootView.findViewById(id);
      if (ivSkeletalMuscle == null) {
        break missingId;
      }

      id = R.id.iv_water;
      InputView4 ivWater = rootView.findViewById(id);
      if (ivWater == null) {
        break missingId;
      }

      id = R.id.iv_whr;
      InputView4 ivWhr = rootView.findViewById(id);
      if (ivWhr == null) {
        break missingId;
      }

      id = R.id.ll_device_container;
      RecyclerView llDeviceContainer = rootView.findViewById(id);
      if (llDeviceContainer == null) {
        break missingId;
      }

      id = R.id.ll_input_view;
      LinearLayout llInputView = rootView.findViewById(id);
      if (llInputView == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.rl_webview;
      RelativeLayout rlWebview = rootView.findViewById(id);
      if (rlWebview == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // Casting to ScrollView requires the layout root to be a ScrollView; a root of another type
      // passed to bind fails here.
      return new BodyCheckCompositionBinding((ScrollView) rootView, iv, ivBackInput, ivFatVolume,
          ivMuscleMass, ivSkeletalMuscle, ivWater, ivWhr, llDeviceContainer, llInputView, progressbar,
          rlWebview, webview);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, which is then
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
