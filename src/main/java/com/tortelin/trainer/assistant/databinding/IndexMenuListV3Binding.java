/*
 * Gives typed access to every required view of the index_menu_list_v3 layout, whose root is a
 * RelativeLayout. The layout holds seven LinearLayout sections, one RecyclerView and seven
 * TextViews. Both inflate overloads create the view tree and pass it to bind. bind looks up all
 * fifteen views in a fixed order: first the LinearLayouts, then rv, then the TextViews. It returns
 * a binding only if every lookup succeeds, and once built every field is final and non-null. A
 * caller that already has the inflated tree can call bind directly instead of inflating.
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

public final class IndexMenuListV3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBodyCheck;

  @NonNull
  public final LinearLayout llChangeService;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llPatrolService;

  @NonNull
  public final LinearLayout llTrainCourse;

  @NonNull
  public final LinearLayout llTrainProgramme;

  @NonNull
  public final LinearLayout llTrialCourse;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvBodyCheck;

  @NonNull
  public final TextView tvExperienceClass;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvPatrol;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTrainCourse;

  @NonNull
  public final TextView tvTrainProgramme;

  private IndexMenuListV3Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBodyCheck, @NonNull LinearLayout llChangeService,
      @NonNull LinearLayout llInfo, @NonNull LinearLayout llPatrolService,
      @NonNull LinearLayout llTrainCourse, @NonNull LinearLayout llTrainProgramme,
      @NonNull LinearLayout llTrialCourse, @NonNull RecyclerView rv, @NonNull TextView tvBodyCheck,
      @NonNull TextView tvExperienceClass, @NonNull TextView tvHint, @NonNull TextView tvPatrol,
      @NonNull TextView tvTitle, @NonNull TextView tvTrainCourse,
      @NonNull TextView tvTrainProgramme) {
    this.rootView = rootView;
    this.llBodyCheck = llBodyCheck;
    this.llChangeService = llChangeService;
    this.llInfo = llInfo;
    this.llPatrolService = llPatrolService;
    this.llTrainCourse = llTrainCourse;
    this.llTrainProgramme = llTrainProgramme;
    this.llTrialCourse = llTrialCourse;
    this.rv = rv;
    this.tvBodyCheck = tvBodyCheck;
    this.tvExperienceClass = tvExperienceClass;
    this.tvHint = tvHint;
    this.tvPatrol = tvPatrol;
    this.tvTitle = tvTitle;
    this.tvTrainCourse = tvTrainCourse;
    this.tvTrainProgramme = tvTrainProgramme;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexMenuListV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndexMenuListV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root take layout params from it. The root is only added to the
    // parent when attachToParent is true, so a null parent is only allowed when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.index_menu_list_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndexMenuListV3Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID left in id.
    int id;
    missingId: {
      // Each lookup overwrites id before it runs, so after a break id holds the ID that failed.
      // For example, if ll_info and tv_title are both absent, the check stops at ll_info, the
      // third lookup, and tv_title is never searched.
      id = R.id.ll_body_check;
      // findViewById searches the root and all of its descendants, so these views may be nested at
      // any depth below the RelativeLayout.
      LinearLayout llBodyCheck = rootView.findViewById(id);
      if (llBodyCheck == null) {
        break missingId;
      }

      id = R.id.ll_change_service;
      LinearLayout llChangeService = rootView.findViewById(id);
      if (llChangeService == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_patrol_service;
      LinearLayout llPatrolService = rootView.findViewById(id);
      if (llPatrolService == null) {
        break missingId;
      }

      id = R.id.ll_train_course;
      LinearLayout llTrainCourse = rootView.findViewById(id);
      if (llTrainCourse == null) {
        break missingId;
      }

      id = R.id.ll_train_programme;
      LinearLayout llTrainProgramme = rootView.findViewById(id);
      if (llTrainProgramme == null) {
        break missingId;
      }

      id = R.id.ll_trial_course;
      LinearLayout llTrialCourse = rootView.findViewById(id);
      if (llTrialCourse == null) {
        break missingId;
      }

      id = R.id.rv;
      // The RecyclerView is only found and stored here; its adapter and layout manager are not set
      // by this binding.
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_body_check;
      TextView tvBodyCheck = rootView.findViewById(id);
      if (tvBodyCheck == null) {
        break missingId;
      }

      id = R.id.tv_experience_class;
      TextView tvExperienceClass = rootView.findViewById(id);
      if (tvExperienceClass == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_patrol;
      TextView tvPatrol = rootView.findViewById(id);
      if (tvPatrol == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_train_course;
      TextView tvTrainCourse = rootView.findViewById(id);
      if (tvTrainCourse == null) {
        break missingId;
      }

      id = R.id.tv_train_programme;
      TextView tvTrainProgramme = rootView.findViewById(id);
      if (tvTrainProgramme == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The arguments must follow the
      // constructor's parameter order, because several neighbouring parameters share a type and a
      // swap would still compile. A root that is not a RelativeLayout throws ClassCastException at
      // this cast.
      return new IndexMenuListV3Binding((RelativeLayout) rootView, llBodyCheck, llChangeService,
          llInfo, llPatrolService, llTrainCourse, llTrainProgramme, llTrialCourse, rv, tvBodyCheck,
          tvExperienceClass, tvHint, tvPatrol, tvTitle, tvTrainCourse, tvTrainProgramme);
    }
    // The resource name of the missing ID goes into the NullPointerException message, so a layout
    // that lacks a required view fails at bind time instead of later when the field is used.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
