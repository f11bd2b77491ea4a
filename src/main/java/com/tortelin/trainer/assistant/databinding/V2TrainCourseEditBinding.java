/*
 * Holds the nine required child views of layout v2_train_course_edit as final fields, including
 * the custom widgets CustomKeyboardView and CustomToolBar; the root is a RelativeLayout. inflate
 * creates the tree from that layout and passes it to bind. bind looks up each child by ID in a
 * fixed order and builds the holder only when all nine are found; otherwise it throws a
 * NullPointerException naming the first missing ID. Callers use getRoot to place the tree and use
 * the fields to reach its parts.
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
import com.tortelin.trainer.assistant.widget.CustomKeyboardView;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

public final class V2TrainCourseEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the custom widget, so the generic findViewById result is cast on assignment; a
   * different view type under custom_keyboard fails there with ClassCastException.
   */
  @NonNull
  public final CustomKeyboardView customKeyboard;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llOperate;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvCreateCompose;

  @NonNull
  public final TextView tvCreateLoop;

  /**
   * Plain View fields like this one and vTop accept any view type with that ID.
   */
  @NonNull
  public final View vMargin;

  @NonNull
  public final View vTop;

  private V2TrainCourseEditBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomKeyboardView customKeyboard, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llOperate, @NonNull RecyclerView rv,
      @NonNull CustomToolBar toolbar, @NonNull TextView tvCreateCompose,
      @NonNull TextView tvCreateLoop, @NonNull View vMargin, @NonNull View vTop) {
    this.rootView = rootView;
    this.customKeyboard = customKeyboard;
    this.llBottom = llBottom;
    this.llOperate = llOperate;
    this.rv = rv;
    this.toolbar = toolbar;
    this.tvCreateCompose = tvCreateCompose;
    this.tvCreateLoop = tvCreateLoop;
    this.vMargin = vMargin;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument inflate with a null parent and no attachment.
   */
  @NonNull
  public static V2TrainCourseEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2TrainCourseEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v2_train_course_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2TrainCourseEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Nine lookups run in the order custom_keyboard, ll_bottom, ll_operate, rv, toolbar,
    // tv_create_compose, tv_create_loop, v_margin, v_top. Each one assigns id first, so a break
    // reports exactly the view that was missing.
    missingId: {
      id = R.id.custom_keyboard;
      CustomKeyboardView customKeyboard = rootView.findViewById(id);
      if (customKeyboard == null) {
        break missingId;
      }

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

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_create_compose;
      TextView tvCreateCompose = rootView.findViewById(id);
      if (tvCreateCompose == null) {
        break missingId;
      }

      id = R.id.tv_create_loop;
      TextView tvCreateLoop = rootView.findViewById(id);
      if (tvCreateLoop == null) {
        break missingId;
      }

      id = R.id.v_margin;
      View vMargin = rootView.findViewById(id);
      if (vMargin == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = rootView.findViewById(id);
      if (vTop == null) {
        break missingId;
      }

      // Only this return leaves the block normally; every other path falls through to the
      // exception below.
      return new V2TrainCourseEditBinding((RelativeLayout) rootView, customKeyboard, llBottom,
          llOperate, rv, toolbar, tvCreateCompose, tvCreateLoop, vMargin, vTop);
    }
    // For example, if toolbar is absent, id is R.id.toolbar and the message ends with its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
