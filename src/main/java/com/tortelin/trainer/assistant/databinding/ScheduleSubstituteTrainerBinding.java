/*
 * Binds the schedule_substitute_trainer layout, rooted in a ConstraintLayout, to eight typed
 * views: an EditText for a comment, two RelativeLayout rows, a CustomToolBar and four TextViews.
 * Inflation and binding follow one path, inflate then bind. bind either returns a binding with
 * every field set or throws when a required view is absent.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

public final class ScheduleSubstituteTrainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the EditText itself, not a copy of its text, so the current input must be read from this
   * view at the time it is needed.
   */
  @NonNull
  public final EditText edtComment;

  @NonNull
  public final RelativeLayout rlTrainer;

  @NonNull
  public final RelativeLayout rlType;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTrainerName;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so that only bind creates instances, after every view has passed its null check.
   */
  private ScheduleSubstituteTrainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtComment, @NonNull RelativeLayout rlTrainer,
      @NonNull RelativeLayout rlType, @NonNull CustomToolBar toolbar, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvTrainerName, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.edtComment = edtComment;
    this.rlTrainer = rlTrainer;
    this.rlType = rlType;
    this.toolbar = toolbar;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTrainerName = tvTrainerName;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, leaving the root detached and without layout params
   * from a container.
   */
  @NonNull
  public static ScheduleSubstituteTrainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleSubstituteTrainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned View as the layout root, which bind needs.
    // The manual addView then requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.schedule_substitute_trainer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleSubstituteTrainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Setting id before each lookup lets a break report exactly which view was missing. The fixed
    // order makes edt_comment the first reported if it and others are absent.
    missingId: {
      id = R.id.edt_comment;
      EditText edtComment = rootView.findViewById(R.id.edt_comment);
      if (edtComment == null) {
        break missingId;
      }

      id = R.id.rl_trainer;
      RelativeLayout rlTrainer = rootView.findViewById(R.id.rl_trainer);
      if (rlTrainer == null) {
        break missingId;
      }

      id = R.id.rl_type;
      RelativeLayout rlType = rootView.findViewById(R.id.rl_type);
      if (rlType == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_trainer_name;
      TextView tvTrainerName = rootView.findViewById(R.id.tv_trainer_name);
      if (tvTrainerName == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(R.id.tv_type);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null. The cast fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new ScheduleSubstituteTrainerBinding((ConstraintLayout) rootView, edtComment, rlTrainer,
          rlType, toolbar, tvCancel, tvConfirm, tvTrainerName, tvType);
    }
    // The message uses the resource entry name, so a missing tv_confirm reports an id ending in
    // ":id/tv_confirm".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
