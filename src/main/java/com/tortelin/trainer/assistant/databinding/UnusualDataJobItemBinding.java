/*
 * Exposes the views of the unusual_data_job_item layout: an ImageTextView, the RecyclerView
 * rv_unusual and four TextViews under a ConstraintLayout root. inflate builds the tree from the
 * layout and passes its root to bind, which resolves the six ids in a fixed order and constructs
 * the binding only when every one is present. A missing id stops the lookups at that point and
 * raises a NullPointerException carrying its resource name.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.ImageTextView;

public final class UnusualDataJobItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageTextView itvHead;

  /**
   * Only the reference is held; no adapter or layout manager is set in this class, so the code
   * using the binding configures the list.
   */
  @NonNull
  public final RecyclerView rvUnusual;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTraineeName;

  @NonNull
  public final TextView tvTrainerName;

  @NonNull
  public final TextView tvUnusualDataName;

  /**
   * Private and called only from bind after all six lookups succeed, so every field is non-null;
   * the parameter order must match the call in bind.
   */
  private UnusualDataJobItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageTextView itvHead, @NonNull RecyclerView rvUnusual, @NonNull TextView tvDate,
      @NonNull TextView tvTraineeName, @NonNull TextView tvTrainerName,
      @NonNull TextView tvUnusualDataName) {
    this.rootView = rootView;
    this.itvHead = itvHead;
    this.rvUnusual = rvUnusual;
    this.tvDate = tvDate;
    this.tvTraineeName = tvTraineeName;
    this.tvTrainerName = tvTrainerName;
    this.tvUnusualDataName = tvUnusualDataName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnusualDataJobItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnusualDataJobItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, only shapes the root's layout params; adding it to parent happens below
    // and only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.unusual_data_job_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnusualDataJobItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run itv_head, rv_unusual, tv_date, tv_trainee_name, tv_trainer_name,
    // tv_unusual_data_name; if both tv_date and tv_trainer_name were missing, the break at tv_date
    // fires first and only tv_date is reported.
    missingId: {
      id = R.id.itv_head;
      ImageTextView itvHead = rootView.findViewById(id);
      if (itvHead == null) {
        break missingId;
      }

      id = R.id.rv_unusual;
      RecyclerView rvUnusual = rootView.findViewById(id);
      if (rvUnusual == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_trainee_name;
      TextView tvTraineeName = rootView.findViewById(id);
      if (tvTraineeName == null) {
        break missingId;
      }

      id = R.id.tv_trainer_name;
      TextView tvTrainerName = rootView.findViewById(id);
      if (tvTrainerName == null) {
        break missingId;
      }

      id = R.id.tv_unusual_data_name;
      TextView tvUnusualDataName = rootView.findViewById(id);
      if (tvUnusualDataName == null) {
        break missingId;
      }

      // Reached only when all six views were found; the cast requires a ConstraintLayout root.
      return new UnusualDataJobItemBinding((ConstraintLayout) rootView, itvHead, rvUnusual, tvDate,
          tvTraineeName, tvTrainerName, tvUnusualDataName);
    }
    // id still holds the id that failed, so the message names that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
