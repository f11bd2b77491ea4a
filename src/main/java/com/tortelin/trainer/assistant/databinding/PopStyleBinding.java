/*
 * Binds the pop_style layout, whose LinearLayout root holds two rows, llDataMode and
 * llSimplePhoto, each with a TextView. inflate creates the tree and defers to bind. bind finds all
 * four required views by ID or throws a NullPointerException naming the first one missing, so the
 * final fields are never null once an instance exists.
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

public final class PopStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDataMode;

  @NonNull
  public final LinearLayout llSimplePhoto;

  @NonNull
  public final TextView tvDataMode;

  @NonNull
  public final TextView tvSimplePhoto;

  private PopStyleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDataMode,
      @NonNull LinearLayout llSimplePhoto, @NonNull TextView tvDataMode,
      @NonNull TextView tvSimplePhoto) {
    this.rootView = rootView;
    this.llDataMode = llDataMode;
    this.llSimplePhoto = llSimplePhoto;
    this.tvDataMode = tvDataMode;
    this.tvSimplePhoto = tvSimplePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here so that adding happens only in the branch below. A
    // null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.pop_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopStyleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ll_data_mode, ll_simple_photo, tv_data_mode, tv_simple_photo, and
    // the first null one decides which ID the error reports.
    missingId: {
      id = R.id.ll_data_mode;
      LinearLayout llDataMode = rootView.findViewById(id);
      if (llDataMode == null) {
        break missingId;
      }

      id = R.id.ll_simple_photo;
      LinearLayout llSimplePhoto = rootView.findViewById(id);
      if (llSimplePhoto == null) {
        break missingId;
      }

      id = R.id.tv_data_mode;
      TextView tvDataMode = rootView.findViewById(id);
      if (tvDataMode == null) {
        break missingId;
      }

      id = R.id.tv_simple_photo;
      TextView tvSimplePhoto = rootView.findViewById(id);
      if (tvSimplePhoto == null) {
        break missingId;
      }

      return new PopStyleBinding((LinearLayout) rootView, llDataMode, llSimplePhoto, tvDataMode,
          tvSimplePhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
