/*
 * Binds the wallet_no_record layout, whose ConstraintLayout root holds a CustomToolBar, an
 * EmptyLayout, a RecyclerView and several text, image and plain views. inflate builds the layout
 * and passes the root to bind. bind resolves the nine required children in a fixed order and stops
 * at the first one that is absent. The constructor is private and only bind calls it, so every
 * public field of a returned instance refers to a view that was found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;

 public final class WalletNoRecordBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final EmptyLayout el;

   @NonNull
   public final ImageView ivRule;

   @NonNull
   public final RecyclerView rv;

   @NonNull
   public final CustomToolBar toolbar;

   @NonNull
   public final TextView tvHint;

   @NonNull
   public final TextView tvRule;

   @NonNull
   public final TextView tvTotalAmount;

   @NonNull
   public final View vLine;

   @NonNull
   public final View vTop;

   private WalletNoRecordBinding(@NonNull ConstraintLayout rootView, @NonNull EmptyLayout el,
       @NonNull ImageView ivRule, @NonNull RecyclerView rv, @NonNull CustomToolBar toolbar,
       @NonNull TextView tvHint, @NonNull TextView tvRule, @NonNull TextView tvTotalAmount,
       @NonNull View vLine, @NonNull View vTop) {
     this.rootView = rootView;
     this.el = el;
     this.ivRule = ivRule;
     this.rv = rv;
     this.toolbar = toolbar;
     this.tvHint = tvHint;
     this.tvRule = tvRule;
     this.tvTotalAmount = tvTotalAmount;
     this.vLine = vLine;
     this.vTop = vTop;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static WalletNoRecordBinding inflate(@NonNull LayoutInflater inflater) {
     // Delegates with a null parent and no attachment.
     return inflate(inflater, null, false);
   }

   @NonNull
   public static WalletNoRecordBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // parent may be null here when attachToParent is false; the inflater then applies no parent
     // layout parameters to the root.
     View root = inflater.inflate(R.layout.wallet_no_record, parent, false);
     if (attachToParent) {
       // If attachToParent is true and parent is null, this call throws NullPointerException.
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static WalletNoRecordBinding bind(@NonNull View rootView) {
     // Leaves the block with the id of the first required view that is missing.
     int id;
     missingId: {
       // el is checked first, so a root that lacks several ids reports el before any later one.
       id = R.id.el;
       EmptyLayout el = rootView.findViewById(id);
       if (el == null) {
         break missingId;
       }

       id = R.id.iv_rule;
       ImageView ivRule = rootView.findViewById(id);
       if (ivRule == null) {
         break missingId;
       }

       id = R.id.rv;
       RecyclerView rv = rootView.findViewById(id);
       if (rv == null) {
         break missingId;
       }

       id = R.id.toolbar;
       // findViewById's result is cast to CustomToolBar on assignment. A view of another class
       // under the toolbar id therefore throws ClassCastException here instead of reaching the
       // missing-view error.
       CustomToolBar toolbar = rootView.findViewById(id);
       if (toolbar == null) {
         break missingId;
       }

       id = R.id.tv_hint;
       TextView tvHint = rootView.findViewById(id);
       if (tvHint == null) {
         break missingId;
       }

       id = R.id.tv_rule;
       TextView tvRule = rootView.findViewById(id);
       if (tvRule == null) {
         break missingId;
       }

       id = R.id.tv_total_amount;
       TextView tvTotalAmount = rootView.findViewById(id);
       if (tvTotalAmount == null) {
         break missingId;
       }

       id = R.id.v_line;
       View vLine = rootView.findViewById(id);
       if (vLine == null) {
         break missingId;
       }

       id = R.id.v_top;
       View vTop = rootView.findViewById(id);
       if (vTop == null) {
         break missingId;
       }

       // All nine children are present at this point; the root itself is cast to ConstraintLayout,
       // which throws ClassCastException for any other root class.
       return new WalletNoRecordBinding((ConstraintLayout) rootView, el, ivRule, rv, toolbar,
           tvHint, tvRule, tvTotalAmount, vLine, vTop);
     }
     // Turns the numeric id left by the failing check into its resource name, so the thrown
     // message is readable.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
