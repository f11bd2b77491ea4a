/*
 * Holds direct references to the views of the trainee_list_v3 layout, so callers reach them
 * through fields instead of repeated lookups. A binding comes from inflate, which builds the view
 * tree from the layout resource and hands it to bind, or from bind alone on a tree that already
 * exists. bind looks up each required child by ID in a fixed order and builds an instance only
 * when every one is found. The root must be a RelativeLayout. All fields are final and set once in
 * the private constructor, so a binding always mirrors the tree it was made from.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.AutoHeightViewPager;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.google.android.material.tabs.TabLayout;

public final class TraineeListV3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivTortelinSync;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rvTraineeList;

  @NonNull
  public final SwipeRefreshLayout srfList;

  @NonNull
  public final SuperTextView stvBirthday;

  @NonNull
  public final TabLayout tl;

  @NonNull
  public final TextView tvTotalNum;

  /**
   * The only child looked up without a cast, so a view of any class under v_mask is accepted.
   */
  @NonNull
  public final View vMask;

  @NonNull
  public final AutoHeightViewPager vp;

  private TraineeListV3Binding(@NonNull RelativeLayout rootView, @NonNull EmptyLayout el,
      @NonNull ImageView ivAdd, @NonNull ImageView ivTortelinSync, @NonNull LinearLayout llSearch,
      @NonNull RelativeLayout rlSearch, @NonNull RecyclerView rvTraineeList,
      @NonNull SwipeRefreshLayout srfList, @NonNull SuperTextView stvBirthday, @NonNull TabLayout tl,
      @NonNull TextView tvTotalNum, @NonNull View vMask, @NonNull AutoHeightViewPager vp) {
    this.rootView = rootView;
    this.el = el;
    this.ivAdd = ivAdd;
    this.ivTortelinSync = ivTortelinSync;
    this.llSearch = llSearch;
    this.rlSearch = rlSearch;
    this.rvTraineeList = rvTraineeList;
    this.srfList = srfList;
    this.stvBirthday = stvBirthday;
    this.tl = tl;
    this.tvTotalNum = tvTotalNum;
    this.vMask = vMask;
    this.vp = vp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TraineeListV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root's layout parameters are not resolved against any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TraineeListV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns this layout's own root rather than the
    // parent; parent is still passed so the root gets layout params that fit it. Attaching happens
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.trainee_list_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TraineeListV3Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the ID whose
    // lookup failed, which the exception then names.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first missing view, so only that one is reported
      // even if several are absent; each cast throws ClassCastException if the view under that ID
      // has another class.
      id = R.id.el;
      EmptyLayout el = (EmptyLayout) rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = (ImageView) rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_tortelin_sync;
      ImageView ivTortelinSync = (ImageView) rootView.findViewById(id);
      if (ivTortelinSync == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = (LinearLayout) rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = (RelativeLayout) rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rv_trainee_list;
      RecyclerView rvTraineeList = (RecyclerView) rootView.findViewById(id);
      if (rvTraineeList == null) {
        break missingId;
      }

      id = R.id.srf_list;
      SwipeRefreshLayout srfList = (SwipeRefreshLayout) rootView.findViewById(id);
      if (srfList == null) {
        break missingId;
      }

      id = R.id.stv_birthday;
      SuperTextView stvBirthday = (SuperTextView) rootView.findViewById(id);
      if (stvBirthday == null) {
        break missingId;
      }

      id = R.id.tl;
      TabLayout tl = (TabLayout) rootView.findViewById(id);
      if (tl == null) {
        break missingId;
      }

      id = R.id.tv_total_num;
      TextView tvTotalNum = (TextView) rootView.findViewById(id);
      if (tvTotalNum == null) {
        break missingId;
      }

      id = R.id.v_mask;
      View vMask = rootView.findViewById(id);
      if (vMask == null) {
        break missingId;
      }

      id = R.id.vp;
      AutoHeightViewPager vp = (AutoHeightViewPager) rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // The root cast runs only after every child was found, so a root of the wrong class surfaces
      // as ClassCastException, not as the missing-view error.
      return new TraineeListV3Binding((RelativeLayout) rootView, el, ivAdd, ivTortelinSync, llSearch,
          rlSearch, rvTraineeList, srfList, stvBirthday, tl, tvTotalNum, vMask, vp);
    }
    // Reached only through a break. getResourceName gives the full name in package:type/entry
    // form, so if only iv_add is absent, id holds R.id.iv_add and the message ends in "id/iv_add".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
