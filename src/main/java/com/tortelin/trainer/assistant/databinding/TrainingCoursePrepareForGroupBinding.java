/*
 * Binds the training_course_prepare_for_group layout. inflate reads the layout and passes its root
 * to bind, which looks up a RecyclerView, a CustomToolBar, two TextViews and a plain View by id.
 * The lookups run in order and stop at the first absent id, which is reported through a
 * NullPointerException carrying its resource name. The private constructor is called only when all
 * five are found, and the root must be a RelativeLayout because bind casts it.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

public final class TrainingCoursePrepareForGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Exposed as a bare RecyclerView; bind sets no adapter or layout manager on it, so the caller
   * must.
   */
  @NonNull
  public final RecyclerView rvTrainee;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vTop;

  private TrainingCoursePrepareForGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvTrainee, @NonNull CustomToolBar toolbar,
      @NonNull TextView tvConfirm, @NonNull TextView tvTitle, @NonNull View vTop) {
    this.rootView = rootView;
    this.rvTrainee = rvTrainee;
    this.toolbar = toolbar;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainingCoursePrepareForGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainingCoursePrepareForGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters for the root here; if attachment is requested it
    // happens next, and then parent must be non-null.
    View root = inflater.inflate(R.layout.training_course_prepare_for_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainingCoursePrepareForGroupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      // Lookup order decides the reported id: if rv_trainee and tv_title are both missing, the
      // exception names rv_trainee.
      id = R.id.rv_trainee;
      RecyclerView rvTrainee = rootView.findViewById(id);
      if (rvTrainee == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = rootView.findViewById(id);
      if (vTop == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views; a root that is not a
      // RelativeLayout fails here with ClassCastException.
      return new TrainingCoursePrepareForGroupBinding((RelativeLayout) rootView, rvTrainee, toolbar,
          tvConfirm, tvTitle, vTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
