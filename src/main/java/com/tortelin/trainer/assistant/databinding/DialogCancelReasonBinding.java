/*
 * Binds the dialog_cancel_reason layout: a LinearLayout root, four AppCompatRadioButtons, their
 * RadioGroup, a SuperTextView title and two TextViews. inflate and bind work together as in the
 * sibling bindings: the tree is inflated without being attached, then each of the eight ids is
 * resolved. The object exists only if every id resolves. The radio buttons and the group are found
 * independently by id, and bind does not check that the buttons sit inside the group.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.tortelin.trainer.assistant.R;

public final class DialogCancelReasonBinding implements ViewBinding {
  /**
   * Cast to LinearLayout in bind, so this type must match the root element of
   * dialog_cancel_reason.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatRadioButton rbReason1;

  @NonNull
  public final AppCompatRadioButton rbReason2;

  @NonNull
  public final AppCompatRadioButton rbReason3;

  @NonNull
  public final AppCompatRadioButton rbReason4;

  /**
   * Found by its own id rather than derived from the buttons, so callers can read its checked
   * state directly.
   */
  @NonNull
  public final RadioGroup rgReason;

  @NonNull
  public final SuperTextView stvTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private DialogCancelReasonBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatRadioButton rbReason1, @NonNull AppCompatRadioButton rbReason2,
      @NonNull AppCompatRadioButton rbReason3, @NonNull AppCompatRadioButton rbReason4,
      @NonNull RadioGroup rgReason, @NonNull SuperTextView stvTitle, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.rbReason1 = rbReason1;
    this.rbReason2 = rbReason2;
    this.rbReason3 = rbReason3;
    this.rbReason4 = rbReason4;
    this.rgReason = rgReason;
    this.stvTitle = stvTitle;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and only added to parent below when attachToParent is true, so
    // inflate hands bind the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_cancel_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelReasonBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // The eight lookups run in a fixed order, buttons one to four first; the first null result
    // exits the block with id holding that button's or view's id.
    missingId: {
      id = R.id.rb_reason_1;
      AppCompatRadioButton rbReason1 = rootView.findViewById(id);
      if (rbReason1 == null) {
        break missingId;
      }

      id = R.id.rb_reason_2;
      AppCompatRadioButton rbReason2 = rootView.findViewById(id);
      if (rbReason2 == null) {
        break missingId;
      }

      id = R.id.rb_reason_3;
      AppCompatRadioButton rbReason3 = rootView.findViewById(id);
      if (rbReason3 == null) {
        break missingId;
      }

      id = R.id.rb_reason_4;
      AppCompatRadioButton rbReason4 = rootView.findViewById(id);
      if (rbReason4 == null) {
        break missingId;
      }

      id = R.id.rg_reason;
      RadioGroup rgReason = rootView.findViewById(id);
      if (rgReason == null) {
        break missingId;
      }

      id = R.id.stv_title;
      // findViewById's generic result is assigned to SuperTextView, so a view of another class
      // under this id fails with a ClassCastException, not the missing-view exception.
      SuperTextView stvTitle = rootView.findViewById(id);
      if (stvTitle == null) {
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

      // Arguments are positional and the four radio buttons share a type, so swapping two of them
      // would compile and bind the wrong buttons to the fields.
      return new DialogCancelReasonBinding((LinearLayout) rootView, rbReason1, rbReason2, rbReason3,
          rbReason4, rgReason, stvTitle, tvCancel, tvConfirm);
    }
    // getResourceName converts the numeric id left in id into its full resource name, so the
    // message shows the XML name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
