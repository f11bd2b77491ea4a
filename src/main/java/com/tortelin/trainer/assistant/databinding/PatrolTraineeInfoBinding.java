/*
 * Resolves the patrol_trainee_info layout into a LinearLayout root with two ImageViews, one
 * LinearLayout and five TextViews. The views are found once and stored in final fields. Callers
 * reach the binding through inflate, which delegates to bind. bind checks the eight ids in order
 * and constructs the binding only when each lookup returned a view.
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
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

/**
 * A view binding for the {@link com.tortelin.trainer.assistant.R.layout#patrol_trainee_info} layout
 * file.
 */
public final class PatrolTraineeInfoBinding implements ViewBinding {
  /**
   * The exact view passed to bind, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivTortelinDetail;

  @NonNull
  public final LinearLayout llRestart;

  @NonNull
  public final TextView tvConsultant;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRestart;

  @NonNull
  public final TextView tvTrainer;

  /**
   * Private and called only from bind, so every argument has already passed a null check.
   */
  private PatrolTraineeInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
      @NonNull ImageView ivTortelinDetail, @NonNull LinearLayout llRestart,
      @NonNull TextView tvConsultant, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull TextView tvRestart, @NonNull TextView tvTrainer) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivTortelinDetail = ivTortelinDetail;
    this.llRestart = llRestart;
    this.tvConsultant = tvConsultant;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvRestart = tvRestart;
    this.tvTrainer = tvTrainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false: the root stays detached and without parent-derived
   * layout params.
   */
  @NonNull
  public static PatrolTraineeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatrolTraineeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; attachment happens only through the explicit
    // addView.
    View root = inflater.inflate(R.layout.patrol_trainee_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatrolTraineeInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be named in the exception.
    int id;
    // Eight lookups run in order, from iv_head to tv_trainer. If iv_head and ll_restart are
    // present but tv_consultant is absent, id is left at R.id.tv_consultant, and tv_name through
    // tv_trainer are never searched.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_tortelin_detail;
      ImageView ivTortelinDetail = rootView.findViewById(id);
      if (ivTortelinDetail == null) {
        break missingId;
      }

      id = R.id.ll_restart;
      // Uses the same R.id.ll_restart constant that PatrolTraineeEmptyBinding looks up, found here
      // beneath this layout's root.
      LinearLayout llRestart = rootView.findViewById(id);
      if (llRestart == null) {
        break missingId;
      }

      id = R.id.tv_consultant;
      TextView tvConsultant = rootView.findViewById(id);
      if (tvConsultant == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_restart;
      TextView tvRestart = rootView.findViewById(id);
      if (tvRestart == null) {
        break missingId;
      }

      id = R.id.tv_trainer;
      TextView tvTrainer = rootView.findViewById(id);
      if (tvTrainer == null) {
        break missingId;
      }

      // All eight children were found; the cast still requires the root itself to be a
      // LinearLayout.
      return new PatrolTraineeInfoBinding((LinearLayout) rootView, ivHead, ivTortelinDetail,
          llRestart, tvConsultant, tvName, tvPhone, tvRestart, tvTrainer);
    }
    // The message carries the full resource name of the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
