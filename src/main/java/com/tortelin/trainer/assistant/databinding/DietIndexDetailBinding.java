/*
 * Binds the diet index detail layout, rooted at a ConstraintLayout, to fifteen typed fields. These
 * range from a share button and an intake EditText to a RecyclerView and several TextViews. Both
 * inflate overloads feed bind, which resolves each id once in a fixed order and throws on the
 * first one that is absent. Every field is final and set only by the private constructor, so a
 * binding always describes one inflated tree, and a new tree needs a new binding.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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

public final class DietIndexDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, handed out by getRoot so the caller can place it, for example as an
   * activity's or fragment's content view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final EditText edtDietaryIntake;

  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final LinearLayout llDietDetail;

  @NonNull
  public final RelativeLayout rlActivityCoefficient;

  @NonNull
  public final RelativeLayout rlDietFood;

  /**
   * Declared as RecyclerView, so the element with id rv_list must be that type or a subclass;
   * otherwise the assignment from findViewById throws ClassCastException instead of yielding null.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SuperTextView stv3;

  @NonNull
  public final TextView tvActivityCoefficient;

  @NonNull
  public final TextView tvBmr;

  @NonNull
  public final TextView tvDailyCal;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvDietFoodName;

  @NonNull
  public final TextView tvSportsCal;

  @NonNull
  public final View vDetailMask;

  private DietIndexDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnShare,
      @NonNull EditText edtDietaryIntake, @NonNull ImageView ivHint,
      @NonNull LinearLayout llDietDetail, @NonNull RelativeLayout rlActivityCoefficient,
      @NonNull RelativeLayout rlDietFood, @NonNull RecyclerView rvList,
      @NonNull SuperTextView stv3, @NonNull TextView tvActivityCoefficient,
      @NonNull TextView tvBmr, @NonNull TextView tvDailyCal, @NonNull TextView tvDetail,
      @NonNull TextView tvDietFoodName, @NonNull TextView tvSportsCal,
      @NonNull View vDetailMask) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.edtDietaryIntake = edtDietaryIntake;
    this.ivHint = ivHint;
    this.llDietDetail = llDietDetail;
    this.rlActivityCoefficient = rlActivityCoefficient;
    this.rlDietFood = rlDietFood;
    this.rvList = rvList;
    this.stv3 = stv3;
    this.tvActivityCoefficient = tvActivityCoefficient;
    this.tvBmr = tvBmr;
    this.tvDailyCal = tvDailyCal;
    this.tvDetail = tvDetail;
    this.tvDietFoodName = tvDietFoodName;
    this.tvSportsCal = tvSportsCal;
    this.vDetailMask = vDetailMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DietIndexDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false here mean the root is neither attached nor given layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DietIndexDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done separately below. When
    // attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.diet_index_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DietIndexDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.btn_share;
      // findViewById searches the root and all its descendants, so ids may sit at any depth. If an
      // id were reused at two depths, whichever match the search reached first would be bound.
      Button btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.edt_dietary_intake;
      EditText edtDietaryIntake = rootView.findViewById(id);
      if (edtDietaryIntake == null) {
        break missingId;
      }

      id = R.id.iv_hint;
      ImageView ivHint = rootView.findViewById(id);
      if (ivHint == null) {
        break missingId;
      }

      id = R.id.ll_diet_detail;
      LinearLayout llDietDetail = rootView.findViewById(id);
      if (llDietDetail == null) {
        break missingId;
      }

      id = R.id.rl_activity_coefficient;
      RelativeLayout rlActivityCoefficient = rootView.findViewById(id);
      if (rlActivityCoefficient == null) {
        break missingId;
      }

      id = R.id.rl_diet_food;
      RelativeLayout rlDietFood = rootView.findViewById(id);
      if (rlDietFood == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.stv_3;
      // Typed as the library's SuperTextView; a plain TextView carrying this id would fail the
      // cast rather than be reported as missing.
      SuperTextView stv3 = rootView.findViewById(id);
      if (stv3 == null) {
        break missingId;
      }

      id = R.id.tv_activity_coefficient;
      TextView tvActivityCoefficient = rootView.findViewById(id);
      if (tvActivityCoefficient == null) {
        break missingId;
      }

      id = R.id.tv_bmr;
      TextView tvBmr = rootView.findViewById(id);
      if (tvBmr == null) {
        break missingId;
      }

      id = R.id.tv_daily_cal;
      TextView tvDailyCal = rootView.findViewById(id);
      if (tvDailyCal == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_diet_food_name;
      TextView tvDietFoodName = rootView.findViewById(id);
      if (tvDietFoodName == null) {
        break missingId;
      }

      id = R.id.tv_sports_cal;
      TextView tvSportsCal = rootView.findViewById(id);
      if (tvSportsCal == null) {
        break missingId;
      }

      id = R.id.v_detail_mask;
      View vDetailMask = rootView.findViewById(id);
      if (vDetailMask == null) {
        break missingId;
      }

      // The constructor runs only after all fifteen lookups succeed, which is what makes every
      // field non-null. The cast requires the layout's root to be a ConstraintLayout.
      return new DietIndexDetailBinding((ConstraintLayout) rootView, btnShare, edtDietaryIntake,
          ivHint, llDietDetail, rlActivityCoefficient, rlDietFood, rvList, stv3,
          tvActivityCoefficient, tvBmr, tvDailyCal, tvDetail, tvDietFoodName, tvSportsCal,
          vDetailMask);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly the
    // first missing view, not any later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
