/*
 * Binds the comprehensive_data_list_item layout, whose root is a SwipeLayout, and holds typed
 * references to eight child views found by ID plus the root under two names. inflate creates the
 * tree and hands it to bind, which either throws naming the first missing ID or returns an
 * instance with final fields.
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
import com.daimajia.swipe.SwipeLayout;

public final class ComprehensiveDataListItemBinding implements ViewBinding {
  /**
   * Holds the same object as the public field sl, because bind fills both from the view it
   * receives.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final LinearLayout llBodyInfo;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeLayout sl;

  @NonNull
  public final TextView tvBodyFatRate;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvWhr;

  /**
   * Takes rootView and sl as separate parameters, but bind passes the same SwipeLayout for both.
   */
  private ComprehensiveDataListItemBinding(@NonNull SwipeLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull ImageView ivCheck,
      @NonNull LinearLayout llBodyInfo, @NonNull RecyclerView rv, @NonNull SwipeLayout sl,
      @NonNull TextView tvBodyFatRate, @NonNull TextView tvDelete, @NonNull TextView tvWeight,
      @NonNull TextView tvWhr) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivCheck = ivCheck;
    this.llBodyInfo = llBodyInfo;
    this.rv = rv;
    this.sl = sl;
    this.tvBodyFatRate = tvBodyFatRate;
    this.tvDelete = tvDelete;
    this.tvWeight = tvWeight;
    this.tvWhr = tvWhr;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComprehensiveDataListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when not null, only shapes the root's layout parameters; passing attachToParent as
   * true with a null parent throws from addView.
   */
  @NonNull
  public static ComprehensiveDataListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the SwipeLayout root itself rather than
    // parent, and bind depends on that to cast it.
    View root = inflater.inflate(R.layout.comprehensive_data_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a tree whose root is a SwipeLayout holding all eight looked-up IDs; it collects
   * references and creates no views.
   */
  @NonNull
  public static ComprehensiveDataListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    // The first ID not found ends the block, so a layout lacking both iv_check and tv_whr reports
    // iv_check.
    missingId: {
      id = R.id.cl_item;
      ConstraintLayout clItem = rootView.findViewById(id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ll_body_info;
      LinearLayout llBodyInfo = rootView.findViewById(id);
      if (llBodyInfo == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // This field is not looked up by ID; it is the root cast to SwipeLayout and id is left
      // unchanged, so a wrong root type fails here with ClassCastException rather than the
      // missing-ID message.
      SwipeLayout sl = (SwipeLayout) rootView;

      id = R.id.tv_body_fat_rate;
      TextView tvBodyFatRate = rootView.findViewById(id);
      if (tvBodyFatRate == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.tv_whr;
      TextView tvWhr = rootView.findViewById(id);
      if (tvWhr == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the root is cast a second time for rootView, so
      // sl and getRoot return the same view.
      return new ComprehensiveDataListItemBinding((SwipeLayout) rootView, clItem, ivCheck,
          llBodyInfo, rv, sl, tvBodyFatRate, tvDelete, tvWeight, tvWhr);
    }
    // Converts the failing numeric ID back to its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
