/*
 * Binds the action_tag_select_item layout, another SwipeLayout-rooted row with a check image, two
 * RelativeLayouts and two text views. The inflate methods build the tree from
 * R.layout.action_tag_select_item and pass its root to bind, which looks up five children by id,
 * stops at the first one that is missing, and reuses the root as sl.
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

public final class ActionTagSelectItemBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  /**
   * Found by R.id.iv_check; the same id name appears in action_sort_type_item, which causes no
   * clash because each bind searches only its own tree.
   */
  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final RelativeLayout rlCourseDetail;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final SwipeLayout sl;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvName;

  private ActionTagSelectItemBinding(@NonNull SwipeLayout rootView, @NonNull ImageView ivCheck,
      @NonNull RelativeLayout rlCourseDetail, @NonNull RelativeLayout rlItem,
      @NonNull SwipeLayout sl, @NonNull TextView tvDelete, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.rlCourseDetail = rlCourseDetail;
    this.rlItem = rlItem;
    this.sl = sl;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionTagSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionTagSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the row's root is what gets bound; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.action_tag_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionTagSelectItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // id is updated before every lookup so the failure path reports the view that was actually
      // missing.
      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.rl_course_detail;
      RelativeLayout rlCourseDetail = rootView.findViewById(id);
      if (rlCourseDetail == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout rlItem = rootView.findViewById(id);
      if (rlItem == null) {
        break missingId;
      }

      // The root itself, not a lookup, so no id is recorded for it; a root that is not a
      // SwipeLayout throws ClassCastException here.
      SwipeLayout sl = (SwipeLayout) rootView;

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

      // rootView and sl are the same object passed twice, matching the two fields.
      return new ActionTagSelectItemBinding((SwipeLayout) rootView, ivCheck, rlCourseDetail,
          rlItem, sl, tvDelete, tvName);
    }
    // For example, if rl_item is absent, ivCheck and rlCourseDetail were found and the message
    // names R.id.rl_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
