/*
 * Binds the eight child views of the diet_action_list layout under a RelativeLayout root; the
 * children include project widgets, a RecyclerView and a TabLayout. Both inflate overloads lead to
 * bind, which resolves each child once by id in field order and throws on the first miss. The
 * resulting holder gives callers direct typed access with no further lookups.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.DietActionSelectedView;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.google.android.material.tabs.TabLayout;

public final class DietActionListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DietActionSelectedView dsv;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TabLayout tl;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final View vMask;

  /**
   * Private, and bind is its only caller, so every field is non-null once an instance exists.
   */
  private DietActionListBinding(@NonNull RelativeLayout rootView,
      @NonNull DietActionSelectedView dsv, @NonNull EmptyLayout el, @NonNull LinearLayout llAdd,
      @NonNull RecyclerView rvList, @NonNull TabLayout tl, @NonNull CustomToolBar toolbar,
      @NonNull TextView tvHint, @NonNull View vMask) {
    this.rootView = rootView;
    this.dsv = dsv;
    this.el = el;
    this.llAdd = llAdd;
    this.rvList = rvList;
    this.tl = tl;
    this.toolbar = toolbar;
    this.tvHint = tvHint;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DietActionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DietActionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than parent because attachToRoot is false. parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.diet_action_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DietActionListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on a miss, id names the missing one.
    int id;
    missingId: {
      id = R.id.dsv;
      // findViewById infers its return type from the variable, so a view with id dsv of another
      // class throws ClassCastException here instead of reaching the null check.
      DietActionSelectedView dsv = rootView.findViewById(id);
      if (dsv == null) {
        break missingId;
      }

      id = R.id.el;
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout llAdd = rootView.findViewById(id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tl;
      TabLayout tl = rootView.findViewById(id);
      if (tl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.v_mask;
      // Declared as View, so for v_mask only presence is checked, not class.
      View vMask = rootView.findViewById(id);
      if (vMask == null) {
        break missingId;
      }

      return new DietActionListBinding((RelativeLayout) rootView, dsv, el, llAdd, rvList, tl,
          toolbar, tvHint, vMask);
    }
    // For example, with rv_list and toolbar both absent, dsv, el and ll_add resolve and the block
    // breaks at rv_list, so only that name reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
