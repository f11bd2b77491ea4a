/*
 * Typed holder for a live recording action layout: three constraint layouts, two images, two
 * linear layouts, a rounded image, a recycler view and five text views. Both inflate methods
 * funnel into bind, which resolves the fourteen children by id in a fixed order and builds the
 * instance only when all are present. Each field is public final and assigned once in the private
 * constructor, so callers read views directly from the binding and never see a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tortelin.trainer.assistant.R;

/**
 * A view binding for the {@link com.tortelin.trainer.assistant.R.layout#v2_training_live_recording_action} layout
 * file.
 */
public final class V2TrainingLiveRecordingActionBinding implements ViewBinding {
  /**
   * The outermost view of the layout; getRoot returns it, and it is the one view to add to or
   * remove from a hierarchy.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clAdd;

  @NonNull
  public final ConstraintLayout clEdit;

  @NonNull
  public final ConstraintLayout clFinish;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivMoreArrow;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llHint;

  @NonNull
  public final RoundedImageView rivPhoto;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvActionHistory;

  @NonNull
  public final TextView tvCountType;

  @NonNull
  public final TextView tvEditFinish;

  @NonNull
  public final TextView tvLoop;

  @NonNull
  public final TextView tvName;

  private V2TrainingLiveRecordingActionBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAdd, @NonNull ConstraintLayout clEdit,
      @NonNull ConstraintLayout clFinish, @NonNull ImageView ivMore, @NonNull ImageView ivMoreArrow,
      @NonNull LinearLayout llAction, @NonNull LinearLayout llHint,
      @NonNull RoundedImageView rivPhoto, @NonNull RecyclerView rv,
      @NonNull TextView tvActionHistory, @NonNull TextView tvCountType,
      @NonNull TextView tvEditFinish, @NonNull TextView tvLoop, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clAdd = clAdd;
    this.clEdit = clEdit;
    this.clFinish = clFinish;
    this.ivMore = ivMore;
    this.ivMoreArrow = ivMoreArrow;
    this.llAction = llAction;
    this.llHint = llHint;
    this.rivPhoto = rivPhoto;
    this.rv = rv;
    this.tvActionHistory = tvActionHistory;
    this.tvCountType = tvCountType;
    this.tvEditFinish = tvEditFinish;
    this.tvLoop = tvLoop;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2TrainingLiveRecordingActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets default layout parameters and is not attached;
    // the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2TrainingLiveRecordingActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the returned view is this layout's root; attaching afterwards
    // keeps bind working on the correct view, and a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.v2_training_live_recording_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2TrainingLiveRecordingActionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be named in the exception.
    int id;
    // Each null lookup breaks out of this block with id still holding the failing id; lookups run
    // in the listed order, so with several views missing the first in order, such as cl_add, is
    // the one reported.
    missingId: {
      id = R.id.cl_add;
      ConstraintLayout clAdd = rootView.findViewById(id);
      if (clAdd == null) {
        break missingId;
      }

      id = R.id.cl_edit;
      ConstraintLayout clEdit = rootView.findViewById(id);
      if (clEdit == null) {
        break missingId;
      }

      id = R.id.cl_finish;
      ConstraintLayout clFinish = rootView.findViewById(id);
      if (clFinish == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_more_arrow;
      ImageView ivMoreArrow = rootView.findViewById(id);
      if (ivMoreArrow == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = rootView.findViewById(id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.ll_hint;
      LinearLayout llHint = rootView.findViewById(id);
      if (llHint == null) {
        break missingId;
      }

      id = R.id.riv_photo;
      // findViewById is generic and the cast happens at this assignment, so a view with this id of
      // another type throws ClassCastException instead of failing the null check.
      RoundedImageView rivPhoto = rootView.findViewById(id);
      if (rivPhoto == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_action_history;
      TextView tvActionHistory = rootView.findViewById(id);
      if (tvActionHistory == null) {
        break missingId;
      }

      id = R.id.tv_count_type;
      TextView tvCountType = rootView.findViewById(id);
      if (tvCountType == null) {
        break missingId;
      }

      id = R.id.tv_edit_finish;
      TextView tvEditFinish = rootView.findViewById(id);
      if (tvEditFinish == null) {
        break missingId;
      }

      id = R.id.tv_loop;
      TextView tvLoop = rootView.findViewById(id);
      if (tvLoop == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast also requires the root passed to
      // bind to be a LinearLayout, or ClassCastException is thrown.
      return new V2TrainingLiveRecordingActionBinding((LinearLayout) rootView, clAdd, clEdit,
          clFinish, ivMore, ivMoreArrow, llAction, llHint, rivPhoto, rv, tvActionHistory,
          tvCountType, tvEditFinish, tvLoop, tvName);
    }
    // getResourceName converts the saved id into its readable resource name, so a missing tv_name
    // is reported by name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
