/*
 * Binds the course_template_add_item layout, whose root is a SwipeLayout around a RelativeLayout,
 * an ImageView, three TextViews and a View. bind resolves the children in a fixed order, stops at
 * the first missing one and throws with its resource name; on success every public field is
 * non-null. The root is exposed twice, through getRoot and through the sl field.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.daimajia.swipe.SwipeLayout;

public final class CourseTemplateAddItemBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final RelativeLayout rlRoot;

  /**
   * The same object as rootView. bind takes it from the root itself rather than from a lookup.
   */
  @NonNull
  public final SwipeLayout sl;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vBg;

  private CourseTemplateAddItemBinding(@NonNull SwipeLayout rootView, @NonNull ImageView ivSort,
      @NonNull RelativeLayout rlRoot, @NonNull SwipeLayout sl, @NonNull TextView tvDelete,
      @NonNull TextView tvEdit, @NonNull TextView tvName, @NonNull View vBg) {
    this.rootView = rootView;
    this.ivSort = ivSort;
    this.rlRoot = rlRoot;
    this.sl = sl;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvName = tvName;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseTemplateAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseTemplateAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs. A
    // non-null parent still shapes layout params, and attachToParent true requires parent to be
    // non-null for the addView call.
    View root = inflater.inflate(R.layout.course_template_add_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseTemplateAddItemBinding bind(@NonNull View rootView) {
    int id;
    // Order is iv_sort, rl_root, tv_delete, tv_edit, tv_name, v_bg. For example, if only tv_edit
    // is absent, the first three lookups succeed, id is left on tv_edit, and that name appears in
    // the message.
    missingId: {
      id = R.id.iv_sort;
      ImageView ivSort = rootView.findViewById(id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.rl_root;
      RelativeLayout rlRoot = rootView.findViewById(id);
      if (rlRoot == null) {
        break missingId;
      }

      // There is no findViewById or null check for sl. If the root is not a SwipeLayout, this cast
      // throws ClassCastException after iv_sort and rl_root have been found but before the later
      // ids are checked.
      SwipeLayout sl = (SwipeLayout) rootView;

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as sl, so getRoot() and sl return the
      // same view.
      return new CourseTemplateAddItemBinding((SwipeLayout) rootView, ivSort, rlRoot, sl, tvDelete,
          tvEdit, tvName, vBg);
    }
    // id still holds the lookup that returned null, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
