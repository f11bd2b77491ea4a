/*
 * Gives typed access to the activity_record_view layout: a RelativeLayout root with eleven
 * required children, four of them ImageViews plus a SurfaceView, a TextView, a LinearLayout, two
 * RelativeLayouts, a FrameLayout and a CustomToolBar. inflate creates the view tree and may attach
 * it to a parent, then bind resolves every child by ID and stores them with the root in final
 * fields. Callers keep the returned binding and reach the views through those fields instead of
 * repeated lookups.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

public final class ActivityRecordViewBinding implements ViewBinding {
  /**
   * The layout's root; kept private and reached through getRoot, which returns it typed as
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivReset;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlThumb;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final FrameLayout videoParent;

  private ActivityRecordViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCheck,
      @NonNull ImageView ivPlay, @NonNull ImageView ivRecord, @NonNull ImageView ivReset,
      @NonNull LinearLayout llTime, @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout rlThumb, @NonNull SurfaceView surfaceView,
      @NonNull CustomToolBar toolbar, @NonNull TextView tvTime,
      @NonNull FrameLayout videoParent) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivPlay = ivPlay;
    this.ivRecord = ivRecord;
    this.ivReset = ivReset;
    this.llTime = llTime;
    this.rlBottom = rlBottom;
    this.rlThumb = rlThumb;
    this.surfaceView = surfaceView;
    this.toolbar = toolbar;
    this.tvTime = tvTime;
    this.videoParent = videoParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the inflater returns the layout root itself, which
    // bind requires, rather than parent; attaching, if asked, is done by addView.
    View root = inflater.inflate(R.layout.activity_record_view, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one ends in an exception naming its ID.
    int id;
    missingId: {
      // The eleven lookups run in field order; on a miss, id still holds the ID just tried, so the
      // error names the first absent child, e.g. with iv_play and tv_time both missing it names
      // iv_play.
      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = rootView.findViewById(id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.iv_reset;
      ImageView ivReset = rootView.findViewById(id);
      if (ivReset == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_thumb;
      RelativeLayout rlThumb = rootView.findViewById(id);
      if (rlThumb == null) {
        break missingId;
      }

      // Cast by assignment: findViewById returns null for an absent ID, but a view of the wrong
      // type under this ID throws ClassCastException instead of the missing-ID error.
      id = R.id.surfaceView;
      SurfaceView surfaceView = rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.video_parent;
      FrameLayout videoParent = rootView.findViewById(id);
      if (videoParent == null) {
        break missingId;
      }

      // The root is cast only now, after every child was found.
      return new ActivityRecordViewBinding((RelativeLayout) rootView, ivCheck, ivPlay, ivRecord,
          ivReset, llTime, rlBottom, rlThumb, surfaceView, toolbar, tvTime, videoParent);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
