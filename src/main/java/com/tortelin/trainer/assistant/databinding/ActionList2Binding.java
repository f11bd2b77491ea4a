/*
 * Binds the views of the action_list_2 layout to typed final fields, so callers don't need
 * repeated lookups. The inflate methods inflate the layout and pass its root to bind, and bind
 * also accepts a tree inflated elsewhere. bind looks up all nine required views in a fixed order
 * and builds the binding only when every one is present. Otherwise it throws, naming the first id
 * that is absent.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.ActionSelectedView;
import com.tortelin.trainer.assistant.widget.CustomViewPager;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class ActionList2Binding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to RelativeLayout, so a root of any other class fails with
   * ClassCastException before the constructor runs.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ActionSelectedView asvSelect;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RadioButton rbAction;

  @NonNull
  public final RadioButton rbClassify;

  @NonNull
  public final SegmentedGroup segmented;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vMask;

  @NonNull
  public final CustomViewPager vp;

  private ActionList2Binding(@NonNull RelativeLayout rootView, @NonNull ActionSelectedView asvSelect,
      @NonNull ImageView ivAdd, @NonNull ImageView ivBack, @NonNull RadioButton rbAction,
      @NonNull RadioButton rbClassify, @NonNull SegmentedGroup segmented,
      @NonNull TextView tvTitle, @NonNull View vMask, @NonNull CustomViewPager vp) {
    this.rootView = rootView;
    this.asvSelect = asvSelect;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.rbAction = rbAction;
    this.rbClassify = rbClassify;
    this.segmented = segmented;
    this.tvTitle = tvTitle;
    this.vMask = vMask;
    this.vp = vp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionList2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned root is not attached to any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params while still
    // returning the layout's own root. Attaching is then done by hand, so a true flag requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.action_list_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionList2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The labeled block is a single failure exit: a null lookup breaks out with id still holding
    // the failing resource and skips the constructor.
    missingId: {
      id = R.id.asv_select;
      // findViewById searches rootView and its descendants. Its generic result is cast to the
      // declared type, so a view with this id but another class throws ClassCastException here
      // instead of reaching the null check.
      ActionSelectedView asvSelect = rootView.findViewById(id);
      if (asvSelect == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rb_action;
      RadioButton rbAction = rootView.findViewById(id);
      if (rbAction == null) {
        break missingId;
      }

      id = R.id.rb_classify;
      RadioButton rbClassify = rootView.findViewById(id);
      if (rbClassify == null) {
        break missingId;
      }

      id = R.id.segmented;
      SegmentedGroup segmented = rootView.findViewById(id);
      if (segmented == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_mask;
      View vMask = rootView.findViewById(id);
      if (vMask == null) {
        break missingId;
      }

      id = R.id.vp;
      CustomViewPager vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      return new ActionList2Binding((RelativeLayout) rootView, asvSelect, ivAdd, ivBack, rbAction,
          rbClassify, segmented, tvTitle, vMask, vp);
    }
    // Lookups run in the order written. If both iv_add and tv_title are absent, the message names
    // iv_add, and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
