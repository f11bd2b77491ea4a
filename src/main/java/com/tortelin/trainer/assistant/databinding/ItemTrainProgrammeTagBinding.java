package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

/**
 * A view binding class for the layout file {@code item_train_programme_tag.xml}. The class itself is placed
 * in the {@code com.tortelin.trainer.assistant.databinding} package, named using an UpperCamelCase
 * version of the file name.
 *
 * <p>The purpose of this class is to store the views with IDs from its associated layout file and
 * hold them in one place.
 */
public final class ItemTrainProgrammeTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The view with ID {@code tv}; it is the root view itself.
   */
  @NonNull
  public final TextView tv;

  /**
   * rootView and tv are the same TextView object, because the layout root itself carries the ID
   * tv.
   */
  private ItemTrainProgrammeTagBinding(@NonNull TextView rootView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  /**
   * Factory method for binding to a view hierarchy.
   *
   * @param rootView the root view of the inflated hierarchy
   * @return a new {@link ItemTrainProgrammeTagBinding} instance
   * @throws NullPointerException if {@code rootView} is null
   */
  @NonNull
  public static ItemTrainProgrammeTagBinding bind(@NonNull View rootView) {
    // Checked by hand because the casts below accept null, which would otherwise put null into
    // both @NonNull fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is made: the root is cast straight to TextView, and any other root type throws
    // ClassCastException.
    TextView tv = (TextView) rootView;

    return new ItemTrainProgrammeTagBinding((TextView) rootView, tv);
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
   * @return a new {@link ItemTrainProgrammeTagBinding} instance
   */
  @NonNull
  public static ItemTrainProgrammeTagBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, so the root gets parent-derived layout params and
    // the method returns the TextView itself.
    View root = layoutInflater.inflate(R.layout.item_train_programme_tag, parent, false);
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
   * @return a new {@link ItemTrainProgrammeTagBinding} instance
   */
  @NonNull
  public static ItemTrainProgrammeTagBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // Without a parent, layout_ attributes on the root TextView are not applied.
    return inflate(layoutInflater, null, false);
  }
}
