/*
 * Holds typed references to the views of the wallet_list_child_item layout, so callers can reach
 * them without looking them up again. Either inflate overload creates the layout and hands its
 * root to bind, or bind can be called directly on a view that already exists. bind resolves the
 * six required children, and it is the only path to the private constructor, so each public field
 * is set once and is never null.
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
import com.makeramen.roundedimageview.RoundedImageView;

 public final class WalletListChildItemBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final RoundedImageView rivHead;

   @NonNull
   public final TextView tvAmount;

   @NonNull
   public final TextView tvFail;

   @NonNull
   public final TextView tvName;

   @NonNull
   public final TextView tvTime;

   @NonNull
   public final View vLine;

   private WalletListChildItemBinding(@NonNull ConstraintLayout rootView,
       @NonNull RoundedImageView rivHead, @NonNull TextView tvAmount, @NonNull TextView tvFail,
       @NonNull TextView tvName, @NonNull TextView tvTime, @NonNull View vLine) {
     this.rootView = rootView;
     this.rivHead = rivHead;
     this.tvAmount = tvAmount;
     this.tvFail = tvFail;
     this.tvName = tvName;
     this.tvTime = tvTime;
     this.vLine = vLine;
   }

   /**
    * Returns the ConstraintLayout that bind received, narrowing the View return type of
    * ViewBinding so callers can use ConstraintLayout methods without a cast.
    */
   @Override
   @NonNull
   public ConstraintLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static WalletListChildItemBinding inflate(@NonNull LayoutInflater inflater) {
     // With no parent, the root's XML layout parameters are not resolved against any container,
     // and the view comes back detached.
     return inflate(inflater, null, false);
   }

   @NonNull
   public static WalletListChildItemBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // Inflates with attachToParent false even when the caller asks to attach, because
     // LayoutInflater would then return the parent instead of the layout root. The parent is still
     // passed so the root gets layout parameters that suit it.
     View root = inflater.inflate(R.layout.wallet_list_child_item, parent, false);
     if (attachToParent) {
       // When attachToParent is true, parent must be non-null or this call throws
       // NullPointerException.
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static WalletListChildItemBinding bind(@NonNull View rootView) {
     // Leaves the block with the id of the first required view that is missing.
     int id;
     missingId: {
       // The checks run in this order, so if both riv_head and tv_amount are absent, the exception
       // names riv_head.
       id = R.id.riv_head;
       RoundedImageView rivHead = rootView.findViewById(id);
       if (rivHead == null) {
         break missingId;
       }

       id = R.id.tv_amount;
       TextView tvAmount = rootView.findViewById(id);
       if (tvAmount == null) {
         break missingId;
       }

       id = R.id.tv_fail;
       TextView tvFail = rootView.findViewById(id);
       if (tvFail == null) {
         break missingId;
       }

       id = R.id.tv_name;
       TextView tvName = rootView.findViewById(id);
       if (tvName == null) {
         break missingId;
       }

       id = R.id.tv_time;
       TextView tvTime = rootView.findViewById(id);
       if (tvTime == null) {
         break missingId;
       }

       id = R.id.v_line;
       View vLine = rootView.findViewById(id);
       if (vLine == null) {
         break missingId;
       }

       // This cast throws ClassCastException if the given root is not a ConstraintLayout, even
       // when every child was found.
       return new WalletListChildItemBinding((ConstraintLayout) rootView, rivHead, tvAmount,
           tvFail, tvName, tvTime, vLine);
     }
     // getResourceName gives the full package:type/entry name of the id assigned just before the
     // break, so the message points at the exact layout entry to look for.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
