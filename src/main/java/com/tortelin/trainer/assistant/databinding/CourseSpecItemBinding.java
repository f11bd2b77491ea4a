/*
 * Binds the course_spec_item layout, a ConstraintLayout root with four TextViews, to public final
 * fields. The rlItem field is not looked up: it is the root view itself, so rlItem and getRoot
 * return the same object. Creation goes through bind alone, reached from either inflate overload.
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

public final class CourseSpecItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rlItem;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvExpiryDays;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvPrice;

  private CourseSpecItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rlItem, @NonNull TextView tvCount, @NonNull TextView tvExpiryDays,
      @NonNull TextView tvLimit, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.rlItem = rlItem;
    this.tvCount = tvCount;
    this.tvExpiryDays = tvExpiryDays;
    this.tvLimit = tvLimit;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseSpecItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseSpecItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_spec_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseSpecItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from rootView by a cast rather than by findViewById, so it needs no null check and
      // can never be reported as missing. A root that is not a ConstraintLayout throws
      // ClassCastException here, before any child is looked up.
      ConstraintLayout rlItem = (ConstraintLayout) rootView;

      // The four text views are checked in order. On a null, id still holds the failing id when
      // the block is left. For a missing tv_limit, the message names tv_limit even though tv_count
      // and tv_expiry_days were found.
      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_expiry_days;
      TextView tvExpiryDays = rootView.findViewById(id);
      if (tvExpiryDays == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      TextView tvLimit = rootView.findViewById(id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      return new CourseSpecItemBinding((ConstraintLayout) rootView, rlItem, tvCount, tvExpiryDays,
          tvLimit, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
