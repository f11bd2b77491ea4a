/*
 * Wraps the v2_training_operate_item layout, whose RelativeLayout root holds an ImageView and two
 * TextViews, and exposes them as final fields once bind has found all three. Instances come only
 * from inflate or bind, because the constructor is private.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

/**
 * {@link ViewBinding} 表示XML文件里R.layout.v2_training_operate_item
 */
public final class V2TrainingOperateItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvName;

  private V2TrainingOperateItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv,
      @NonNull TextView tv, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.iv = iv;
    this.tv = tv;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2TrainingOperateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2TrainingOperateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is decided by attachToParent below, so root is
    // always this layout's own RelativeLayout.
    View root = inflater.inflate(R.layout.v2_training_operate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2TrainingOperateItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so a missing view can be reported by resource name.
    int id;
    // The three IDs are checked in order. The first one missing is named in the exception, and no
    // instance is constructed in that case.
    missingId: {
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout ties this binding to the layout's root tag; a view of
      // another type passed to bind causes ClassCastException.
      return new V2TrainingOperateItemBinding((RelativeLayout) rootView, iv, tv, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
