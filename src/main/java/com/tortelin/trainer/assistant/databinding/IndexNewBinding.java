/*
 * Gives typed access to the views of the index_new layout through final fields, so callers look
 * each view up only once. An instance comes either from inflate, which inflates the layout,
 * attaches it to a parent if asked, and passes the root to bind, or from calling bind on a view
 * that is already inflated. bind looks up every required id in a fixed order and stops at the
 * first one that is absent, throwing with that id's resource name. So every binding that is
 * returned has all of its fields non-null, and its root must be a ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.google.android.material.tabs.TabLayout;

public final class IndexNewBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. It is private, so callers reach it only
   * through the ViewBinding interface and not as a field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clVisitorHint;

  @NonNull
  public final ImageTextView itvHead;

  @NonNull
  public final ImageView ivChange;

  @NonNull
  public final ImageView ivPersonal;

  @NonNull
  public final ImageView ivVisitor;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final TabLayout tl;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvClubName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSchedule;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vBindWxHint;

  @NonNull
  public final View vReservationNotification;

  /**
   * bind assigns the lookup for vp to this type. If the layout element is not a ViewPager or a
   * subclass, bind fails with a ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final ViewPager vp;

  private IndexNewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clVisitorHint,
      @NonNull ImageTextView itvHead, @NonNull ImageView ivChange, @NonNull ImageView ivPersonal,
      @NonNull ImageView ivVisitor, @NonNull LinearLayout llCenter, @NonNull LinearLayout llMenu,
      @NonNull TabLayout tl, @NonNull TextView tvChange, @NonNull TextView tvClubName,
      @NonNull TextView tvDate, @NonNull TextView tvName, @NonNull TextView tvSchedule,
      @NonNull TextView tvTime, @NonNull View vBindWxHint, @NonNull View vReservationNotification,
      @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.clVisitorHint = clVisitorHint;
    this.itvHead = itvHead;
    this.ivChange = ivChange;
    this.ivPersonal = ivPersonal;
    this.ivVisitor = ivVisitor;
    this.llCenter = llCenter;
    this.llMenu = llMenu;
    this.tl = tl;
    this.tvChange = tvChange;
    this.tvClubName = tvClubName;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvSchedule = tvSchedule;
    this.tvTime = tvTime;
    this.vBindWxHint = vBindWxHint;
    this.vReservationNotification = vReservationNotification;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater cannot resolve the layout_ attributes of the root
    // against a container. Use the three-argument form when the root's layout params matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndexNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so the parent only supplies layout params. With true,
    // LayoutInflater would return the parent instead of the layout's own root, and bind would then
    // search the wrong view.
    View root = inflater.inflate(R.layout.index_new, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndexNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break leaves the block with id still holding the lookup that failed. Control reaches the
    // return only when all seventeen views were found.
    missingId: {
      id = R.id.cl_visitor_hint;
      ConstraintLayout clVisitorHint = rootView.findViewById(id);
      if (clVisitorHint == null) {
        break missingId;
      }

      id = R.id.itv_head;
      ImageTextView itvHead = rootView.findViewById(id);
      if (itvHead == null) {
        break missingId;
      }

      id = R.id.iv_change;
      ImageView ivChange = rootView.findViewById(id);
      if (ivChange == null) {
        break missingId;
      }

      id = R.id.iv_personal;
      ImageView ivPersonal = rootView.findViewById(id);
      if (ivPersonal == null) {
        break missingId;
      }

      id = R.id.iv_visitor;
      ImageView ivVisitor = rootView.findViewById(id);
      if (ivVisitor == null) {
        break missingId;
      }

      id = R.id.ll_center;
      LinearLayout llCenter = rootView.findViewById(id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = rootView.findViewById(id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.tl;
      TabLayout tl = rootView.findViewById(id);
      if (tl == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = rootView.findViewById(id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_club_name;
      TextView tvClubName = rootView.findViewById(id);
      if (tvClubName == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_schedule;
      TextView tvSchedule = rootView.findViewById(id);
      if (tvSchedule == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_bind_wx_hint;
      View vBindWxHint = rootView.findViewById(id);
      if (vBindWxHint == null) {
        break missingId;
      }

      id = R.id.v_reservation_notification;
      View vReservationNotification = rootView.findViewById(id);
      if (vReservationNotification == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // This cast throws a ClassCastException if the root of the layout is not a ConstraintLayout.
      return new IndexNewBinding((ConstraintLayout) rootView, clVisitorHint, itvHead, ivChange,
          ivPersonal, ivVisitor, llCenter, llMenu, tl, tvChange, tvClubName, tvDate, tvName,
          tvSchedule, tvTime, vBindWxHint, vReservationNotification, vp);
    }
    // getResourceName gives the package:type/entry form, for example
    // com.tortelin.trainer.assistant:id/tv_date when tv_date is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
