/*
 * Binds the comprehensive_index layout, rooted in a ConstraintLayout, and holds typed references
 * to eleven child views. Callers either inflate through one of the inflate methods or pass an
 * existing tree to bind. Both routes finish in bind, which fetches each child by ID in a fixed
 * order. It throws naming the first absent ID, or else returns an instance whose final fields
 * never change.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.google.android.material.tabs.TabLayout;

/**
 * Created only through bind, because the constructor is private; every public field is final and
 * set once.
 */
public final class ComprehensiveIndexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageTextView itvHead;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final TabLayout tl;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  /**
   * Declared as plain View, so bind accepts a view of any type under v_bg without a narrower type
   * check.
   */
  @NonNull
  public final View vBg;

  @NonNull
  public final ViewPager vp;

  private ComprehensiveIndexBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageTextView itvHead, @NonNull ImageView ivSex, @NonNull LinearLayout llDate,
      @NonNull TabLayout tl, @NonNull CustomToolBar toolbar, @NonNull TextView tvCreate,
      @NonNull TextView tvDate, @NonNull TextView tvInfo, @NonNull TextView tvName,
      @NonNull View vBg, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.itvHead = itvHead;
    this.ivSex = ivSex;
    this.llDate = llDate;
    this.tl = tl;
    this.toolbar = toolbar;
    this.tvCreate = tvCreate;
    this.tvDate = tvDate;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.vBg = vBg;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComprehensiveIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates comprehensive_index, letting parent (when given) supply the root's layout parameters,
   * attaches the root only on request, and then binds it.
   */
  @NonNull
  public static ComprehensiveIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot keeps inflate's return value as the layout's own root, which
    // bind searches and casts; with true it would return parent instead.
    View root = inflater.inflate(R.layout.comprehensive_index, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ConstraintLayout containing all eleven IDs, however it was
   * inflated; it only gathers references.
   */
  @NonNull
  public static ComprehensiveIndexBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    // Each step sets id before the lookup, so after a break id names the view that failed; with
    // both tv_info and vp missing, tv_info is reported because it is checked first.
    missingId: {
      id = R.id.itv_head;
      ImageTextView itvHead = rootView.findViewById(id);
      if (itvHead == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView ivSex = rootView.findViewById(id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = rootView.findViewById(id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.tl;
      TabLayout tl = rootView.findViewById(id);
      if (tl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = rootView.findViewById(id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // A layout whose root is not a ConstraintLayout would throw ClassCastException at this cast,
      // after every lookup has passed.
      return new ComprehensiveIndexBinding((ConstraintLayout) rootView, itvHead, ivSex, llDate, tl,
          toolbar, tvCreate, tvDate, tvInfo, tvName, vBg, vp);
    }
    // getResourceName maps the ID to its full package:type/entry name, which the exception message
    // then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
