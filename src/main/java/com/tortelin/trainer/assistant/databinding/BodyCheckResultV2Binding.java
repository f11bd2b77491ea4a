/*
 * Wraps a view tree of the body_check_result_v2 layout and holds direct references to its
 * LinearLayout root and five views found by id. Callers either inflate the layout through one of
 * the two inflate overloads, which both end in bind, or pass an already inflated root to bind
 * directly. bind looks each view up by id in a fixed order and throws on the first one that is
 * absent, so a constructed binding holds only non-null references. All fields are final and set
 * once in the private constructor.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;

/**
 * A view binding for the {@link com.tortelin.trainer.assistant.R.layout#body_check_result_v2} layout
 * file.
 */
public final class BodyCheckResultV2Binding implements ViewBinding {
  /**
   * Returned by getRoot and kept private, so callers reach the root through the ViewBinding
   * interface; it is typed as LinearLayout because bind casts the passed view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final ViewPager vp;

  private BodyCheckResultV2Binding(@NonNull LinearLayout rootView, @NonNull EmptyLayout el,
      @NonNull CustomToolBar toolbar, @NonNull TextView tvDetail, @NonNull TextView tvSummary,
      @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.el = el;
    this.toolbar = toolbar;
    this.tvDetail = tvDetail;
    this.tvSummary = tvSummary;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BodyCheckResultV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent: the inflated root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BodyCheckResultV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.body_check_result_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BodyCheckResultV2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.el;
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = rootView.findViewById(id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      return new BodyCheckResultV2Binding((LinearLayout) rootView, el, toolbar, tvDetail, tvSummary,
          vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
