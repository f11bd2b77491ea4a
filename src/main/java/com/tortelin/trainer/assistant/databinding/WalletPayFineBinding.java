/*
 * Binds the wallet_pay_fine layout, whose ConstraintLayout root holds a CustomToolBar, an
 * ImageView, nine TextViews and two plain Views. Either inflate overload creates the layout and
 * hands its root to bind. bind resolves the thirteen children one by one in a fixed order and, at
 * the first absent id, throws NullPointerException naming it. The private constructor is reached
 * only after every lookup succeeds, so each public field of an instance refers to a real view, and
 * none is reassigned.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

 public final class WalletPayFineBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final ImageView ivWallet;

   @NonNull
   public final CustomToolBar toolbar;

   @NonNull
   public final TextView tvAmount;

   @NonNull
   public final TextView tvAmountHint;

   @NonNull
   public final TextView tvCourseName;

   @NonNull
   public final TextView tvCoursePrice;

   @NonNull
   public final TextView tvDuration;

   @NonNull
   public final TextView tvDurationHint;

   @NonNull
   public final TextView tvPayMethod;

   @NonNull
   public final TextView tvTrainee;

   @NonNull
   public final TextView tvWalletAmount;

   @NonNull
   public final View vBg;

   /**
    * Bound from the id v_bg_1; the field name drops the underscore before the digit.
    */
   @NonNull
   public final View vBg1;

   /**
    * The arguments follow the same order in which bind looks the views up.
    */
   private WalletPayFineBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivWallet,
       @NonNull CustomToolBar toolbar, @NonNull TextView tvAmount, @NonNull TextView tvAmountHint,
       @NonNull TextView tvCourseName, @NonNull TextView tvCoursePrice,
       @NonNull TextView tvDuration, @NonNull TextView tvDurationHint,
       @NonNull TextView tvPayMethod, @NonNull TextView tvTrainee,
       @NonNull TextView tvWalletAmount, @NonNull View vBg, @NonNull View vBg1) {
     this.rootView = rootView;
     this.ivWallet = ivWallet;
     this.toolbar = toolbar;
     this.tvAmount = tvAmount;
     this.tvAmountHint = tvAmountHint;
     this.tvCourseName = tvCourseName;
     this.tvCoursePrice = tvCoursePrice;
     this.tvDuration = tvDuration;
     this.tvDurationHint = tvDurationHint;
     this.tvPayMethod = tvPayMethod;
     this.tvTrainee = tvTrainee;
     this.tvWalletAmount = tvWalletAmount;
     this.vBg = vBg;
     this.vBg1 = vBg1;
   }

   /**
    * Returns the root as a ConstraintLayout, matching the cast done in bind.
    */
   @Override
   @NonNull
   public ConstraintLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static WalletPayFineBinding inflate(@NonNull LayoutInflater inflater) {
     // The result is detached; the caller attaches getRoot() itself.
     return inflate(inflater, null, false);
   }

   @NonNull
   public static WalletPayFineBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // Kept false so the inflater returns this layout's root; attaching, if requested, happens in
     // the next step.
     View root = inflater.inflate(R.layout.wallet_pay_fine, parent, false);
     if (attachToParent) {
       // Requires parent to be non-null whenever attachToParent is true.
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static WalletPayFineBinding bind(@NonNull View rootView) {
     // Leaves the block with the id of the first required view that is missing.
     int id;
     missingId: {
       // iv_wallet is looked up first, so when several ids are absent the message names the
       // earliest in this sequence, e.g. iv_wallet before toolbar.
       id = R.id.iv_wallet;
       ImageView ivWallet = rootView.findViewById(id);
       if (ivWallet == null) {
         break missingId;
       }

       id = R.id.toolbar;
       // The assignment casts findViewById's result to CustomToolBar, so a different view class
       // under this id gives ClassCastException instead of the missing-view error.
       CustomToolBar toolbar = rootView.findViewById(id);
       if (toolbar == null) {
         break missingId;
       }

       id = R.id.tv_amount;
       TextView tvAmount = rootView.findViewById(id);
       if (tvAmount == null) {
         break missingId;
       }

       id = R.id.tv_amount_hint;
       TextView tvAmountHint = rootView.findViewById(id);
       if (tvAmountHint == null) {
         break missingId;
       }

       id = R.id.tv_course_name;
       TextView tvCourseName = rootView.findViewById(id);
       if (tvCourseName == null) {
         break missingId;
       }

       id = R.id.tv_course_price;
       TextView tvCoursePrice = rootView.findViewById(id);
       if (tvCoursePrice == null) {
         break missingId;
       }

       id = R.id.tv_duration;
       TextView tvDuration = rootView.findViewById(id);
       if (tvDuration == null) {
         break missingId;
       }

       id = R.id.tv_duration_hint;
       TextView tvDurationHint = rootView.findViewById(id);
       if (tvDurationHint == null) {
         break missingId;
       }

       id = R.id.tv_pay_method;
       TextView tvPayMethod = rootView.findViewById(id);
       if (tvPayMethod == null) {
         break missingId;
       }

       id = R.id.tv_trainee;
       TextView tvTrainee = rootView.findViewById(id);
       if (tvTrainee == null) {
         break missingId;
       }

       id = R.id.tv_wallet_amount;
       TextView tvWalletAmount = rootView.findViewById(id);
       if (tvWalletAmount == null) {
         break missingId;
       }

       id = R.id.v_bg;
       View vBg = rootView.findViewById(id);
       if (vBg == null) {
         break missingId;
       }

       // This is the last check. If only v_bg_1 is absent, all twelve earlier lookups run before
       // the exception names it.
       id = R.id.v_bg_1;
       View vBg1 = rootView.findViewById(id);
       if (vBg1 == null) {
         break missingId;
       }

       // Passes the root, cast to ConstraintLayout, and the thirteen views in constructor order. A
       // root of any other class throws ClassCastException here.
       return new WalletPayFineBinding((ConstraintLayout) rootView, ivWallet, toolbar, tvAmount,
           tvAmountHint, tvCourseName, tvCoursePrice, tvDuration, tvDurationHint, tvPayMethod,
           tvTrainee, tvWalletAmount, vBg, vBg1);
     }
     // getResourceName turns the stored numeric id into the full resource name used in the
     // message.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
