/*
 * Binds the action_detail screen: a RelativeLayout root with fourteen typed children, including an
 * EmptyLayout, a ScrollView and a RecyclerView. inflate produces the tree and passes it to bind,
 * which resolves thirteen ids in a fixed order and takes rl_root as the root view itself rather
 * than by lookup. The first lookup that returns null ends the search and becomes a
 * NullPointerException naming that id. Otherwise every field is non-null and refers into the same
 * tree that getRoot returns.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.EmptyLayout;

public final class ActionDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * This is the same object as rootView, because bind assigns the root to it directly, so changes
   * through either reference affect one view.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvActionList;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvActionName;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStep;

  /**
   * Declared as a plain View, so bind accepts whatever view carries v_root without a cast.
   */
  @NonNull
  public final View vRoot;

  /**
   * The argument order must match the call in bind: rootView first, then the fields in the order
   * they are declared here.
   */
  private ActionDetailBinding(@NonNull RelativeLayout rootView, @NonNull EmptyLayout el,
      @NonNull ImageView iv, @NonNull ImageView ivBack, @NonNull LinearLayout llAction,
      @NonNull LinearLayout llBottom, @NonNull RelativeLayout rlRoot, @NonNull RelativeLayout rlTop,
      @NonNull RecyclerView rvActionList, @NonNull ScrollView scrollView,
      @NonNull TextView tvActionName, @NonNull TextView tvIntroduce, @NonNull TextView tvName,
      @NonNull TextView tvStep, @NonNull View vRoot) {
    this.rootView = rootView;
    this.el = el;
    this.iv = iv;
    this.ivBack = ivBack;
    this.llAction = llAction;
    this.llBottom = llBottom;
    this.rlRoot = rlRoot;
    this.rlTop = rlTop;
    this.rvActionList = rvActionList;
    this.scrollView = scrollView;
    this.tvActionName = tvActionName;
    this.tvIntroduce = tvIntroduce;
    this.tvName = tvName;
    this.tvStep = tvStep;
    this.vRoot = vRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.action_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search order decides what the error reports. If both el and tv_step are absent, only
      // el is named, because the block is left at the first miss.
      id = R.id.el;
      EmptyLayout el = (EmptyLayout) rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = (ImageView) rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = (LinearLayout) rootView.findViewById(id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      // The root view itself serves as rl_root.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      // Because rl_root is taken without a lookup, it can never be the id named in the failure
      // message; id goes straight from ll_bottom to rl_top.
      id = R.id.rl_top;
      RelativeLayout rlTop = (RelativeLayout) rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_action_list;
      RecyclerView rvActionList = (RecyclerView) rootView.findViewById(id);
      if (rvActionList == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_action_name;
      TextView tvActionName = (TextView) rootView.findViewById(id);
      if (tvActionName == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = (TextView) rootView.findViewById(id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_step;
      TextView tvStep = (TextView) rootView.findViewById(id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.v_root;
      View vRoot = rootView.findViewById(id);
      if (vRoot == null) {
        break missingId;
      }

      // rootView is cast again here. It is the same object as rlRoot and fills both the private
      // root field and the public rlRoot.
      return new ActionDetailBinding((RelativeLayout) rootView, el, iv, ivBack, llAction, llBottom,
          rlRoot, rlTop, rvActionList, scrollView, tvActionName, tvIntroduce, tvName, tvStep, vRoot
          );
    }
    // getResourceName turns the int id into package:type/entry form, so for a missing scroll view
    // the message ends in id/scrollView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
