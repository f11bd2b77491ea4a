/*
 * Binds the views of the schedule_week_view layout, whose root is a ScrollableNestedScrollView, to
 * two linear layouts and nine relative layouts found beneath it. Seven of those relative layouts
 * are the numbered rlWeek views. The inflate methods inflate that layout and hand its root to
 * bind, which can also be called on a root inflated elsewhere. bind looks up the eleven ids in a
 * fixed order and throws a NullPointerException naming the first that is absent. The root needs no
 * lookup and is stored twice, as the private root and as scrollView.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.ScrollableNestedScrollView;

public final class ScheduleWeekViewBinding implements ViewBinding {
  /**
   * Returned by getRoot and always the same object as scrollView, since bind passes the one cast
   * root for both.
   */
  @NonNull
  private final ScrollableNestedScrollView rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llTimeline;

  @NonNull
  public final RelativeLayout rlAddView;

  @NonNull
  public final RelativeLayout rlScheduleView;

  /**
   * rlWeek1 to rlWeek7 are separate required views, each looked up by its own id, so a layout
   * lacking any one of them makes bind fail.
   */
  @NonNull
  public final RelativeLayout rlWeek1;

  @NonNull
  public final RelativeLayout rlWeek2;

  @NonNull
  public final RelativeLayout rlWeek3;

  @NonNull
  public final RelativeLayout rlWeek4;

  @NonNull
  public final RelativeLayout rlWeek5;

  @NonNull
  public final RelativeLayout rlWeek6;

  @NonNull
  public final RelativeLayout rlWeek7;

  /**
   * Not looked up by id: bind sets it to the root itself, so it can never be reported as missing.
   */
  @NonNull
  public final ScrollableNestedScrollView scrollView;

  /**
   * Only bind calls this, with rootView and scrollView being the same instance.
   */
  private ScheduleWeekViewBinding(@NonNull ScrollableNestedScrollView rootView,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llTimeline,
      @NonNull RelativeLayout rlAddView, @NonNull RelativeLayout rlScheduleView,
      @NonNull RelativeLayout rlWeek1, @NonNull RelativeLayout rlWeek2,
      @NonNull RelativeLayout rlWeek3, @NonNull RelativeLayout rlWeek4,
      @NonNull RelativeLayout rlWeek5, @NonNull RelativeLayout rlWeek6,
      @NonNull RelativeLayout rlWeek7, @NonNull ScrollableNestedScrollView scrollView) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.llTimeline = llTimeline;
    this.rlAddView = rlAddView;
    this.rlScheduleView = rlScheduleView;
    this.rlWeek1 = rlWeek1;
    this.rlWeek2 = rlWeek2;
    this.rlWeek3 = rlWeek3;
    this.rlWeek4 = rlWeek4;
    this.rlWeek5 = rlWeek5;
    this.rlWeek6 = rlWeek6;
    this.rlWeek7 = rlWeek7;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ScrollableNestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleWeekViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleWeekViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the parent only contributes layout parameters;
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.schedule_week_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleWeekViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id holding the missing resource and skips the constructor; in
    // the listed order, ll_content is checked first and rl_week_7 last.
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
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

      id = R.id.rl_schedule_view;
      RelativeLayout rlScheduleView = rootView.findViewById(id);
      if (rlScheduleView == null) {
        break missingId;
      }

      id = R.id.rl_week_1;
      RelativeLayout rlWeek1 = rootView.findViewById(id);
      if (rlWeek1 == null) {
        break missingId;
      }

      id = R.id.rl_week_2;
      RelativeLayout rlWeek2 = rootView.findViewById(id);
      if (rlWeek2 == null) {
        break missingId;
      }

      id = R.id.rl_week_3;
      RelativeLayout rlWeek3 = rootView.findViewById(id);
      if (rlWeek3 == null) {
        break missingId;
      }

      id = R.id.rl_week_4;
      RelativeLayout rlWeek4 = rootView.findViewById(id);
      if (rlWeek4 == null) {
        break missingId;
      }

      id = R.id.rl_week_5;
      RelativeLayout rlWeek5 = rootView.findViewById(id);
      if (rlWeek5 == null) {
        break missingId;
      }

      id = R.id.rl_week_6;
      RelativeLayout rlWeek6 = rootView.findViewById(id);
      if (rlWeek6 == null) {
        break missingId;
      }

      id = R.id.rl_week_7;
      RelativeLayout rlWeek7 = rootView.findViewById(id);
      if (rlWeek7 == null) {
        break missingId;
      }

      // The root itself is cast, so scrollView and getRoot() return the same instance. A root of
      // another type fails here with ClassCastException only after all eleven lookups have
      // succeeded.
      ScrollableNestedScrollView scrollView = (ScrollableNestedScrollView) rootView;

      return new ScheduleWeekViewBinding((ScrollableNestedScrollView) rootView, llContent,
          llTimeline, rlAddView, rlScheduleView, rlWeek1, rlWeek2, rlWeek3, rlWeek4, rlWeek5,
          rlWeek6, rlWeek7, scrollView);
    }
    // Reached only after a break, so id names the failed lookup when getResourceName builds the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
