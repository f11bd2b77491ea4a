/*
 * Wraps the wallet_list_item layout, whose LinearLayout root must contain a RecyclerView with id
 * rv. inflate creates the layout and passes its root to bind, which does the single lookup and
 * either builds the binding or throws.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

 public final class WalletListItemBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final RecyclerView rv;

   /**
    * Private, so bind is the only caller.
    */
   private WalletListItemBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv) {
     this.rootView = rootView;
     this.rv = rv;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static WalletListItemBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static WalletListItemBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // Attaching is done below with addView rather than by the inflater, so the returned root is
     // the layout's own view.
     View root = inflater.inflate(R.layout.wallet_list_item, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static WalletListItemBinding bind(@NonNull View rootView) {
     // Leaves the block with the id of the first required view that is missing.
     int id;
     missingId: {
       id = R.id.rv;
       RecyclerView rv = rootView.findViewById(id);
       if (rv == null) {
         break missingId;
       }

       // A root that is not a LinearLayout fails this cast with ClassCastException.
       return new WalletListItemBinding((LinearLayout) rootView, rv);
     }
     // Only rv can be missing here, so the message always names that id.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
