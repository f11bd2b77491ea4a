/*
 * Binds the pop_trainee_case_menu layout, a LinearLayout root with four TextViews: tvChangeTitle,
 * tvEditBg, tvEditComparePhoto and tvEditData. inflate builds the tree and defers to bind. bind
 * requires all four views and otherwise throws a NullPointerException carrying the missing view's
 * resource name.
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

public final class PopTraineeCaseMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChangeTitle;

  @NonNull
  public final TextView tvEditBg;

  @NonNull
  public final TextView tvEditComparePhoto;

  @NonNull
  public final TextView tvEditData;

  private PopTraineeCaseMenuBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvChangeTitle, @NonNull TextView tvEditBg,
      @NonNull TextView tvEditComparePhoto, @NonNull TextView tvEditData) {
    this.rootView = rootView;
    this.tvChangeTitle = tvChangeTitle;
    this.tvEditBg = tvEditBg;
    this.tvEditComparePhoto = tvEditComparePhoto;
    this.tvEditData = tvEditData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTraineeCaseMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller places getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTraineeCaseMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding afterwards keeps attaching under this
    // method's control. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_trainee_case_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTraineeCaseMenuBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the order tv_change_title, tv_edit_bg, tv_edit_compare_photo, tv_edit_data.
    // Since id is set before each search, the first null result decides the reported ID.
    missingId: {
      id = R.id.tv_change_title;
      TextView tvChangeTitle = rootView.findViewById(id);
      if (tvChangeTitle == null) {
        break missingId;
      }

      id = R.id.tv_edit_bg;
      TextView tvEditBg = rootView.findViewById(id);
      if (tvEditBg == null) {
        break missingId;
      }

      id = R.id.tv_edit_compare_photo;
      TextView tvEditComparePhoto = rootView.findViewById(id);
      if (tvEditComparePhoto == null) {
        break missingId;
      }

      id = R.id.tv_edit_data;
      TextView tvEditData = rootView.findViewById(id);
      if (tvEditData == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type raises ClassCastException here.
      return new PopTraineeCaseMenuBinding((LinearLayout) rootView, tvChangeTitle, tvEditBg,
          tvEditComparePhoto, tvEditData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
