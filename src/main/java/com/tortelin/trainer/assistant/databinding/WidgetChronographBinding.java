/*
 * Binds a layout whose RelativeLayout root holds an EditText, three ImageViews, a
 * LoadingCustomView, an inner RelativeLayout and five TextViews, four of which are numbered value
 * views. The inflate overloads build the tree and end in bind. bind resolves the eleven children
 * in a fixed order and hands them to the private constructor, so no field of a returned object is
 * null. The root itself is kept private and is reached only through getRoot.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.LoadingCustomView;

public final class WidgetChronographBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edt;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivRetry;

  @NonNull
  public final LoadingCustomView lcv;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvSecs;

  @NonNull
  public final TextView tvVal1;

  @NonNull
  public final TextView tvVal2;

  @NonNull
  public final TextView tvVal3;

  @NonNull
  public final TextView tvVal4;

  /**
   * Private, so its arguments always come from bind after each lookup has returned a non-null
   * view.
   */
  private WidgetChronographBinding(@NonNull RelativeLayout rootView, @NonNull EditText edt,
      @NonNull ImageView iv, @NonNull ImageView ivMenu, @NonNull ImageView ivRetry,
      @NonNull LoadingCustomView lcv, @NonNull RelativeLayout rlItem, @NonNull TextView tvSecs,
      @NonNull TextView tvVal1, @NonNull TextView tvVal2, @NonNull TextView tvVal3,
      @NonNull TextView tvVal4) {
    this.rootView = rootView;
    this.edt = edt;
    this.iv = iv;
    this.ivMenu = ivMenu;
    this.ivRetry = ivRetry;
    this.lcv = lcv;
    this.rlItem = rlItem;
    this.tvSecs = tvSecs;
    this.tvVal1 = tvVal1;
    this.tvVal2 = tvVal2;
    this.tvVal3 = tvVal3;
    this.tvVal4 = tvVal4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetChronographBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetChronographBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater; passing true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.widget_chronograph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetChronographBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    int id;
    // id is overwritten before each lookup, so when a check breaks out, the throw after this block
    // names exactly the child that was missing; with iv_retry and tv_val_2 both absent, only
    // iv_retry is reported.
    missingId: {
      id = R.id.edt;
      EditText edt = rootView.findViewById(id);
      if (edt == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = rootView.findViewById(id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_retry;
      ImageView ivRetry = rootView.findViewById(id);
      if (ivRetry == null) {
        break missingId;
      }

      id = R.id.lcv;
      // The local is typed as the app's LoadingCustomView, so the element with this ID must be
      // that class or a subclass, or the assignment throws ClassCastException instead of reaching
      // the missing-view path.
      LoadingCustomView lcv = rootView.findViewById(id);
      if (lcv == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout rlItem = rootView.findViewById(id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.tv_secs;
      TextView tvSecs = rootView.findViewById(id);
      if (tvSecs == null) {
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

      id = R.id.tv_val_4;
      TextView tvVal4 = rootView.findViewById(id);
      if (tvVal4 == null) {
        break missingId;
      }

      // The root is cast only after all eleven children are found; a root that is not a
      // RelativeLayout throws ClassCastException here.
      return new WidgetChronographBinding((RelativeLayout) rootView, edt, iv, ivMenu, ivRetry, lcv,
          rlItem, tvSecs, tvVal1, tvVal2, tvVal3, tvVal4);
    }
    // The resource name, in package:type/entry form, makes the error point at a layout ID rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
