/*
 * Binds a trainee_resource_trainee_item row whose root is a SwipeLayout. inflate builds the tree
 * and passes it to bind, which finds nine child views by ID and takes the SwipeLayout straight
 * from the root. It then gives all ten views to the private constructor. The root is therefore
 * held twice, as rootView for getRoot and as the public field sl. Any missing ID aborts with a
 * NullPointerException naming it.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.daimajia.swipe.SwipeLayout;

public final class TraineeResourceTraineeItemBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ImageTextView itvHead;

  @NonNull
  public final ImageView ivCheckStatus;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final RelativeLayout rlCheck;

  @NonNull
  public final RelativeLayout rlTraineeDetail;

  /**
   * The same object getRoot returns. bind casts the root itself rather than searching for an ID,
   * so this field needs no lookup and is never reported as missing.
   */
  @NonNull
  public final SwipeLayout sl;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTrainerName;

  private TraineeResourceTraineeItemBinding(@NonNull SwipeLayout rootView,
      @NonNull ImageTextView itvHead, @NonNull ImageView ivCheckStatus, @NonNull ImageView ivSex,
      @NonNull RelativeLayout rlCheck, @NonNull RelativeLayout rlTraineeDetail,
      @NonNull SwipeLayout sl, @NonNull TextView tvDelete, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvTrainerName) {
    this.rootView = rootView;
    this.itvHead = itvHead;
    this.ivCheckStatus = ivCheckStatus;
    this.ivSex = ivSex;
    this.rlCheck = rlCheck;
    this.rlTraineeDetail = rlTraineeDetail;
    this.sl = sl;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvTrainerName = tvTrainerName;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TraineeResourceTraineeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TraineeResourceTraineeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent, if any, only supplies layout params. The view
    // joins the parent only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.trainee_resource_trainee_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TraineeResourceTraineeItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump past the constructor to the throw, with id
    // holding the ID that failed.
    missingId: {
      id = R.id.itv_head;
      ImageTextView itvHead = rootView.findViewById(id);
      if (itvHead == null) {
        break missingId;
      }

      id = R.id.iv_check_status;
      ImageView ivCheckStatus = rootView.findViewById(id);
      if (ivCheckStatus == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView ivSex = rootView.findViewById(id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.rl_check;
      RelativeLayout rlCheck = rootView.findViewById(id);
      if (rlCheck == null) {
        break missingId;
      }

      id = R.id.rl_trainee_detail;
      RelativeLayout rlTraineeDetail = rootView.findViewById(id);
      if (rlTraineeDetail == null) {
        break missingId;
      }

      // There is no findViewById here, and id is not updated, because the root is the SwipeLayout.
      // A root of another type throws ClassCastException at this cast, after the first five
      // lookups and before the remaining four run.
      SwipeLayout sl = (SwipeLayout) rootView;

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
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

      id = R.id.tv_trainer_name;
      TextView tvTrainerName = rootView.findViewById(id);
      if (tvTrainerName == null) {
        break missingId;
      }

      // The cast is repeated for the constructor's parameter type; it refers to the same object as
      // sl.
      return new TraineeResourceTraineeItemBinding((SwipeLayout) rootView, itvHead, ivCheckStatus,
          ivSex, rlCheck, rlTraineeDetail, sl, tvDelete, tvName, tvPhone, tvTrainerName);
    }
    // For example, a missing tv_trainer_name gives a message ending in :id/tv_trainer_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
