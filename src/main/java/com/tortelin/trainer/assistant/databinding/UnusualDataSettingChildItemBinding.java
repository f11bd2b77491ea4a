/*
 * Binds the views of the unusual_data_setting_child_item layout to final fields, so callers reach
 * each child without their own lookups. Both inflate overloads end in bind, and bind can also take
 * a root that was inflated elsewhere. bind finds each child by id, and throws NullPointerException
 * naming the first id it cannot find. Otherwise it returns a holder whose fields point into that
 * one view tree. The root must be a ConstraintLayout, because bind casts it before any lookup.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class UnusualDataSettingChildItemBinding implements ViewBinding {
  /**
   * Exposed through getRoot; the private constructor is only reached from bind, which passes the
   * same cast root here and as cl, so the two fields always hold one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind fills this from the root itself, not through a findViewById lookup.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final EditText edt;

  @NonNull
  public final ImageView ivCheckStatus;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvHint2;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vMask;

  @NonNull
  public final View vMask2;

  private UnusualDataSettingChildItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull EditText edt, @NonNull ImageView ivCheckStatus,
      @NonNull TextView tvHint, @NonNull TextView tvHint2, @NonNull View vLine,
      @NonNull View vMask, @NonNull View vMask2) {
    this.rootView = rootView;
    this.cl = cl;
    this.edt = edt;
    this.ivCheckStatus = ivCheckStatus;
    this.tvHint = tvHint;
    this.tvHint2 = tvHint2;
    this.vLine = vLine;
    this.vMask = vMask;
    this.vMask2 = vMask2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is returned unattached.
   */
  @NonNull
  public static UnusualDataSettingChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root's layout params can be built; inflating with
   * attach true would return parent instead of the new root, so addView is called here and bind
   * still gets the root. A true attachToParent needs a non-null parent.
   */
  @NonNull
  public static UnusualDataSettingChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.unusual_data_setting_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id always holds the lookup in progress, so after a break it names the absent view; e.g. if
   * tv_hint is missing, edt and ivCheckStatus are found first and the message names tv_hint.
   */
  @NonNull
  public static UnusualDataSettingChildItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported after the block.
    int id;
    missingId: {
      ConstraintLayout cl = (ConstraintLayout) rootView;

      id = R.id.edt;
      EditText edt = rootView.findViewById(id);
      if (edt == null) {
        break missingId;
      }

      id = R.id.iv_check_status;
      ImageView ivCheckStatus = rootView.findViewById(id);
      if (ivCheckStatus == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_hint_2;
      TextView tvHint2 = rootView.findViewById(id);
      if (tvHint2 == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_mask;
      View vMask = rootView.findViewById(id);
      if (vMask == null) {
        break missingId;
      }

      id = R.id.v_mask_2;
      View vMask2 = rootView.findViewById(id);
      if (vMask2 == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null.
      return new UnusualDataSettingChildItemBinding((ConstraintLayout) rootView, cl, edt,
          ivCheckStatus, tvHint, tvHint2, vLine, vMask, vMask2);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
