/*
 * Binds a layout with a LinearLayout root that holds two RecyclerViews, an arrow image, a clear
 * control made of a RelativeLayout with an image and a text view, and text views for a count and a
 * confirm action. The inflate overloads create the view tree and hand it to bind. bind looks up
 * the eight children in a fixed order and builds the binding only when every one is found. The
 * result holds references to those views and nothing else.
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

public final class WidgetActionSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivActionDetailArrow;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RelativeLayout rlClear;

  @NonNull
  public final RecyclerView rvActionHint;

  @NonNull
  public final RecyclerView rvActionSelectedList;

  @NonNull
  public final TextView tvActionNum;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private and called only from bind, which has already checked that each of the eight views
   * exists.
   */
  private WidgetActionSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivActionDetailArrow, @NonNull ImageView ivClear,
      @NonNull RelativeLayout rlClear, @NonNull RecyclerView rvActionHint,
      @NonNull RecyclerView rvActionSelectedList, @NonNull TextView tvActionNum,
      @NonNull TextView tvClear, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.ivActionDetailArrow = ivActionDetailArrow;
    this.ivClear = ivClear;
    this.rlClear = rlClear;
    this.rvActionHint = rvActionHint;
    this.rvActionSelectedList = rvActionSelectedList;
    this.tvActionNum = tvActionNum;
    this.tvClear = tvClear;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetActionSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without layout params from any parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetActionSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below does it only when asked, and asking with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.widget_action_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetActionSelectBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    int id;
    // Each lookup first stores its ID in id, so after a break the throw below can name the view
    // that was missing; the checks stop at the first failure, so with rv_action_hint and
    // tv_confirm both absent only rv_action_hint is reported.
    missingId: {
      id = R.id.iv_action_detail_arrow;
      // findViewById is generic, so if a view with this ID exists but is not an ImageView, the
      // assignment throws ClassCastException instead of breaking out.
      ImageView ivActionDetailArrow = rootView.findViewById(id);
      if (ivActionDetailArrow == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.rl_clear;
      RelativeLayout rlClear = rootView.findViewById(id);
      if (rlClear == null) {
        break missingId;
      }

      id = R.id.rv_action_hint;
      RecyclerView rvActionHint = rootView.findViewById(id);
      if (rvActionHint == null) {
        break missingId;
      }

      id = R.id.rv_action_selected_list;
      RecyclerView rvActionSelectedList = rootView.findViewById(id);
      if (rvActionSelectedList == null) {
        break missingId;
      }

      id = R.id.tv_action_num;
      TextView tvActionNum = rootView.findViewById(id);
      if (tvActionNum == null) {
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

      // The root is cast to LinearLayout last, so a wrong root type only shows up once all eight
      // children have been found.
      return new WidgetActionSelectBinding((LinearLayout) rootView, ivActionDetailArrow, ivClear,
          rlClear, rvActionHint, rvActionSelectedList, tvActionNum, tvClear, tvConfirm);
    }
    // getResourceName returns the full package:type/entry form, so the message ends in something
    // like package:id/tv_confirm rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
