/*
 * Gives typed access to the action2_introduce_action_item layout, whose LinearLayout root holds
 * two required TextViews. inflate builds the view tree and hands its root to bind. bind looks up
 * tvActionDetail and then tvActionName. The first one that is missing ends the lookup with a
 * NullPointerException that names its resource.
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

public final class Action2IntroduceActionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvActionDetail;

  @NonNull
  public final TextView tvActionName;

  private Action2IntroduceActionItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvActionDetail, @NonNull TextView tvActionName) {
    this.rootView = rootView;
    this.tvActionDetail = tvActionDetail;
    this.tvActionName = tvActionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Action2IntroduceActionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Action2IntroduceActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root that bind expects; addView
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.action2_introduce_action_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Action2IntroduceActionItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to that view's id; the code after the block runs
    // only through such a break.
    missingId: {
      id = R.id.tv_action_detail;
      TextView tvActionDetail = rootView.findViewById(id);
      if (tvActionDetail == null) {
        break missingId;
      }

      // Checked after tv_action_detail, so when both views are absent, the message names
      // tv_action_detail.
      id = R.id.tv_action_name;
      TextView tvActionName = rootView.findViewById(id);
      if (tvActionName == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the root is of another type.
      return new Action2IntroduceActionItemBinding((LinearLayout) rootView, tvActionDetail,
          tvActionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
