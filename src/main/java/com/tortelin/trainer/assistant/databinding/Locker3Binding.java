package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

/**
 * A view binding class for the layout file {@code locker_3.xml}. The class itself is placed in the
 * {@code com.tortelin.trainer.assistant.databinding} package, named using an UpperCamelCase version
 * of the file name.
 *
 * <p>The purpose of this class is to store the views with IDs from its associated layout file and
 * hold them in one place.
 */
public final class Locker3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This layout has no views with IDs, so the binding holds only the root.
   */
  private Locker3Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Factory method for binding to a view hierarchy.
   *
   * @param rootView the root view of the inflated hierarchy
   * @return a new {@link Locker3Binding} instance
   * @throws NullPointerException if {@code rootView} is null
   */
  @NonNull
  public static Locker3Binding bind(@NonNull View rootView) {
    // Needed because casting null succeeds; without this check a null root would be stored in the
    // @NonNull field.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a ConstraintLayout.
    return new Locker3Binding((ConstraintLayout) rootView);
  }

  /**
   * Inflates a view hierarchy with the specified layout resource id and bound to the final view
   * hierarchy. The view hierarchy will be connected to the passed-in parent ViewGroup as
   * described by {@code attachToParent}.
   *
   * @param layoutInflater the layout inflater provided by the owning view hierarchy
   * @param parent the parent view to attach the hierarchy, as per {@code attachToParent}
   * @param attachToParent the boolean indicating whether the inflated view hierarchy should be
   *     connected to the parent view.
   * @return a new {@link Locker3Binding} instance
   */
  @NonNull
  public static Locker3Binding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned binding wraps the inflated root while layout params
    // still come from parent.
    View root = layoutInflater.inflate(R.layout.locker_3, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Factory method to inflate views using the given inflater, without a parent view group.
   *
   * @param layoutInflater the layout inflater provided by the owning view hierarchy
   * @return a new {@link Locker3Binding} instance
   */
  @NonNull
  public static Locker3Binding inflate(@NonNull LayoutInflater layoutInflater) {
    // With no parent, layout_ attributes on the root element are not applied.
    return inflate(layoutInflater, null, false);
  }
}
