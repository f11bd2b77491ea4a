/*
 * Gives typed access to the trainee_item_section layout: a LinearLayout root holding one TextView
 * with ID tv_section. inflate loads the layout and passes its root to bind. bind finds that
 * TextView and wraps it with the root, or throws if the TextView is missing.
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

public final class TraineeItemSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSection;

  /**
   * The constructor is private, so an instance exists only after bind has found tvSection.
   */
  private TraineeItemSectionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSection) {
    this.rootView = rootView;
    this.tvSection = tvSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TraineeItemSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // This uses a null parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TraineeItemSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation. The parent, if any, only supplies layout
    // params, and when attachToParent is true a non-null parent is needed for the addView call
    // below.
    View root = inflater.inflate(R.layout.trainee_item_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TraineeItemSectionBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup stores the ID and breaks out of this block to the throw below; the return is
    // reached only on success.
    missingId: {
      TextView tvSection = (TextView) rootView.findViewById(R.id.tv_section);
      if (tvSection == null) {
        id = R.id.tv_section;
        break missingId;
      }

      // The cast fails with ClassCastException if the root handed to bind is not a LinearLayout.
      return new TraineeItemSectionBinding((LinearLayout) rootView, tvSection);
    }
    // The ID is resolved to its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
