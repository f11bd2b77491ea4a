/*
 * Typed holder for a training screen layout in list form: a mini chronograph progress view, back,
 * pause and stop images, a linear layout, two recycler views and three text views. Both inflate
 * methods end in bind, which looks up the ten child views in a fixed order and calls the private
 * constructor only when every lookup succeeds. The fields are public final and set once in that
 * constructor, so they are read directly and never reassigned after the binding exists.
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

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.ChronographProgressMiniView;

/**
 * A view binding for the {@link com.tortelin.trainer.assistant.R.layout#v2_training_list_mode} layout
 * file.
 */
public final class V2TrainingListModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChronographProgressMiniView cpMini;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView ivStop;

  @NonNull
  public final LinearLayout llBle;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvBottom;

  @NonNull
  public final TextView tvBpm;

  @NonNull
  public final TextView tvCourseTime;

  @NonNull
  public final TextView tvHeartRateLevel;

  private V2TrainingListModeBinding(@NonNull LinearLayout rootView,
      @NonNull ChronographProgressMiniView cpMini, @NonNull ImageView ivBack,
      @NonNull ImageView ivPause, @NonNull ImageView ivStop, @NonNull LinearLayout llBle,
      @NonNull RecyclerView rv, @NonNull RecyclerView rvBottom, @NonNull TextView tvBpm,
      @NonNull TextView tvCourseTime, @NonNull TextView tvHeartRateLevel) {
    this.rootView = rootView;
    this.cpMini = cpMini;
    this.ivBack = ivBack;
    this.ivPause = ivPause;
    this.ivStop = ivStop;
    this.llBle = llBle;
    this.rv = rv;
    this.rvBottom = rvBottom;
    this.tvBpm = tvBpm;
    this.tvCourseTime = tvCourseTime;
    this.tvHeartRateLevel = tvHeartRateLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2TrainingListModeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout parameters are not resolved against any container, and
    // nothing is attached; the caller adds getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2TrainingListModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, because inflate with true would
    // return the parent instead of this layout's root; attaching is done by the explicit addView
    // below.
    View root = inflater.inflate(R.layout.v2_training_list_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2TrainingListModeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump past the constructor to the shared error path;
    // since lookups run in this order, when several views are missing only the first in order is
    // reported, for example cp_mini before iv_back.
    missingId: {
      id = R.id.cp_mini;
      ChronographProgressMiniView cpMini = rootView.findViewById(id);
      if (cpMini == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_pause;
      ImageView ivPause = rootView.findViewById(id);
      if (ivPause == null) {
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

      id = R.id.rv;
      // findViewById searches all descendants, not just direct children, so a view with this id
      // nested deeper in the layout still satisfies the lookup.
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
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

      id = R.id.tv_heart_rate_level;
      TextView tvHeartRateLevel = rootView.findViewById(id);
      if (tvHeartRateLevel == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null, which is what lets every field carry
      // @NonNull.
      return new V2TrainingListModeBinding((LinearLayout) rootView, cpMini, ivBack, ivPause, ivStop,
          llBle, rv, rvBottom, tvBpm, tvCourseTime, tvHeartRateLevel);
    }
    // For a missing tv_bpm the message reads "Missing required view with ID: " followed by that
    // view's resolved resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
