/*
 * Binds the physical_fitness_bpm_3 layout to one object with typed references to its
 * RelativeLayout root and twelve children, among them rbv_power, tv_counting, tv_hint and
 * tv_physical_val. Both inflate overloads feed the inflated view into bind, and bind may also be
 * used on a view inflated elsewhere. It looks each child up by ID in a fixed order and creates the
 * binding only if all are present, so callers can use every field without null checks.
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
import com.tortelin.trainer.assistant.widget.RangeBarView;

public final class PhysicalFitnessBpm3Binding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts its argument to RelativeLayout to fill it, so a layout
   * with another root type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llStandard;

  @NonNull
  public final RangeBarView rbvPower;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCounting;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvPhysicalVal;

  @NonNull
  public final TextView tvStandardView;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reachable only from bind, after every argument has been checked against null; it stores the
   * references without further checks.
   */
  private PhysicalFitnessBpm3Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llStandard, @NonNull RangeBarView rbvPower, @NonNull RecyclerView rvList,
      @NonNull CustomToolBar toolbar, @NonNull TextView tvConfirm, @NonNull TextView tvCounting,
      @NonNull TextView tvHint, @NonNull TextView tvPhysicalVal, @NonNull TextView tvStandardView,
      @NonNull TextView tvStart, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llStandard = llStandard;
    this.rbvPower = rbvPower;
    this.rvList = rvList;
    this.toolbar = toolbar;
    this.tvConfirm = tvConfirm;
    this.tvCounting = tvCounting;
    this.tvHint = tvHint;
    this.tvPhysicalVal = tvPhysicalVal;
    this.tvStandardView = tvStandardView;
    this.tvStart = tvStart;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhysicalFitnessBpm3Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_ attributes produce no LayoutParams and the view is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhysicalFitnessBpm3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's LayoutParams
    // from it while still returning the layout root, not the parent, which is what bind must
    // receive.
    View root = inflater.inflate(R.layout.physical_fitness_bpm_3, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attachToParent true demands a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhysicalFitnessBpm3Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block and skips the constructor; because id is assigned
    // before each lookup, it then holds the ID that was not found.
    missingId: {
      id = R.id.ll_standard;
      LinearLayout llStandard = rootView.findViewById(id);
      if (llStandard == null) {
        break missingId;
      }

      id = R.id.rbv_power;
      RangeBarView rbvPower = rootView.findViewById(id);
      if (rbvPower == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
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

      id = R.id.tv_counting;
      TextView tvCounting = rootView.findViewById(id);
      if (tvCounting == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_physical_val;
      TextView tvPhysicalVal = rootView.findViewById(id);
      if (tvPhysicalVal == null) {
        break missingId;
      }

      id = R.id.tv_standard_view;
      TextView tvStandardView = rootView.findViewById(id);
      if (tvStandardView == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // tv_title is checked last, so it is named only when every earlier child was found; if
      // tv_hint is also missing, the message names tv_hint instead.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PhysicalFitnessBpm3Binding((RelativeLayout) rootView, llStandard, rbvPower, rvList,
          toolbar, tvConfirm, tvCounting, tvHint, tvPhysicalVal, tvStandardView, tvStart, tvTime,
          tvTitle);
    }
    // getResourceName gives the full package:type/entry name of the failed ID for the message, and
    // itself throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
