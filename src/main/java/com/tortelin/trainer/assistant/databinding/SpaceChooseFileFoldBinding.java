/*
 * Binds the thirteen required child views of the space_choose_file_fold layout to public final
 * fields so callers use them without further lookups; the root is a ConstraintLayout. Both inflate
 * overloads end in bind, and bind is the only caller of the private constructor. An instance
 * therefore exists only when every child has been found. bind looks the views up one at a time in
 * a fixed order; the first absent id stops the search and is reported by resource name in a
 * NullPointerException.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.EmptyLayout;

public final class SpaceChooseFileFoldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomAction;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCreateFolder;

  @NonNull
  public final LinearLayout llBreadcrumb;

  @NonNull
  public final LinearLayout llCreateFolder;

  @NonNull
  public final RecyclerView rvBreadcrumb;

  @NonNull
  public final RecyclerView rvFile;

  @NonNull
  public final TextView tvCreateFolder;

  @NonNull
  public final TextView tvRoot;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUploadToDir;

  @NonNull
  public final View vBottomDivider;

  /**
   * Parameters follow the lookup order in bind. Since bind passes only non-null views, every field
   * holds a view from the same inflated tree.
   */
  private SpaceChooseFileFoldBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomAction, @NonNull EmptyLayout el, @NonNull ImageView ivBack,
      @NonNull ImageView ivCreateFolder, @NonNull LinearLayout llBreadcrumb,
      @NonNull LinearLayout llCreateFolder, @NonNull RecyclerView rvBreadcrumb,
      @NonNull RecyclerView rvFile, @NonNull TextView tvCreateFolder, @NonNull TextView tvRoot,
      @NonNull TextView tvTitle, @NonNull TextView tvUploadToDir, @NonNull View vBottomDivider) {
    this.rootView = rootView;
    this.clBottomAction = clBottomAction;
    this.el = el;
    this.ivBack = ivBack;
    this.ivCreateFolder = ivCreateFolder;
    this.llBreadcrumb = llBreadcrumb;
    this.llCreateFolder = llCreateFolder;
    this.rvBreadcrumb = rvBreadcrumb;
    this.rvFile = rvFile;
    this.tvCreateFolder = tvCreateFolder;
    this.tvRoot = tvRoot;
    this.tvTitle = tvTitle;
    this.tvUploadToDir = tvUploadToDir;
    this.vBottomDivider = vBottomDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpaceChooseFileFoldBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater cannot build layout params for the root, so the root's layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpaceChooseFileFoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, still shapes the root's layout params even though attachToRoot is
    // false, and bind receives the layout's own root. Attaching happens separately, so
    // attachToParent true with a null parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.space_choose_file_fold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpaceChooseFileFoldBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cl_bottom_action;
      // Each cast throws ClassCastException if the view under that id has a different widget type.
      // Binding can therefore fail even when the id is present.
      ConstraintLayout clBottomAction = (ConstraintLayout) rootView.findViewById(id);
      if (clBottomAction == null) {
        break missingId;
      }

      id = R.id.el;
      EmptyLayout el = (EmptyLayout) rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_create_folder;
      ImageView ivCreateFolder = (ImageView) rootView.findViewById(id);
      if (ivCreateFolder == null) {
        break missingId;
      }

      id = R.id.ll_breadcrumb;
      LinearLayout llBreadcrumb = (LinearLayout) rootView.findViewById(id);
      if (llBreadcrumb == null) {
        break missingId;
      }

      id = R.id.ll_create_folder;
      LinearLayout llCreateFolder = (LinearLayout) rootView.findViewById(id);
      if (llCreateFolder == null) {
        break missingId;
      }

      // The order of checks decides the message. If both rv_breadcrumb and tv_root are absent, the
      // exception names rv_breadcrumb because it is checked first; tv_root surfaces only once that
      // one resolves.
      id = R.id.rv_breadcrumb;
      RecyclerView rvBreadcrumb = (RecyclerView) rootView.findViewById(id);
      if (rvBreadcrumb == null) {
        break missingId;
      }

      id = R.id.rv_file;
      RecyclerView rvFile = (RecyclerView) rootView.findViewById(id);
      if (rvFile == null) {
        break missingId;
      }

      id = R.id.tv_create_folder;
      TextView tvCreateFolder = (TextView) rootView.findViewById(id);
      if (tvCreateFolder == null) {
        break missingId;
      }

      id = R.id.tv_root;
      TextView tvRoot = (TextView) rootView.findViewById(id);
      if (tvRoot == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_upload_to_dir;
      TextView tvUploadToDir = (TextView) rootView.findViewById(id);
      if (tvUploadToDir == null) {
        break missingId;
      }

      id = R.id.v_bottom_divider;
      // There is no cast here, so any View subclass under v_bottom_divider is accepted.
      View vBottomDivider = rootView.findViewById(id);
      if (vBottomDivider == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when bind is handed a view that is not a
      // ConstraintLayout.
      return new SpaceChooseFileFoldBinding((ConstraintLayout) rootView, clBottomAction, el, ivBack,
          ivCreateFolder, llBreadcrumb, llCreateFolder, rvBreadcrumb, rvFile, tvCreateFolder, tvRoot,
          tvTitle, tvUploadToDir, vBottomDivider);
    }
    // getResourceName turns the numeric id held at the failing step into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
