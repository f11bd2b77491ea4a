/*
 * Binds the wallet_list_header layout. bind looks up four required children under the given root
 * and wraps them together with the ConstraintLayout root, while the inflate overloads first build
 * that layout and then delegate to bind. A failed lookup ends in a NullPointerException naming the
 * missing id, so an instance exists only when every field refers to a view that was found.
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

 public final class WalletListHeaderBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final ImageView ivArrow;

   @NonNull
   public final TextView tvDate;

   @NonNull
   public final TextView tvRevenueAndExpenses;

   @NonNull
   public final View vDate;

   private WalletListHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
       @NonNull TextView tvDate, @NonNull TextView tvRevenueAndExpenses, @NonNull View vDate) {
     this.rootView = rootView;
     this.ivArrow = ivArrow;
     this.tvDate = tvDate;
     this.tvRevenueAndExpenses = tvRevenueAndExpenses;
     this.vDate = vDate;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static WalletListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
     // Same as inflate(inflater, null, false): the result is not attached to anything, and the
     // caller adds getRoot() wherever it is needed.
     return inflate(inflater, null, false);
   }

   @NonNull
   public static WalletListHeaderBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // Passing parent with false lets the inflater size the root for that parent while still
     // returning the root itself. The optional addView below then attaches it.
     View root = inflater.inflate(R.layout.wallet_list_header, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static WalletListHeaderBinding bind(@NonNull View rootView) {
     // Leaves the block with the id of the first required view that is missing.
     int id;
     missingId: {
       id = R.id.iv_arrow;
       // findViewById searches rootView and all its descendants, so a view nested deeper in the
       // hierarchy is still found.
       ImageView ivArrow = rootView.findViewById(id);
       if (ivArrow == null) {
         break missingId;
       }

       id = R.id.tv_date;
       TextView tvDate = rootView.findViewById(id);
       if (tvDate == null) {
         break missingId;
       }

       id = R.id.tv_revenue_and_expenses;
       TextView tvRevenueAndExpenses = rootView.findViewById(id);
       if (tvRevenueAndExpenses == null) {
         break missingId;
       }

       id = R.id.v_date;
       View vDate = rootView.findViewById(id);
       if (vDate == null) {
         break missingId;
       }

       // Reached only when all four lookups returned non-null views.
       return new WalletListHeaderBinding((ConstraintLayout) rootView, ivArrow, tvDate,
           tvRevenueAndExpenses, vDate);
     }
     // id still holds the value set just before the failing lookup. For example, when tv_date is
     // absent it is R.id.tv_date, and the message carries that resource's name.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
