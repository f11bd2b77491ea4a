/*
 * Binds the heart_rate_result layout to typed final fields. Two included sub-layouts are exposed
 * as their own binding objects instead of raw views. Both inflate overloads produce the tree and
 * pass it to bind. bind looks up each id in order, and for the two sub-layouts it delegates to
 * HeartStaticRangeBinding.bind and HeartSportsBpmRangeBinding.bind on the found view. Any missing
 * view, at either level, stops construction with a NullPointerException.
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
import com.tortelin.trainer.assistant.widget.EmptyLayout;

public final class HeartRateResultBinding implements ViewBinding {
  /**
   * ConstraintLayout root returned by getRoot. bind casts the incoming view to this type before
   * constructing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Must be an EmptyLayout, or the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHeartRate;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvReTest;

  @NonNull
  public final TextView tvSave;

  /**
   * Holds the nested binding rather than a view. Its root and children are reached through it, for
   * example via vHeartStaticRangeBar.getRoot().
   */
  @NonNull
  public final HeartStaticRangeBinding vHeartStaticRangeBar;

  /**
   * Nested binding for the view with id v_sports_bar, built during bind by
   * HeartSportsBpmRangeBinding.bind.
   */
  @NonNull
  public final HeartSportsBpmRangeBinding vSportsBar;

  @NonNull
  public final View view19;

  @NonNull
  public final View view20;

  /**
   * Receives already-built nested bindings, so both sub-layouts were fully validated before this
   * runs.
   */
  private HeartRateResultBinding(@NonNull ConstraintLayout rootView, @NonNull EmptyLayout el,
      @NonNull ImageView imageView14, @NonNull ImageView ivBack, @NonNull TextView textView27,
      @NonNull TextView textView29, @NonNull TextView textView30, @NonNull TextView textView32,
      @NonNull TextView tvDate, @NonNull TextView tvHeartRate, @NonNull TextView tvHint,
      @NonNull TextView tvReTest, @NonNull TextView tvSave,
      @NonNull HeartStaticRangeBinding vHeartStaticRangeBar,
      @NonNull HeartSportsBpmRangeBinding vSportsBar, @NonNull View view19,
      @NonNull View view20) {
    this.rootView = rootView;
    this.el = el;
    this.imageView14 = imageView14;
    this.ivBack = ivBack;
    this.textView27 = textView27;
    this.textView29 = textView29;
    this.textView30 = textView30;
    this.textView32 = textView32;
    this.tvDate = tvDate;
    this.tvHeartRate = tvHeartRate;
    this.tvHint = tvHint;
    this.tvReTest = tvReTest;
    this.tvSave = tvSave;
    this.vHeartStaticRangeBar = vHeartStaticRangeBar;
    this.vSportsBar = vSportsBar;
    this.view19 = view19;
    this.view20 = view20;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeartRateResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeartRateResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so inflate returns the new root. If attachToParent is true, the root is added
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.heart_rate_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeartRateResultBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.el;
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = rootView.findViewById(id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = rootView.findViewById(id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = rootView.findViewById(id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.id.textView30;
      TextView textView30 = rootView.findViewById(id);
      if (textView30 == null) {
        break missingId;
      }

      id = R.id.textView32;
      TextView textView32 = rootView.findViewById(id);
      if (textView32 == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate;
      TextView tvHeartRate = rootView.findViewById(id);
      if (tvHeartRate == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_re_test;
      TextView tvReTest = rootView.findViewById(id);
      if (tvReTest == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // Found first as a plain View, then handed to the nested bind, which checks the children
      // inside it.
      id = R.id.v_heart_static_range_bar;
      View vHeartStaticRangeBar = rootView.findViewById(id);
      if (vHeartStaticRangeBar == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException if the included layout lacks a child.
      // That message names the inner id, and the later lookups for v_sports_bar, view19 and view20
      // are then never reached.
      HeartStaticRangeBinding binding_vHeartStaticRangeBar = HeartStaticRangeBinding.bind(vHeartStaticRangeBar);

      id = R.id.v_sports_bar;
      View vSportsBar = rootView.findViewById(id);
      if (vSportsBar == null) {
        break missingId;
      }
      // Same delegation as the static range bar: this call succeeds only if the included layout
      // has all the views its binding expects.
      HeartSportsBpmRangeBinding binding_vSportsBar = HeartSportsBpmRangeBinding.bind(vSportsBar);

      id = R.id.view19;
      View view19 = rootView.findViewById(id);
      if (view19 == null) {
        break missingId;
      }

      id = R.id.view20;
      View view20 = rootView.findViewById(id);
      if (view20 == null) {
        break missingId;
      }

      // Reached only after all fifteen direct lookups and both nested binds succeed.
      return new HeartRateResultBinding((ConstraintLayout) rootView, el, imageView14, ivBack,
          textView27, textView29, textView30, textView32, tvDate, tvHeartRate, tvHint, tvReTest,
          tvSave, binding_vHeartStaticRangeBar, binding_vSportsBar, view19, view20);
    }
    // id holds the last id tried before the break, so it names an outer view. A failure inside a
    // nested bind reports through that binding's own message instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
