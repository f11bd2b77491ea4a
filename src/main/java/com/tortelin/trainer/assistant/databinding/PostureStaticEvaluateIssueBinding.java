/*
 * Binds the issue screen layout: a custom toolbar, a TabLayout and a ViewPager, an EmptyLayout, a
 * date row, background and mask containers, and edit, next and guide texts. Callers inflate the
 * layout and reach every child through final fields. bind finds each of the eleven children by ID
 * in a fixed order and throws NullPointerException naming the first one missing. This class only
 * locates views; it does not connect tl to vp, fill el or attach listeners.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.google.android.material.tabs.TabLayout;

public final class PostureStaticEvaluateIssueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RelativeLayout rlMask;

  @NonNull
  public final TabLayout tl;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTlGuide;

  @NonNull
  public final ViewPager vp;

  /**
   * Only bind calls this, once all eleven lookups have succeeded, so each field refers to a view
   * in the same tree as rootView.
   */
  private PostureStaticEvaluateIssueBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyLayout el, @NonNull LinearLayout llDate, @NonNull RelativeLayout rlBg,
      @NonNull RelativeLayout rlMask, @NonNull TabLayout tl, @NonNull CustomToolBar toolbar,
      @NonNull TextView tvDate, @NonNull TextView tvEdit, @NonNull TextView tvNext,
      @NonNull TextView tvTlGuide, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.el = el;
    this.llDate = llDate;
    this.rlBg = rlBg;
    this.rlMask = rlMask;
    this.tl = tl;
    this.toolbar = toolbar;
    this.tvDate = tvDate;
    this.tvEdit = tvEdit;
    this.tvNext = tvNext;
    this.tvTlGuide = tvTlGuide;
    this.vp = vp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostureStaticEvaluateIssueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostureStaticEvaluateIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root rather than the parent, which bind
    // needs. Attachment is done afterwards by hand, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.posture_static_evaluate_issue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostureStaticEvaluateIssueBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each check sets id before calling findViewById, so a break leaves id naming the failed view.
    // el is checked first and vp last, so if only vp is absent, ten lookups succeed and id ends as
    // R.id.vp.
    missingId: {
      id = R.id.el;
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = rootView.findViewById(id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = rootView.findViewById(id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.rl_mask;
      RelativeLayout rlMask = rootView.findViewById(id);
      if (rlMask == null) {
        break missingId;
      }

      // The result of findViewById is cast by assignment, so a view that has this ID but is not a
      // TabLayout throws ClassCastException here. The same holds for toolbar and CustomToolBar
      // below.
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

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_tl_guide;
      TextView tvTlGuide = rootView.findViewById(id);
      if (tvTlGuide == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      return new PostureStaticEvaluateIssueBinding((RelativeLayout) rootView, el, llDate, rlBg,
          rlMask, tl, toolbar, tvDate, tvEdit, tvNext, tvTlGuide, vp);
    }
    // Reaching this point means the block was left by a break, so id holds a real resource ID
    // whose name can be looked up for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
