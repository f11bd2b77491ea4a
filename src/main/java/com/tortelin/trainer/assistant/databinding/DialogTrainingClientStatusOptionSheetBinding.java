/*
 * Binds the dialog_training_client_status_option_sheet layout to its LinearLayout root, a nested
 * LinearLayout and a title TextView. inflate and bind follow one path: the tree is inflated, both
 * ids are looked up, and construction happens only when both exist.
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

public final class DialogTrainingClientStatusOptionSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * llOptions is a LinearLayout like the root, but it is found by id, while the root comes from
   * the cast in bind.
   */
  @NonNull
  public final LinearLayout llOptions;

  @NonNull
  public final TextView tvTitle;

  private DialogTrainingClientStatusOptionSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llOptions, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llOptions = llOptions;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrainingClientStatusOptionSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, no LayoutParams are created for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrainingClientStatusOptionSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the root rather than parent; with attachToParent true, parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.dialog_training_client_status_option_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrainingClientStatusOptionSheetBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.ll_options;
      // findViewById checks rootView itself before its children, so a root carrying the ll_options
      // id would be returned here.
      LinearLayout llOptions = (LinearLayout) rootView.findViewById(id);
      if (llOptions == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogTrainingClientStatusOptionSheetBinding((LinearLayout) rootView, llOptions,
          tvTitle);
    }
    // Example: if tv_title is absent, the message ends with the package:id/tv_title name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
