/*
 * Binds the v2_ai_course_arrangement screen: a toolbar, two RecyclerViews, a NestedScrollView,
 * bottom and operate bars, a custom keyboard and an included keyboard-close layout. inflate builds
 * the tree and calls bind, which resolves thirteen child IDs in alphabetical order. keyboard_close
 * names a nested layout, so its view is found first and then wrapped by
 * V2KeyboardCloseBinding.bind. The field keeps the resulting sub-binding rather than the raw view.
 * Any absent ID stops construction with a NullPointerException that names that ID.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomKeyboardView;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

public final class V2AiCourseArrangementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomKeyboardView customKeyboard;

  @NonNull
  public final ImageView ivRefresh;

  /**
   * Holds a sub-binding, not a View; reach the included layout's views through its fields and its
   * root through keyboardClose.getRoot().
   */
  @NonNull
  public final V2KeyboardCloseBinding keyboardClose;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llOperate;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RecyclerView rvAction;

  @NonNull
  public final RecyclerView rvIndex;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvRecreate;

  @NonNull
  public final TextView tvTitle;

  private V2AiCourseArrangementBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomKeyboardView customKeyboard, @NonNull ImageView ivRefresh,
      @NonNull V2KeyboardCloseBinding keyboardClose, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llOperate, @NonNull NestedScrollView nsv,
      @NonNull RecyclerView rvAction, @NonNull RecyclerView rvIndex, @NonNull CustomToolBar toolbar,
      @NonNull TextView tvConfirm, @NonNull TextView tvDesc, @NonNull TextView tvRecreate,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.customKeyboard = customKeyboard;
    this.ivRefresh = ivRefresh;
    this.keyboardClose = keyboardClose;
    this.llBottom = llBottom;
    this.llOperate = llOperate;
    this.nsv = nsv;
    this.rvAction = rvAction;
    this.rvIndex = rvIndex;
    this.toolbar = toolbar;
    this.tvConfirm = tvConfirm;
    this.tvDesc = tvDesc;
    this.tvRecreate = tvRecreate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2AiCourseArrangementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2AiCourseArrangementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind gets this layout's ConstraintLayout root; if
    // attachToParent is true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.v2_ai_course_arrangement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2AiCourseArrangementBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.custom_keyboard;
      CustomKeyboardView customKeyboard = rootView.findViewById(id);
      if (customKeyboard == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = rootView.findViewById(id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.keyboard_close;
      // Looked up as a plain View because the ID marks the included layout's root; the null check
      // comes first so the nested bind below is never handed null.
      View keyboardClose = rootView.findViewById(id);
      if (keyboardClose == null) {
        break missingId;
      }
      // Runs the included layout's own binding here, between keyboard_close and ll_bottom, so
      // anything it throws propagates out of this bind before ll_bottom and the later IDs are
      // checked.
      V2KeyboardCloseBinding binding_keyboardClose = V2KeyboardCloseBinding.bind(keyboardClose);

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_operate;
      LinearLayout llOperate = rootView.findViewById(id);
      if (llOperate == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = rootView.findViewById(id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.rv_action;
      RecyclerView rvAction = rootView.findViewById(id);
      if (rvAction == null) {
        break missingId;
      }

      id = R.id.rv_index;
      RecyclerView rvIndex = rootView.findViewById(id);
      if (rvIndex == null) {
        break missingId;
      }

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

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_recreate;
      TextView tvRecreate = rootView.findViewById(id);
      if (tvRecreate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only once all thirteen lookups succeed; the root cast to ConstraintLayout comes
      // last, so a wrong root type shows up only on an otherwise complete layout.
      return new V2AiCourseArrangementBinding((ConstraintLayout) rootView, customKeyboard, ivRefresh,
          binding_keyboardClose, llBottom, llOperate, nsv, rvAction, rvIndex, toolbar, tvConfirm,
          tvDesc, tvRecreate, tvTitle);
    }
    // For example, if ll_operate is absent while every earlier ID exists, id was last set to
    // R.id.ll_operate and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
