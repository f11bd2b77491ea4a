/*
 * Binds the schedule_day_view layout, whose root is a ScrollableNestedScrollView. The inflate
 * overloads create the tree and pass it to bind. bind finds four views by ID in order, reuses the
 * root itself as scrollView, and throws with the first missing ID's name if a lookup fails.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.ScrollableNestedScrollView;

public final class ScheduleDayViewBinding implements ViewBinding {
  /**
   * Same object as scrollView. Both come from the view given to bind.
   */
  @NonNull
  private final ScrollableNestedScrollView rootView;

  @NonNull
  public final FrameLayout clContent;

  @NonNull
  public final LinearLayout llTimeline;

  @NonNull
  public final RelativeLayout rlAddView;

  /**
   * Despite the name, this is not the layout root. bind finds it by ID under the scroll view.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final ScrollableNestedScrollView scrollView;

  private ScheduleDayViewBinding(@NonNull ScrollableNestedScrollView rootView,
      @NonNull FrameLayout clContent, @NonNull LinearLayout llTimeline,
      @NonNull RelativeLayout rlAddView, @NonNull RelativeLayout rlRoot,
      @NonNull ScrollableNestedScrollView scrollView) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.llTimeline = llTimeline;
    this.rlAddView = rlAddView;
    this.rlRoot = rlRoot;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ScrollableNestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleDayViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleDayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.schedule_day_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleDayViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go cl_content, ll_timeline, rl_add_view, rl_root. A null result breaks out with id
    // still holding that ID for the report below.
    missingId: {
      id = R.id.cl_content;
      FrameLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.ll_timeline;
      LinearLayout llTimeline = rootView.findViewById(id);
      if (llTimeline == null) {
        break missingId;
      }

      id = R.id.rl_add_view;
      RelativeLayout rlAddView = rootView.findViewById(id);
      if (rlAddView == null) {
        break missingId;
      }

      id = R.id.rl_root;
      RelativeLayout rlRoot = rootView.findViewById(id);
      if (rlRoot == null) {
        break missingId;
      }

      // This cast is unchecked and runs after all four lookups. A root of another class therefore
      // fails with ClassCastException only when no view is missing.
      ScrollableNestedScrollView scrollView = (ScrollableNestedScrollView) rootView;

      return new ScheduleDayViewBinding((ScrollableNestedScrollView) rootView, clContent,
          llTimeline, rlAddView, rlRoot, scrollView);
    }
    // Names the first absent view, taken from id as the labelled block left it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
