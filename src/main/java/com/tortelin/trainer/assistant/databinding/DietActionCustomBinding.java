/*
 * Holds the four text inputs, hint image and three text views of the diet_action_custom layout
 * under a RelativeLayout root. Callers get it from either inflate overload or from bind on an
 * existing view, and all three paths end in bind. bind finds every child once by id, then either
 * returns the filled holder or throws a NullPointerException naming the first missing id. Fields
 * are final, so the holder must be rebuilt if the tree is replaced.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class DietActionCustomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtCal;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtTime;

  @NonNull
  public final EditText edtWeight;

  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to get an instance is through bind, which ensures every argument is
   * non-null.
   */
  private DietActionCustomBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtCal,
      @NonNull EditText edtName, @NonNull EditText edtTime, @NonNull EditText edtWeight,
      @NonNull ImageView ivHint, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edtCal = edtCal;
    this.edtName = edtName;
    this.edtTime = edtTime;
    this.edtWeight = edtWeight;
    this.ivHint = ivHint;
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
  public static DietActionCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DietActionCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned, with parent used only for its layout
    // params. Attaching afterwards through addView requires parent to be non-null.
    View root = inflater.inflate(R.layout.diet_action_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DietActionCustomBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on a miss, id names the missing one.
    int id;
    missingId: {
      // Lookup order decides which id is reported: with both edt_time and tv_title absent, the
      // block breaks at edt_time and the message names it.
      id = R.id.edt_cal;
      EditText edtCal = rootView.findViewById(id);
      if (edtCal == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditText edtName = rootView.findViewById(id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edt_time;
      EditText edtTime = rootView.findViewById(id);
      if (edtTime == null) {
        break missingId;
      }

      id = R.id.edt_weight;
      EditText edtWeight = rootView.findViewById(id);
      if (edtWeight == null) {
        break missingId;
      }

      id = R.id.iv_hint;
      ImageView ivHint = rootView.findViewById(id);
      if (ivHint == null) {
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

      return new DietActionCustomBinding((RelativeLayout) rootView, edtCal, edtName, edtTime,
          edtWeight, ivHint, tvCancel, tvConfirm, tvTitle);
    }
    // Resolves the id to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
