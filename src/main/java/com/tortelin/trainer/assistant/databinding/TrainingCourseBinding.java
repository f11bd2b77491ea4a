/*
 * Binds the training_course layout, whose root is a RelativeLayout, to typed fields. Fifteen child
 * views are found by ID, and the root itself is exposed twice, through getRoot and as rlRoot. Both
 * inflate overloads end in bind, which is the only caller of the private constructor. bind checks
 * the views in a fixed order and throws NullPointerException naming the first ID it cannot find,
 * so a returned binding has every field non-null. The fields mix standard views with the
 * CustomToolBar and TrainingBpmChartView widgets.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.TrainingBpmChartView;

/**
 * Built only by bind, so all seventeen references point into the one view tree rooted at rootView.
 */
public final class TrainingCourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHeartRateMonitor;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlEmpty;

  /**
   * This is the same object as rootView: bind assigns the cast root here rather than searching for
   * a child with this ID.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TrainingBpmChartView tbcv;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCourseTime;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final View vMaskBottom;

  @NonNull
  public final View vMaskConfirm;

  @NonNull
  public final View vTop;

  /**
   * Only stores the arguments, because bind has already checked each looked-up view for null.
   */
  private TrainingCourseBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivHeartRateMonitor, @NonNull LinearLayout llContent,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout rlEmpty, @NonNull RelativeLayout rlRoot, @NonNull RecyclerView rv,
      @NonNull TrainingBpmChartView tbcv, @NonNull CustomToolBar toolbar,
      @NonNull TextView tvConfirm, @NonNull TextView tvCourseTime, @NonNull TextView tvFinish,
      @NonNull TextView tvHint, @NonNull View vMaskBottom, @NonNull View vMaskConfirm,
      @NonNull View vTop) {
    this.rootView = rootView;
    this.ivHeartRateMonitor = ivHeartRateMonitor;
    this.llContent = llContent;
    this.progressBar = progressBar;
    this.rlBottom = rlBottom;
    this.rlEmpty = rlEmpty;
    this.rlRoot = rlRoot;
    this.rv = rv;
    this.tbcv = tbcv;
    this.toolbar = toolbar;
    this.tvConfirm = tvConfirm;
    this.tvCourseTime = tvCourseTime;
    this.tvFinish = tvFinish;
    this.tvHint = tvHint;
    this.vMaskBottom = vMaskBottom;
    this.vMaskConfirm = vMaskConfirm;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainingCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and layout_ attributes on the layout's
    // root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainingCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root. false leaves attaching to
    // the addView call below.
    View root = inflater.inflate(R.layout.training_course, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; the root becomes its last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainingCourseBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // The order of lookups matters only when several views are missing: the first missing one in
      // this sequence is the one reported.
      id = R.id.iv_heart_rate_monitor;
      ImageView ivHeartRateMonitor = rootView.findViewById(id);
      if (ivHeartRateMonitor == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_empty;
      RelativeLayout rlEmpty = rootView.findViewById(id);
      if (rlEmpty == null) {
        break missingId;
      }

      // There is no lookup and no break here, so id keeps its previous value and this step is
      // never the reported failure. The cast throws ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tbcv;
      TrainingBpmChartView tbcv = rootView.findViewById(id);
      if (tbcv == null) {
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

      id = R.id.tv_course_time;
      TextView tvCourseTime = rootView.findViewById(id);
      if (tvCourseTime == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.v_mask_bottom;
      View vMaskBottom = rootView.findViewById(id);
      if (vMaskBottom == null) {
        break missingId;
      }

      id = R.id.v_mask_confirm;
      View vMaskConfirm = rootView.findViewById(id);
      if (vMaskConfirm == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = rootView.findViewById(id);
      if (vTop == null) {
        break missingId;
      }

      // rootView is cast again for the root field; it is the same object already stored in rlRoot.
      return new TrainingCourseBinding((RelativeLayout) rootView, ivHeartRateMonitor, llContent,
          progressBar, rlBottom, rlEmpty, rlRoot, rv, tbcv, toolbar, tvConfirm, tvCourseTime,
          tvFinish, tvHint, vMaskBottom, vMaskConfirm, vTop);
    }
    // id holds the last ID assigned, which is the one whose lookup returned null. For example, a
    // missing tv_finish produces a message ending in ":id/tv_finish".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
