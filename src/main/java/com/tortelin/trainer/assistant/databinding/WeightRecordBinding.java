/*
 * Gathers the views of the weight_record screen into one object: a bar chart, two EmptyLayout
 * views, a frame container, the time-range rows, text fields and plain views. The inflate
 * overloads build the tree from R.layout.weight_record and pass its root to bind. Bind looks up
 * thirty required views one by one and stops at the first absent id, turning it into a
 * NullPointerException that names that id. When all are found, the private constructor stores them
 * in final fields. The object therefore either holds every view or is never created.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.github.mikephil.charting.charts.BarChart;

public final class WeightRecordBinding implements ViewBinding {
  /**
   * Bind casts its argument to ConstraintLayout, so this binding only works on a tree whose top
   * view is a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bar chart view from the MPAndroidChart library; this class only stores it, and any data or
   * styling is applied by callers.
   */
  @NonNull
  public final BarChart chart;

  @NonNull
  public final EmptyLayout el;

  /**
   * Filled from the id el_2; the field name drops the underscore, so searches for the id by field
   * name will not match.
   */
  @NonNull
  public final EmptyLayout el2;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ImageView ivCompareLast;

  @NonNull
  public final ImageView ivSetTargetWeight;

  @NonNull
  public final RelativeLayout rlEndTime;

  @NonNull
  public final RelativeLayout rlSortTime;

  @NonNull
  public final RelativeLayout rlStartTime;

  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvCompareLast;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvSetTargetWeight;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTargetWeight;

  @NonNull
  public final TextView tvWeight;

  /**
   * The view21 to view24 fields are typed as plain View, so bind needs no cast beyond what
   * findViewById returns and callers get only the View API.
   */
  @NonNull
  public final View view21;

  @NonNull
  public final View view22;

  @NonNull
  public final View view23;

  @NonNull
  public final View view24;

  /**
   * Arguments are positional and many share a type, so swapping two TextView or RelativeLayout
   * arguments in the call from bind would still compile but would attach the wrong views to the
   * fields.
   */
  private WeightRecordBinding(@NonNull ConstraintLayout rootView, @NonNull BarChart chart,
      @NonNull EmptyLayout el, @NonNull EmptyLayout el2, @NonNull FrameLayout flContainer,
      @NonNull ImageView imageView15, @NonNull ImageView imageView17,
      @NonNull ImageView ivCompareLast, @NonNull ImageView ivSetTargetWeight,
      @NonNull RelativeLayout rlEndTime, @NonNull RelativeLayout rlSortTime,
      @NonNull RelativeLayout rlStartTime, @NonNull RelativeLayout rlTime,
      @NonNull TextView textView36, @NonNull TextView textView38, @NonNull TextView textView41,
      @NonNull TextView textView43, @NonNull TextView textView44, @NonNull CustomToolBar toolbar,
      @NonNull TextView tvCompareLast, @NonNull TextView tvConfirm, @NonNull TextView tvDate,
      @NonNull TextView tvEndTime, @NonNull TextView tvSetTargetWeight,
      @NonNull TextView tvStartTime, @NonNull TextView tvTargetWeight, @NonNull TextView tvWeight,
      @NonNull View view21, @NonNull View view22, @NonNull View view23, @NonNull View view24) {
    this.rootView = rootView;
    this.chart = chart;
    this.el = el;
    this.el2 = el2;
    this.flContainer = flContainer;
    this.imageView15 = imageView15;
    this.imageView17 = imageView17;
    this.ivCompareLast = ivCompareLast;
    this.ivSetTargetWeight = ivSetTargetWeight;
    this.rlEndTime = rlEndTime;
    this.rlSortTime = rlSortTime;
    this.rlStartTime = rlStartTime;
    this.rlTime = rlTime;
    this.textView36 = textView36;
    this.textView38 = textView38;
    this.textView41 = textView41;
    this.textView43 = textView43;
    this.textView44 = textView44;
    this.toolbar = toolbar;
    this.tvCompareLast = tvCompareLast;
    this.tvConfirm = tvConfirm;
    this.tvDate = tvDate;
    this.tvEndTime = tvEndTime;
    this.tvSetTargetWeight = tvSetTargetWeight;
    this.tvStartTime = tvStartTime;
    this.tvTargetWeight = tvTargetWeight;
    this.tvWeight = tvWeight;
    this.view21 = view21;
    this.view22 = view22;
    this.view23 = view23;
    this.view24 = view24;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is only used for layout params here; attaching happens separately so bind always
    // receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.weight_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightRecordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order listed, and id is overwritten before each one, so whenever a break
    // leaves the block, id names the view that was missing.
    missingId: {
      id = R.id.chart;
      BarChart chart = rootView.findViewById(id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.el;
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      // If el_2 is missing, only chart, el and el_2 have been searched; the message then names
      // el_2 even if views further down are missing too.
      id = R.id.el_2;
      EmptyLayout el2 = rootView.findViewById(id);
      if (el2 == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      // Each findViewById searches rootView and all its descendants, so a view with this id
      // anywhere in the tree satisfies the lookup.
      id = R.id.imageView15;
      ImageView imageView15 = rootView.findViewById(id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.imageView17;
      ImageView imageView17 = rootView.findViewById(id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.iv_compare_last;
      ImageView ivCompareLast = rootView.findViewById(id);
      if (ivCompareLast == null) {
        break missingId;
      }

      id = R.id.iv_set_target_weight;
      ImageView ivSetTargetWeight = rootView.findViewById(id);
      if (ivSetTargetWeight == null) {
        break missingId;
      }

      id = R.id.rl_end_time;
      RelativeLayout rlEndTime = rootView.findViewById(id);
      if (rlEndTime == null) {
        break missingId;
      }

      id = R.id.rl_sort_time;
      RelativeLayout rlSortTime = rootView.findViewById(id);
      if (rlSortTime == null) {
        break missingId;
      }

      id = R.id.rl_start_time;
      RelativeLayout rlStartTime = rootView.findViewById(id);
      if (rlStartTime == null) {
        break missingId;
      }

      id = R.id.rl_time;
      RelativeLayout rlTime = rootView.findViewById(id);
      if (rlTime == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView textView36 = rootView.findViewById(id);
      if (textView36 == null) {
        break missingId;
      }

      id = R.id.textView38;
      TextView textView38 = rootView.findViewById(id);
      if (textView38 == null) {
        break missingId;
      }

      id = R.id.textView41;
      TextView textView41 = rootView.findViewById(id);
      if (textView41 == null) {
        break missingId;
      }

      id = R.id.textView43;
      TextView textView43 = rootView.findViewById(id);
      if (textView43 == null) {
        break missingId;
      }

      id = R.id.textView44;
      TextView textView44 = rootView.findViewById(id);
      if (textView44 == null) {
        break missingId;
      }

      // The toolbar is typed as CustomToolBar, so a view with this id of another class would fail
      // the assignment with a ClassCastException rather than a missing-view error.
      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_compare_last;
      TextView tvCompareLast = rootView.findViewById(id);
      if (tvCompareLast == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_set_target_weight;
      TextView tvSetTargetWeight = rootView.findViewById(id);
      if (tvSetTargetWeight == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_target_weight;
      TextView tvTargetWeight = rootView.findViewById(id);
      if (tvTargetWeight == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      // Typed as View, so any widget carrying this id passes; only its absence stops the bind.
      id = R.id.view21;
      View view21 = rootView.findViewById(id);
      if (view21 == null) {
        break missingId;
      }

      id = R.id.view22;
      View view22 = rootView.findViewById(id);
      if (view22 == null) {
        break missingId;
      }

      id = R.id.view23;
      View view23 = rootView.findViewById(id);
      if (view23 == null) {
        break missingId;
      }

      id = R.id.view24;
      View view24 = rootView.findViewById(id);
      if (view24 == null) {
        break missingId;
      }

      // Reached only when all thirty lookups found a view; the cast of rootView is the last point
      // where this method can fail.
      return new WeightRecordBinding((ConstraintLayout) rootView, chart, el, el2, flContainer,
          imageView15, imageView17, ivCompareLast, ivSetTargetWeight, rlEndTime, rlSortTime,
          rlStartTime, rlTime, textView36, textView38, textView41, textView43, textView44, toolbar,
          tvCompareLast, tvConfirm, tvDate, tvEndTime, tvSetTargetWeight, tvStartTime, tvTargetWeight,
          tvWeight, view21, view22, view23, view24);
    }
    // Resolves the name of the missing id for the message text; this runs only after a break, not
    // on success.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
