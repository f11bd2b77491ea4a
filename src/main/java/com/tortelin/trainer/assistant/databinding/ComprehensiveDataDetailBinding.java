/*
 * Binds a ConstraintLayout screen holding three ImageViews, a LinearLayout, a TabLayout, a
 * CustomToolBar, a TextView and a ViewPager, turning eight id lookups into public final fields.
 * inflate inflates the layout, attaches it to parent only when asked and passes the root to bind.
 * bind checks the ids one by one in a fixed order, returns a fully populated binding through the
 * private constructor when all are found, and otherwise throws a NullPointerException naming the
 * first missing id. getRoot returns the ConstraintLayout for the caller to display.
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
import com.google.android.material.tabs.TabLayout;

public final class ComprehensiveDataDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivMore2;

  @NonNull
  public final ImageView ivNotify;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final TabLayout tl;

  /**
   * Typed as CustomToolBar, so the view with id toolbar must be that class; a view of another
   * class fails the assignment with ClassCastException at runtime.
   */
  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final ViewPager vp;

  private ComprehensiveDataDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMore, @NonNull ImageView ivMore2, @NonNull ImageView ivNotify,
      @NonNull LinearLayout llShare, @NonNull TabLayout tl, @NonNull CustomToolBar toolbar,
      @NonNull TextView tvFinish, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.ivMore2 = ivMore2;
    this.ivNotify = ivNotify;
    this.llShare = llShare;
    this.tl = tl;
    this.toolbar = toolbar;
    this.tvFinish = tvFinish;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComprehensiveDataDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComprehensiveDataDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent here; addView below attaches when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.comprehensive_data_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComprehensiveDataDetailBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookup order is iv_more, iv_more_2, iv_notify, ll_share, tl, toolbar, tv_finish, vp; the
    // first null leaves id on that entry.
    missingId: {
      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_more_2;
      ImageView ivMore2 = rootView.findViewById(id);
      if (ivMore2 == null) {
        break missingId;
      }

      id = R.id.iv_notify;
      ImageView ivNotify = rootView.findViewById(id);
      if (ivNotify == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = rootView.findViewById(id);
      if (llShare == null) {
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

      id = R.id.tv_finish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      // vp is the last check, so the return below runs only once all eight views are non-null.
      id = R.id.vp;
      ViewPager vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      return new ComprehensiveDataDetailBinding((ConstraintLayout) rootView, ivMore, ivMore2,
          ivNotify, llShare, tl, toolbar, tvFinish, vp);
    }
    // E.g. if only tv_finish is missing, the six earlier lookups pass and the message names
    // tv_finish's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
