/*
 * Binds the v2_ai_create_course_select_level_item row, a RelativeLayout root that bind also
 * exposes as rlItem, holding an image and name and description text views. inflate creates the row
 * and passes it to bind. bind looks up iv, then casts the root, then looks up tv_desc and tv_name.
 * A missing ID throws a NullPointerException naming it.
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

public final class V2AiCreateCourseSelectLevelItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv;

  /**
   * Same object as rootView, so a listener or background set on rlItem affects getRoot() too.
   */
  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  private V2AiCreateCourseSelectLevelItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iv, @NonNull RelativeLayout rlItem, @NonNull TextView tvDesc,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.iv = iv;
    this.rlItem = rlItem;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2AiCreateCourseSelectLevelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2AiCreateCourseSelectLevelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the inflated row is added to it below when asked.
    View root = inflater.inflate(R.layout.v2_ai_create_course_select_level_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2AiCreateCourseSelectLevelItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      // Placed after the iv lookup, so a missing iv is reported by ID before a wrong root type
      // could raise ClassCastException; when iv exists, the cast runs before tv_desc and tv_name
      // are checked.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new V2AiCreateCourseSelectLevelItemBinding((RelativeLayout) rootView, iv, rlItem,
          tvDesc, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
