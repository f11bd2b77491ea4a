/*
 * Binds the widget_input_weight_custom layout: two EditTexts, an ImageView, a RelativeLayout, a
 * RecyclerView and a confirm TextView under a LinearLayout root. The inflate overloads create the
 * tree and pass its root to bind. bind resolves each child by id, builds the binding only when all
 * six are found, and otherwise throws, naming the first id it could not find.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class WidgetInputWeightCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edt;

  @NonNull
  public final EditText edt2;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final RelativeLayout rlWeightItem;

  /**
   * A RecyclerView typed field; the lookup in bind must find exactly this class (or a subclass)
   * under the rv id.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Only bind calls this, so every argument has already passed a null check.
   */
  private WidgetInputWeightCustomBinding(@NonNull LinearLayout rootView, @NonNull EditText edt,
      @NonNull EditText edt2, @NonNull ImageView ivSetting, @NonNull RelativeLayout rlWeightItem,
      @NonNull RecyclerView rv, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.edt = edt;
    this.edt2 = edt2;
    this.ivSetting = ivSetting;
    this.rlWeightItem = rlWeightItem;
    this.rv = rv;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetInputWeightCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the inflated root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetInputWeightCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used to derive layout params; attachment is left to the check below, so
    // the returned view is always the layout's own root.
    View root = inflater.inflate(R.layout.widget_input_weight_custom, parent, false);
    // When attaching, parent must not be null, because addView is invoked on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetInputWeightCustomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order of lookups is edt, edt_2, iv_setting, rl_weight_item, rv, tv_confirm. With rv and
    // tv_confirm both absent, the break happens at rv, so the message names rv only.
    missingId: {
      id = R.id.edt;
      EditText edt = rootView.findViewById(id);
      if (edt == null) {
        break missingId;
      }

      id = R.id.edt_2;
      EditText edt2 = rootView.findViewById(id);
      if (edt2 == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.rl_weight_item;
      RelativeLayout rlWeightItem = rootView.findViewById(id);
      if (rlWeightItem == null) {
        break missingId;
      }

      id = R.id.rv;
      // The target type is inferred as RecyclerView; a different view class under this id raises
      // ClassCastException instead of taking the break path.
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // rootView has to be a LinearLayout for this cast to succeed.
      return new WidgetInputWeightCustomBinding((LinearLayout) rootView, edt, edt2, ivSetting,
          rlWeightItem, rv, tvConfirm);
    }
    // Resolves the failing numeric id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
