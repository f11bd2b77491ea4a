/*
 * Binds a layout with a RelativeLayout root holding an EditText, three ImageViews, five
 * LinearLayouts and nine TextViews, four of them numbered value views tvVal1 to tvVal4. Both
 * inflate overloads produce the view tree and pass it to bind. bind is the only caller of the
 * private constructor, so every field of a returned object is non-null. bind checks the eighteen
 * children one at a time and throws on the first one that is absent, naming it by its resource
 * name.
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
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class WidgetChronograph2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edt;

  @NonNull
  public final ImageView ivMask;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivProgress;

  @NonNull
  public final LinearLayout llCamera;

  @NonNull
  public final LinearLayout llChronograph;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llSetTime;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvSecs;

  /**
   * First of four value text views that bind fills from tv_val_1 through tv_val_4 in that order;
   * renaming an ID in the layout without changing bind makes every bind call throw.
   */
  @NonNull
  public final TextView tvVal1;

  @NonNull
  public final TextView tvVal2;

  @NonNull
  public final TextView tvVal3;

  @NonNull
  public final TextView tvVal4;

  /**
   * Takes the root and all eighteen children in the same order that bind looks them up; because it
   * is private, it cannot receive views that bind has not checked.
   */
  private WidgetChronograph2Binding(@NonNull RelativeLayout rootView, @NonNull EditText edt,
      @NonNull ImageView ivMask, @NonNull ImageView ivMore, @NonNull ImageView ivProgress,
      @NonNull LinearLayout llCamera, @NonNull LinearLayout llChronograph,
      @NonNull LinearLayout llMore, @NonNull LinearLayout llSetTime, @NonNull LinearLayout llTime,
      @NonNull TextView tvCancel, @NonNull TextView tvDesc, @NonNull TextView tvFinish,
      @NonNull TextView tvMore, @NonNull TextView tvSecs, @NonNull TextView tvVal1,
      @NonNull TextView tvVal2, @NonNull TextView tvVal3, @NonNull TextView tvVal4) {
    this.rootView = rootView;
    this.edt = edt;
    this.ivMask = ivMask;
    this.ivMore = ivMore;
    this.ivProgress = ivProgress;
    this.llCamera = llCamera;
    this.llChronograph = llChronograph;
    this.llMore = llMore;
    this.llSetTime = llSetTime;
    this.llTime = llTime;
    this.tvCancel = tvCancel;
    this.tvDesc = tvDesc;
    this.tvFinish = tvFinish;
    this.tvMore = tvMore;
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
  public static WidgetChronograph2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without parent layout params and is left unattached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetChronograph2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; addView below does it only when attachToParent is
    // true, and that case needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.widget_chronograph_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetChronograph2Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    int id;
    // Every check stores its ID in id before the lookup, and any break jumps past the return to
    // the throw, which reports that ID; checking stops at the first failure.
    missingId: {
      id = R.id.edt;
      // R.id.edt is checked first, so a root lacking every child reports that ID and no other.
      EditText edt = rootView.findViewById(id);
      if (edt == null) {
        break missingId;
      }

      id = R.id.iv_mask;
      ImageView ivMask = rootView.findViewById(id);
      if (ivMask == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_progress;
      ImageView ivProgress = rootView.findViewById(id);
      if (ivProgress == null) {
        break missingId;
      }

      id = R.id.ll_camera;
      // findViewById also matches the root view itself, but the root is a RelativeLayout, so it
      // cannot satisfy a lookup that needs a LinearLayout.
      LinearLayout llCamera = rootView.findViewById(id);
      if (llCamera == null) {
        break missingId;
      }

      id = R.id.ll_chronograph;
      LinearLayout llChronograph = rootView.findViewById(id);
      if (llChronograph == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = rootView.findViewById(id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.ll_set_time;
      LinearLayout llSetTime = rootView.findViewById(id);
      if (llSetTime == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_secs;
      TextView tvSecs = rootView.findViewById(id);
      if (tvSecs == null) {
        break missingId;
      }

      // The four value views are checked in numeric order; if tv_val_3 and tv_val_4 are both
      // absent, the error names tv_val_3.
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

      // The cast to RelativeLayout comes after all eighteen lookups, so a root of another type
      // throws ClassCastException only once every child has been found.
      return new WidgetChronograph2Binding((RelativeLayout) rootView, edt, ivMask, ivMore,
          ivProgress, llCamera, llChronograph, llMore, llSetTime, llTime, tvCancel, tvDesc,
          tvFinish, tvMore, tvSecs, tvVal1, tvVal2, tvVal3, tvVal4);
    }
    // getResourceName gives the package:type/entry form of the ID, so a missing tv_secs is
    // reported as package:id/tv_secs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
