/*
 * Exposes the fifteen child views of the trainer_info_modify layout under a LinearLayout root: two
 * EditTexts, an ImageTextView, four RelativeLayouts, a CustomToolBar and seven TextViews. The
 * inflate overloads build the tree and pass the root to bind, which finds each child by ID in a
 * fixed order and throws on the first one missing. Only a root containing all fifteen children
 * yields a binding, so no public field is null after construction.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.ImageTextView;

public final class TrainerInfoModifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtWx;

  @NonNull
  public final ImageTextView itvHead;

  @NonNull
  public final RelativeLayout rlHonor;

  @NonNull
  public final RelativeLayout rlSex;

  @NonNull
  public final RelativeLayout rlSpecialities;

  @NonNull
  public final RelativeLayout rlWork;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvHonor;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSpecialities;

  @NonNull
  public final TextView tvWork;

  /**
   * The private constructor only stores references, and its parameter order matches the single
   * call in bind. Because many arguments share a type, swapping two TextViews in that call would
   * compile but bind the wrong views.
   */
  private TrainerInfoModifyBinding(@NonNull LinearLayout rootView, @NonNull EditText edtName,
      @NonNull EditText edtWx, @NonNull ImageTextView itvHead, @NonNull RelativeLayout rlHonor,
      @NonNull RelativeLayout rlSex, @NonNull RelativeLayout rlSpecialities,
      @NonNull RelativeLayout rlWork, @NonNull CustomToolBar toolbar, @NonNull TextView tvHint,
      @NonNull TextView tvHonor, @NonNull TextView tvNext, @NonNull TextView tvPhone,
      @NonNull TextView tvSex, @NonNull TextView tvSpecialities, @NonNull TextView tvWork) {
    this.rootView = rootView;
    this.edtName = edtName;
    this.edtWx = edtWx;
    this.itvHead = itvHead;
    this.rlHonor = rlHonor;
    this.rlSex = rlSex;
    this.rlSpecialities = rlSpecialities;
    this.rlWork = rlWork;
    this.toolbar = toolbar;
    this.tvHint = tvHint;
    this.tvHonor = tvHonor;
    this.tvNext = tvNext;
    this.tvPhone = tvPhone;
    this.tvSex = tvSex;
    this.tvSpecialities = tvSpecialities;
    this.tvWork = tvWork;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainerInfoModifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with a null parent and no attachment, so the root is inflated without parent layout
    // params and the caller must add it to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainerInfoModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, which bind casts to LinearLayout.
    // Attaching through addView afterwards keeps that root as the binding's root even when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.trainer_info_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainerInfoModifyBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Each lookup stores its ID in id before searching, so a break leaves id pointing at the
      // first absent view in this order, from edt_name through tv_work. For example, a layout
      // missing only tv_phone reports tv_phone, even though the eleven lookups before it
      // succeeded.
      id = R.id.edt_name;
      EditText edtName = rootView.findViewById(id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edt_wx;
      EditText edtWx = rootView.findViewById(id);
      if (edtWx == null) {
        break missingId;
      }

      id = R.id.itv_head;
      ImageTextView itvHead = rootView.findViewById(id);
      if (itvHead == null) {
        break missingId;
      }

      id = R.id.rl_honor;
      RelativeLayout rlHonor = rootView.findViewById(id);
      if (rlHonor == null) {
        break missingId;
      }

      id = R.id.rl_sex;
      RelativeLayout rlSex = rootView.findViewById(id);
      if (rlSex == null) {
        break missingId;
      }

      id = R.id.rl_specialities;
      RelativeLayout rlSpecialities = rootView.findViewById(id);
      if (rlSpecialities == null) {
        break missingId;
      }

      id = R.id.rl_work;
      RelativeLayout rlWork = rootView.findViewById(id);
      if (rlWork == null) {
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

      id = R.id.tv_honor;
      TextView tvHonor = rootView.findViewById(id);
      if (tvHonor == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_specialities;
      TextView tvSpecialities = rootView.findViewById(id);
      if (tvSpecialities == null) {
        break missingId;
      }

      id = R.id.tv_work;
      TextView tvWork = rootView.findViewById(id);
      if (tvWork == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. The cast requires the root view to be a
      // LinearLayout; otherwise ClassCastException is thrown instead of the missing-view error.
      return new TrainerInfoModifyBinding((LinearLayout) rootView, edtName, edtWx, itvHead, rlHonor,
          rlSex, rlSpecialities, rlWork, toolbar, tvHint, tvHonor, tvNext, tvPhone, tvSex,
          tvSpecialities, tvWork);
    }
    // id is only ever assigned from R.id constants above, so getResourceName resolves it and the
    // message names the specific missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
