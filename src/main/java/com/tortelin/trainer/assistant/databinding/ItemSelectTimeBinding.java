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

/**
 * A view binding class for the layout file {@code item_select_time.xml}. The class itself is placed
 * in the {@code com.tortelin.trainer.assistant.databinding} package, named using an UpperCamelCase
 * version of the file name.
 *
 * <p>The purpose of this class is to store the views with IDs from its associated layout file and
 * hold them in one place.
 */
public final class ItemSelectTimeBinding implements ViewBinding {
  /**
   * Final and set once in the constructor, so getRoot returns the same LinearLayout for the life
   * of this binding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with ID {@code tv}.
   */
  @NonNull
  public final TextView tv;

  /**
   * Private, so instances come only from bind, which has already found tv.
   */
  private ItemSelectTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Factory method for binding to a view hierarchy.
   *
   * @param rootView the root view of the inflated hierarchy
   * @return a new {@link ItemSelectTimeBinding} instance
   * @throws NullPointerException if any required view is missing
   */
  @NonNull
  public static ItemSelectTimeBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break the exception can name the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout; any other root type throws ClassCastException
      // here, even when tv was found.
      return new ItemSelectTimeBinding((LinearLayout) rootView, tv);
    }
    // Turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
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
   * @return a new {@link ItemSelectTimeBinding} instance
   * @throws NullPointerException if any required view is missing
   */
  @NonNull
  public static ItemSelectTimeBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without adding it, so both paths return the root rather than parent.
    View root = layoutInflater.inflate(R.layout.item_select_time, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true. The view is added before bind runs,
      // so a failed bind still leaves it in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Factory method to inflate views using the given inflater, without a parent view group.
   *
   * @param layoutInflater the layout inflater provided by the owning view hierarchy
   * @return a new {@link ItemSelectTimeBinding} instance
   * @throws NullPointerException if any required view is missing
   */
  @NonNull
  public static ItemSelectTimeBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // With no parent, layout_ attributes on the root element are not turned into layout params.
    return inflate(layoutInflater, null, false);
  }
}
