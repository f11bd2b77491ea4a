/*
 * Holds typed references to the views of layout v2_train_course_detail_child_item. inflate builds
 * the view tree and passes its root to bind, which looks up each required child by ID and builds
 * the holder, or throws if one is absent. The root must be a ConstraintLayout, and it is exposed
 * through both getRoot and the field clRoot.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class V2TrainCourseDetailChildItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself rather than looking it up by ID.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final RoundedImageView rivPhoto;

  @NonNull
  public final TextView tvActionDetail;

  @NonNull
  public final TextView tvName;

  private V2TrainCourseDetailChildItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull RoundedImageView rivPhoto,
      @NonNull TextView tvActionDetail, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.rivPhoto = rivPhoto;
    this.tvActionDetail = tvActionDetail;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2TrainCourseDetailChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2TrainCourseDetailChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params that suit the
    // parent while leaving the view detached; addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.v2_train_course_detail_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2TrainCourseDetailChildItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each lookup sets id before searching, so a break reports the first absent view in the order
    // riv_photo, tv_action_detail, tv_name; if tv_action_detail and tv_name are both missing, the
    // message names tv_action_detail.
    missingId: {
      // An unchecked cast, so a root that is not a ConstraintLayout throws ClassCastException
      // before any lookup runs.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.riv_photo;
      RoundedImageView rivPhoto = rootView.findViewById(id);
      if (rivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_action_detail;
      TextView tvActionDetail = rootView.findViewById(id);
      if (tvActionDetail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new V2TrainCourseDetailChildItemBinding((ConstraintLayout) rootView, clRoot, rivPhoto,
          tvActionDetail, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
