/*
 * Binds a programme detail element whose root is a LinearLayout: three status ImageViews, a
 * RecyclerView and seven TextViews. Both inflate overloads end in bind with the root of
 * R.layout.widget_programme_detail_element_2. bind looks up all eleven children in field order and
 * returns the binding only after every lookup succeeds. Otherwise it throws a NullPointerException
 * whose message carries the resource name of the first view not found.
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

public final class WidgetProgrammeDetailElement2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFatRateStatus;

  @NonNull
  public final ImageView ivMuscleStatus;

  @NonNull
  public final ImageView ivWeightStatus;

  /**
   * bind sets no adapter or layout manager on this RecyclerView; it only stores the view it finds.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvBodyFatRate;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCourseCount;

  @NonNull
  public final TextView tvCycle;

  @NonNull
  public final TextView tvFrequency;

  @NonNull
  public final TextView tvMuscleBass;

  @NonNull
  public final TextView tvWeight;

  /**
   * The arguments are given in the same order bind resolves them; seven of them are TextViews in a
   * row, so a swapped pair would compile and bind a field to the wrong text.
   */
  private WidgetProgrammeDetailElement2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFatRateStatus, @NonNull ImageView ivMuscleStatus,
      @NonNull ImageView ivWeightStatus, @NonNull RecyclerView rvList,
      @NonNull TextView tvBodyFatRate, @NonNull TextView tvComment, @NonNull TextView tvCourseCount,
      @NonNull TextView tvCycle, @NonNull TextView tvFrequency, @NonNull TextView tvMuscleBass,
      @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.ivFatRateStatus = ivFatRateStatus;
    this.ivMuscleStatus = ivMuscleStatus;
    this.ivWeightStatus = ivWeightStatus;
    this.rvList = rvList;
    this.tvBodyFatRate = tvBodyFatRate;
    this.tvComment = tvComment;
    this.tvCourseCount = tvCourseCount;
    this.tvCycle = tvCycle;
    this.tvFrequency = tvFrequency;
    this.tvMuscleBass = tvMuscleBass;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetProgrammeDetailElement2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetProgrammeDetailElement2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater still uses the parent for layout params but returns
    // the layout root itself, which bind then casts; with attachToParent true, a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.widget_programme_detail_element_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetProgrammeDetailElement2Binding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // Each failed check breaks to the code after this block with id naming the view just looked
    // up, so the constructor is reached only when all eleven are non-null.
    missingId: {
      id = R.id.iv_fat_rate_status;
      ImageView ivFatRateStatus = rootView.findViewById(R.id.iv_fat_rate_status);
      if (ivFatRateStatus == null) {
        break missingId;
      }

      id = R.id.iv_muscle_status;
      ImageView ivMuscleStatus = rootView.findViewById(R.id.iv_muscle_status);
      if (ivMuscleStatus == null) {
        break missingId;
      }

      id = R.id.iv_weight_status;
      ImageView ivWeightStatus = rootView.findViewById(R.id.iv_weight_status);
      if (ivWeightStatus == null) {
        break missingId;
      }

      id = R.id.rv_list;
      // findViewById is generic, so if a view under rv_list exists but is not a RecyclerView, the
      // assignment throws ClassCastException instead of reaching the null check.
      RecyclerView rvList = rootView.findViewById(R.id.rv_list);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_body_fat_rate;
      TextView tvBodyFatRate = rootView.findViewById(R.id.tv_body_fat_rate);
      if (tvBodyFatRate == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(R.id.tv_comment);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_course_count;
      TextView tvCourseCount = rootView.findViewById(R.id.tv_course_count);
      if (tvCourseCount == null) {
        break missingId;
      }

      id = R.id.tv_cycle;
      TextView tvCycle = rootView.findViewById(R.id.tv_cycle);
      if (tvCycle == null) {
        break missingId;
      }

      id = R.id.tv_frequency;
      TextView tvFrequency = rootView.findViewById(R.id.tv_frequency);
      if (tvFrequency == null) {
        break missingId;
      }

      id = R.id.tv_muscle_bass;
      TextView tvMuscleBass = rootView.findViewById(R.id.tv_muscle_bass);
      if (tvMuscleBass == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = rootView.findViewById(R.id.tv_weight);
      if (tvWeight == null) {
        break missingId;
      }

      // The root must be a LinearLayout; anything else throws ClassCastException at this cast.
      return new WidgetProgrammeDetailElement2Binding((LinearLayout) rootView, ivFatRateStatus,
          ivMuscleStatus, ivWeightStatus, rvList, tvBodyFatRate, tvComment, tvCourseCount, tvCycle,
          tvFrequency, tvMuscleBass, tvWeight);
    }
    // getResourceName turns id into its package:type/entry text, so the message names the view
    // that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
