/*
 * Holds typed references to the views of one salary item layout so callers can fill them without
 * their own lookups. The two inflate methods build the view tree from
 * R.layout.achievement_person_salary_item and pass its root to bind. bind looks up all fifteen
 * child views by id in a fixed order and either builds the object or throws naming the first id it
 * could not find. Every public field is final and set once, so a caller keeps one instance per
 * inflated tree and reads its fields after bind returns.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.github.mikephil.charting.charts.PieChart;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * a non-null instance therefore means every listed view was found under the root.
 */
public final class AchievementPersonSalaryItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows the ViewBinding contract
   * to ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSalaryArrow;

  @NonNull
  public final LinearLayout llSalaryDetailContainer;

  @NonNull
  public final LinearLayout llSalaryDetailHeader;

  @NonNull
  public final PieChart pieChartSalary;

  @NonNull
  public final TextView tvBaseSalaryValue;

  @NonNull
  public final TextView tvCourseCommissionValue;

  @NonNull
  public final TextView tvOtherItemAmountValue;

  @NonNull
  public final TextView tvOtherItemDesc;

  @NonNull
  public final TextView tvSalaryMonth;

  @NonNull
  public final TextView tvSalaryMonthHint;

  @NonNull
  public final TextView tvSalaryTitle;

  @NonNull
  public final TextView tvSalesCommissionValue;

  @NonNull
  public final TextView tvTermCourseCommissionValue;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vSalaryDivider;

  /**
   * Only stores references; all checking happens in bind before this runs, so nothing here needs
   * to handle null.
   */
  private AchievementPersonSalaryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSalaryArrow, @NonNull LinearLayout llSalaryDetailContainer,
      @NonNull LinearLayout llSalaryDetailHeader, @NonNull PieChart pieChartSalary,
      @NonNull TextView tvBaseSalaryValue, @NonNull TextView tvCourseCommissionValue,
      @NonNull TextView tvOtherItemAmountValue, @NonNull TextView tvOtherItemDesc,
      @NonNull TextView tvSalaryMonth, @NonNull TextView tvSalaryMonthHint,
      @NonNull TextView tvSalaryTitle, @NonNull TextView tvSalesCommissionValue,
      @NonNull TextView tvTermCourseCommissionValue, @NonNull View vLine,
      @NonNull View vSalaryDivider) {
    this.rootView = rootView;
    this.ivSalaryArrow = ivSalaryArrow;
    this.llSalaryDetailContainer = llSalaryDetailContainer;
    this.llSalaryDetailHeader = llSalaryDetailHeader;
    this.pieChartSalary = pieChartSalary;
    this.tvBaseSalaryValue = tvBaseSalaryValue;
    this.tvCourseCommissionValue = tvCourseCommissionValue;
    this.tvOtherItemAmountValue = tvOtherItemAmountValue;
    this.tvOtherItemDesc = tvOtherItemDesc;
    this.tvSalaryMonth = tvSalaryMonth;
    this.tvSalaryMonthHint = tvSalaryMonthHint;
    this.tvSalaryTitle = tvSalaryTitle;
    this.tvSalesCommissionValue = tvSalesCommissionValue;
    this.tvTermCourseCommissionValue = tvTermCourseCommissionValue;
    this.vLine = vLine;
    this.vSalaryDivider = vSalaryDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater cannot resolve the root's layout_ attributes against a
   * container, so the root gets default layout params until it is added somewhere.
   */
  @NonNull
  public static AchievementPersonSalaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static AchievementPersonSalaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asks to attach, so the inflater
    // returns the layout's own root rather than the parent; bind needs that root.
    View root = inflater.inflate(R.layout.achievement_person_salary_item, parent, false);
    // Attaching is done by hand after inflating, which gives the same view tree as letting the
    // inflater attach while keeping the return value above pointing at the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, including one inflated elsewhere, but the root must be a ConstraintLayout
   * and must contain every id below, or the call throws.
   */
  @NonNull
  public static AchievementPersonSalaryItemBinding bind(@NonNull View rootView) {
    int id;
    // The label is a block exit: any failed lookup breaks out to the throw below, skipping the
    // constructor. The String variable missingId below has the same name, which Java allows
    // because labels live in their own namespace.
    missingId: {
      // id is set before each lookup, so after a break it holds exactly the id that returned null.
      // For example, if the first three views exist but pieChartSalary does not, id is
      // R.id.pieChartSalary when the block exits, and the views already found are dropped.
      id = R.id.iv_salary_arrow;
      // findViewById checks the root itself and then its descendants, so a view nested at any
      // depth satisfies the lookup.
      ImageView ivSalaryArrow = rootView.findViewById(id);
      if (ivSalaryArrow == null) {
        break missingId;
      }

      id = R.id.ll_salary_detail_container;
      LinearLayout llSalaryDetailContainer = rootView.findViewById(id);
      if (llSalaryDetailContainer == null) {
        break missingId;
      }

      id = R.id.ll_salary_detail_header;
      LinearLayout llSalaryDetailHeader = rootView.findViewById(id);
      if (llSalaryDetailHeader == null) {
        break missingId;
      }

      id = R.id.pieChartSalary;
      PieChart pieChartSalary = rootView.findViewById(id);
      if (pieChartSalary == null) {
        break missingId;
      }

      id = R.id.tv_base_salary_value;
      TextView tvBaseSalaryValue = rootView.findViewById(id);
      if (tvBaseSalaryValue == null) {
        break missingId;
      }

      id = R.id.tv_course_commission_value;
      TextView tvCourseCommissionValue = rootView.findViewById(id);
      if (tvCourseCommissionValue == null) {
        break missingId;
      }

      id = R.id.tv_other_item_amount_value;
      TextView tvOtherItemAmountValue = rootView.findViewById(id);
      if (tvOtherItemAmountValue == null) {
        break missingId;
      }

      id = R.id.tv_other_item_desc;
      TextView tvOtherItemDesc = rootView.findViewById(id);
      if (tvOtherItemDesc == null) {
        break missingId;
      }

      id = R.id.tv_salary_month;
      TextView tvSalaryMonth = rootView.findViewById(id);
      if (tvSalaryMonth == null) {
        break missingId;
      }

      id = R.id.tv_salary_month_hint;
      TextView tvSalaryMonthHint = rootView.findViewById(id);
      if (tvSalaryMonthHint == null) {
        break missingId;
      }

      id = R.id.tv_salary_title;
      TextView tvSalaryTitle = rootView.findViewById(id);
      if (tvSalaryTitle == null) {
        break missingId;
      }

      id = R.id.tv_sales_commission_value;
      TextView tvSalesCommissionValue = rootView.findViewById(id);
      if (tvSalesCommissionValue == null) {
        break missingId;
      }

      id = R.id.tv_term_course_commission_value;
      TextView tvTermCourseCommissionValue = rootView.findViewById(id);
      if (tvTermCourseCommissionValue == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_salary_divider;
      View vSalaryDivider = rootView.findViewById(id);
      if (vSalaryDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was handed a root of another type, even when
      // all fifteen ids were found.
      return new AchievementPersonSalaryItemBinding((ConstraintLayout) rootView, ivSalaryArrow,
          llSalaryDetailContainer, llSalaryDetailHeader, pieChartSalary, tvBaseSalaryValue,
          tvCourseCommissionValue, tvOtherItemAmountValue, tvOtherItemDesc, tvSalaryMonth,
          tvSalaryMonthHint, tvSalaryTitle, tvSalesCommissionValue, tvTermCourseCommissionValue,
          vLine, vSalaryDivider);
    }
    // getResourceName turns the int id into its package:type/entry form so the message names the
    // view instead of a bare number. Only the first missing id is reported, in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast with an unchecked exception instead of returning null, so callers never hold a
    // binding with empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
