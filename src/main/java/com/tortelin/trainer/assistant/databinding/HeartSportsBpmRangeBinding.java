/*
 * Binds the heart_sports_bpm_range layout: a LinearLayout root and five TextViews resolved in one
 * pass. inflate builds the view tree and delegates to bind. bind finds each TextView by id in
 * order and constructs the binding only when all five exist. Otherwise it throws a
 * NullPointerException naming the first one it could not find.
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

/**
 * A view binding for the {@link com.tortelin.trainer.assistant.R.layout#heart_sports_bpm_range} layout
 * file.
 */
public final class HeartSportsBpmRangeBinding implements ViewBinding {
  /**
   * Root passed to bind; returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSportsBpmMarkVal;

  @NonNull
  public final TextView tvSportsMarkVal2;

  @NonNull
  public final TextView tvSportsMarkVal3;

  @NonNull
  public final TextView tvSportsMarkVal4;

  @NonNull
  public final TextView tvSportsMarkVal5;

  /**
   * Only stores the references; all checking has already happened in bind, which is the sole
   * caller.
   */
  private HeartSportsBpmRangeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSportsBpmMarkVal, @NonNull TextView tvSportsMarkVal2,
      @NonNull TextView tvSportsMarkVal3, @NonNull TextView tvSportsMarkVal4,
      @NonNull TextView tvSportsMarkVal5) {
    this.rootView = rootView;
    this.tvSportsBpmMarkVal = tvSportsBpmMarkVal;
    this.tvSportsMarkVal2 = tvSportsMarkVal2;
    this.tvSportsMarkVal3 = tvSportsMarkVal3;
    this.tvSportsMarkVal4 = tvSportsMarkVal4;
    this.tvSportsMarkVal5 = tvSportsMarkVal5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the tree is built detached and without
   * parent-generated layout params.
   */
  @NonNull
  public static HeartSportsBpmRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeartSportsBpmRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment under this method's control, so addView runs at most once and
    // only on request.
    View root = inflater.inflate(R.layout.heart_sports_bpm_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeartSportsBpmRangeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be named in the exception.
    int id;
    // The first id follows a different naming pattern from the other four, tv_sports_bpm_mark_val
    // versus tv_sports_mark_val_N for N from 2 to 5. Each field is bound to exactly the id used in
    // its own lookup.
    missingId: {
      id = R.id.tv_sports_bpm_mark_val;
      TextView tvSportsBpmMarkVal = rootView.findViewById(id);
      if (tvSportsBpmMarkVal == null) {
        break missingId;
      }

      id = R.id.tv_sports_mark_val_2;
      TextView tvSportsMarkVal2 = rootView.findViewById(id);
      if (tvSportsMarkVal2 == null) {
        break missingId;
      }

      id = R.id.tv_sports_mark_val_3;
      TextView tvSportsMarkVal3 = rootView.findViewById(id);
      if (tvSportsMarkVal3 == null) {
        break missingId;
      }

      id = R.id.tv_sports_mark_val_4;
      TextView tvSportsMarkVal4 = rootView.findViewById(id);
      if (tvSportsMarkVal4 == null) {
        break missingId;
      }

      id = R.id.tv_sports_mark_val_5;
      TextView tvSportsMarkVal5 = rootView.findViewById(id);
      if (tvSportsMarkVal5 == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the cast then requires the root to
      // be a LinearLayout or throws ClassCastException.
      return new HeartSportsBpmRangeBinding((LinearLayout) rootView, tvSportsBpmMarkVal,
          tvSportsMarkVal2, tvSportsMarkVal3, tvSportsMarkVal4, tvSportsMarkVal5);
    }
    // Uses the id recorded just before the failing lookup. For example, if only
    // tv_sports_mark_val_4 is absent, the message names that id and tv_sports_mark_val_5 is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
