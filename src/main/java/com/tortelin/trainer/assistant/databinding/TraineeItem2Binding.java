/*
 * Gives typed access to the views of the trainee_item_2 layout, whose root is a SwipeLayout.
 * inflate loads the layout and hands the root to bind. bind looks up 14 child views by ID in a
 * fixed order, and takes sl from the root itself instead of looking it up. Only when every lookup
 * succeeds does bind build the immutable instance; the first missing ID aborts with a
 * NullPointerException that names it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.daimajia.swipe.SwipeLayout;

public final class TraineeItem2Binding implements ViewBinding {
  /**
   * This is kept private and exposed only through getRoot, which returns it typed as SwipeLayout.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ImageTextView itvHead;

  @NonNull
  public final ImageView ivBirthday;

  @NonNull
  public final ImageView ivTortelinNoSync;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final RecyclerView rvTag;

  /**
   * sl refers to the same SwipeLayout object as rootView, because bind casts the root rather than
   * searching for a child with an ID.
   */
  @NonNull
  public final SwipeLayout sl;

  @NonNull
  public final TextView tvBirthdayTime;

  @NonNull
  public final TextView tvCourseCount;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvLastCourseTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvValidTime;

  /**
   * The constructor is private, so every instance comes from bind, which passes a value for every
   * parameter only after all lookups have succeeded.
   */
  private TraineeItem2Binding(@NonNull SwipeLayout rootView, @NonNull ImageTextView itvHead,
      @NonNull ImageView ivBirthday, @NonNull ImageView ivTortelinNoSync, @NonNull ImageView ivSex,
      @NonNull ImageView ivWechat, @NonNull RelativeLayout rlItem, @NonNull RecyclerView rvTag,
      @NonNull SwipeLayout sl, @NonNull TextView tvBirthdayTime, @NonNull TextView tvCourseCount,
      @NonNull TextView tvDelete, @NonNull TextView tvLastCourseTime, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvValidTime) {
    this.rootView = rootView;
    this.itvHead = itvHead;
    this.ivBirthday = ivBirthday;
    this.ivTortelinNoSync = ivTortelinNoSync;
    this.ivSex = ivSex;
    this.ivWechat = ivWechat;
    this.rlItem = rlItem;
    this.rvTag = rvTag;
    this.sl = sl;
    this.tvBirthdayTime = tvBirthdayTime;
    this.tvCourseCount = tvCourseCount;
    this.tvDelete = tvDelete;
    this.tvLastCourseTime = tvLastCourseTime;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvValidTime = tvValidTime;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TraineeItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TraineeItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root to parent. The parent only supplies layout params, and
    // adding it is a separate step below.
    View root = inflater.inflate(R.layout.trainee_item_2, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TraineeItem2Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null stores its ID and breaks out of this block to the throw below.
    // Only the first missing view is reported, even if later ones are also absent.
    missingId: {
      ImageTextView itvHead = (ImageTextView) rootView.findViewById(R.id.itv_head);
      if (itvHead == null) {
        id = R.id.itv_head;
        break missingId;
      }

      ImageView ivBirthday = (ImageView) rootView.findViewById(R.id.iv_birthday);
      if (ivBirthday == null) {
        id = R.id.iv_birthday;
        break missingId;
      }

      ImageView ivTortelinNoSync = (ImageView) rootView.findViewById(R.id.iv_tortelin_no_sync);
      if (ivTortelinNoSync == null) {
        id = R.id.iv_tortelin_no_sync;
        break missingId;
      }

      ImageView ivSex = (ImageView) rootView.findViewById(R.id.iv_sex);
      if (ivSex == null) {
        id = R.id.iv_sex;
        break missingId;
      }

      ImageView ivWechat = (ImageView) rootView.findViewById(R.id.iv_wechat);
      if (ivWechat == null) {
        id = R.id.iv_wechat;
        break missingId;
      }

      RelativeLayout rlItem = (RelativeLayout) rootView.findViewById(R.id.rl_item);
      if (rlItem == null) {
        id = R.id.rl_item;
        break missingId;
      }

      RecyclerView rvTag = (RecyclerView) rootView.findViewById(R.id.rv_tag);
      if (rvTag == null) {
        id = R.id.rv_tag;
        break missingId;
      }

      // Here sl is taken by casting the root, with no lookup, so it can never be the missing ID.
      // This cast runs after the rv_tag check. So if the root is not a SwipeLayout but all earlier
      // views exist, ClassCastException is thrown here before any of the later text views are
      // checked.
      SwipeLayout sl = (SwipeLayout) rootView;

      TextView tvBirthdayTime = (TextView) rootView.findViewById(R.id.tv_birthday_time);
      if (tvBirthdayTime == null) {
        id = R.id.tv_birthday_time;
        break missingId;
      }

      TextView tvCourseCount = (TextView) rootView.findViewById(R.id.tv_course_count);
      if (tvCourseCount == null) {
        id = R.id.tv_course_count;
        break missingId;
      }

      TextView tvDelete = (TextView) rootView.findViewById(R.id.tv_delete);
      if (tvDelete == null) {
        id = R.id.tv_delete;
        break missingId;
      }

      TextView tvLastCourseTime = (TextView) rootView.findViewById(R.id.tv_last_course_time);
      if (tvLastCourseTime == null) {
        id = R.id.tv_last_course_time;
        break missingId;
      }

      TextView tvName = (TextView) rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }

      TextView tvPhone = (TextView) rootView.findViewById(R.id.tv_phone);
      if (tvPhone == null) {
        id = R.id.tv_phone;
        break missingId;
      }

      TextView tvValidTime = (TextView) rootView.findViewById(R.id.tv_valid_time);
      if (tvValidTime == null) {
        id = R.id.tv_valid_time;
        break missingId;
      }

      // rootView is cast again. It is the same object already held in sl, so both fields refer to
      // one view.
      return new TraineeItem2Binding((SwipeLayout) rootView, itvHead, ivBirthday, ivTortelinNoSync,
          ivSex, ivWechat, rlItem, rvTag, sl, tvBirthdayTime, tvCourseCount, tvDelete,
          tvLastCourseTime, tvName, tvPhone, tvValidTime);
    }
    // The numeric ID is resolved to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
