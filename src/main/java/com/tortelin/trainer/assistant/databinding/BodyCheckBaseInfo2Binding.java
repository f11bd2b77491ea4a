/*
 * Binds the body_check_base_info_2 layout, a ConstraintLayout-rooted section holding three
 * InputView3 fields, an ImageTextView, a LinearLayout, several text views and two plain views. It
 * is used standalone through inflate, and embedded when BodyCheck3Binding passes it the included
 * container view to bind. bind looks up ten required children in a fixed order and stops at the
 * first missing one. It stores them in final fields, which are exposed alongside the root.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.tortelin.trainer.assistant.widget.InputView3;

public final class BodyCheckBaseInfo2Binding implements ViewBinding {
  /**
   * getRoot returns this as ConstraintLayout, so callers embedding the section get its concrete
   * type without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageTextView itvHead;

  @NonNull
  public final InputView3 ivAge;

  @NonNull
  public final InputView3 ivHeight;

  @NonNull
  public final InputView3 ivWeight;

  @NonNull
  public final LinearLayout llChangeTrainee;

  @NonNull
  public final TextView tvConfirmBasicInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  private BodyCheckBaseInfo2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageTextView itvHead, @NonNull InputView3 ivAge, @NonNull InputView3 ivHeight,
      @NonNull InputView3 ivWeight, @NonNull LinearLayout llChangeTrainee,
      @NonNull TextView tvConfirmBasicInfo, @NonNull TextView tvName, @NonNull TextView tvSex,
      @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.itvHead = itvHead;
    this.ivAge = ivAge;
    this.ivHeight = ivHeight;
    this.ivWeight = ivWeight;
    this.llChangeTrainee = llChangeTrainee;
    this.tvConfirmBasicInfo = tvConfirmBasicInfo;
    this.tvName = tvName;
    this.tvSex = tvSex;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BodyCheckBaseInfo2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BodyCheckBaseInfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned root is the section's ConstraintLayout, not the parent, because attachment is
    // left to the addView call below.
    View root = inflater.inflate(R.layout.body_check_base_info_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BodyCheckBaseInfo2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    // For example, with ivHeight absent, itvHead and ivAge are found, id ends as R.id.iv_height,
    // and the seven remaining lookups are skipped.
    missingId: {
      id = R.id.itv_head;
      ImageTextView itvHead = rootView.findViewById(id);
      if (itvHead == null) {
        break missingId;
      }

      id = R.id.iv_age;
      InputView3 ivAge = rootView.findViewById(id);
      if (ivAge == null) {
        break missingId;
      }

      id = R.id.iv_height;
      InputView3 ivHeight = rootView.findViewById(id);
      if (ivHeight == null) {
        break missingId;
      }

      id = R.id.iv_weight;
      InputView3 ivWeight = rootView.findViewById(id);
      if (ivWeight == null) {
        break missingId;
      }

      id = R.id.ll_change_trainee;
      LinearLayout llChangeTrainee = rootView.findViewById(id);
      if (llChangeTrainee == null) {
        break missingId;
      }

      id = R.id.tv_confirm_basic_info;
      TextView tvConfirmBasicInfo = rootView.findViewById(id);
      if (tvConfirmBasicInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      // When called from BodyCheck3Binding, rootView is the included base_info view, so it must be
      // a ConstraintLayout there as well, or this cast throws ClassCastException.
      return new BodyCheckBaseInfo2Binding((ConstraintLayout) rootView, itvHead, ivAge, ivHeight,
          ivWeight, llChangeTrainee, tvConfirmBasicInfo, tvName, tvSex, view2, view3);
    }
    // An exception thrown here propagates out of BodyCheck3Binding.bind unchanged, since that
    // caller does not catch it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
