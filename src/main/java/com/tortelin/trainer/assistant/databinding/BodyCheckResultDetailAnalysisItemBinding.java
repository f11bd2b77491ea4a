/*
 * Gives typed access to the views of one detailed-analysis row: two image views, one range bar and
 * five text views. inflate delegates to bind, which finds each view by id below the root and
 * returns a holder only when all eight are present, otherwise throwing with the missing id's name.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.RangeBarViewNew;

/**
 * Each field is final and set once, so repeated reads return the same views without further
 * lookups.
 */
public final class BodyCheckResultDetailAnalysisItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivArrow2;

  @NonNull
  public final RangeBarViewNew rbv;

  @NonNull
  public final TextView tvAdviceDesc;

  @NonNull
  public final TextView tvCurrentPositionDesc;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVal;

  private BodyCheckResultDetailAnalysisItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iv, @NonNull ImageView ivArrow2, @NonNull RangeBarViewNew rbv,
      @NonNull TextView tvAdviceDesc, @NonNull TextView tvCurrentPositionDesc,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle, @NonNull TextView tvVal) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivArrow2 = ivArrow2;
    this.rbv = rbv;
    this.tvAdviceDesc = tvAdviceDesc;
    this.tvCurrentPositionDesc = tvCurrentPositionDesc;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.tvVal = tvVal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BodyCheckResultDetailAnalysisItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached row with no parent, so the root's layout_ attributes are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BodyCheckResultDetailAnalysisItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent yields matching LayoutParams, while the final false keeps the row
    // detached until the optional addView below.
    View root = inflater.inflate(R.layout.body_check_result_detail_analysis_item, parent, false);
    // A true flag with a null parent fails at addView; when it succeeds the root is already
    // attached before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BodyCheckResultDetailAnalysisItemBinding bind(@NonNull View rootView) {
    // Each view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Lookups run iv, iv_arrow_2, rbv, then the five text views; the first miss stops the rest, so
    // one error names only one view even if several are absent.
    missingId: {
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_arrow_2;
      ImageView ivArrow2 = rootView.findViewById(id);
      if (ivArrow2 == null) {
        break missingId;
      }

      id = R.id.rbv;
      RangeBarViewNew rbv = rootView.findViewById(id);
      if (rbv == null) {
        break missingId;
      }

      id = R.id.tv_advice_desc;
      TextView tvAdviceDesc = rootView.findViewById(id);
      if (tvAdviceDesc == null) {
        break missingId;
      }

      id = R.id.tv_current_position_desc;
      TextView tvCurrentPositionDesc = rootView.findViewById(id);
      if (tvCurrentPositionDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_val;
      TextView tvVal = rootView.findViewById(id);
      if (tvVal == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout; otherwise a
      // ClassCastException escapes instead of the missing-view message.
      return new BodyCheckResultDetailAnalysisItemBinding((RelativeLayout) rootView, iv, ivArrow2,
          rbv, tvAdviceDesc, tvCurrentPositionDesc, tvDesc, tvTitle, tvVal);
    }
    // Example: if only tv_val is absent, seven checks pass, id still holds R.id.tv_val, and its
    // resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
