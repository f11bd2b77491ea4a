/*
 * Typed holder for the live recording screen layout: a mini chronograph progress view, a custom
 * keyboard, several image and text views, a linear layout, a recycler view, a view pager and an
 * included keyboard-close section. The included section is exposed as its own
 * V2KeyboardCloseBinding rather than a plain view. Both inflate methods end in bind, which
 * resolves the children in a fixed order and calls the private constructor only when all are
 * found, so each public final field is set and non-null once a binding exists.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.ChronographProgressMiniView;
import com.tortelin.trainer.assistant.widget.CustomKeyboardView;

/**
 * A view binding for the {@link com.tortelin.trainer.assistant.R.layout#v2_training_live_recording} layout
 * file.
 */
public final class V2TrainingLiveRecordingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChronographProgressMiniView cpMini;

  @NonNull
  public final CustomKeyboardView customKeyboard;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNextActionArrow;

  @NonNull
  public final ImageView ivNextLooper;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView ivPreActionArrow;

  @NonNull
  public final ImageView ivPreLooper;

  @NonNull
  public final ImageView ivStop;

  @NonNull
  public final LinearLayout llBle;

  @NonNull
  public final RecyclerView rvBottom;

  @NonNull
  public final TextView tvBpm;

  @NonNull
  public final TextView tvCourseTime;

  @NonNull
  public final TextView tvCurrentAction;

  @NonNull
  public final TextView tvHeartRateLevel;

  @NonNull
  public final TextView tvListMode;

  @NonNull
  public final TextView tvNextAction;

  @NonNull
  public final TextView tvPreAction;

  /**
   * Holds a nested binding, not a View; the included section's own views are reached through this
   * object, and its root through its getRoot().
   */
  @NonNull
  public final V2KeyboardCloseBinding vKeyboard;

  @NonNull
  public final ViewPager vp;

  private V2TrainingLiveRecordingBinding(@NonNull LinearLayout rootView,
      @NonNull ChronographProgressMiniView cpMini, @NonNull CustomKeyboardView customKeyboard,
      @NonNull ImageView ivBack, @NonNull ImageView ivNextActionArrow,
      @NonNull ImageView ivNextLooper, @NonNull ImageView ivPause,
      @NonNull ImageView ivPreActionArrow, @NonNull ImageView ivPreLooper,
      @NonNull ImageView ivStop, @NonNull LinearLayout llBle, @NonNull RecyclerView rvBottom,
      @NonNull TextView tvBpm, @NonNull TextView tvCourseTime, @NonNull TextView tvCurrentAction,
      @NonNull TextView tvHeartRateLevel, @NonNull TextView tvListMode,
      @NonNull TextView tvNextAction, @NonNull TextView tvPreAction,
      @NonNull V2KeyboardCloseBinding vKeyboard, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.cpMini = cpMini;
    this.customKeyboard = customKeyboard;
    this.ivBack = ivBack;
    this.ivNextActionArrow = ivNextActionArrow;
    this.ivNextLooper = ivNextLooper;
    this.ivPause = ivPause;
    this.ivPreActionArrow = ivPreActionArrow;
    this.ivPreLooper = ivPreLooper;
    this.ivStop = ivStop;
    this.llBle = llBle;
    this.rvBottom = rvBottom;
    this.tvBpm = tvBpm;
    this.tvCourseTime = tvCourseTime;
    this.tvCurrentAction = tvCurrentAction;
    this.tvHeartRateLevel = tvHeartRateLevel;
    this.tvListMode = tvListMode;
    this.tvNextAction = tvNextAction;
    this.tvPreAction = tvPreAction;
    this.vKeyboard = vKeyboard;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the outer LinearLayout of the whole layout, not the root of the nested vKeyboard
    // section.
    return rootView;
  }

  @NonNull
  public static V2TrainingLiveRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so layout parameters are not resolved against a container
    // and the caller must add the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2TrainingLiveRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the returned view is this layout's root rather than
    // the parent; the later addView attaches it, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.v2_training_live_recording, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2TrainingLiveRecordingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be named in the exception.
    int id;
    // Lookups run in the listed order, and the first one returning null breaks out with id still
    // holding it, so only that view is reported even if later ones are missing too.
    missingId: {
      id = R.id.cp_mini;
      ChronographProgressMiniView cpMini = rootView.findViewById(id);
      if (cpMini == null) {
        break missingId;
      }

      id = R.id.custom_keyboard;
      // Custom widgets are found like any other view; because the cast happens at this assignment,
      // a view with this id of another type throws ClassCastException rather than reaching the
      // null check.
      CustomKeyboardView customKeyboard = rootView.findViewById(id);
      if (customKeyboard == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_next_action_arrow;
      ImageView ivNextActionArrow = rootView.findViewById(id);
      if (ivNextActionArrow == null) {
        break missingId;
      }

      id = R.id.iv_next_looper;
      ImageView ivNextLooper = rootView.findViewById(id);
      if (ivNextLooper == null) {
        break missingId;
      }

      id = R.id.iv_pause;
      ImageView ivPause = rootView.findViewById(id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.iv_pre_action_arrow;
      ImageView ivPreActionArrow = rootView.findViewById(id);
      if (ivPreActionArrow == null) {
        break missingId;
      }

      id = R.id.iv_pre_looper;
      ImageView ivPreLooper = rootView.findViewById(id);
      if (ivPreLooper == null) {
        break missingId;
      }

      id = R.id.iv_stop;
      ImageView ivStop = rootView.findViewById(id);
      if (ivStop == null) {
        break missingId;
      }

      id = R.id.ll_ble;
      LinearLayout llBle = rootView.findViewById(id);
      if (llBle == null) {
        break missingId;
      }

      id = R.id.rv_bottom;
      RecyclerView rvBottom = rootView.findViewById(id);
      if (rvBottom == null) {
        break missingId;
      }

      id = R.id.tv_bpm;
      TextView tvBpm = rootView.findViewById(id);
      if (tvBpm == null) {
        break missingId;
      }

      id = R.id.tv_course_time;
      TextView tvCourseTime = rootView.findViewById(id);
      if (tvCourseTime == null) {
        break missingId;
      }

      id = R.id.tv_current_action;
      TextView tvCurrentAction = rootView.findViewById(id);
      if (tvCurrentAction == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate_level;
      TextView tvHeartRateLevel = rootView.findViewById(id);
      if (tvHeartRateLevel == null) {
        break missingId;
      }

      id = R.id.tv_list_mode;
      TextView tvListMode = rootView.findViewById(id);
      if (tvListMode == null) {
        break missingId;
      }

      id = R.id.tv_next_action;
      TextView tvNextAction = rootView.findViewById(id);
      if (tvNextAction == null) {
        break missingId;
      }

      id = R.id.tv_pre_action;
      TextView tvPreAction = rootView.findViewById(id);
      if (tvPreAction == null) {
        break missingId;
      }

      id = R.id.v_keyboard;
      // Typed as plain View because only its presence is checked here; its children are resolved
      // by the nested binding built next.
      View vKeyboard = rootView.findViewById(id);
      if (vKeyboard == null) {
        break missingId;
      }
      // The nested binding is built before vp is looked up, so it runs even when vp later turns
      // out missing; in that case the nested binding is discarded and the error names vp.
      V2KeyboardCloseBinding binding_vKeyboard = V2KeyboardCloseBinding.bind(vKeyboard);

      // id is reassigned after the nested bind, so a missing vp is reported under its own name
      // rather than v_keyboard's.
      id = R.id.vp;
      ViewPager vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // Reached only when every lookup, including the nested section, succeeded; the cast requires
      // the root passed to bind to be a LinearLayout.
      return new V2TrainingLiveRecordingBinding((LinearLayout) rootView, cpMini, customKeyboard,
          ivBack, ivNextActionArrow, ivNextLooper, ivPause, ivPreActionArrow, ivPreLooper, ivStop,
          llBle, rvBottom, tvBpm, tvCourseTime, tvCurrentAction, tvHeartRateLevel, tvListMode,
          tvNextAction, tvPreAction, binding_vKeyboard, vp);
    }
    // getResourceName turns the saved id into its readable resource name for the exception
    // message, for example naming tv_list_mode when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
