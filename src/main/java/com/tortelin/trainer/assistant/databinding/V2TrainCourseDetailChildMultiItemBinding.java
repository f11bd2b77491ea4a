/*
 * Holds typed references to the four required child views of layout
 * v2_train_course_detail_child_multi_item, whose root must be a ConstraintLayout. inflate builds
 * the view tree and hands its root to bind. bind finds each child by ID and returns the holder, or
 * throws a NullPointerException naming the first ID it cannot find.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class V2TrainCourseDetailChildMultiItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvGroupInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvType;

  private V2TrainCourseDetailChildMultiItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rv, @NonNull TextView tvGroupInfo, @NonNull TextView tvName,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.rv = rv;
    this.tvGroupInfo = tvGroupInfo;
    this.tvName = tvName;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attachment, so the caller adds getRoot to a
   * container itself.
   */
  @NonNull
  public static V2TrainCourseDetailChildMultiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2TrainCourseDetailChildMultiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v2_train_course_detail_child_multi_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2TrainCourseDetailChildMultiItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // findViewById searches the whole subtree of rootView, including the root, so the children may
    // be nested at any depth; the checks run in the order rv, tv_group_info, tv_name, tv_type.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_group_info;
      TextView tvGroupInfo = rootView.findViewById(id);
      if (tvGroupInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root of another type fails with
      // ClassCastException instead of the missing-view error.
      return new V2TrainCourseDetailChildMultiItemBinding((ConstraintLayout) rootView, rv,
          tvGroupInfo, tvName, tvType);
    }
    // id still holds the ID that failed, and getResourceName turns it into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
