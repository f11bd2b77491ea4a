/*
 * Exposes the widget_range_bar layout's twelve child views (one PercentProgressView and eleven
 * TextViews) as non-null final fields, next to its LinearLayout root. The inflate overloads and
 * bind form one chain: inflating always ends in bind, and bind is the only place an instance is
 * built. Because every id is resolved before construction, code holding a binding can use any
 * field without null checks; a layout that lacks one of the ids makes bind throw instead.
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

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.PercentProgressView;

public final class WidgetRangeBarBinding implements ViewBinding {
  /**
   * This is the view given to bind, and getRoot returns it. It is the view to add to a container
   * when inflate was not asked to attach.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PercentProgressView ppvBar;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvDesc3;

  @NonNull
  public final TextView tvDesc4;

  @NonNull
  public final TextView tvDesc5;

  @NonNull
  public final TextView tvRbvVal;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVal1;

  @NonNull
  public final TextView tvVal2;

  @NonNull
  public final TextView tvVal3;

  @NonNull
  public final TextView tvVal4;

  /**
   * The constructor is private, so the only instances are the ones bind builds from views it has
   * already checked.
   */
  private WidgetRangeBarBinding(@NonNull LinearLayout rootView,
      @NonNull PercentProgressView ppvBar, @NonNull TextView tvDesc1, @NonNull TextView tvDesc2,
      @NonNull TextView tvDesc3, @NonNull TextView tvDesc4, @NonNull TextView tvDesc5,
      @NonNull TextView tvRbvVal, @NonNull TextView tvTitle, @NonNull TextView tvVal1,
      @NonNull TextView tvVal2, @NonNull TextView tvVal3, @NonNull TextView tvVal4) {
    this.rootView = rootView;
    this.ppvBar = ppvBar;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvDesc3 = tvDesc3;
    this.tvDesc4 = tvDesc4;
    this.tvDesc5 = tvDesc5;
    this.tvRbvVal = tvRbvVal;
    this.tvTitle = tvTitle;
    this.tvVal1 = tvVal1;
    this.tvVal2 = tvVal2;
    this.tvVal3 = tvVal3;
    this.tvVal4 = tvVal4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRangeBarBinding inflate(@NonNull LayoutInflater inflater) {
    // This behaves like inflate(inflater, null, false): there is no parent for layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetRangeBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, because with attachToRoot true it would return parent instead
    // of the layout root. addView attaches the root afterwards when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.widget_range_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetRangeBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // Ids are tried in this order and the first null stops the search. For example, with
      // tv_desc_2 and tv_val_4 both missing, the message names only tv_desc_2.
      id = R.id.ppv_bar;
      // findViewById infers its type from the variable, so a view with this id but of another type
      // throws ClassCastException rather than counting as missing.
      PercentProgressView ppvBar = rootView.findViewById(id);
      if (ppvBar == null) {
        break missingId;
      }

      id = R.id.tv_desc_1;
      TextView tvDesc1 = rootView.findViewById(id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_desc_2;
      TextView tvDesc2 = rootView.findViewById(id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_desc_3;
      TextView tvDesc3 = rootView.findViewById(id);
      if (tvDesc3 == null) {
        break missingId;
      }

      id = R.id.tv_desc_4;
      TextView tvDesc4 = rootView.findViewById(id);
      if (tvDesc4 == null) {
        break missingId;
      }

      id = R.id.tv_desc_5;
      TextView tvDesc5 = rootView.findViewById(id);
      if (tvDesc5 == null) {
        break missingId;
      }

      id = R.id.tv_rbv_val;
      TextView tvRbvVal = rootView.findViewById(id);
      if (tvRbvVal == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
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

      // This point is reached only after all twelve lookups returned views, and the root cast
      // throws ClassCastException if rootView is not a LinearLayout.
      return new WidgetRangeBarBinding((LinearLayout) rootView, ppvBar, tvDesc1, tvDesc2, tvDesc3,
          tvDesc4, tvDesc5, tvRbvVal, tvTitle, tvVal1, tvVal2, tvVal3, tvVal4);
    }
    // id holds the id whose lookup failed, and its full resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
