/*
 * Binds the wallet_no_record_item layout. The inflate overloads build it and pass the root to
 * bind, and bind collects five TextViews and one plain View under a ConstraintLayout root. Any
 * absent id stops binding with a NullPointerException naming that id, so a constructed binding
 * never holds a null field.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

 public final class WalletNoRecordItemBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final TextView tvAmount;

   @NonNull
   public final TextView tvBuyCount;

   @NonNull
   public final TextView tvName;

   @NonNull
   public final TextView tvRealPay;

   @NonNull
   public final TextView tvRemain;

   @NonNull
   public final View vBg;

   /**
    * Only bind calls this, after every argument has passed its null check.
    */
   private WalletNoRecordItemBinding(@NonNull ConstraintLayout rootView,
       @NonNull TextView tvAmount, @NonNull TextView tvBuyCount, @NonNull TextView tvName,
       @NonNull TextView tvRealPay, @NonNull TextView tvRemain, @NonNull View vBg) {
     this.rootView = rootView;
     this.tvAmount = tvAmount;
     this.tvBuyCount = tvBuyCount;
     this.tvName = tvName;
     this.tvRealPay = tvRealPay;
     this.tvRemain = tvRemain;
     this.vBg = vBg;
   }

   /**
    * Returns the root given to bind, typed as ConstraintLayout; the same object is returned on
    * every call.
    */
   @Override
   @NonNull
   public ConstraintLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static WalletNoRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static WalletNoRecordItemBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // Inflating with attachToParent false keeps the return value as the item root, even when
     // attachment is requested.
     View root = inflater.inflate(R.layout.wallet_no_record_item, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static WalletNoRecordItemBinding bind(@NonNull View rootView) {
     // Leaves the block with the id of the first required view that is missing.
     int id;
     missingId: {
       // Checks go tv_amount, tv_buy_count, tv_name, tv_real_pay, tv_remain, then v_bg. If tv_name
       // and v_bg are both absent, the error names tv_name.
       id = R.id.tv_amount;
       TextView tvAmount = rootView.findViewById(id);
       if (tvAmount == null) {
         break missingId;
       }

       id = R.id.tv_buy_count;
       TextView tvBuyCount = rootView.findViewById(id);
       if (tvBuyCount == null) {
         break missingId;
       }

       id = R.id.tv_name;
       TextView tvName = rootView.findViewById(id);
       if (tvName == null) {
         break missingId;
       }

       id = R.id.tv_real_pay;
       TextView tvRealPay = rootView.findViewById(id);
       if (tvRealPay == null) {
         break missingId;
       }

       id = R.id.tv_remain;
       TextView tvRemain = rootView.findViewById(id);
       if (tvRemain == null) {
         break missingId;
       }

       id = R.id.v_bg;
       // v_bg is looked up as a plain View, so any view class under that id is accepted.
       View vBg = rootView.findViewById(id);
       if (vBg == null) {
         break missingId;
       }

       // Reached only after all six lookups have succeeded.
       return new WalletNoRecordItemBinding((ConstraintLayout) rootView, tvAmount, tvBuyCount,
           tvName, tvRealPay, tvRemain, vBg);
     }
     // The id is resolved to a name only on this failure path, so a successful bind never calls
     // getResourceName.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
