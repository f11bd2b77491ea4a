/*
 * Binds the item_segment_2 layout: a RelativeLayout root holding a segment container, two pairs of
 * text views and one line view. bind looks up the six children in declaration order and throws
 * with the resource name of the first one missing; otherwise it stores all of them with the root.
 * For each number N, tv_segment_N and tv_segment_N_selected are both required, so the layout must
 * contain both views of each pair.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class ItemSegment2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by ID under the root, so unlike rlMore or rlContent elsewhere it is a child, not the
   * root itself.
   */
  @NonNull
  public final RelativeLayout rlSegment;

  @NonNull
  public final TextView tvSegment1;

  @NonNull
  public final TextView tvSegment1Selected;

  @NonNull
  public final TextView tvSegment2;

  @NonNull
  public final TextView tvSegment2Selected;

  @NonNull
  public final View vLine;

  private ItemSegment2Binding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlSegment,
      @NonNull TextView tvSegment1, @NonNull TextView tvSegment1Selected,
      @NonNull TextView tvSegment2, @NonNull TextView tvSegment2Selected, @NonNull View vLine) {
    this.rootView = rootView;
    this.rlSegment = rlSegment;
    this.tvSegment1 = tvSegment1;
    this.tvSegment1Selected = tvSegment1Selected;
    this.tvSegment2 = tvSegment2;
    this.tvSegment2Selected = tvSegment2Selected;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSegment2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSegment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Needs a non-null parent whenever attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.item_segment_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSegment2Binding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      // First lookup. If several views are missing, the error names the earliest in this sequence,
      // starting here with rl_segment.
      id = R.id.rl_segment;
      RelativeLayout rlSegment = (RelativeLayout) rootView.findViewById(id);
      if (rlSegment == null) {
        break missingId;
      }

      id = R.id.tv_segment_1;
      TextView tvSegment1 = (TextView) rootView.findViewById(id);
      if (tvSegment1 == null) {
        break missingId;
      }

      // A separate required ID: a layout with tv_segment_1 but no tv_segment_1_selected still
      // fails here.
      id = R.id.tv_segment_1_selected;
      TextView tvSegment1Selected = (TextView) rootView.findViewById(id);
      if (tvSegment1Selected == null) {
        break missingId;
      }

      id = R.id.tv_segment_2;
      TextView tvSegment2 = (TextView) rootView.findViewById(id);
      if (tvSegment2 == null) {
        break missingId;
      }

      id = R.id.tv_segment_2_selected;
      TextView tvSegment2Selected = (TextView) rootView.findViewById(id);
      if (tvSegment2Selected == null) {
        break missingId;
      }

      id = R.id.v_line;
      // No cast, so a view of any type with the v_line ID passes.
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's root is a RelativeLayout.
      return new ItemSegment2Binding((RelativeLayout) rootView, rlSegment, tvSegment1,
          tvSegment1Selected, tvSegment2, tvSegment2Selected, vLine);
    }
    // Reached only through a break. For a missing v_line, the message ends with its full resource
    // name: the package name, then :id/v_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
