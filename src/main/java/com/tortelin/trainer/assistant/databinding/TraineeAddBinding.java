/*
 * Holds direct references to the views of the trainee_add layout: a RelativeLayout root and 21
 * children, among them three EditTexts, a RadioGroup with two radio buttons, two RecyclerViews, a
 * RoundedImageView, a TagFlowLayout and a toolbar. Both inflate overloads build the view tree and
 * pass its root to bind. bind finds each child in a fixed order and stops at the first one
 * missing, reporting its resource name in a NullPointerException. Only when all 21 are found does
 * it cast the root and call the private constructor, so every public field of an instance is set.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class TraineeAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtComment;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final ImageView ivSettingTag;

  @NonNull
  public final LinearLayout llServiceTrainer;

  /**
   * bind checks only that rbFemale, rbMale and rgSex each exist somewhere under rootView, not
   * where they sit relative to one another.
   */
  @NonNull
  public final AppCompatRadioButton rbFemale;

  @NonNull
  public final AppCompatRadioButton rbMale;

  @NonNull
  public final RadioGroup rgSex;

  /**
   * The RoundedImageView type comes from the roundedimageview library. The lookup fails the same
   * way as for platform views if the id is absent.
   */
  @NonNull
  public final RoundedImageView rivHead;

  @NonNull
  public final RelativeLayout rlBirthday;

  @NonNull
  public final RelativeLayout rlLastMenstrualCycle;

  @NonNull
  public final RelativeLayout rlMenstrualCycle;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final TagFlowLayout tfl;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvLastMenstrualCycle;

  @NonNull
  public final TextView tvMenstrualCycle;

  /**
   * The order of the 22 parameters must match the call in bind. Runs of the same type, such as the
   * three EditTexts or the five trailing TextViews, would still compile if swapped but would bind
   * the wrong views.
   */
  private TraineeAddBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtComment,
      @NonNull EditText edtName, @NonNull EditText edtPhone, @NonNull ImageView ivSettingTag,
      @NonNull LinearLayout llServiceTrainer, @NonNull AppCompatRadioButton rbFemale,
      @NonNull AppCompatRadioButton rbMale, @NonNull RadioGroup rgSex,
      @NonNull RoundedImageView rivHead, @NonNull RelativeLayout rlBirthday,
      @NonNull RelativeLayout rlLastMenstrualCycle, @NonNull RelativeLayout rlMenstrualCycle,
      @NonNull RecyclerView rvList, @NonNull RecyclerView rvTag, @NonNull TagFlowLayout tfl,
      @NonNull CustomToolBar toolbar, @NonNull TextView tv1, @NonNull TextView tvBirthday,
      @NonNull TextView tvConfirm, @NonNull TextView tvLastMenstrualCycle,
      @NonNull TextView tvMenstrualCycle) {
    this.rootView = rootView;
    this.edtComment = edtComment;
    this.edtName = edtName;
    this.edtPhone = edtPhone;
    this.ivSettingTag = ivSettingTag;
    this.llServiceTrainer = llServiceTrainer;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.rgSex = rgSex;
    this.rivHead = rivHead;
    this.rlBirthday = rlBirthday;
    this.rlLastMenstrualCycle = rlLastMenstrualCycle;
    this.rlMenstrualCycle = rlMenstrualCycle;
    this.rvList = rvList;
    this.rvTag = rvTag;
    this.tfl = tfl;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tvBirthday = tvBirthday;
    this.tvConfirm = tvConfirm;
    this.tvLastMenstrualCycle = tvLastMenstrualCycle;
    this.tvMenstrualCycle = tvMenstrualCycle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TraineeAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TraineeAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root rather than parent, which bind needs. parent,
    // when given, still supplies the layout params.
    View root = inflater.inflate(R.layout.trainee_add, parent, false);
    // This requires parent to be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TraineeAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Checks run in this order, and only the first failure is reported. If edt_comment were
      // present but both edt_phone and tv_birthday were missing, id would hold R.id.edt_phone at
      // the break.
      id = R.id.edt_comment;
      // findViewById casts the found view to the declared type. A view with this id but a
      // different class would throw ClassCastException rather than break out of the block.
      EditText edtComment = rootView.findViewById(id);
      if (edtComment == null) {
        break missingId;
      }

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

      id = R.id.iv_setting_tag;
      ImageView ivSettingTag = rootView.findViewById(id);
      if (ivSettingTag == null) {
        break missingId;
      }

      id = R.id.ll_service_trainer;
      LinearLayout llServiceTrainer = rootView.findViewById(id);
      if (llServiceTrainer == null) {
        break missingId;
      }

      id = R.id.rb_female;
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

      id = R.id.riv_head;
      RoundedImageView rivHead = rootView.findViewById(id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.rl_birthday;
      RelativeLayout rlBirthday = rootView.findViewById(id);
      if (rlBirthday == null) {
        break missingId;
      }

      id = R.id.rl_last_menstrual_cycle;
      RelativeLayout rlLastMenstrualCycle = rootView.findViewById(id);
      if (rlLastMenstrualCycle == null) {
        break missingId;
      }

      id = R.id.rl_menstrual_cycle;
      RelativeLayout rlMenstrualCycle = rootView.findViewById(id);
      if (rlMenstrualCycle == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rv_tag;
      RecyclerView rvTag = rootView.findViewById(id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.tfl;
      TagFlowLayout tfl = rootView.findViewById(id);
      if (tfl == null) {
        break missingId;
      }

      // R.id.toolbar is shared with TrainProgrammeTagSettingBinding, but the search is limited to
      // this rootView, so only this layout's view is found.
      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = rootView.findViewById(id);
      if (tvBirthday == null) {
        break missingId;
      }

      // The same id name is used in TrainSetProgrammeBinding. Scoping the lookup to rootView keeps
      // the two layouts apart.
      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_last_menstrual_cycle;
      TextView tvLastMenstrualCycle = rootView.findViewById(id);
      if (tvLastMenstrualCycle == null) {
        break missingId;
      }

      id = R.id.tv_menstrual_cycle;
      TextView tvMenstrualCycle = rootView.findViewById(id);
      if (tvMenstrualCycle == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeed. A root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new TraineeAddBinding((RelativeLayout) rootView, edtComment, edtName, edtPhone,
          ivSettingTag, llServiceTrainer, rbFemale, rbMale, rgSex, rivHead, rlBirthday,
          rlLastMenstrualCycle, rlMenstrualCycle, rvList, rvTag, tfl, toolbar, tv1, tvBirthday,
          tvConfirm, tvLastMenstrualCycle, tvMenstrualCycle);
    }
    // getResourceName converts the int id into its package:type/entry name, so the message shows
    // which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
