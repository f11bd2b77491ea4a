/*
 * Wraps an inflated coupon_item tree, whose root must be a ConstraintLayout, in an object that
 * exposes nine child views as final fields. Both inflate overloads inflate the layout without
 * attaching it, add the root to the parent when asked, and pass the root to bind. bind resolves
 * each child by ID and then either builds the instance or throws. The constructor is private and
 * fills every field once, so a binding can only come from bind, and each reference stays fixed for
 * the life of the binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class CouponItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivExpire;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPreferential;

  @NonNull
  public final View vLine;

  private CouponItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivExpire,
      @NonNull RelativeLayout rlItem, @NonNull TextView tvCode, @NonNull TextView tvContent,
      @NonNull TextView tvCopy, @NonNull TextView tvDate, @NonNull TextView tvName,
      @NonNull TextView tvPreferential, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivExpire = ivExpire;
    this.rlItem = rlItem;
    this.tvCode = tvCode;
    this.tvContent = tvContent;
    this.tvCopy = tvCopy;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvPreferential = tvPreferential;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is returned detached, and the caller places
    // getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attachToParent is true, so attaching is done by addView
    // below. A non-null parent still lets the inflater create layout params for the root.
    View root = inflater.inflate(R.layout.coupon_item, parent, false);
    if (attachToParent) {
      // This dereferences parent, so attachToParent true needs a non-null parent, or it throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the ID just tried, so the
    // code after the block knows which view was absent. A complete set returns from inside the
    // block and never reaches the throw.
    missingId: {
      id = R.id.iv_expire;
      ImageView ivExpire = rootView.findViewById(id);
      if (ivExpire == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout rlItem = rootView.findViewById(id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_preferential;
      TextView tvPreferential = rootView.findViewById(id);
      if (tvPreferential == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, after every child was already found.
      return new CouponItemBinding((ConstraintLayout) rootView, ivExpire, rlItem, tvCode, tvContent,
          tvCopy, tvDate, tvName, tvPreferential, vLine);
    }
    // getResourceName turns the numeric id back into its resource name, so a layout lacking
    // tv_code gives a message ending in id/tv_code rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
