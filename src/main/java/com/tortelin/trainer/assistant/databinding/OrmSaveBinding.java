/*
 * Gives typed, direct access to the views of the orm_save layout: a comment field, an arrow icon,
 * four RelativeLayout rows, the toolbar and five text views. Callers either use inflate, which
 * inflates the layout and delegates to bind, or call bind on an existing root. bind resolves every
 * id below that root in a fixed order and calls the private constructor only after all are found,
 * so an instance never holds a null view. The views are public final fields, and getRoot returns
 * the top RelativeLayout.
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
import com.tortelin.trainer.assistant.widget.CustomToolBar;

public final class OrmSaveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtComment;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RelativeLayout rlAction;

  @NonNull
  public final RelativeLayout rlDate;

  @NonNull
  public final RelativeLayout rlOrm;

  @NonNull
  public final RelativeLayout rlTrainee;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrm;

  private OrmSaveBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtComment,
      @NonNull ImageView ivArrow, @NonNull RelativeLayout rlAction, @NonNull RelativeLayout rlDate,
      @NonNull RelativeLayout rlOrm, @NonNull RelativeLayout rlTrainee,
      @NonNull CustomToolBar toolbar, @NonNull TextView tvAction, @NonNull TextView tvConfirm,
      @NonNull TextView tvDate, @NonNull TextView tvName, @NonNull TextView tvOrm) {
    this.rootView = rootView;
    this.edtComment = edtComment;
    this.ivArrow = ivArrow;
    this.rlAction = rlAction;
    this.rlDate = rlDate;
    this.rlOrm = rlOrm;
    this.rlTrainee = rlTrainee;
    this.toolbar = toolbar;
    this.tvAction = tvAction;
    this.tvConfirm = tvConfirm;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvOrm = tvOrm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrmSaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment; the returned root has no container layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrmSaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.orm_save, parent, false);
    // Attachment happens after inflation rather than during it; a true flag with a null parent
    // fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrmSaveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Lookups stop at the first null, and the break leaves id set to that view's id so the code
    // after the block can name it. If rl_date and tv_name were both absent, only rl_date would be
    // reported, since it is checked first.
    missingId: {
      id = R.id.edt_comment;
      EditText edtComment = (EditText) rootView.findViewById(id);
      if (edtComment == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = (ImageView) rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.rl_action;
      RelativeLayout rlAction = (RelativeLayout) rootView.findViewById(id);
      if (rlAction == null) {
        break missingId;
      }

      id = R.id.rl_date;
      RelativeLayout rlDate = (RelativeLayout) rootView.findViewById(id);
      if (rlDate == null) {
        break missingId;
      }

      id = R.id.rl_orm;
      RelativeLayout rlOrm = (RelativeLayout) rootView.findViewById(id);
      if (rlOrm == null) {
        break missingId;
      }

      id = R.id.rl_trainee;
      RelativeLayout rlTrainee = (RelativeLayout) rootView.findViewById(id);
      if (rlTrainee == null) {
        break missingId;
      }

      // The toolbar id is also used by other layouts in this package; findViewById searches only
      // this root and its descendants, so it resolves the toolbar inside this layout.
      id = R.id.toolbar;
      CustomToolBar toolbar = (CustomToolBar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = (TextView) rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_orm;
      TextView tvOrm = (TextView) rootView.findViewById(id);
      if (tvOrm == null) {
        break missingId;
      }

      // Unchecked cast: the root is assumed to be a RelativeLayout, matching the type that getRoot
      // returns.
      return new OrmSaveBinding((RelativeLayout) rootView, edtComment, ivArrow, rlAction, rlDate,
          rlOrm, rlTrainee, toolbar, tvAction, tvConfirm, tvDate, tvName, tvOrm);
    }
    // Turns the numeric id that failed back into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
