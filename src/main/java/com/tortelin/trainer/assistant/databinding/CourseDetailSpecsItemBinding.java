/*
 * Holds typed references to the four text views of the course_detail_specs_item layout, whose root
 * must be a LinearLayout. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up each view by id and either returns a filled binding or throws, naming the first id it
 * could not find.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class CourseDetailSpecsItemBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot. Its return type is narrowed to LinearLayout, so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvExpiryDays;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvPrice;

  private CourseDetailSpecsItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCount,
      @NonNull TextView tvExpiryDays, @NonNull TextView tvLimit, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.tvExpiryDays = tvExpiryDays;
    this.tvLimit = tvLimit;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDetailSpecsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDetailSpecsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. The add happens below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.course_detail_specs_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDetailSpecsItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that failed. For
    // example, a layout lacking tv_limit leaves id at R.id.tv_limit, and the exception names that
    // entry.
    missingId: {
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

      // If the given root is not a LinearLayout, this cast throws ClassCastException even though
      // all four views were found.
      return new CourseDetailSpecsItemBinding((LinearLayout) rootView, tvCount, tvExpiryDays,
          tvLimit, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
