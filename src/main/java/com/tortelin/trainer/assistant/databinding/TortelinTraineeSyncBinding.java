/*
 * Gives typed, final references to the views of a tortelin_trainee_sync tree. inflate builds the
 * tree from the layout resource, optionally attaches it to a parent, and passes it to bind. bind
 * resolves 17 ids in a fixed order and throws on the first one that is absent. Otherwise it builds
 * the instance, with the root cast to ConstraintLayout.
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

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds the ConstraintLayout root of R.layout.tortelin_trainee_sync and its 17 required child views,
 * each resolved and null-checked in bind.
 */
public final class TortelinTraineeSyncBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView5;

  /**
   * Unlike in TortelinTeamSyncBinding, iv_tortelin_center and iv_center are plain ImageView here,
   * so any ImageView subclass under these ids is accepted.
   */
  @NonNull
  public final ImageView ivTortelinCenter;

  /**
   * The two RoundedImageView fields require that class, or a subclass of it, at their ids.
   */
  @NonNull
  public final RoundedImageView ivTortelinTrainer;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final RoundedImageView ivTrainer;

  /**
   * A LinearLayout child, separate from the ConstraintLayout root; bind throws ClassCastException
   * if the element with id ll_empty is a different kind of ViewGroup.
   */
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvTortelinCenterName;

  @NonNull
  public final TextView tvTortelinTrainerName;

  @NonNull
  public final TextView tvCenterName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSyncTime;

  @NonNull
  public final TextView tvSyncTrainee;

  @NonNull
  public final View view10;

  @NonNull
  public final View view11;

  /**
   * The parameter order mirrors the call at the end of bind. Many TextView parameters share a
   * type, so swapping two would compile and bind the wrong views without any error.
   */
  private TortelinTraineeSyncBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView5,
      @NonNull ImageView ivTortelinCenter, @NonNull RoundedImageView ivTortelinTrainer,
      @NonNull ImageView ivCenter, @NonNull RoundedImageView ivTrainer,
      @NonNull LinearLayout llEmpty, @NonNull TextView textView10, @NonNull TextView textView12,
      @NonNull CustomToolBar toolbar, @NonNull TextView tvTortelinCenterName,
      @NonNull TextView tvTortelinTrainerName, @NonNull TextView tvCenterName,
      @NonNull TextView tvName, @NonNull TextView tvSyncTime, @NonNull TextView tvSyncTrainee,
      @NonNull View view10, @NonNull View view11) {
    this.rootView = rootView;
    this.imageView5 = imageView5;
    this.ivTortelinCenter = ivTortelinCenter;
    this.ivTortelinTrainer = ivTortelinTrainer;
    this.ivCenter = ivCenter;
    this.ivTrainer = ivTrainer;
    this.llEmpty = llEmpty;
    this.textView10 = textView10;
    this.textView12 = textView12;
    this.toolbar = toolbar;
    this.tvTortelinCenterName = tvTortelinCenterName;
    this.tvTortelinTrainerName = tvTortelinTrainerName;
    this.tvCenterName = tvCenterName;
    this.tvName = tvName;
    this.tvSyncTime = tvSyncTime;
    this.tvSyncTrainee = tvSyncTrainee;
    this.view10 = view10;
    this.view11 = view11;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TortelinTraineeSyncBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach set to false, so the attach branch of the three-argument
    // overload is never taken from here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TortelinTraineeSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding later keeps root as the layout's own root view, which is the
    // object bind must receive; parent still supplies layout params when given.
    View root = inflater.inflate(R.layout.tortelin_trainee_sync, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException before any
    // binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree from any source, as long as it has the 17 ids with compatible view classes and
   * a ConstraintLayout root.
   */
  @NonNull
  public static TortelinTraineeSyncBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order decides which id is reported: if both imageView5 and tv_name are absent,
      // the message names only imageView5.
      id = R.id.imageView5;
      ImageView imageView5 = rootView.findViewById(id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.iv_tortelin_center;
      ImageView ivTortelinCenter = rootView.findViewById(id);
      if (ivTortelinCenter == null) {
        break missingId;
      }

      id = R.id.iv_tortelin_trainer;
      RoundedImageView ivTortelinTrainer = rootView.findViewById(id);
      if (ivTortelinTrainer == null) {
        break missingId;
      }

      id = R.id.iv_center;
      ImageView ivCenter = rootView.findViewById(id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.iv_trainer;
      RoundedImageView ivTrainer = rootView.findViewById(id);
      if (ivTrainer == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = rootView.findViewById(id);
      if (textView12 == null) {
        break missingId;
      }

      // id is reassigned before each lookup, so at a break it holds the id that failed; here a
      // null toolbar reports R.id.toolbar.
      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_tortelin_center_name;
      TextView tvTortelinCenterName = rootView.findViewById(id);
      if (tvTortelinCenterName == null) {
        break missingId;
      }

      id = R.id.tv_tortelin_trainer_name;
      TextView tvTortelinTrainerName = rootView.findViewById(id);
      if (tvTortelinTrainerName == null) {
        break missingId;
      }

      id = R.id.tv_center_name;
      TextView tvCenterName = rootView.findViewById(id);
      if (tvCenterName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sync_time;
      TextView tvSyncTime = rootView.findViewById(id);
      if (tvSyncTime == null) {
        break missingId;
      }

      id = R.id.tv_sync_trainee;
      TextView tvSyncTrainee = rootView.findViewById(id);
      if (tvSyncTrainee == null) {
        break missingId;
      }

      id = R.id.view10;
      View view10 = rootView.findViewById(id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view11;
      View view11 = rootView.findViewById(id);
      if (view11 == null) {
        break missingId;
      }

      // All lookups have passed; the root cast is the last check, so a root of another class
      // throws ClassCastException only after every child was found.
      return new TortelinTraineeSyncBinding((ConstraintLayout) rootView, imageView5, ivTortelinCenter,
          ivTortelinTrainer, ivCenter, ivTrainer, llEmpty, textView10, textView12, toolbar,
          tvTortelinCenterName, tvTortelinTrainerName, tvCenterName, tvName, tvSyncTime, tvSyncTrainee,
          view10, view11);
    }
    // For example, a missing view11 gives a message whose resource name ends in id/view11.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
