/*
 * Binds the twenty-seven child views of the courseplan_contract_detail layout to public final
 * fields so callers can use them without their own lookups. inflate creates the layout from
 * resources, adds it to a parent only when asked, then passes the root to bind. bind looks the
 * views up by id in a fixed order, stopping at the first one that is absent. It constructs the
 * binding only when all are present, so every field of a live instance is non-null. The root is
 * held privately and exposed through getRoot, typed as RelativeLayout.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;

public final class CourseplanContractDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A ConstraintLayout nested inside the RelativeLayout root, and distinct from it.
   */
  @NonNull
  public final ConstraintLayout clTrainee;

  /**
   * Typed as EditText, unlike the other text fields, so callers can read and change its editable
   * text.
   */
  @NonNull
  public final EditText edtComment;

  @NonNull
  public final EditText edtContractNum;

  @NonNull
  public final EmptyLayout el;

  /**
   * The four ImageView fields that follow are bound only by id; this class sets no image or
   * listener on them.
   */
  @NonNull
  public final ImageView ivDateArrow;

  @NonNull
  public final ImageView ivSaleSourceArrow;

  @NonNull
  public final ImageView ivSellerArrow;

  @NonNull
  public final ImageView ivTraineeArrow;

  /**
   * The only LinearLayout in the binding; its child views are not bound here.
   */
  @NonNull
  public final LinearLayout llPay;

  /**
   * The RelativeLayout fields from here to rlTrainPlan are child containers, separate from
   * rootView.
   */
  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlContractNum;

  @NonNull
  public final RelativeLayout rlContractRemind;

  @NonNull
  public final RelativeLayout rlDate;

  @NonNull
  public final RelativeLayout rlElectronicContract;

  @NonNull
  public final RelativeLayout rlSeller;

  @NonNull
  public final RelativeLayout rlSource;

  @NonNull
  public final RelativeLayout rlTrainPlan;

  /**
   * The RecyclerView is bound without an adapter or layout manager; whoever uses the binding must
   * supply both.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContractRemind;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvSeller;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTraineeName;

  /**
   * The parameter order must match both the field list and the argument order in bind; many
   * parameters share a type, so a swap would compile yet bind the wrong views.
   */
  private CourseplanContractDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clTrainee, @NonNull EditText edtComment,
      @NonNull EditText edtContractNum, @NonNull EmptyLayout el, @NonNull ImageView ivDateArrow,
      @NonNull ImageView ivSaleSourceArrow, @NonNull ImageView ivSellerArrow,
      @NonNull ImageView ivTraineeArrow, @NonNull LinearLayout llPay,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlContractNum,
      @NonNull RelativeLayout rlContractRemind, @NonNull RelativeLayout rlDate,
      @NonNull RelativeLayout rlElectronicContract, @NonNull RelativeLayout rlSeller,
      @NonNull RelativeLayout rlSource, @NonNull RelativeLayout rlTrainPlan,
      @NonNull RecyclerView rv, @NonNull CustomToolBar toolbar, @NonNull TextView tvConfirm,
      @NonNull TextView tvContractRemind, @NonNull TextView tvDate, @NonNull TextView tvPayType,
      @NonNull TextView tvSeller, @NonNull TextView tvSource, @NonNull TextView tvTotalAmount,
      @NonNull TextView tvTraineeName) {
    // Pure assignment: no view is changed here, so constructing a binding has no effect on the UI.
    this.rootView = rootView;
    this.clTrainee = clTrainee;
    this.edtComment = edtComment;
    this.edtContractNum = edtContractNum;
    this.el = el;
    this.ivDateArrow = ivDateArrow;
    this.ivSaleSourceArrow = ivSaleSourceArrow;
    this.ivSellerArrow = ivSellerArrow;
    this.ivTraineeArrow = ivTraineeArrow;
    this.llPay = llPay;
    this.rlBottom = rlBottom;
    this.rlContractNum = rlContractNum;
    this.rlContractRemind = rlContractRemind;
    this.rlDate = rlDate;
    this.rlElectronicContract = rlElectronicContract;
    this.rlSeller = rlSeller;
    this.rlSource = rlSource;
    this.rlTrainPlan = rlTrainPlan;
    this.rv = rv;
    this.toolbar = toolbar;
    this.tvConfirm = tvConfirm;
    this.tvContractRemind = tvContractRemind;
    this.tvDate = tvDate;
    this.tvPayType = tvPayType;
    this.tvSeller = tvSeller;
    this.tvSource = tvSource;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTraineeName = tvTraineeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseplanContractDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no layout params from a container, and the caller
    // must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseplanContractDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for parent while the
    // returned view stays the layout root; with true the inflater would return parent, which bind
    // would then try to cast.
    View root = inflater.inflate(R.layout.courseplan_contract_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after addView, so if a view is missing, the root has already been added to parent when
    // bind throws.
    return bind(root);
  }

  @NonNull
  public static CourseplanContractDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Each findViewById searches the root and its whole subtree; if two views share an id, the
      // first one reached is the one bound.
      id = R.id.cl_trainee;
      ConstraintLayout clTrainee = rootView.findViewById(id);
      if (clTrainee == null) {
        break missingId;
      }

      id = R.id.edt_comment;
      EditText edtComment = rootView.findViewById(id);
      if (edtComment == null) {
        break missingId;
      }

      id = R.id.edt_contract_num;
      EditText edtContractNum = rootView.findViewById(id);
      if (edtContractNum == null) {
        break missingId;
      }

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

      id = R.id.iv_sale_source_arrow;
      ImageView ivSaleSourceArrow = rootView.findViewById(id);
      if (ivSaleSourceArrow == null) {
        break missingId;
      }

      id = R.id.iv_seller_arrow;
      ImageView ivSellerArrow = rootView.findViewById(id);
      if (ivSellerArrow == null) {
        break missingId;
      }

      id = R.id.iv_trainee_arrow;
      ImageView ivTraineeArrow = rootView.findViewById(id);
      if (ivTraineeArrow == null) {
        break missingId;
      }

      // If ll_pay were absent, the block would break here and every lookup after it would be
      // skipped.
      id = R.id.ll_pay;
      LinearLayout llPay = rootView.findViewById(id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_contract_num;
      RelativeLayout rlContractNum = rootView.findViewById(id);
      if (rlContractNum == null) {
        break missingId;
      }

      id = R.id.rl_contract_remind;
      RelativeLayout rlContractRemind = rootView.findViewById(id);
      if (rlContractRemind == null) {
        break missingId;
      }

      id = R.id.rl_date;
      RelativeLayout rlDate = rootView.findViewById(id);
      if (rlDate == null) {
        break missingId;
      }

      id = R.id.rl_electronic_contract;
      RelativeLayout rlElectronicContract = rootView.findViewById(id);
      if (rlElectronicContract == null) {
        break missingId;
      }

      id = R.id.rl_seller;
      RelativeLayout rlSeller = rootView.findViewById(id);
      if (rlSeller == null) {
        break missingId;
      }

      id = R.id.rl_source;
      RelativeLayout rlSource = rootView.findViewById(id);
      if (rlSource == null) {
        break missingId;
      }

      id = R.id.rl_train_plan;
      RelativeLayout rlTrainPlan = rootView.findViewById(id);
      if (rlTrainPlan == null) {
        break missingId;
      }

      // The rv and toolbar ids also appear in the other bindings, but each lookup searches only
      // this rootView's tree.
      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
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

      id = R.id.tv_contract_remind;
      TextView tvContractRemind = rootView.findViewById(id);
      if (tvContractRemind == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = rootView.findViewById(id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_seller;
      TextView tvSeller = rootView.findViewById(id);
      if (tvSeller == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = rootView.findViewById(id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = rootView.findViewById(id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_trainee_name;
      TextView tvTraineeName = rootView.findViewById(id);
      if (tvTraineeName == null) {
        break missingId;
      }

      // The cast means bind needs a RelativeLayout root; calling bind on a root of another type
      // throws ClassCastException here, after all lookups have succeeded.
      return new CourseplanContractDetailBinding((RelativeLayout) rootView, clTrainee, edtComment,
          edtContractNum, el, ivDateArrow, ivSaleSourceArrow, ivSellerArrow, ivTraineeArrow, llPay,
          rlBottom, rlContractNum, rlContractRemind, rlDate, rlElectronicContract, rlSeller,
          rlSource, rlTrainPlan, rv, toolbar, tvConfirm, tvContractRemind, tvDate, tvPayType,
          tvSeller, tvSource, tvTotalAmount, tvTraineeName);
    }
    // id holds the id that failed. For example, if tv_pay_type is missing, lookups up to tv_date
    // succeed, id is left at R.id.tv_pay_type, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
