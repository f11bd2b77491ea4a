/*
 * Binds the views of the training_course_prepare layout to typed, final fields so callers can
 * reach them without their own lookups. Either inflate overload reads the layout and passes its
 * root to bind. bind looks up each of the twenty-seven required children by id in a fixed order
 * and stops at the first one that is absent. Only when all are found does it call the private
 * constructor, so a binding object never holds a null field. A missing child ends in a
 * NullPointerException naming that id's resource, and the root itself must be a RelativeLayout
 * because bind casts it to one.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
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
import com.tortelin.trainer.assistant.widget.TrainingClientStatusView;
import com.kyleduo.switchbutton.SwitchButton;

public final class TrainingCoursePrepareBinding implements ViewBinding {
  /**
   * Root of the hierarchy, kept private and exposed through getRoot; every public field is a view
   * found by id starting from it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TrainingClientStatusView clientStatusView;

  @NonNull
  public final FrameLayout fl;

  /**
   * Four numbered sets of fields, 1 to 4, each with an ImageView, a LinearLayout and a TextView;
   * bind looks each one up on its own id, so it relies on no nesting between them.
   */
  @NonNull
  public final ImageView ivMoodOption1;

  @NonNull
  public final ImageView ivMoodOption2;

  @NonNull
  public final ImageView ivMoodOption3;

  @NonNull
  public final ImageView ivMoodOption4;

  @NonNull
  public final LinearLayout llMoodOption1;

  @NonNull
  public final LinearLayout llMoodOption2;

  @NonNull
  public final LinearLayout llMoodOption3;

  @NonNull
  public final LinearLayout llMoodOption4;

  @NonNull
  public final LinearLayout llPrepareMoodOptions;

  @NonNull
  public final RelativeLayout rlBle;

  @NonNull
  public final RelativeLayout rlEmoji;

  @NonNull
  public final RelativeLayout rlTrtc;

  @NonNull
  public final RelativeLayout rlWait;

  @NonNull
  public final SwitchButton sbBpm;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMoodOption1;

  @NonNull
  public final TextView tvMoodOption2;

  @NonNull
  public final TextView tvMoodOption3;

  @NonNull
  public final TextView tvMoodOption4;

  @NonNull
  public final TextView tvPrepareMoodTitle;

  @NonNull
  public final TextView tvStartCourse;

  @NonNull
  public final TextView tvWaitTrainee;

  @NonNull
  public final View vMask;

  @NonNull
  public final View vTop;

  /**
   * Private, so an instance can only come from bind (directly or through inflate), which has
   * already checked every argument for null; the argument order here must match the call at the
   * end of bind.
   */
  private TrainingCoursePrepareBinding(@NonNull RelativeLayout rootView,
      @NonNull TrainingClientStatusView clientStatusView, @NonNull FrameLayout fl,
      @NonNull ImageView ivMoodOption1, @NonNull ImageView ivMoodOption2,
      @NonNull ImageView ivMoodOption3, @NonNull ImageView ivMoodOption4,
      @NonNull LinearLayout llMoodOption1, @NonNull LinearLayout llMoodOption2,
      @NonNull LinearLayout llMoodOption3, @NonNull LinearLayout llMoodOption4,
      @NonNull LinearLayout llPrepareMoodOptions, @NonNull RelativeLayout rlBle,
      @NonNull RelativeLayout rlEmoji, @NonNull RelativeLayout rlTrtc, @NonNull RelativeLayout rlWait,
      @NonNull SwitchButton sbBpm, @NonNull CustomToolBar toolbar, @NonNull TextView tvConfirm,
      @NonNull TextView tvMoodOption1, @NonNull TextView tvMoodOption2,
      @NonNull TextView tvMoodOption3, @NonNull TextView tvMoodOption4,
      @NonNull TextView tvPrepareMoodTitle, @NonNull TextView tvStartCourse,
      @NonNull TextView tvWaitTrainee, @NonNull View vMask, @NonNull View vTop) {
    this.rootView = rootView;
    this.clientStatusView = clientStatusView;
    this.fl = fl;
    this.ivMoodOption1 = ivMoodOption1;
    this.ivMoodOption2 = ivMoodOption2;
    this.ivMoodOption3 = ivMoodOption3;
    this.ivMoodOption4 = ivMoodOption4;
    this.llMoodOption1 = llMoodOption1;
    this.llMoodOption2 = llMoodOption2;
    this.llMoodOption3 = llMoodOption3;
    this.llMoodOption4 = llMoodOption4;
    this.llPrepareMoodOptions = llPrepareMoodOptions;
    this.rlBle = rlBle;
    this.rlEmoji = rlEmoji;
    this.rlTrtc = rlTrtc;
    this.rlWait = rlWait;
    this.sbBpm = sbBpm;
    this.toolbar = toolbar;
    this.tvConfirm = tvConfirm;
    this.tvMoodOption1 = tvMoodOption1;
    this.tvMoodOption2 = tvMoodOption2;
    this.tvMoodOption3 = tvMoodOption3;
    this.tvMoodOption4 = tvMoodOption4;
    this.tvPrepareMoodTitle = tvPrepareMoodTitle;
    this.tvStartCourse = tvStartCourse;
    this.tvWaitTrainee = tvWaitTrainee;
    this.vMask = vMask;
    this.vTop = vTop;
  }

  /**
   * Narrows the View return type of ViewBinding to RelativeLayout, so callers can use
   * layout-specific methods on the root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the root are not turned into
   * LayoutParams; the caller supplies them when adding the root somewhere.
   */
  @NonNull
  public static TrainingCoursePrepareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainingCoursePrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's LayoutParams; attachment is
    // always false here, so the returned view is the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.training_course_prepare, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; the one-argument inflate never takes this branch.
    if (attachToParent) {
      // Attaching happens before bind, so a failed lookup throws after the root has already been
      // added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose hierarchy holds all the ids, not only one inflated by this class; a
   * root that is not a RelativeLayout fails the cast before the constructor runs.
   */
  @NonNull
  public static TrainingCoursePrepareBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      // The fixed lookup order decides which id is reported: if both rl_ble and v_top are missing,
      // id holds R.id.rl_ble at the break and v_top is never searched.
      id = R.id.clientStatusView;
      TrainingClientStatusView clientStatusView = rootView.findViewById(id);
      if (clientStatusView == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout fl = rootView.findViewById(id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.iv_mood_option_1;
      ImageView ivMoodOption1 = rootView.findViewById(id);
      if (ivMoodOption1 == null) {
        break missingId;
      }

      id = R.id.iv_mood_option_2;
      ImageView ivMoodOption2 = rootView.findViewById(id);
      if (ivMoodOption2 == null) {
        break missingId;
      }

      id = R.id.iv_mood_option_3;
      ImageView ivMoodOption3 = rootView.findViewById(id);
      if (ivMoodOption3 == null) {
        break missingId;
      }

      id = R.id.iv_mood_option_4;
      ImageView ivMoodOption4 = rootView.findViewById(id);
      if (ivMoodOption4 == null) {
        break missingId;
      }

      id = R.id.ll_mood_option_1;
      LinearLayout llMoodOption1 = rootView.findViewById(id);
      if (llMoodOption1 == null) {
        break missingId;
      }

      id = R.id.ll_mood_option_2;
      LinearLayout llMoodOption2 = rootView.findViewById(id);
      if (llMoodOption2 == null) {
        break missingId;
      }

      id = R.id.ll_mood_option_3;
      LinearLayout llMoodOption3 = rootView.findViewById(id);
      if (llMoodOption3 == null) {
        break missingId;
      }

      id = R.id.ll_mood_option_4;
      LinearLayout llMoodOption4 = rootView.findViewById(id);
      if (llMoodOption4 == null) {
        break missingId;
      }

      id = R.id.ll_prepare_mood_options;
      LinearLayout llPrepareMoodOptions = rootView.findViewById(id);
      if (llPrepareMoodOptions == null) {
        break missingId;
      }

      id = R.id.rl_ble;
      RelativeLayout rlBle = rootView.findViewById(id);
      if (rlBle == null) {
        break missingId;
      }

      id = R.id.rl_emoji;
      RelativeLayout rlEmoji = rootView.findViewById(id);
      if (rlEmoji == null) {
        break missingId;
      }

      id = R.id.rl_trtc;
      RelativeLayout rlTrtc = rootView.findViewById(id);
      if (rlTrtc == null) {
        break missingId;
      }

      id = R.id.rl_wait;
      RelativeLayout rlWait = rootView.findViewById(id);
      if (rlWait == null) {
        break missingId;
      }

      id = R.id.sb_bpm;
      SwitchButton sbBpm = rootView.findViewById(id);
      if (sbBpm == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_mood_option_1;
      TextView tvMoodOption1 = rootView.findViewById(id);
      if (tvMoodOption1 == null) {
        break missingId;
      }

      id = R.id.tv_mood_option_2;
      TextView tvMoodOption2 = rootView.findViewById(id);
      if (tvMoodOption2 == null) {
        break missingId;
      }

      id = R.id.tv_mood_option_3;
      TextView tvMoodOption3 = rootView.findViewById(id);
      if (tvMoodOption3 == null) {
        break missingId;
      }

      id = R.id.tv_mood_option_4;
      TextView tvMoodOption4 = rootView.findViewById(id);
      if (tvMoodOption4 == null) {
        break missingId;
      }

      id = R.id.tv_prepare_mood_title;
      TextView tvPrepareMoodTitle = rootView.findViewById(id);
      if (tvPrepareMoodTitle == null) {
        break missingId;
      }

      id = R.id.tv_start_course;
      TextView tvStartCourse = rootView.findViewById(id);
      if (tvStartCourse == null) {
        break missingId;
      }

      id = R.id.tv_wait_trainee;
      TextView tvWaitTrainee = rootView.findViewById(id);
      if (tvWaitTrainee == null) {
        break missingId;
      }

      id = R.id.v_mask;
      View vMask = rootView.findViewById(id);
      if (vMask == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = rootView.findViewById(id);
      if (vTop == null) {
        break missingId;
      }

      // Reached only after all twenty-seven lookups succeed.
      return new TrainingCoursePrepareBinding((RelativeLayout) rootView, clientStatusView, fl,
          ivMoodOption1, ivMoodOption2, ivMoodOption3, ivMoodOption4, llMoodOption1, llMoodOption2,
          llMoodOption3, llMoodOption4, llPrepareMoodOptions, rlBle, rlEmoji, rlTrtc, rlWait,
          sbBpm, toolbar, tvConfirm, tvMoodOption1, tvMoodOption2, tvMoodOption3, tvMoodOption4,
          tvPrepareMoodTitle, tvStartCourse, tvWaitTrainee, vMask, vTop);
    }
    // Turns the numeric id left by the failed step into its full resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
