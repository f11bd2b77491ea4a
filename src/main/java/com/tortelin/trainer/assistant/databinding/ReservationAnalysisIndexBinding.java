/*
 * Binds the reservation_analysis_index layout, rooted in a ConstraintLayout, to thirteen child
 * views. These are a LinearLayout, a PieChart from MPAndroidChart, a RelativeLayout, three
 * RecyclerViews, a SuperTextView, a CustomToolBar, four TextViews and a plain View. inflate builds
 * the tree and hands it to bind, which looks up the children by ID in field order. bind either
 * returns a binding holding all of them or throws a NullPointerException naming the first absent
 * ID. The fields are final and set once in the private constructor, so each binding stays tied to
 * a single inflated tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.github.mikephil.charting.charts.PieChart;

public final class ReservationAnalysisIndexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final RelativeLayout rlChart;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvMonth;

  @NonNull
  public final RecyclerView rvPie;

  @NonNull
  public final SuperTextView stvChangeTrainer;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvCourseSort;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvTrainerName;

  @NonNull
  public final TextView tvTrainerSort;

  /**
   * Typed as plain View, so any view class found under v_mask satisfies bind.
   */
  @NonNull
  public final View vMask;

  /**
   * Parameter order matches both the field order and the order bind searches. Three parameters are
   * RecyclerViews and four are TextViews, so swapped arguments of the same type would still
   * compile.
   */
  private ReservationAnalysisIndexBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llTime, @NonNull PieChart pieChart, @NonNull RelativeLayout rlChart,
      @NonNull RecyclerView rv, @NonNull RecyclerView rvMonth, @NonNull RecyclerView rvPie,
      @NonNull SuperTextView stvChangeTrainer, @NonNull CustomToolBar toolbar,
      @NonNull TextView tvCourseSort, @NonNull TextView tvPercent, @NonNull TextView tvTrainerName,
      @NonNull TextView tvTrainerSort, @NonNull View vMask) {
    this.rootView = rootView;
    this.llTime = llTime;
    this.pieChart = pieChart;
    this.rlChart = rlChart;
    this.rv = rv;
    this.rvMonth = rvMonth;
    this.rvPie = rvPie;
    this.stvChangeTrainer = stvChangeTrainer;
    this.toolbar = toolbar;
    this.tvCourseSort = tvCourseSort;
    this.tvPercent = tvPercent;
    this.tvTrainerName = tvTrainerName;
    this.tvTrainerSort = tvTrainerSort;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReservationAnalysisIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReservationAnalysisIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this returns the layout root that bind expects; a non-null
    // parent only contributes layout parameters here.
    View root = inflater.inflate(R.layout.reservation_analysis_index, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReservationAnalysisIndexBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each of the thirteen steps writes id before calling findViewById, which searches rootView
    // and its descendants; the first null leaves the block with id pointing at that view.
    missingId: {
      id = R.id.ll_time;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.pie_chart;
      PieChart pieChart = rootView.findViewById(id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.rl_chart;
      RelativeLayout rlChart = rootView.findViewById(id);
      if (rlChart == null) {
        break missingId;
      }

      // If rv is missing, the three earlier lookups succeed and the search stops here, so rv_month
      // and later IDs are never checked and the message names rv.
      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_month;
      RecyclerView rvMonth = rootView.findViewById(id);
      if (rvMonth == null) {
        break missingId;
      }

      id = R.id.rv_pie;
      RecyclerView rvPie = rootView.findViewById(id);
      if (rvPie == null) {
        break missingId;
      }

      id = R.id.stv_change_trainer;
      SuperTextView stvChangeTrainer = rootView.findViewById(id);
      if (stvChangeTrainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_course_sort;
      TextView tvCourseSort = rootView.findViewById(id);
      if (tvCourseSort == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = rootView.findViewById(id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_trainer_name;
      TextView tvTrainerName = rootView.findViewById(id);
      if (tvTrainerName == null) {
        break missingId;
      }

      id = R.id.tv_trainer_sort;
      TextView tvTrainerSort = rootView.findViewById(id);
      if (tvTrainerSort == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all thirteen children were found.
      id = R.id.v_mask;
      View vMask = rootView.findViewById(id);
      if (vMask == null) {
        break missingId;
      }

      // The root cast succeeds only for a ConstraintLayout; otherwise ClassCastException is thrown
      // after all lookups have passed.
      return new ReservationAnalysisIndexBinding((ConstraintLayout) rootView, llTime, pieChart,
          rlChart, rv, rvMonth, rvPie, stvChangeTrainer, toolbar, tvCourseSort, tvPercent,
          tvTrainerName, tvTrainerSort, vMask);
    }
    // getResourceName maps the stored numeric ID back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
