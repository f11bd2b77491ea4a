/*
 * Wraps the patrol_trainee_empty layout, whose LinearLayout root has a single required child,
 * ll_restart, also a LinearLayout. inflate builds the tree and calls bind. bind fails fast with a
 * NullPointerException when ll_restart cannot be found.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

/**
 * A view binding for the {@link com.tortelin.trainer.assistant.R.layout#patrol_trainee_empty} layout
 * file.
 */
public final class PatrolTraineeEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found beneath the root by id; the lookup does not check that it is a direct child.
   */
  @NonNull
  public final LinearLayout llRestart;

  private PatrolTraineeEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRestart) {
    this.rootView = rootView;
    this.llRestart = llRestart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatrolTraineeEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatrolTraineeEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params only; addView below attaches the root when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.patrol_trainee_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatrolTraineeEmptyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be named in the exception.
    int id;
    // With one lookup, the block has a single exit, so the exception can only ever name
    // ll_restart.
    missingId: {
      id = R.id.ll_restart;
      LinearLayout llRestart = rootView.findViewById(id);
      if (llRestart == null) {
        break missingId;
      }

      // Both the root and ll_restart must be LinearLayouts, the root through this cast and the
      // child through the typed assignment above.
      return new PatrolTraineeEmptyBinding((LinearLayout) rootView, llRestart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
