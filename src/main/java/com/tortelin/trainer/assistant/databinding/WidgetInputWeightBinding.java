/*
 * Binds the widget_input_weight layout: two EditTexts, a nested LinearLayout, a confirm TextView
 * and three value TextViews under a LinearLayout root. inflate builds the view tree and delegates
 * to bind. bind fetches each child by id, and the first missing one ends the process with an
 * exception naming it, so callers never receive a partly filled binding.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class WidgetInputWeightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edt;

  @NonNull
  public final EditText edt2;

  /**
   * A LinearLayout nested inside the root LinearLayout; it is separate from rootView, which
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout llWeightItem;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvVal1;

  @NonNull
  public final TextView tvVal2;

  @NonNull
  public final TextView tvVal3;

  /**
   * Private; the field order here matches the lookup order in bind.
   */
  private WidgetInputWeightBinding(@NonNull LinearLayout rootView, @NonNull EditText edt,
      @NonNull EditText edt2, @NonNull LinearLayout llWeightItem, @NonNull TextView tvConfirm,
      @NonNull TextView tvVal1, @NonNull TextView tvVal2, @NonNull TextView tvVal3) {
    this.rootView = rootView;
    this.edt = edt;
    this.edt2 = edt2;
    this.llWeightItem = llWeightItem;
    this.tvConfirm = tvConfirm;
    this.tvVal1 = tvVal1;
    this.tvVal2 = tvVal2;
    this.tvVal3 = tvVal3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetInputWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetInputWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose: if the inflater attached the view itself, it would return the
    // parent, and bind would then search from the wrong root.
    View root = inflater.inflate(R.layout.widget_input_weight, parent, false);
    // Attaching needs a non-null parent; a null parent with true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetInputWeightBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Seven lookups in order: edt, edt_2, ll_weight_item, tv_confirm, tv_val_1, tv_val_2,
    // tv_val_3. If tv_val_2 is the first absent one, id holds tv_val_2 at the break and tv_val_3
    // is never searched.
    missingId: {
      id = R.id.edt;
      EditText edt = rootView.findViewById(id);
      if (edt == null) {
        break missingId;
      }

      id = R.id.edt_2;
      // findViewById infers EditText from the assignment; a view with this id that is not an
      // EditText throws ClassCastException instead of yielding null.
      EditText edt2 = rootView.findViewById(id);
      if (edt2 == null) {
        break missingId;
      }

      id = R.id.ll_weight_item;
      LinearLayout llWeightItem = rootView.findViewById(id);
      if (llWeightItem == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_val_1;
      TextView tvVal1 = rootView.findViewById(id);
      if (tvVal1 == null) {
        break missingId;
      }

      id = R.id.tv_val_2;
      TextView tvVal2 = rootView.findViewById(id);
      if (tvVal2 == null) {
        break missingId;
      }

      id = R.id.tv_val_3;
      TextView tvVal3 = rootView.findViewById(id);
      if (tvVal3 == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout root; other root types fail here.
      return new WidgetInputWeightBinding((LinearLayout) rootView, edt, edt2, llWeightItem,
          tvConfirm, tvVal1, tvVal2, tvVal3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though nothing was dereferenced; the message carries the
    // missing view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
