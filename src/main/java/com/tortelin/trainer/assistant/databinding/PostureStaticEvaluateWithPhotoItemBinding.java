/*
 * Binds the posture_static_evaluate_with_photo_item layout, a ConstraintLayout root holding two
 * ImageViews, a RecyclerView, a SuperTextView, two TextViews and two plain Views. inflate inflates
 * the layout without attaching, adds the root to the parent only when attachToParent is true, then
 * calls bind. bind finds the eight children by id in field order and builds the binding once all
 * are found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.tortelin.trainer.assistant.R;

public final class PostureStaticEvaluateWithPhotoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView ivTrainer;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SuperTextView stv;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTrainer;

  /**
   * vDetail and vLine are typed only as View, so bind requires nothing of them beyond being
   * present.
   */
  @NonNull
  public final View vDetail;

  @NonNull
  public final View vLine;

  /**
   * The constructor is private, so a binding exists only after bind has found all eight views.
   */
  private PostureStaticEvaluateWithPhotoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView7, @NonNull ImageView ivTrainer, @NonNull RecyclerView rv,
      @NonNull SuperTextView stv, @NonNull TextView tvDate, @NonNull TextView tvTrainer,
      @NonNull View vDetail, @NonNull View vLine) {
    this.rootView = rootView;
    this.imageView7 = imageView7;
    this.ivTrainer = ivTrainer;
    this.rv = rv;
    this.stv = stv;
    this.tvDate = tvDate;
    this.tvTrainer = tvTrainer;
    this.vDetail = vDetail;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostureStaticEvaluateWithPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostureStaticEvaluateWithPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the ConstraintLayout root that bind casts. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.posture_static_evaluate_with_photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostureStaticEvaluateWithPhotoItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order follows the field order, which decides which id is reported when several are
      // missing.
      id = R.id.imageView7;
      ImageView imageView7 = rootView.findViewById(id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.iv_trainer;
      ImageView ivTrainer = rootView.findViewById(id);
      if (ivTrainer == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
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

      id = R.id.tv_trainer;
      TextView tvTrainer = rootView.findViewById(id);
      if (tvTrainer == null) {
        break missingId;
      }

      id = R.id.v_detail;
      View vDetail = rootView.findViewById(id);
      if (vDetail == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      return new PostureStaticEvaluateWithPhotoItemBinding((ConstraintLayout) rootView, imageView7,
          ivTrainer, rv, stv, tvDate, tvTrainer, vDetail, vLine);
    }
    // For example, a layout lacking only tv_trainer passes the first five checks and breaks with
    // id set to R.id.tv_trainer, giving a message ending in :id/tv_trainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
