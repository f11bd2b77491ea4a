/*
 * Holds typed references to the views of the course_item_2 layout, whose root must be a
 * RelativeLayout. Both inflate overloads end in bind, which finds each view by id in a fixed
 * order. bind either returns a filled binding or throws NullPointerException naming the first id
 * it could not find. The rlItem field and getRoot return the same root object.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class CourseItem2Binding implements ViewBinding {
  /**
   * Private, and returned by getRoot narrowed to RelativeLayout. rlItem holds the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTortelinNoSync;

  @NonNull
  public final ImageView ivOneToMane;

  @NonNull
  public final ImageView ivTrial;

  @NonNull
  public final RoundedImageView riv;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOnlineStatus;

  /**
   * Declared as a plain View, so bind accepts any view type under R.id.v_bg without a cast
   * failure.
   */
  @NonNull
  public final View vBg;

  private CourseItem2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTortelinNoSync,
      @NonNull ImageView ivOneToMane, @NonNull ImageView ivTrial,
      @NonNull RoundedImageView riv, @NonNull RelativeLayout rlItem, @NonNull TextView tvName,
      @NonNull TextView tvOnlineStatus, @NonNull View vBg) {
    this.rootView = rootView;
    this.ivTortelinNoSync = ivTortelinNoSync;
    this.ivOneToMane = ivOneToMane;
    this.ivTrial = ivTrial;
    this.riv = riv;
    this.rlItem = rlItem;
    this.tvName = tvName;
    this.tvOnlineStatus = tvOnlineStatus;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. The view is added separately below, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.course_item_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItem2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A break leaves id at the lookup that failed. For example, with the three image views present
    // but riv absent, id holds R.id.riv and the message names that entry.
    missingId: {
      id = R.id.iv_tortelin_no_sync;
      ImageView ivTortelinNoSync = rootView.findViewById(id);
      if (ivTortelinNoSync == null) {
        break missingId;
      }

      id = R.id.iv_one_to_mane;
      ImageView ivOneToMane = rootView.findViewById(id);
      if (ivOneToMane == null) {
        break missingId;
      }

      id = R.id.iv_trial;
      ImageView ivTrial = rootView.findViewById(id);
      if (ivTrial == null) {
        break missingId;
      }

      id = R.id.riv;
      RoundedImageView riv = rootView.findViewById(id);
      if (riv == null) {
        break missingId;
      }

      // rlItem gets no lookup; the root itself is used, so rlItem and getRoot refer to one object.
      // A root that is not a RelativeLayout throws ClassCastException here, after the first four
      // views were already found.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_online_status;
      TextView tvOnlineStatus = rootView.findViewById(id);
      if (tvOnlineStatus == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      // The arguments match the constructor by position. The three ImageView arguments share a
      // type, so swapping two of them still compiles but binds the wrong view.
      return new CourseItem2Binding((RelativeLayout) rootView, ivTortelinNoSync, ivOneToMane, ivTrial,
          riv, rlItem, tvName, tvOnlineStatus, vBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
