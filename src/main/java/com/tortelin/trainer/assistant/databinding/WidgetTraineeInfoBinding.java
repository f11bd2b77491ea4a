/*
 * Gives typed access to the six required child views of the widget_trainee_info layout, whose root
 * must be a RelativeLayout. The one-argument inflate delegates to the three-argument one, which
 * inflates the layout and passes its root to bind; bind can also be called on a root inflated
 * elsewhere. bind looks up each view by id in a fixed order, then either builds the binding from
 * all six or throws with the name of the first one it could not find.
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

import com.allen.library.SuperTextView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.ImageTextView;

public final class WidgetTraineeInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageTextView itvHead;

  @NonNull
  public final LinearLayout llChangeTrainee;

  @NonNull
  public final LinearLayout llTraineeInfo;

  @NonNull
  public final SuperTextView stvBg;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after every
   * lookup has returned a non-null view.
   */
  private WidgetTraineeInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageTextView itvHead,
      @NonNull LinearLayout llChangeTrainee, @NonNull LinearLayout llTraineeInfo,
      @NonNull SuperTextView stvBg, @NonNull TextView tvChange, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.itvHead = itvHead;
    this.llChangeTrainee = llChangeTrainee;
    this.llTraineeInfo = llTraineeInfo;
    this.stvBg = stvBg;
    this.tvChange = tvChange;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTraineeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, and the root is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTraineeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, which bind needs; a non-null parent still lets the inflater build matching
    // LayoutParams for that root.
    View root = inflater.inflate(R.layout.widget_trainee_info, parent, false);
    // parent is dereferenced when attaching, so attachToParent set to true requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTraineeInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.itv_head;
      ImageTextView itvHead = rootView.findViewById(id);
      if (itvHead == null) {
        break missingId;
      }

      id = R.id.ll_change_trainee;
      LinearLayout llChangeTrainee = rootView.findViewById(id);
      if (llChangeTrainee == null) {
        break missingId;
      }

      id = R.id.ll_trainee_info;
      LinearLayout llTraineeInfo = rootView.findViewById(id);
      if (llTraineeInfo == null) {
        break missingId;
      }

      id = R.id.stv_bg;
      SuperTextView stvBg = rootView.findViewById(id);
      if (stvBg == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = rootView.findViewById(id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root itself is cast, so passing a view that is not a RelativeLayout throws
      // ClassCastException even when all six children exist.
      return new WidgetTraineeInfoBinding((RelativeLayout) rootView, itvHead, llChangeTrainee,
          llTraineeInfo, stvBg, tvChange, tvName);
    }
    // id still holds the id of the lookup that failed, and getResourceName turns it into a
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
