/*
 * Binds the training_strength layout under a RelativeLayout root, exposing eight child views as
 * final fields. Both inflate overloads create the view tree and pass its root to bind. bind
 * resolves the ids in a fixed order, stores each typed result and throws NullPointerException with
 * the resource name of the first id it cannot find. The private constructor only copies
 * references, so bind is the one place that makes sure every field is non-null.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class TrainingStrengthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivScanConfirmSuccess;

  @NonNull
  public final ImageView ivSignature;

  @NonNull
  public final ImageView ivSignatureBg;

  @NonNull
  public final LinearLayout llStrengthResult;

  @NonNull
  public final TextView tvScanConfirmSuccess;

  @NonNull
  public final TextView tvStrengthDesc;

  @NonNull
  public final TextView tvTraineeComment;

  @NonNull
  public final View vSignatureBg;

  /**
   * Parameter order mirrors the lookup order in bind. Several neighbours share a type, so swapping
   * arguments such as ivSignature and ivSignatureBg would still compile and would bind the wrong
   * views without any error.
   */
  private TrainingStrengthBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivScanConfirmSuccess, @NonNull ImageView ivSignature,
      @NonNull ImageView ivSignatureBg, @NonNull LinearLayout llStrengthResult,
      @NonNull TextView tvScanConfirmSuccess, @NonNull TextView tvStrengthDesc,
      @NonNull TextView tvTraineeComment, @NonNull View vSignatureBg) {
    this.rootView = rootView;
    this.ivScanConfirmSuccess = ivScanConfirmSuccess;
    this.ivSignature = ivSignature;
    this.ivSignatureBg = ivSignatureBg;
    this.llStrengthResult = llStrengthResult;
    this.tvScanConfirmSuccess = tvScanConfirmSuccess;
    this.tvStrengthDesc = tvStrengthDesc;
    this.tvTraineeComment = tvTraineeComment;
    this.vSignatureBg = vSignatureBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainingStrengthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot false matters here: otherwise LayoutInflater returns parent, and bind would cast
   * parent to RelativeLayout and search from it. A null parent is allowed only when attachToParent
   * is false.
   */
  @NonNull
  public static TrainingStrengthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.training_strength, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainingStrengthBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Ids are matched exactly as declared, which mixes camelCase (ivScanConfirmSuccess,
    // tvScanConfirmSuccess) and snake_case forms. A rename in the layout changes the R field name
    // these lookups refer to.
    missingId: {
      id = R.id.ivScanConfirmSuccess;
      ImageView ivScanConfirmSuccess = rootView.findViewById(id);
      if (ivScanConfirmSuccess == null) {
        break missingId;
      }

      id = R.id.iv_signature;
      ImageView ivSignature = rootView.findViewById(id);
      if (ivSignature == null) {
        break missingId;
      }

      id = R.id.iv_signature_bg;
      ImageView ivSignatureBg = rootView.findViewById(id);
      if (ivSignatureBg == null) {
        break missingId;
      }

      id = R.id.ll_strength_result;
      LinearLayout llStrengthResult = rootView.findViewById(id);
      if (llStrengthResult == null) {
        break missingId;
      }

      id = R.id.tvScanConfirmSuccess;
      TextView tvScanConfirmSuccess = rootView.findViewById(id);
      if (tvScanConfirmSuccess == null) {
        break missingId;
      }

      id = R.id.tv_strength_desc;
      TextView tvStrengthDesc = rootView.findViewById(id);
      if (tvStrengthDesc == null) {
        break missingId;
      }

      id = R.id.tv_trainee_comment;
      TextView tvTraineeComment = rootView.findViewById(id);
      if (tvTraineeComment == null) {
        break missingId;
      }

      id = R.id.v_signature_bg;
      View vSignatureBg = rootView.findViewById(id);
      if (vSignatureBg == null) {
        break missingId;
      }

      return new TrainingStrengthBinding((RelativeLayout) rootView, ivScanConfirmSuccess,
          ivSignature, ivSignatureBg, llStrengthResult, tvScanConfirmSuccess, tvStrengthDesc,
          tvTraineeComment, vSignatureBg);
    }
    // Suppose every view except v_signature_bg is present: the last assignment left id as
    // R.id.v_signature_bg, so the thrown message ends with id/v_signature_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
