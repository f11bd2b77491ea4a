/*
 * Binds a minimal section row: a LinearLayout root holding a TextView and a View, inflated from
 * train_action_section_item and checked by bind before the private constructor runs.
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

public final class TrainActionSectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSection;

  @NonNull
  public final View vLine;

  private TrainActionSectionItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSection, @NonNull View vLine) {
    this.rootView = rootView;
    this.tvSection = tvSection;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainActionSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since attaching is a separate addView
   * call after inflation.
   */
  @NonNull
  public static TrainActionSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.train_action_section_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainActionSectionItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // There are two lookups, tv_section then v_line. With tv_section present and v_line absent, id
    // is R.id.v_line when the break leaves the block, and the message names it.
    missingId: {
      id = R.id.tv_section;
      TextView tvSection = rootView.findViewById(id);
      if (tvSection == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // Because the root is cast, bind fails with ClassCastException on a root that is not a
      // LinearLayout, even if both children exist.
      return new TrainActionSectionItemBinding((LinearLayout) rootView, tvSection, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
