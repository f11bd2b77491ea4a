/*
 * Binds the views of the setting_notification layout to typed final fields. The inflate overloads
 * create the tree from the layout resource, optionally add it to a parent, and pass its root to
 * bind. bind resolves nine IDs in a fixed order and either returns a complete binding or throws
 * with the resource name of the first missing view. The root must be a ConstraintLayout, because
 * bind casts it to that type.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

public final class SettingNotificationBinding implements ViewBinding {
  /**
   * The view bind received, cast to ConstraintLayout; getRoot hands it back.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final and never null, because the only caller of the private
   * constructor is bind, after all nine lookups succeed.
   */
  @NonNull
  public final ImageView ivArrow2;

  @NonNull
  public final ImageView ivArrow3;

  /**
   * The name textView22 is the resource ID as it stands, and bind looks the view up by
   * R.id.textView22, so renaming that ID in the layout renames this field.
   */
  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvCourseNotifyTime;

  @NonNull
  public final TextView tvOtherNotifyTime;

  @NonNull
  public final View vCourseNotify;

  @NonNull
  public final View vOtherNotify;

  /**
   * Arguments are positional, and several share a type: two ImageViews, four TextViews and two
   * Views. Their order must therefore match the call in bind, or the fields get the wrong views.
   */
  private SettingNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow2, @NonNull ImageView ivArrow3, @NonNull TextView textView22,
      @NonNull TextView textView23, @NonNull CustomToolBar toolbar,
      @NonNull TextView tvCourseNotifyTime, @NonNull TextView tvOtherNotifyTime,
      @NonNull View vCourseNotify, @NonNull View vOtherNotify) {
    this.rootView = rootView;
    this.ivArrow2 = ivArrow2;
    this.ivArrow3 = ivArrow3;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.toolbar = toolbar;
    this.tvCourseNotifyTime = tvCourseNotifyTime;
    this.tvOtherNotifyTime = tvOtherNotifyTime;
    this.vCourseNotify = vCourseNotify;
    this.vOtherNotify = vOtherNotify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to build layout params, because attach is forced to false here; this
    // way the inflated root, not the parent, is returned.
    View root = inflater.inflate(R.layout.setting_notification, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingNotificationBinding bind(@NonNull View rootView) {
    // Look up every required view; the first missing one is reported by its resource name.
    int id;
    // id is updated before each lookup, so a break leaves the failing ID in it for the message
    // below.
    missingId: {
      id = R.id.iv_arrow_2;
      ImageView ivArrow2 = rootView.findViewById(id);
      if (ivArrow2 == null) {
        break missingId;
      }

      id = R.id.iv_arrow_3;
      ImageView ivArrow3 = rootView.findViewById(id);
      if (ivArrow3 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = rootView.findViewById(id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = rootView.findViewById(id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The result is assigned to CustomToolBar, so a view with this ID of another class throws a
      // ClassCastException here.
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_course_notify_time;
      TextView tvCourseNotifyTime = rootView.findViewById(id);
      if (tvCourseNotifyTime == null) {
        break missingId;
      }

      id = R.id.tv_other_notify_time;
      TextView tvOtherNotifyTime = rootView.findViewById(id);
      if (tvOtherNotifyTime == null) {
        break missingId;
      }

      id = R.id.v_course_notify;
      View vCourseNotify = rootView.findViewById(id);
      if (vCourseNotify == null) {
        break missingId;
      }

      id = R.id.v_other_notify;
      View vOtherNotify = rootView.findViewById(id);
      if (vOtherNotify == null) {
        break missingId;
      }

      // Runs only once all nine lookups have found a view.
      return new SettingNotificationBinding((ConstraintLayout) rootView, ivArrow2, ivArrow3,
          textView22, textView23, toolbar, tvCourseNotifyTime, tvOtherNotifyTime, vCourseNotify,
          vOtherNotify);
    }
    // For example, a tree missing only v_other_notify gets through eight lookups, breaks on the
    // ninth, and the message ends in "id/v_other_notify".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
