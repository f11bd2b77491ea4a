/*
 * Binds one row layout whose root is a SwipeLayout, exposing that root along with the row's arrow
 * image, its item container and four text views. The inflate overloads inflate the layout and pass
 * the root to bind, which looks up each child ID in order and throws on the first one missing. The
 * sl field and getRoot both return the root object itself, so callers can use either one.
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

public final class TemplateItemBinding implements ViewBinding {
  /**
   * Typed as SwipeLayout rather than a plain layout, so the root must be of that class; getRoot
   * returns it with that type.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final SwipeLayout sl;

  @NonNull
  public final TextView tvCreator;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvType;

  private TemplateItemBinding(@NonNull SwipeLayout rootView, @NonNull ImageView ivArrow,
      @NonNull RelativeLayout rlItem, @NonNull SwipeLayout sl, @NonNull TextView tvCreator,
      @NonNull TextView tvDelete, @NonNull TextView tvName, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.rlItem = rlItem;
    this.sl = sl;
    this.tvCreator = tvCreator;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the row's own root, not the parent, because attach is always false
    // here; a list adapter can pass its container as parent for layout parameters and leave
    // attaching to the list.
    View root = inflater.inflate(R.layout.template_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, used in the error message when a view is missing.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout rlItem = rootView.findViewById(id);
      if (rlItem == null) {
        break missingId;
      }

      // Not a lookup: the root itself is cast, so id is not updated and no missing-view message
      // can ever name sl; a root of another class throws ClassCastException here instead.
      SwipeLayout sl = (SwipeLayout) rootView;

      id = R.id.tv_creator;
      TextView tvCreator = rootView.findViewById(id);
      if (tvCreator == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Only reached once all five ID lookups returned non-null; rootView is passed twice in
      // effect, as the root and as sl, so the two fields hold the same reference.
      return new TemplateItemBinding((SwipeLayout) rootView, ivArrow, rlItem, sl, tvCreator,
          tvDelete, tvName, tvType);
    }
    // id names the last lookup attempted; with rl_item missing, iv_arrow has passed and the
    // message names rl_item, so the text views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
