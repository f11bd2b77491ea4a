/*
 * Binds the widget_diet_action_select layout, whose root is a LinearLayout, to eight required
 * children: two RelativeLayouts, a RecyclerView, an ImageView and four TextViews. Both inflate
 * overloads end in bind, which looks up each child in declaration order and stops at the first
 * absent one. A returned binding therefore always has all eight references set and only exposes
 * them.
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
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class WidgetDietActionSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlClear;

  /**
   * The binding only locates this RecyclerView; nothing here sets an adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView rvActionSelectedList;

  @NonNull
  public final TextView tvAverageCal;

  @NonNull
  public final TextView tvCal;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private, so bind is the only way to build an instance. Four of the eight arguments are
   * TextViews, so their order must match the call in bind or fields will point at the wrong views
   * without any compile error.
   */
  private WidgetDietActionSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClear,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlClear,
      @NonNull RecyclerView rvActionSelectedList, @NonNull TextView tvAverageCal,
      @NonNull TextView tvCal, @NonNull TextView tvClear, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.ivClear = ivClear;
    this.rlBottom = rlBottom;
    this.rlClear = rlClear;
    this.rvActionSelectedList = rvActionSelectedList;
    this.tvAverageCal = tvAverageCal;
    this.tvCal = tvCal;
    this.tvClear = tvClear;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root itself, narrowing ViewBinding's View return type.
    return rootView;
  }

  @NonNull
  public static WidgetDietActionSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDietActionSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lets the inflater create matching layout params, because
    // attachToRoot is false. A true attachToParent with a null parent throws at the add below.
    View root = inflater.inflate(R.layout.widget_diet_action_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDietActionSelectBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is updated before each lookup so a break leaves the failed id in place for the message.
      id = R.id.iv_clear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_clear;
      RelativeLayout rlClear = rootView.findViewById(id);
      if (rlClear == null) {
        break missingId;
      }

      // Assigning to RecyclerView casts the found view, so a different view class under this id
      // throws ClassCastException, not the missing-view error.
      id = R.id.rv_action_selected_list;
      RecyclerView rvActionSelectedList = rootView.findViewById(id);
      if (rvActionSelectedList == null) {
        break missingId;
      }

      id = R.id.tv_average_cal;
      TextView tvAverageCal = rootView.findViewById(id);
      if (tvAverageCal == null) {
        break missingId;
      }

      id = R.id.tv_cal;
      TextView tvCal = rootView.findViewById(id);
      if (tvCal == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Cast assumes a LinearLayout root; the eight references are handed over in the
      // constructor's parameter order.
      return new WidgetDietActionSelectBinding((LinearLayout) rootView, ivClear, rlBottom, rlClear,
          rvActionSelectedList, tvAverageCal, tvCal, tvClear, tvConfirm);
    }
    // Turns the failed id into its package:type/entry name. If tv_confirm is absent, the message
    // ends in id/tv_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
