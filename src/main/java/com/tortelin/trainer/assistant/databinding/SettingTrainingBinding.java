/*
 * Binds the setting_training layout, whose root must be a LinearLayout, to fourteen views: four
 * RelativeLayouts, two RecyclerViews, four SwitchButtons, the toolbar and three TextViews. Control
 * always passes through bind, whether a caller inflates a fresh copy or already holds an inflated
 * tree. bind checks each id in turn and builds the binding only after all fourteen are found.
 * Otherwise it throws a NullPointerException carrying the name of the first absent id.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.kyleduo.switchbutton.SwitchButton;

public final class SettingTrainingBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, which is the tree a caller attaches or sets as content;
   * the child fields all point inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlCourseSign;

  @NonNull
  public final RelativeLayout rlSettingHeartAlgorithm;

  @NonNull
  public final RelativeLayout rlSettingTrainingPauseTime;

  @NonNull
  public final RelativeLayout rlTrainingMode;

  @NonNull
  public final RecyclerView rvCountDownVoice;

  @NonNull
  public final RecyclerView rvFinishVoice;

  @NonNull
  public final SwitchButton sbAutoCountdown;

  @NonNull
  public final SwitchButton sbCourseSign;

  @NonNull
  public final SwitchButton sbTimerFinishVoice;

  @NonNull
  public final SwitchButton sbTimerVoice;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvHeartAlgorithm;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTrainingMode;

  /**
   * Only bind calls this, after every view has been located, so every field is non-null for the
   * life of the binding.
   */
  private SettingTrainingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlCourseSign,
      @NonNull RelativeLayout rlSettingHeartAlgorithm,
      @NonNull RelativeLayout rlSettingTrainingPauseTime,
      @NonNull RelativeLayout rlTrainingMode, @NonNull RecyclerView rvCountDownVoice,
      @NonNull RecyclerView rvFinishVoice, @NonNull SwitchButton sbAutoCountdown,
      @NonNull SwitchButton sbCourseSign, @NonNull SwitchButton sbTimerFinishVoice,
      @NonNull SwitchButton sbTimerVoice, @NonNull CustomToolBar toolbar,
      @NonNull TextView tvHeartAlgorithm, @NonNull TextView tvTime,
      @NonNull TextView tvTrainingMode) {
    this.rootView = rootView;
    this.rlCourseSign = rlCourseSign;
    this.rlSettingHeartAlgorithm = rlSettingHeartAlgorithm;
    this.rlSettingTrainingPauseTime = rlSettingTrainingPauseTime;
    this.rlTrainingMode = rlTrainingMode;
    this.rvCountDownVoice = rvCountDownVoice;
    this.rvFinishVoice = rvFinishVoice;
    this.sbAutoCountdown = sbAutoCountdown;
    this.sbCourseSign = sbCourseSign;
    this.sbTimerFinishVoice = sbTimerFinishVoice;
    this.sbTimerVoice = sbTimerVoice;
    this.toolbar = toolbar;
    this.tvHeartAlgorithm = tvHeartAlgorithm;
    this.tvTime = tvTime;
    this.tvTrainingMode = tvTrainingMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached and carries no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater hands back the root instead of the parent. When
    // attachToParent is true, addView attaches it afterwards, which throws if parent is null.
    View root = inflater.inflate(R.layout.setting_training, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingTrainingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The order here fixes which id is reported when more than one is absent; for example,
      // missing both rv_finish_voice and tv_time reports rv_finish_voice.
      id = R.id.rl_course_sign;
      // findViewById walks the whole subtree under rootView and yields null when the id is absent.
      // The assignment casts the result to RelativeLayout, so a different widget class under this
      // id fails with ClassCastException rather than the missing-view error.
      RelativeLayout rlCourseSign = rootView.findViewById(id);
      if (rlCourseSign == null) {
        break missingId;
      }

      id = R.id.rl_setting_heart_algorithm;
      RelativeLayout rlSettingHeartAlgorithm = rootView.findViewById(id);
      if (rlSettingHeartAlgorithm == null) {
        break missingId;
      }

      id = R.id.rl_setting_training_pause_time;
      RelativeLayout rlSettingTrainingPauseTime = rootView.findViewById(id);
      if (rlSettingTrainingPauseTime == null) {
        break missingId;
      }

      id = R.id.rl_training_mode;
      RelativeLayout rlTrainingMode = rootView.findViewById(id);
      if (rlTrainingMode == null) {
        break missingId;
      }

      id = R.id.rv_count_down_voice;
      RecyclerView rvCountDownVoice = rootView.findViewById(id);
      if (rvCountDownVoice == null) {
        break missingId;
      }

      id = R.id.rv_finish_voice;
      RecyclerView rvFinishVoice = rootView.findViewById(id);
      if (rvFinishVoice == null) {
        break missingId;
      }

      id = R.id.sb_auto_countdown;
      SwitchButton sbAutoCountdown = rootView.findViewById(id);
      if (sbAutoCountdown == null) {
        break missingId;
      }

      id = R.id.sb_course_sign;
      SwitchButton sbCourseSign = rootView.findViewById(id);
      if (sbCourseSign == null) {
        break missingId;
      }

      id = R.id.sb_timer_finish_voice;
      SwitchButton sbTimerFinishVoice = rootView.findViewById(id);
      if (sbTimerFinishVoice == null) {
        break missingId;
      }

      id = R.id.sb_timer_voice;
      SwitchButton sbTimerVoice = rootView.findViewById(id);
      if (sbTimerVoice == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_heart_algorithm;
      TextView tvHeartAlgorithm = rootView.findViewById(id);
      if (tvHeartAlgorithm == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_training_mode;
      TextView tvTrainingMode = rootView.findViewById(id);
      if (tvTrainingMode == null) {
        break missingId;
      }

      // All fourteen references have passed their null checks by now. The root cast means bind
      // accepts only a LinearLayout, and any other root type throws ClassCastException.
      return new SettingTrainingBinding((LinearLayout) rootView, rlCourseSign,
          rlSettingHeartAlgorithm, rlSettingTrainingPauseTime, rlTrainingMode, rvCountDownVoice,
          rvFinishVoice, sbAutoCountdown, sbCourseSign, sbTimerFinishVoice, sbTimerVoice, toolbar,
          tvHeartAlgorithm, tvTime, tvTrainingMode);
    }
    // Only a break reaches here, and id then holds the last lookup tried, which is the one that
    // returned null; its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
