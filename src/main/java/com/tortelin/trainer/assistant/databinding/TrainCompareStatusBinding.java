/*
 * Gives typed access to the views of the train_compare_status layout, whose root is a
 * RelativeLayout. Both inflate methods load the layout and pass its root to bind, and bind can
 * also be called on a view tree the caller already holds. bind resolves every field by ID and
 * hands them all to the private constructor, so a returned binding never carries a null reference;
 * when a view is missing it throws instead, naming that view's ID. The fields come in before and
 * after pairs: eight InputView4 fields, one RecyclerView and one View on each side, plus a toolbar
 * and a TextView.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.InputView4;

/**
 * Every view reference is final and fixed at construction; nothing in this class re-reads the tree
 * if views are later removed or replaced.
 */
public final class TrainCompareStatusBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows ViewBinding's View to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each of the sixteen InputView4 fields has a partner with the same measurement name on the
   * other side, such as ivAfterHipline and ivBeforeHipline.
   */
  @NonNull
  public final InputView4 ivAfterHipline;

  @NonNull
  public final InputView4 ivAfterLeftCalfCircumference;

  @NonNull
  public final InputView4 ivAfterLeftThighCircumference;

  @NonNull
  public final InputView4 ivAfterLuaCircumference;

  @NonNull
  public final InputView4 ivAfterRightCalfCircumference;

  @NonNull
  public final InputView4 ivAfterRightThighCircumference;

  @NonNull
  public final InputView4 ivAfterRuaCircumference;

  @NonNull
  public final InputView4 ivAfterWaistline;

  @NonNull
  public final InputView4 ivBeforeHipline;

  @NonNull
  public final InputView4 ivBeforeLeftCalfCircumference;

  @NonNull
  public final InputView4 ivBeforeLeftThighCircumference;

  @NonNull
  public final InputView4 ivBeforeLuaCircumference;

  @NonNull
  public final InputView4 ivBeforeRightCalfCircumference;

  @NonNull
  public final InputView4 ivBeforeRightThighCircumference;

  @NonNull
  public final InputView4 ivBeforeRuaCircumference;

  @NonNull
  public final InputView4 ivBeforeWaistline;

  /**
   * bind only finds the two photo lists; no adapter or layout manager is attached to them here.
   */
  @NonNull
  public final RecyclerView rvAfterPhoto;

  @NonNull
  public final RecyclerView rvBeforePhoto;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final View vLineAfter;

  @NonNull
  public final View vLineBefore;

  /**
   * Private, so instances come only from bind, which has already checked each argument against
   * null.
   */
  private TrainCompareStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull InputView4 ivAfterHipline, @NonNull InputView4 ivAfterLeftCalfCircumference,
      @NonNull InputView4 ivAfterLeftThighCircumference, @NonNull InputView4 ivAfterLuaCircumference,
      @NonNull InputView4 ivAfterRightCalfCircumference,
      @NonNull InputView4 ivAfterRightThighCircumference,
      @NonNull InputView4 ivAfterRuaCircumference, @NonNull InputView4 ivAfterWaistline,
      @NonNull InputView4 ivBeforeHipline, @NonNull InputView4 ivBeforeLeftCalfCircumference,
      @NonNull InputView4 ivBeforeLeftThighCircumference, @NonNull InputView4 ivBeforeLuaCircumference,
      @NonNull InputView4 ivBeforeRightCalfCircumference,
      @NonNull InputView4 ivBeforeRightThighCircumference,
      @NonNull InputView4 ivBeforeRuaCircumference, @NonNull InputView4 ivBeforeWaistline,
      @NonNull RecyclerView rvAfterPhoto, @NonNull RecyclerView rvBeforePhoto,
      @NonNull CustomToolBar toolbar, @NonNull TextView tvConfirm, @NonNull View vLineAfter,
      @NonNull View vLineBefore) {
    this.rootView = rootView;
    this.ivAfterHipline = ivAfterHipline;
    this.ivAfterLeftCalfCircumference = ivAfterLeftCalfCircumference;
    this.ivAfterLeftThighCircumference = ivAfterLeftThighCircumference;
    this.ivAfterLuaCircumference = ivAfterLuaCircumference;
    this.ivAfterRightCalfCircumference = ivAfterRightCalfCircumference;
    this.ivAfterRightThighCircumference = ivAfterRightThighCircumference;
    this.ivAfterRuaCircumference = ivAfterRuaCircumference;
    this.ivAfterWaistline = ivAfterWaistline;
    this.ivBeforeHipline = ivBeforeHipline;
    this.ivBeforeLeftCalfCircumference = ivBeforeLeftCalfCircumference;
    this.ivBeforeLeftThighCircumference = ivBeforeLeftThighCircumference;
    this.ivBeforeLuaCircumference = ivBeforeLuaCircumference;
    this.ivBeforeRightCalfCircumference = ivBeforeRightCalfCircumference;
    this.ivBeforeRightThighCircumference = ivBeforeRightThighCircumference;
    this.ivBeforeRuaCircumference = ivBeforeRuaCircumference;
    this.ivBeforeWaistline = ivBeforeWaistline;
    this.rvAfterPhoto = rvAfterPhoto;
    this.rvBeforePhoto = rvBeforePhoto;
    this.toolbar = toolbar;
    this.tvConfirm = tvConfirm;
    this.vLineAfter = vLineAfter;
    this.vLineBefore = vLineBefore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view passed to bind, already cast to RelativeLayout there.
    return rootView;
  }

  @NonNull
  public static TrainCompareStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML root's layout parameters are not resolved against any
    // container and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainCompareStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout parameters
    // suited to the parent but leaves adding the view to the next step.
    View root = inflater.inflate(R.layout.train_compare_status, parent, false);
    // When attachToParent is true, parent must be non-null; the root is added as the parent's last
    // child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional add, so if bind throws the root stays in the parent.
    return bind(root);
  }

  @NonNull
  public static TrainCompareStatusBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its ID is reported.
    int id;
    // A full run returns from inside the block, so the code after it runs only when a lookup
    // fails.
    missingId: {
      // Lookups follow field order, so when several views are missing only the first is reported;
      // with toolbar and tvConfirm both absent, for example, the message names toolbar.
      id = R.id.iv_after_hipline;
      // The return type is inferred from the assignment, so a view with this ID but another class
      // fails with ClassCastException rather than reaching the null check.
      InputView4 ivAfterHipline = rootView.findViewById(id);
      if (ivAfterHipline == null) {
        break missingId;
      }

      id = R.id.iv_after_left_calf_circumference;
      InputView4 ivAfterLeftCalfCircumference = rootView.findViewById(id);
      if (ivAfterLeftCalfCircumference == null) {
        break missingId;
      }

      id = R.id.iv_after_left_thigh_circumference;
      InputView4 ivAfterLeftThighCircumference = rootView.findViewById(id);
      if (ivAfterLeftThighCircumference == null) {
        break missingId;
      }

      id = R.id.iv_after_lua_circumference;
      InputView4 ivAfterLuaCircumference = rootView.findViewById(id);
      if (ivAfterLuaCircumference == null) {
        break missingId;
      }

      id = R.id.iv_after_right_calf_circumference;
      InputView4 ivAfterRightCalfCircumference = rootView.findViewById(id);
      if (ivAfterRightCalfCircumference == null) {
        break missingId;
      }

      id = R.id.iv_after_right_thigh_circumference;
      InputView4 ivAfterRightThighCircumference = rootView.findViewById(id);
      if (ivAfterRightThighCircumference == null) {
        break missingId;
      }

      id = R.id.iv_after_rua_circumference;
      InputView4 ivAfterRuaCircumference = rootView.findViewById(id);
      if (ivAfterRuaCircumference == null) {
        break missingId;
      }

      id = R.id.iv_after_waistline;
      InputView4 ivAfterWaistline = rootView.findViewById(id);
      if (ivAfterWaistline == null) {
        break missingId;
      }

      id = R.id.iv_before_hipline;
      InputView4 ivBeforeHipline = rootView.findViewById(id);
      if (ivBeforeHipline == null) {
        break missingId;
      }

      id = R.id.iv_before_left_calf_circumference;
      InputView4 ivBeforeLeftCalfCircumference = rootView.findViewById(id);
      if (ivBeforeLeftCalfCircumference == null) {
        break missingId;
      }

      id = R.id.iv_before_left_thigh_circumference;
      InputView4 ivBeforeLeftThighCircumference = rootView.findViewById(id);
      if (ivBeforeLeftThighCircumference == null) {
        break missingId;
      }

      id = R.id.iv_before_lua_circumference;
      InputView4 ivBeforeLuaCircumference = rootView.findViewById(id);
      if (ivBeforeLuaCircumference == null) {
        break missingId;
      }

      id = R.id.iv_before_right_calf_circumference;
      InputView4 ivBeforeRightCalfCircumference = rootView.findViewById(id);
      if (ivBeforeRightCalfCircumference == null) {
        break missingId;
      }

      id = R.id.iv_before_right_thigh_circumference;
      InputView4 ivBeforeRightThighCircumference = rootView.findViewById(id);
      if (ivBeforeRightThighCircumference == null) {
        break missingId;
      }

      id = R.id.iv_before_rua_circumference;
      InputView4 ivBeforeRuaCircumference = rootView.findViewById(id);
      if (ivBeforeRuaCircumference == null) {
        break missingId;
      }

      id = R.id.iv_before_waistline;
      InputView4 ivBeforeWaistline = rootView.findViewById(id);
      if (ivBeforeWaistline == null) {
        break missingId;
      }

      // The lists, toolbar, confirm TextView and both Views get the same check; none of the
      // twenty-two views is optional.
      id = R.id.rv_after_photo;
      RecyclerView rvAfterPhoto = rootView.findViewById(id);
      if (rvAfterPhoto == null) {
        break missingId;
      }

      id = R.id.rv_before_photo;
      RecyclerView rvBeforePhoto = rootView.findViewById(id);
      if (rvBeforePhoto == null) {
        break missingId;
      }

      // Other bindings look up this same toolbar ID, so bind must get this layout's root; from an
      // ancestor holding several such trees, findViewById returns whichever match it reaches
      // first.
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

      id = R.id.v_line_after;
      View vLineAfter = rootView.findViewById(id);
      if (vLineAfter == null) {
        break missingId;
      }

      id = R.id.v_line_before;
      View vLineBefore = rootView.findViewById(id);
      if (vLineBefore == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; a root of another type passes every lookup
      // and then fails here with ClassCastException.
      return new TrainCompareStatusBinding((RelativeLayout) rootView, ivAfterHipline,
          ivAfterLeftCalfCircumference, ivAfterLeftThighCircumference, ivAfterLuaCircumference,
          ivAfterRightCalfCircumference, ivAfterRightThighCircumference, ivAfterRuaCircumference,
          ivAfterWaistline, ivBeforeHipline, ivBeforeLeftCalfCircumference,
          ivBeforeLeftThighCircumference, ivBeforeLuaCircumference, ivBeforeRightCalfCircumference,
          ivBeforeRightThighCircumference, ivBeforeRuaCircumference, ivBeforeWaistline,
          rvAfterPhoto, rvBeforePhoto, toolbar, tvConfirm, vLineAfter, vLineBefore);
    }
    // getResourceName turns the numeric ID into its package:type/entry name; an ID it cannot
    // resolve throws Resources.NotFoundException instead of reaching the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked and passes through both inflate methods, which add no handling.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
