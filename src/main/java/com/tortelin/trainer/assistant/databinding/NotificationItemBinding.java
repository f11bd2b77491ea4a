/*
 * Binds the notification_item layout, whose root is a SwipeLayout, to ten public view fields.
 * inflate builds the tree and passes it to bind. bind looks up the children by id, stops at the
 * first one missing, and throws with that id's resource name. A binding is built only when every
 * lookup succeeds. One field is the root itself rather than a child, so it needs no lookup.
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
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.daimajia.swipe.SwipeLayout;

public final class NotificationItemBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ImageTextView itvHead;

  @NonNull
  public final ImageView ivUnread;

  @NonNull
  public final RelativeLayout rlItem;

  /**
   * Holds the same object that getRoot returns, not a separate child view.
   */
  @NonNull
  public final SwipeLayout sl;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so a view of any class carrying v_trainee_detail passes the lookup.
   */
  @NonNull
  public final View vTraineeDetail;

  private NotificationItemBinding(@NonNull SwipeLayout rootView, @NonNull ImageTextView itvHead,
      @NonNull ImageView ivUnread, @NonNull RelativeLayout rlItem, @NonNull SwipeLayout sl,
      @NonNull TextView tvContent, @NonNull TextView tvDelete, @NonNull TextView tvStatus,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull View vTraineeDetail) {
    this.rootView = rootView;
    this.itvHead = itvHead;
    this.ivUnread = ivUnread;
    this.rlItem = rlItem;
    this.sl = sl;
    this.tvContent = tvContent;
    this.tvDelete = tvDelete;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vTraineeDetail = vTraineeDetail;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens through addView below, which
    // fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.notification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run from itv_head to v_trainee_detail; when several ids are missing, the exception
    // names only the first in that order.
    missingId: {
      id = R.id.itv_head;
      ImageTextView itvHead = rootView.findViewById(id);
      if (itvHead == null) {
        break missingId;
      }

      id = R.id.iv_unread;
      ImageView ivUnread = rootView.findViewById(id);
      if (ivUnread == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout rlItem = rootView.findViewById(id);
      if (rlItem == null) {
        break missingId;
      }

      // The root is cast instead of searched for, so this step cannot break out and sets no id; a
      // root that is not a SwipeLayout throws ClassCastException here, before the remaining
      // lookups.
      SwipeLayout sl = (SwipeLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_trainee_detail;
      View vTraineeDetail = rootView.findViewById(id);
      if (vTraineeDetail == null) {
        break missingId;
      }

      return new NotificationItemBinding((SwipeLayout) rootView, itvHead, ivUnread, rlItem, sl,
          tvContent, tvDelete, tvStatus, tvTime, tvTitle, vTraineeDetail);
    }
    // Here id still holds the value set just before the failed lookup, for example R.id.tv_status
    // if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
