/*
 * Wraps the fat_rate_item layout under a LinearLayout root. It exposes eight child views, among
 * them an IndicatorSeekBar, a SegmentedGroup, two RadioButtons, the app's CustomToolBar and two
 * TextViews. inflate creates the tree without attaching, adds it to the parent only on request,
 * then passes it to bind. bind resolves all eight children by id before the private constructor
 * stores them, so no instance is ever built with a child missing.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.warkiz.widget.IndicatorSeekBar;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class FatRateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IndicatorSeekBar isb;

  @NonNull
  public final ImageView iv;

  /**
   * rbFemale and rbMale are found by their own ids, not through segmented, so the lookup succeeds
   * wherever they sit below the root.
   */
  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final SegmentedGroup segmented;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvVal;

  private FatRateItemBinding(@NonNull LinearLayout rootView, @NonNull IndicatorSeekBar isb,
      @NonNull ImageView iv, @NonNull RadioButton rbFemale, @NonNull RadioButton rbMale,
      @NonNull SegmentedGroup segmented, @NonNull CustomToolBar toolbar, @NonNull TextView tvHint,
      @NonNull TextView tvVal) {
    this.rootView = rootView;
    this.isb = isb;
    this.iv = iv;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.segmented = segmented;
    this.toolbar = toolbar;
    this.tvHint = tvHint;
    this.tvVal = tvVal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FatRateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FatRateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fat_rate_item, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a tree missing a child throws even though it was already added
    // to the parent.
    return bind(root);
  }

  @NonNull
  public static FatRateItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      // The order isb, iv, rb_female, rb_male, segmented, toolbar, tv_hint, tv_val decides which
      // id is reported. If rb_male and tv_val are both absent, the block exits at rb_male and only
      // that one is named.
      id = R.id.isb;
      IndicatorSeekBar isb = rootView.findViewById(id);
      if (isb == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.rb_female;
      RadioButton rbFemale = rootView.findViewById(id);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.rb_male;
      RadioButton rbMale = rootView.findViewById(id);
      if (rbMale == null) {
        break missingId;
      }

      id = R.id.segmented;
      SegmentedGroup segmented = rootView.findViewById(id);
      if (segmented == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_val;
      TextView tvVal = rootView.findViewById(id);
      if (tvVal == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even after all eight lookups
      // succeed.
      return new FatRateItemBinding((LinearLayout) rootView, isb, iv, rbFemale, rbMale, segmented,
          toolbar, tvHint, tvVal);
    }
    // id still holds the failed lookup, and getResourceName turns it into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
