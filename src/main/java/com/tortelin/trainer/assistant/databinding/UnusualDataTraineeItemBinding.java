/*
 * Binds the five required children of the unusual_data_trainee_item layout to final fields. The
 * inflate overloads inflate the layout and pass its root to bind, which looks up each child by id
 * in a fixed order. Unlike some sibling bindings, the root is cast to ConstraintLayout only at the
 * end, so a missing child is reported before a wrong root type is.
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

public final class UnusualDataTraineeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageTextView itvHead;

  @NonNull
  public final RecyclerView rvUnusual;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTraineeName;

  @NonNull
  public final TextView tvUnusualDataName;

  private UnusualDataTraineeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageTextView itvHead, @NonNull RecyclerView rvUnusual, @NonNull TextView tvDate,
      @NonNull TextView tvTraineeName, @NonNull TextView tvUnusualDataName) {
    this.rootView = rootView;
    this.itvHead = itvHead;
    this.rvUnusual = rvUnusual;
    this.tvDate = tvDate;
    this.tvTraineeName = tvTraineeName;
    this.tvUnusualDataName = tvUnusualDataName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is returned unattached and without container layout params.
   */
  @NonNull
  public static UnusualDataTraineeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used by the inflater only for layout params; addView attaches the root itself, so a
   * true attachToParent needs a non-null parent.
   */
  @NonNull
  public static UnusualDataTraineeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.unusual_data_trainee_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run itvHead, rvUnusual, tvDate, tvTraineeName, tvUnusualDataName; if rv_unusual is
   * absent, itvHead is found and the error names rv_unusual.
   */
  @NonNull
  public static UnusualDataTraineeItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported after the block.
    int id;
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

      id = R.id.tv_unusual_data_name;
      TextView tvUnusualDataName = rootView.findViewById(id);
      if (tvUnusualDataName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new UnusualDataTraineeItemBinding((ConstraintLayout) rootView, itvHead, rvUnusual,
          tvDate, tvTraineeName, tvUnusualDataName);
    }
    // id still holds the failed lookup's id here, because the break leaves the block before it is
    // reassigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
