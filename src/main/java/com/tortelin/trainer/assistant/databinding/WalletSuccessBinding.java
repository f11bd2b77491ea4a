/*
 * Binds the wallet_success layout, whose LinearLayout root must contain a CustomToolBar and three
 * TextViews. inflate builds that layout and passes its root to bind. bind checks the four ids in
 * order and either constructs the binding or throws NullPointerException naming the first one that
 * is absent.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

 public final class WalletSuccessBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final CustomToolBar toolbar;

   @NonNull
   public final TextView tvConfirm;

   @NonNull
   public final TextView tvHint1;

   @NonNull
   public final TextView tvHint2;

   /**
    * Private, so every instance comes from bind with all four views found.
    */
   private WalletSuccessBinding(@NonNull LinearLayout rootView, @NonNull CustomToolBar toolbar,
       @NonNull TextView tvConfirm, @NonNull TextView tvHint1, @NonNull TextView tvHint2) {
     this.rootView = rootView;
     this.toolbar = toolbar;
     this.tvConfirm = tvConfirm;
     this.tvHint1 = tvHint1;
     this.tvHint2 = tvHint2;
   }

   /**
    * Typed as LinearLayout, matching the cast in bind, so callers get LinearLayout methods without
    * casting.
    */
   @Override
   @NonNull
   public LinearLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static WalletSuccessBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static WalletSuccessBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // Inflated unattached so the return value is the LinearLayout root; the parent only supplies
     // layout parameters.
     View root = inflater.inflate(R.layout.wallet_success, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static WalletSuccessBinding bind(@NonNull View rootView) {
     // Leaves the block with the id of the first required view that is missing.
     int id;
     missingId: {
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

       // The ids are tv_hint_1 and tv_hint_2, while the fields are tvHint1 and tvHint2.
       id = R.id.tv_hint_1;
       TextView tvHint1 = rootView.findViewById(id);
       if (tvHint1 == null) {
         break missingId;
       }

       id = R.id.tv_hint_2;
       TextView tvHint2 = rootView.findViewById(id);
       if (tvHint2 == null) {
         break missingId;
       }

       // A root that is not a LinearLayout fails here with ClassCastException, even when all four
       // children were found.
       return new WalletSuccessBinding((LinearLayout) rootView, toolbar, tvConfirm, tvHint1,
           tvHint2);
     }
     // If tv_hint_2 alone is missing, id still holds R.id.tv_hint_2 at this point, and the message
     // names it.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
