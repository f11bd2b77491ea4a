/*
 * Binds the team achievement screen, whose fifteen child views include an EmptyLayout, three
 * RecyclerViews and a toolbar, to one typed object. Both inflate methods inflate
 * R.layout.achievement_team with attach set to false, add the root to the parent only if asked,
 * and then call bind. bind resolves each id in the order the fields are declared; the first null
 * lookup ends the search and the method throws with that id's name. Callers should use the
 * returned object's fields rather than calling findViewById again, because each was checked once
 * here.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;

/**
 * One instance matches one inflated tree; binding a second tree needs a second bind call.
 */
public final class AchievementTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's EmptyLayout, so the lookup result is assigned without a cast to that class.
   */
  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final ImageView ivDateArrow;

  @NonNull
  public final LinearLayout llTop;

  /**
   * rv, rvMonth and rvTop are three separate RecyclerViews with distinct ids; bind only finds them
   * and sets no adapter or layout manager on any of them.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvMonth;

  @NonNull
  public final RecyclerView rvTop;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvCourseAmount;

  @NonNull
  public final TextView tvCourseNumber;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSalary;

  @NonNull
  public final TextView tvSaleAmount;

  @NonNull
  public final TextView tvTotalTrainee;

  @NonNull
  public final View vTitle;

  @NonNull
  public final View vTop;

  /**
   * Private and reached only from bind, after every lookup has returned a view.
   */
  private AchievementTeamBinding(@NonNull ConstraintLayout rootView, @NonNull EmptyLayout el,
      @NonNull ImageView ivDateArrow, @NonNull LinearLayout llTop, @NonNull RecyclerView rv,
      @NonNull RecyclerView rvMonth, @NonNull RecyclerView rvTop, @NonNull CustomToolBar toolbar,
      @NonNull TextView tvCourseAmount, @NonNull TextView tvCourseNumber, @NonNull TextView tvDate,
      @NonNull TextView tvSalary, @NonNull TextView tvSaleAmount, @NonNull TextView tvTotalTrainee,
      @NonNull View vTitle, @NonNull View vTop) {
    this.rootView = rootView;
    this.el = el;
    this.ivDateArrow = ivDateArrow;
    this.llTop = llTop;
    this.rv = rv;
    this.rvMonth = rvMonth;
    this.rvTop = rvTop;
    this.toolbar = toolbar;
    this.tvCourseAmount = tvCourseAmount;
    this.tvCourseNumber = tvCourseNumber;
    this.tvDate = tvDate;
    this.tvSalary = tvSalary;
    this.tvSaleAmount = tvSaleAmount;
    this.tvTotalTrainee = tvTotalTrainee;
    this.vTitle = vTitle;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AchievementTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static AchievementTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that root stays the layout's own top view, which bind then
    // casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.achievement_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AchievementTeamBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block jumps straight to the throw below and skips the
    // constructor.
    missingId: {
      // Assigning id before each lookup means that, after a break, id holds the id whose lookup
      // came back null. For example, if el and iv_date_arrow exist but ll_top does not, id is
      // R.id.ll_top when the block exits.
      id = R.id.el;
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.iv_date_arrow;
      ImageView ivDateArrow = rootView.findViewById(id);
      if (ivDateArrow == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      // The id rv is looked up separately from rv_month and rv_top, so each of the three fields
      // gets its own view.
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

      id = R.id.rv_top;
      RecyclerView rvTop = rootView.findViewById(id);
      if (rvTop == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_course_amount;
      TextView tvCourseAmount = rootView.findViewById(id);
      if (tvCourseAmount == null) {
        break missingId;
      }

      id = R.id.tv_course_number;
      TextView tvCourseNumber = rootView.findViewById(id);
      if (tvCourseNumber == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_salary;
      TextView tvSalary = rootView.findViewById(id);
      if (tvSalary == null) {
        break missingId;
      }

      id = R.id.tv_sale_amount;
      TextView tvSaleAmount = rootView.findViewById(id);
      if (tvSaleAmount == null) {
        break missingId;
      }

      id = R.id.tv_total_trainee;
      TextView tvTotalTrainee = rootView.findViewById(id);
      if (tvTotalTrainee == null) {
        break missingId;
      }

      id = R.id.v_title;
      View vTitle = rootView.findViewById(id);
      if (vTitle == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = rootView.findViewById(id);
      if (vTop == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if bind was given a root of another
      // type, even after all fifteen views were found.
      return new AchievementTeamBinding((ConstraintLayout) rootView, el, ivDateArrow, llTop, rv,
          rvMonth, rvTop, toolbar, tvCourseAmount, tvCourseNumber, tvDate, tvSalary, tvSaleAmount,
          tvTotalTrainee, vTitle, vTop);
    }
    // Turns the int id into its package:type/entry name so the message identifies the layout
    // entry; only the first missing id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
