/*
 * Binds the diet_plan_edit layout, whose root is a RelativeLayout, to one typed field per child.
 * The children are three EditText inputs, three RelativeLayout rows, a SwitchButton, a
 * CustomToolBar and a TextView. The inflate overloads inflate the layout and hand the result to
 * bind, which looks up those nine ids in turn and builds the binding only when all are present. A
 * missing id ends bind with a NullPointerException naming it, so a returned binding never carries
 * a null field.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Fields are final and set once by the private constructor, so they never change after bind
 * returns.
 */
public final class DietPlanEditBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final EditText edtEnergyIntake;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final RelativeLayout rlEnergyIntake;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final SwitchButton sbShare;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Called only from bind, after each view has passed its null check.
   */
  private DietPlanEditBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtContent,
      @NonNull EditText edtEnergyIntake, @NonNull EditText edtName,
      @NonNull RelativeLayout rlEnergyIntake, @NonNull RelativeLayout rlName,
      @NonNull RelativeLayout rlShare, @NonNull SwitchButton sbShare,
      @NonNull CustomToolBar toolbar, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.edtContent = edtContent;
    this.edtEnergyIntake = edtEnergyIntake;
    this.edtName = edtName;
    this.rlEnergyIntake = rlEnergyIntake;
    this.rlName = rlName;
    this.rlShare = rlShare;
    this.sbShare = sbShare;
    this.toolbar = toolbar;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DietPlanEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DietPlanEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params for that parent while
    // returning the inflated root itself. The explicit addView then attaches it when asked.
    View root = inflater.inflate(R.layout.diet_plan_edit, parent, false);
    if (attachToParent) {
      // parent must be non-null here; a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree containing these ids, whether inflated by this class or elsewhere;
   * findViewById searches descendants at any depth.
   */
  @NonNull
  public static DietPlanEditBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.edt_content;
      EditText edtContent = rootView.findViewById(id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.edt_energy_intake;
      EditText edtEnergyIntake = rootView.findViewById(id);
      if (edtEnergyIntake == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditText edtName = rootView.findViewById(id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.rl_energy_intake;
      RelativeLayout rlEnergyIntake = rootView.findViewById(id);
      if (rlEnergyIntake == null) {
        break missingId;
      }

      id = R.id.rl_name;
      RelativeLayout rlName = rootView.findViewById(id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.rl_share;
      RelativeLayout rlShare = rootView.findViewById(id);
      if (rlShare == null) {
        break missingId;
      }

      // The SwitchButton type is enforced by the generic cast at assignment, so a different view
      // class under sb_share throws ClassCastException rather than the missing-view error.
      id = R.id.sb_share;
      SwitchButton sbShare = rootView.findViewById(id);
      if (sbShare == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type fails here even though every
      // child was found.
      return new DietPlanEditBinding((RelativeLayout) rootView, edtContent, edtEnergyIntake,
          edtName, rlEnergyIntake, rlName, rlShare, sbShare, toolbar, tvConfirm);
    }
    // Example: if toolbar is absent but the seven ids before it resolve, id is R.id.toolbar here
    // and the message ends with its package:type/name string. tv_confirm is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
