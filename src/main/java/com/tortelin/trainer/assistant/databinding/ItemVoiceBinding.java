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

/**
 * A view binding class for the layout file {@code item_voice.xml}. The class itself is placed in
 * the {@code com.tortelin.trainer.assistant.databinding} package, named using an UpperCamelCase
 * version of the file name.
 *
 * <p>The purpose of this class is to store the views with IDs from its associated layout file and
 * hold them in one place.
 */
public final class ItemVoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view with ID {@code tv}.
   */
  @NonNull
  public final TextView tv;

  /**
   * Private: only bind creates a binding, after tv has been found.
   */
  private ItemVoiceBinding(@NonNull RelativeLayout rootView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Factory method for binding to a view hierarchy.
   *
   * @param rootView the root view of the inflated hierarchy
   * @return a new {@link ItemVoiceBinding} instance
   * @throws NullPointerException if any required view is missing
   */
  @NonNull
  public static ItemVoiceBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup so the exception after the block names the missing view.
    int id;
    missingId: {
      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // Cast without a check; the root must be a RelativeLayout or ClassCastException is thrown.
      return new ItemVoiceBinding((RelativeLayout) rootView, tv);
    }
    // Converts the numeric ID into its package:type/name name for the message.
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
   * @return a new {@link ItemVoiceBinding} instance
   * @throws NullPointerException if any required view is missing
   */
  @NonNull
  public static ItemVoiceBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent while
    // leaving the add step to the code below.
    View root = layoutInflater.inflate(R.layout.item_voice, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true. The add happens before bind, so a
      // bind failure leaves the view attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Factory method to inflate views using the given inflater, without a parent view group.
   *
   * @param layoutInflater the layout inflater provided by the owning view hierarchy
   * @return a new {@link ItemVoiceBinding} instance
   * @throws NullPointerException if any required view is missing
   */
  @NonNull
  public static ItemVoiceBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // A null parent means the root element's layout_ attributes are not applied.
    return inflate(layoutInflater, null, false);
  }
}
