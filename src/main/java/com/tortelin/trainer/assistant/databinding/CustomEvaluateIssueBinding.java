/*
 * Binds the custom_evaluate_issue layout, whose root is a RelativeLayout, to typed fields for a
 * tab strip, a ViewPager, an empty-state view, a toolbar, a date row and two text views. inflate
 * builds the tree and hands it to bind, which can also be applied to a tree inflated elsewhere.
 * bind looks up the seven children in a fixed order and either returns a binding holding all of
 * them or throws naming the first id it cannot find.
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

public final class CustomEvaluateIssueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final TabLayout tl;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final ViewPager vp;

  /**
   * Private, so bind is the only caller, and it calls this only after every lookup succeeds; this
   * keeps each field non-null.
   */
  private CustomEvaluateIssueBinding(@NonNull RelativeLayout rootView, @NonNull EmptyLayout el,
      @NonNull LinearLayout llDate, @NonNull TabLayout tl, @NonNull CustomToolBar toolbar,
      @NonNull TextView tvDate, @NonNull TextView tvNext, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.el = el;
    this.llDate = llDate;
    this.tl = tl;
    this.toolbar = toolbar;
    this.tvDate = tvDate;
    this.tvNext = tvNext;
    this.vp = vp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomEvaluateIssueBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied until the view is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomEvaluateIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false so the returned view is the layout root, not the parent; attaching is handled
    // just below.
    View root = inflater.inflate(R.layout.custom_evaluate_issue, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomEvaluateIssueBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // A failed lookup breaks with id set to that view's id; for example, if tl is missing, id is
    // R.id.tl and toolbar, tv_date, tv_next and vp are never searched.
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

      id = R.id.tl;
      // findViewById takes its type from this assignment, so a view with id tl that is not a
      // TabLayout throws ClassCastException instead of reaching the missing-view path.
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

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound tree's root is not a RelativeLayout.
      return new CustomEvaluateIssueBinding((RelativeLayout) rootView, el, llDate, tl, toolbar,
          tvDate, tvNext, vp);
    }
    // getResourceName maps the failing id back to its resource name, for example one ending in
    // id/vp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
