/*
 * Inflates the mine layout and holds final references to its root RelativeLayout and seventeen
 * views inside it, so screen code reaches them through fields. Both inflate overloads build the
 * tree and pass the root to bind, which can also be called on a tree inflated elsewhere. bind
 * resolves each id in a fixed order and creates the binding only when every view is found. If any
 * id is absent, it throws and no instance is created.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.ImageTextView;

public final class MineBinding implements ViewBinding {
  /**
   * Returned by getRoot(). bind casts the inflated root to RelativeLayout, so the layout's top
   * element has to be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as ImageTextView, so the element with id itv_head must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageTextView itvHead;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBindSmallRoutineArrow;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final RelativeLayout rlBindSmallRoutine;

  @NonNull
  public final RelativeLayout rlBindWx;

  @NonNull
  public final RelativeLayout rlHomePage;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvBindSmallRoutineStatus;

  @NonNull
  public final TextView tvBindStatus;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvModifyInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * Declared as plain View, so the element with this id may be of any view class; bind checks only
   * that it is present.
   */
  @NonNull
  public final View vBindSmallRoutineHint;

  @NonNull
  public final View vBindWxHint;

  /**
   * Private: only bind creates instances, after all seventeen lookups succeeded, and the arguments
   * are stored without further checks.
   */
  private MineBinding(@NonNull RelativeLayout rootView, @NonNull ImageTextView itvHead,
      @NonNull ImageView ivArrow, @NonNull ImageView ivBindSmallRoutineArrow,
      @NonNull ImageView ivSex, @NonNull RelativeLayout rlBindSmallRoutine,
      @NonNull RelativeLayout rlBindWx, @NonNull RelativeLayout rlHomePage,
      @NonNull RelativeLayout rlTop, @NonNull CustomToolBar toolbar,
      @NonNull TextView tvBindSmallRoutineStatus, @NonNull TextView tvBindStatus,
      @NonNull TextView tvLogout, @NonNull TextView tvModifyInfo, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull View vBindSmallRoutineHint, @NonNull View vBindWxHint) {
    this.rootView = rootView;
    this.itvHead = itvHead;
    this.ivArrow = ivArrow;
    this.ivBindSmallRoutineArrow = ivBindSmallRoutineArrow;
    this.ivSex = ivSex;
    this.rlBindSmallRoutine = rlBindSmallRoutine;
    this.rlBindWx = rlBindWx;
    this.rlHomePage = rlHomePage;
    this.rlTop = rlTop;
    this.toolbar = toolbar;
    this.tvBindSmallRoutineStatus = tvBindSmallRoutineStatus;
    this.tvBindStatus = tvBindStatus;
    this.tvLogout = tvLogout;
    this.tvModifyInfo = tvModifyInfo;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.vBindSmallRoutineHint = vBindSmallRoutineHint;
    this.vBindWxHint = vBindWxHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root from the XML, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so inflate returns the mine root rather than parent, which bind then
    // casts; parent is still used for layout params. Attaching happens by hand, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if several ids are missing, the exception names the
      // earliest one in the sequence.
      id = R.id.itv_head;
      ImageTextView itvHead = rootView.findViewById(id);
      if (itvHead == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_bind_small_routine_arrow;
      ImageView ivBindSmallRoutineArrow = rootView.findViewById(id);
      if (ivBindSmallRoutineArrow == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView ivSex = rootView.findViewById(id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.rl_bind_small_routine;
      RelativeLayout rlBindSmallRoutine = rootView.findViewById(id);
      if (rlBindSmallRoutine == null) {
        break missingId;
      }

      id = R.id.rl_bind_wx;
      RelativeLayout rlBindWx = rootView.findViewById(id);
      if (rlBindWx == null) {
        break missingId;
      }

      id = R.id.rl_home_page;
      RelativeLayout rlHomePage = rootView.findViewById(id);
      if (rlHomePage == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // findViewById is generic, so if the toolbar element exists but is not a CustomToolBar, the
      // implicit cast throws ClassCastException here instead of the missing-view exception below.
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_bind_small_routine_status;
      TextView tvBindSmallRoutineStatus = rootView.findViewById(id);
      if (tvBindSmallRoutineStatus == null) {
        break missingId;
      }

      id = R.id.tv_bind_status;
      TextView tvBindStatus = rootView.findViewById(id);
      if (tvBindStatus == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_modify_info;
      TextView tvModifyInfo = rootView.findViewById(id);
      if (tvModifyInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.v_bind_small_routine_hint;
      View vBindSmallRoutineHint = rootView.findViewById(id);
      if (vBindSmallRoutineHint == null) {
        break missingId;
      }

      id = R.id.v_bind_wx_hint;
      View vBindWxHint = rootView.findViewById(id);
      if (vBindWxHint == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null views.
      return new MineBinding((RelativeLayout) rootView, itvHead, ivArrow, ivBindSmallRoutineArrow,
          ivSex, rlBindSmallRoutine, rlBindWx, rlHomePage, rlTop, toolbar, tvBindSmallRoutineStatus,
          tvBindStatus, tvLogout, tvModifyInfo, tvName, tvPhone, vBindSmallRoutineHint, vBindWxHint);
    }
    // For example, if every view up to tv_name is found but tv_phone is not, id still equals
    // R.id.tv_phone. getResourceName turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
