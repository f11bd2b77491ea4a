/*
 * Binds the eight child views of the heart_rate_test layout, including a LottieAnimationView, to
 * typed final fields on a ConstraintLayout root. inflate creates the tree and passes it to bind.
 * bind resolves each id in a fixed order and either returns a fully populated instance or throws
 * naming the first missing id. The fields are final, so the binding stays tied to the tree it was
 * built from.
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

import com.airbnb.lottie.LottieAnimationView;
import com.tortelin.trainer.assistant.R;

public final class HeartRateTestBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is a ConstraintLayout because bind casts the passed view to that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Animation view found by id lav. The layout must declare it as a LottieAnimationView or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView lav;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView tvBpm;

  @NonNull
  public final TextView tvChangeOrStop;

  @NonNull
  public final TextView tvHeartRate;

  @NonNull
  public final TextView tvStart;

  /**
   * Plain assignment of references that bind has already checked for null.
   */
  private HeartRateTestBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull LottieAnimationView lav, @NonNull TextView textView33, @NonNull TextView textView35,
      @NonNull TextView tvBpm, @NonNull TextView tvChangeOrStop, @NonNull TextView tvHeartRate,
      @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.lav = lav;
    this.textView33 = textView33;
    this.textView35 = textView35;
    this.tvBpm = tvBpm;
    this.tvChangeOrStop = tvChangeOrStop;
    this.tvHeartRate = tvHeartRate;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeartRateTestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without layout params from a container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeartRateTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the root itself. Attaching is done just below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.heart_rate_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeartRateTestBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      // Checks run in this order, so when several views are missing, iv_back is reported before
      // lav, and so on down to tv_start.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lav;
      LottieAnimationView lav = rootView.findViewById(id);
      if (lav == null) {
        break missingId;
      }

      id = R.id.textView33;
      TextView textView33 = rootView.findViewById(id);
      if (textView33 == null) {
        break missingId;
      }

      id = R.id.textView35;
      TextView textView35 = rootView.findViewById(id);
      if (textView35 == null) {
        break missingId;
      }

      id = R.id.tv_bpm;
      TextView tvBpm = rootView.findViewById(id);
      if (tvBpm == null) {
        break missingId;
      }

      id = R.id.tv_change_or_stop;
      TextView tvChangeOrStop = rootView.findViewById(id);
      if (tvChangeOrStop == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate;
      TextView tvHeartRate = rootView.findViewById(id);
      if (tvHeartRate == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      // Runs only after all eight lookups found a view. The cast requires the root to be a
      // ConstraintLayout.
      return new HeartRateTestBinding((ConstraintLayout) rootView, ivBack, lav, textView33,
          textView35, tvBpm, tvChangeOrStop, tvHeartRate, tvStart);
    }
    // id is the id assigned just before the failed lookup, so the message names exactly the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
