/*
 * Wraps the team_add_member layout, whose root is a RelativeLayout, in an object with typed final
 * references to two EditTexts, two AppCompatRadioButtons, a RadioGroup and three TextViews.
 * inflate creates the tree, and bind resolves each ID in order, throwing for the first one not
 * found. The buttons and the group are each required as separate lookups.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class TeamAddMemberBinding implements ViewBinding {
  /**
   * getRoot returns this with the RelativeLayout type, not the interface's View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final AppCompatRadioButton rbFemale;

  @NonNull
  public final AppCompatRadioButton rbMale;

  @NonNull
  public final RadioGroup rgSex;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private TeamAddMemberBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtName,
      @NonNull EditText edtPhone, @NonNull AppCompatRadioButton rbFemale,
      @NonNull AppCompatRadioButton rbMale, @NonNull RadioGroup rgSex, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edtName = edtName;
    this.edtPhone = edtPhone;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.rgSex = rgSex;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamAddMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamAddMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the call returns the layout
    // root that bind expects; parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.team_add_member, parent, false);
    // parent must be non-null if this flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamAddMemberBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks: edt_name, edt_phone, rb_female, rb_male, rg_sex, tv_cancel, tv_confirm,
    // tv_title. If rb_male is absent, id is R.id.rb_male when the break lands below, and rg_sex
    // onward are never looked up.
    missingId: {
      id = R.id.edt_name;
      EditText edtName = rootView.findViewById(id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditText edtPhone = rootView.findViewById(id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.rb_female;
      // Assigned as AppCompatRadioButton, so a view of another class with this ID throws
      // ClassCastException rather than breaking out.
      AppCompatRadioButton rbFemale = rootView.findViewById(id);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.rb_male;
      AppCompatRadioButton rbMale = rootView.findViewById(id);
      if (rbMale == null) {
        break missingId;
      }

      id = R.id.rg_sex;
      RadioGroup rgSex = rootView.findViewById(id);
      if (rgSex == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast succeeds only if the view passed to bind is itself a RelativeLayout.
      return new TeamAddMemberBinding((RelativeLayout) rootView, edtName, edtPhone, rbFemale, rbMale,
          rgSex, tvCancel, tvConfirm, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
