/*
 * Binds the material_index layout, finding six views once and keeping them as final fields with
 * the RelativeLayout root. Both inflate overloads build the tree and pass its root to bind, and
 * bind stops at the first view it cannot find, throwing an exception that names that ID.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;

public final class MaterialIndexBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvAddFile;

  @NonNull
  public final TextView tvClubName;

  @NonNull
  public final TextView tvDelete;

  private MaterialIndexBinding(@NonNull RelativeLayout rootView, @NonNull EmptyLayout el,
      @NonNull RecyclerView rvList, @NonNull CustomToolBar toolbar, @NonNull TextView tvAddFile,
      @NonNull TextView tvClubName, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.el = el;
    this.rvList = rvList;
    this.toolbar = toolbar;
    this.tvAddFile = tvAddFile;
    this.tvClubName = tvClubName;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's root; the parent is used only for
    // layout parameters.
    View root = inflater.inflate(R.layout.material_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialIndexBinding bind(@NonNull View rootView) {
    // Carries the ID of the lookup in progress out of the labeled block when a check breaks.
    int id;
    missingId: {
      id = R.id.el;
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Example: if tv_add_file is absent, el, rv_list and toolbar were already found, id stays
      // R.id.tv_add_file, and tv_club_name and tv_delete are not searched.
      id = R.id.tv_add_file;
      TextView tvAddFile = rootView.findViewById(id);
      if (tvAddFile == null) {
        break missingId;
      }

      id = R.id.tv_club_name;
      TextView tvClubName = rootView.findViewById(id);
      if (tvClubName == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      // Built only after all six lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new MaterialIndexBinding((RelativeLayout) rootView, el, rvList, toolbar, tvAddFile,
          tvClubName, tvDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException with its resource name appended,
    // rather than left as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
