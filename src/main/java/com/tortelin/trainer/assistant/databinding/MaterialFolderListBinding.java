/*
 * Binds the material_folder_list layout: seven views, among them a SwipeRefreshLayout and a
 * RecyclerView, are found once and kept as final fields next to the RelativeLayout root. The
 * inflate overloads build the tree from that layout and pass its root to bind, which a caller may
 * also use on an existing tree. The lookups run in a fixed order, and the first that returns null
 * ends binding with an exception that names the ID.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;

public final class MaterialFolderListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Looked up by the ID srf_list; findViewById's generic result is assigned to this type, so a
   * view of another type under that ID fails with ClassCastException.
   */
  @NonNull
  public final SwipeRefreshLayout srfList;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvAdminEditHint;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHint;

  private MaterialFolderListBinding(@NonNull RelativeLayout rootView, @NonNull EmptyLayout el,
      @NonNull RecyclerView rvList, @NonNull SwipeRefreshLayout srfList,
      @NonNull CustomToolBar toolbar, @NonNull TextView tvAdminEditHint,
      @NonNull TextView tvConfirm, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.el = el;
    this.rvList = rvList;
    this.srfList = srfList;
    this.toolbar = toolbar;
    this.tvAdminEditHint = tvAdminEditHint;
    this.tvConfirm = tvConfirm;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialFolderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; its layout parameters are not resolved against a container because
    // no parent is passed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialFolderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.material_folder_list, parent, false);
    if (attachToParent) {
      // Attaching happens here rather than inside inflate so that bind receives the layout's root
      // instead of the parent; a null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialFolderListBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so a break leaves the failing ID in place for the message.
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

      id = R.id.srf_list;
      SwipeRefreshLayout srfList = rootView.findViewById(id);
      if (srfList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_admin_edit_hint;
      TextView tvAdminEditHint = rootView.findViewById(id);
      if (tvAdminEditHint == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      // Reached only if none of the seven lookups broke out; the root must be a RelativeLayout or
      // the cast throws.
      return new MaterialFolderListBinding((RelativeLayout) rootView, el, rvList, srfList, toolbar,
          tvAdminEditHint, tvConfirm, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
