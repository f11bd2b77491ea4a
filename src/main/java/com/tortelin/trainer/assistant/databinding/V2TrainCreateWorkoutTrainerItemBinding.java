/*
 * Binds the row layout v2_train_create_workout_trainer_item and exposes four child views alongside
 * its LinearLayout root. Inflation goes through inflate, which hands the tree to bind. bind looks
 * up itv_head, iv_delete, ll_root and tv_name in that order and throws a NullPointerException
 * naming the first one that is absent.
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
import com.tortelin.trainer.assistant.widget.ImageTextView;

public final class V2TrainCreateWorkoutTrainerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageTextView itvHead;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so bind creates each instance only after every lookup has succeeded.
   */
  private V2TrainCreateWorkoutTrainerItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageTextView itvHead, @NonNull ImageView ivDelete, @NonNull LinearLayout llRoot,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.itvHead = itvHead;
    this.ivDelete = ivDelete;
    this.llRoot = llRoot;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2TrainCreateWorkoutTrainerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2TrainCreateWorkoutTrainerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row root that bind expects. The parent
    // only shapes its layout params, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.v2_train_create_workout_trainer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2TrainCreateWorkoutTrainerItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.itv_head;
      ImageTextView itvHead = rootView.findViewById(id);
      if (itvHead == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      // findViewById also checks the view it is called on, so if the root itself carried ll_root,
      // llRoot and rootView would be the same view.
      id = R.id.ll_root;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the row's root element to be a LinearLayout.
      return new V2TrainCreateWorkoutTrainerItemBinding((LinearLayout) rootView, itvHead, ivDelete,
          llRoot, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
