/*
 * Binds the pop_team_center layout, a LinearLayout root with two rows, llChange and llSync.
 * Callers either inflate it or bind an existing tree. bind requires both rows and otherwise throws
 * a NullPointerException with the missing ID's resource name.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class PopTeamCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llChange;

  @NonNull
  public final LinearLayout llSync;

  private PopTeamCenterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llChange,
      @NonNull LinearLayout llSync) {
    this.rootView = rootView;
    this.llChange = llChange;
    this.llSync = llSync;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTeamCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTeamCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout params but attached only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_team_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTeamCenterBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so if ll_change is absent the error names ll_change even
    // when ll_sync is absent too.
    missingId: {
      id = R.id.ll_change;
      LinearLayout llChange = rootView.findViewById(id);
      if (llChange == null) {
        break missingId;
      }

      id = R.id.ll_sync;
      LinearLayout llSync = rootView.findViewById(id);
      if (llSync == null) {
        break missingId;
      }

      return new PopTeamCenterBinding((LinearLayout) rootView, llChange, llSync);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
