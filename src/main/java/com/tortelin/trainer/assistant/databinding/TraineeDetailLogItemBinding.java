/*
 * Binds the trainee_detail_log_item layout, whose root is a ConstraintLayout also exposed as
 * clItem. inflate builds the tree from R.layout.trainee_detail_log_item and hands its root to
 * bind. bind casts the root, then finds each child view by id in a fixed order. On the first null
 * lookup it throws a NullPointerException naming that id; otherwise it passes all views to the
 * private constructor, whose final fields keep them for the life of the binding.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.tortelin.trainer.assistant.R;

public final class TraineeDetailLogItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind takes it from the root rather than from a lookup. Changes
   * made through clItem therefore affect the view that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final SuperTextView stv;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTrainer;

  @NonNull
  public final View vLineBottom;

  @NonNull
  public final View vLineTop;

  private TraineeDetailLogItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull ImageView ivDelete, @NonNull ImageView ivEdit,
      @NonNull LinearLayout llEdit, @NonNull SuperTextView stv, @NonNull TextView tvDate,
      @NonNull TextView tvDate1, @NonNull TextView tvDelete, @NonNull TextView tvEdit,
      @NonNull TextView tvName, @NonNull TextView tvTrainer, @NonNull View vLineBottom,
      @NonNull View vLineTop) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.llEdit = llEdit;
    this.stv = stv;
    this.tvDate = tvDate;
    this.tvDate1 = tvDate1;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvName = tvName;
    this.tvTrainer = tvTrainer;
    this.vLineBottom = vLineBottom;
    this.vLineTop = vLineTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TraineeDetailLogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TraineeDetailLogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params here; the view is added to parent just
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.trainee_detail_log_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TraineeDetailLogItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // clItem comes from casting the root itself, with no findViewById call. A root that is not a
      // ConstraintLayout therefore throws ClassCastException before any child is searched, and no
      // id check covers it.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      // Child lookups start here in a fixed order, and id is reassigned before each one so a break
      // leaves it naming the view that was not found.
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = rootView.findViewById(id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.stv;
      SuperTextView stv = rootView.findViewById(id);
      if (stv == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_1;
      TextView tvDate1 = rootView.findViewById(id);
      if (tvDate1 == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_trainer;
      TextView tvTrainer = rootView.findViewById(id);
      if (tvTrainer == null) {
        break missingId;
      }

      id = R.id.v_line_bottom;
      View vLineBottom = rootView.findViewById(id);
      if (vLineBottom == null) {
        break missingId;
      }

      id = R.id.v_line_top;
      View vLineTop = rootView.findViewById(id);
      if (vLineTop == null) {
        break missingId;
      }

      // rootView is cast again for the root field, giving the same object as clItem. This call is
      // reached only when all twelve child lookups returned non-null views.
      return new TraineeDetailLogItemBinding((ConstraintLayout) rootView, clItem, ivDelete, ivEdit,
          llEdit, stv, tvDate, tvDate1, tvDelete, tvEdit, tvName, tvTrainer, vLineBottom,
          vLineTop);
    }
    // Converts the failing numeric id into a name in the form package:id/entry, so a missing
    // tv_date_1, for example, is reported with an entry ending in tv_date_1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
