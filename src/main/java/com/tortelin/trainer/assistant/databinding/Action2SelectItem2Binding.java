/*
 * Binds the views of the action2_select_item_2 layout to typed fields: two images, an edit
 * container and two text views under a RelativeLayout root. inflate creates the layout and
 * delegates to bind, which finds each required view by id and throws on the first missing one. The
 * private constructor only stores the results. rlItem is not looked up; it is the root itself, the
 * same object getRoot() returns.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class Action2SelectItem2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTag;

  private Action2SelectItem2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivDelete, @NonNull LinearLayout llEdit, @NonNull RelativeLayout rlItem,
      @NonNull TextView tvName, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivDelete = ivDelete;
    this.llEdit = llEdit;
    this.rlItem = rlItem;
    this.tvName = tvName;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Action2SelectItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Action2SelectItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root. If attaching is
    // requested, addView does it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.action2_select_item_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Action2SelectItem2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order iv, iv_delete, ll_edit, tv_name, tv_tag, and id is updated before
      // each one, so a missing view is reported by its own id. For example, a layout lacking both
      // ll_edit and tv_tag fails on ll_edit.
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = rootView.findViewById(id);
      if (llEdit == null) {
        break missingId;
      }

      // The root fills rlItem directly. If the layout root were not a RelativeLayout, this cast
      // would fail with a ClassCastException rather than a null check.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      return new Action2SelectItem2Binding((RelativeLayout) rootView, iv, ivDelete, llEdit, rlItem,
          tvName, tvTag);
    }
    // Reached only through a break. Converts the numeric id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
