/*
 * Binds the v2_rest_time_dialog layout, rooted at a ConstraintLayout, to a
 * ChronographProgressViewV2, an ImageView and five TextViews. Both inflate overloads funnel into
 * bind. bind looks up the seven children in a fixed order and constructs the binding only when all
 * are present; otherwise it throws with the name of the first id it could not find.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.ChronographProgressViewV2;

public final class V2RestTimeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChronographProgressViewV2 cpv;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvMini;

  @NonNull
  public final TextView tvMinus;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTitle;

  private V2RestTimeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChronographProgressViewV2 cpv, @NonNull ImageView ivSetting,
      @NonNull TextView tvAdd, @NonNull TextView tvMini, @NonNull TextView tvMinus,
      @NonNull TextView tvSkip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cpv = cpv;
    this.ivSetting = ivSetting;
    this.tvAdd = tvAdd;
    this.tvMini = tvMini;
    this.tvMinus = tvMinus;
    this.tvSkip = tvSkip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view that bind received.
    return rootView;
  }

  @NonNull
  public static V2RestTimeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2RestTimeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attaching happens through addView,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.v2_rest_time_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2RestTimeDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Because id is overwritten before each lookup, it holds the id that failed when the block
      // is exited. For example, a tree lacking only tv_minus yields a message naming tv_minus
      // after cpv, iv_setting, tv_add and tv_mini were found.
      id = R.id.cpv;
      ChronographProgressViewV2 cpv = rootView.findViewById(id);
      if (cpv == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_mini;
      TextView tvMini = rootView.findViewById(id);
      if (tvMini == null) {
        break missingId;
      }

      id = R.id.tv_minus;
      TextView tvMinus = rootView.findViewById(id);
      if (tvMinus == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout and throws ClassCastException otherwise.
      return new V2RestTimeDialogBinding((ConstraintLayout) rootView, cpv, ivSetting, tvAdd, tvMini,
          tvMinus, tvSkip, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
