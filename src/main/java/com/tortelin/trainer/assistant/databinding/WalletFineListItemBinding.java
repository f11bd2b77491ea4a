/*
 * Wraps one row of the wallet_fine_list_item layout, exposing its three text views and the view
 * under v_bg_1 as typed final fields. inflate creates the row and passes it to bind, which finds
 * each id in order and either returns a populated binding or throws a NullPointerException naming
 * the first missing id.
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

public final class WalletFineListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCoursePrice;

  @NonNull
  public final TextView tvTrainee;

  @NonNull
  public final View vBg1;

  private WalletFineListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCourseName, @NonNull TextView tvCoursePrice, @NonNull TextView tvTrainee,
      @NonNull View vBg1) {
    this.rootView = rootView;
    this.tvCourseName = tvCourseName;
    this.tvCoursePrice = tvCoursePrice;
    this.tvTrainee = tvTrainee;
    this.vBg1 = vBg1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletFineListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletFineListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only sets layout params; addView below attaches the
    // row only when asked and needs a non-null parent then.
    View root = inflater.inflate(R.layout.wallet_fine_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletFineListItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported after the block.
    int id;
    missingId: {
      id = R.id.tv_course_name;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_course_price;
      TextView tvCoursePrice = rootView.findViewById(id);
      if (tvCoursePrice == null) {
        break missingId;
      }

      id = R.id.tv_trainee;
      TextView tvTrainee = rootView.findViewById(id);
      if (tvTrainee == null) {
        break missingId;
      }

      id = R.id.v_bg_1;
      View vBg1 = rootView.findViewById(id);
      if (vBg1 == null) {
        break missingId;
      }

      // Every reference passed here has passed its null check, and the cast requires the row's
      // root to be a ConstraintLayout.
      return new WalletFineListItemBinding((ConstraintLayout) rootView, tvCourseName, tvCoursePrice,
          tvTrainee, vBg1);
    }
    // id keeps the value of the lookup that failed, so for example an absent tv_trainee is
    // reported by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
