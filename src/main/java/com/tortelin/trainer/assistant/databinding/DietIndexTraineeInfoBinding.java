/*
 * Wraps the diet_index_trainee_info layout in an object with one typed field per child view,
 * mixing platform widgets with library and app-specific ones such as SuperTextView, ImageTextView
 * and InputView3. Both inflate overloads inflate the layout and delegate to bind, and bind can
 * also wrap a tree inflated elsewhere. bind resolves all fourteen child ids before building the
 * instance, so a returned binding never holds a null field. The first id that cannot be found ends
 * the call with a NullPointerException naming it, and the root must be a ConstraintLayout.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.tortelin.trainer.assistant.widget.InputView3;

/**
 * Every field is final and assigned once in the private constructor, so each reference points into
 * the tree that was passed to bind.
 */
public final class DietIndexTraineeInfoBinding implements ViewBinding {

  /**
   * Exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirmBasicInfo;

  @NonNull
  public final ImageTextView itvHead;

  @NonNull
  public final InputView3 ivAge;

  @NonNull
  public final InputView3 ivHeight;

  @NonNull
  public final InputView3 ivWeight;

  @NonNull
  public final LinearLayout llActivityCoefficient;

  @NonNull
  public final SuperTextView stv1;

  @NonNull
  public final TextView tvActivityCoefficient2;

  @NonNull
  public final TextView tvActivityCoefficientHint;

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

  /**
   * Private; bind is the sole caller and passes only references it has already checked for null.
   */
  private DietIndexTraineeInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirmBasicInfo, @NonNull ImageTextView itvHead,
      @NonNull InputView3 ivAge, @NonNull InputView3 ivHeight, @NonNull InputView3 ivWeight,
      @NonNull LinearLayout llActivityCoefficient, @NonNull SuperTextView stv1,
      @NonNull TextView tvActivityCoefficient2, @NonNull TextView tvActivityCoefficientHint,
      @NonNull TextView tvConfirmBasicInfo, @NonNull TextView tvName, @NonNull TextView tvSex,
      @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.btnConfirmBasicInfo = btnConfirmBasicInfo;
    this.itvHead = itvHead;
    this.ivAge = ivAge;
    this.ivHeight = ivHeight;
    this.ivWeight = ivWeight;
    this.llActivityCoefficient = llActivityCoefficient;
    this.stv1 = stv1;
    this.tvActivityCoefficient2 = tvActivityCoefficient2;
    this.tvActivityCoefficientHint = tvActivityCoefficientHint;
    this.tvConfirmBasicInfo = tvConfirmBasicInfo;
    this.tvName = tvName;
    this.tvSex = tvSex;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object that bind received, so adding it to a container shows every
    // bound child.
    return rootView;
  }

  @NonNull
  public static DietIndexTraineeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root detached, with no parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DietIndexTraineeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can produce matching layout params. Attaching is
    // left to the next step, so that inflate returns the layout's root rather than parent.
    View root = inflater.inflate(R.layout.diet_index_trainee_info, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the root and all its descendants, so the children may sit in nested
   * containers.
   */
  @NonNull
  public static DietIndexTraineeInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.btn_confirm_basic_info;
      Button btnConfirmBasicInfo = rootView.findViewById(id);
      if (btnConfirmBasicInfo == null) {
        break missingId;
      }

      id = R.id.itv_head;
      // findViewById's result is cast to the declared type at assignment. A view of another class
      // under itv_head therefore fails with ClassCastException, not with the missing-view message
      // below.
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

      id = R.id.ll_activity_coefficient;
      LinearLayout llActivityCoefficient = rootView.findViewById(id);
      if (llActivityCoefficient == null) {
        break missingId;
      }

      id = R.id.stv_1;
      SuperTextView stv1 = rootView.findViewById(id);
      if (stv1 == null) {
        break missingId;
      }

      // Example: if every id up to stv_1 resolves but tv_activity_coefficient_2 does not, the
      // block is left with id equal to R.id.tv_activity_coefficient_2. Later ids such as tv_name
      // are never looked up.
      id = R.id.tv_activity_coefficient_2;
      TextView tvActivityCoefficient2 = rootView.findViewById(id);
      if (tvActivityCoefficient2 == null) {
        break missingId;
      }

      id = R.id.tv_activity_coefficient_hint;
      TextView tvActivityCoefficientHint = rootView.findViewById(id);
      if (tvActivityCoefficientHint == null) {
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

      // Reached only after all fourteen lookups succeed; the cast requires the layout's root to be
      // a ConstraintLayout.
      return new DietIndexTraineeInfoBinding((ConstraintLayout) rootView, btnConfirmBasicInfo,
          itvHead, ivAge, ivHeight, ivWeight, llActivityCoefficient, stv1, tvActivityCoefficient2,
          tvActivityCoefficientHint, tvConfirmBasicInfo, tvName, tvSex, view2, view3);
    }
    // getResourceName maps the id to its package:type/name text, so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
