/*
 * Gives typed access to twelve views of the train_course_detail layout, beside its RelativeLayout
 * root. Both inflate methods load the layout and hand the root to bind, which can also be called
 * on an existing tree. bind looks up each field in declaration order and builds the binding only
 * when all are found; otherwise it throws with the first missing view's resource name. The fields
 * are set once in the private constructor and never change.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.AutoScaleTextView;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.ExpandTextView;

public final class TrainCourseDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as ExpandTextView; a view under this ID of another class fails in bind with
   * ClassCastException rather than being reported as missing.
   */
  @NonNull
  public final ExpandTextView etv;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final RelativeLayout rlTheme;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final AutoScaleTextView tvName;

  @NonNull
  public final TextView tvOneKeyComplete;

  @NonNull
  public final TextView tvStartCourse;

  @NonNull
  public final View vTop;

  /**
   * Only bind calls this, after each argument has passed its null check.
   */
  private TrainCourseDetailBinding(@NonNull RelativeLayout rootView, @NonNull ExpandTextView etv,
      @NonNull ImageView ivExpand, @NonNull LinearLayout llBottom, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llShare, @NonNull RelativeLayout rlTheme, @NonNull RecyclerView rvList,
      @NonNull CustomToolBar toolbar, @NonNull AutoScaleTextView tvName,
      @NonNull TextView tvOneKeyComplete, @NonNull TextView tvStartCourse, @NonNull View vTop) {
    this.rootView = rootView;
    this.etv = etv;
    this.ivExpand = ivExpand;
    this.llBottom = llBottom;
    this.llComment = llComment;
    this.llShare = llShare;
    this.rlTheme = rlTheme;
    this.rvList = rvList;
    this.toolbar = toolbar;
    this.tvName = tvName;
    this.tvOneKeyComplete = tvOneKeyComplete;
    this.tvStartCourse = tvStartCourse;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets it supply layout parameters; a true
    // attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.train_course_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainCourseDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its ID is reported.
    int id;
    missingId: {
      id = R.id.etv;
      ExpandTextView etv = rootView.findViewById(id);
      if (etv == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      ImageView ivExpand = rootView.findViewById(id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.rl_theme;
      RelativeLayout rlTheme = rootView.findViewById(id);
      if (rlTheme == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // This toolbar ID is shared with other layouts' bindings, so bind should get this layout's
      // root, not an ancestor holding several such trees.
      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AutoScaleTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_one_key_complete;
      TextView tvOneKeyComplete = rootView.findViewById(id);
      if (tvOneKeyComplete == null) {
        break missingId;
      }

      id = R.id.tv_start_course;
      TextView tvStartCourse = rootView.findViewById(id);
      if (tvStartCourse == null) {
        break missingId;
      }

      // vTop is the last lookup; with both tvName and vTop missing, only tvName is reported.
      id = R.id.v_top;
      View vTop = rootView.findViewById(id);
      if (vTop == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a non-RelativeLayout root fails here
      // with ClassCastException.
      return new TrainCourseDetailBinding((RelativeLayout) rootView, etv, ivExpand, llBottom,
          llComment, llShare, rlTheme, rvList, toolbar, tvName, tvOneKeyComplete, tvStartCourse,
          vTop);
    }
    // An ID that getResourceName cannot resolve throws Resources.NotFoundException instead of the
    // message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
