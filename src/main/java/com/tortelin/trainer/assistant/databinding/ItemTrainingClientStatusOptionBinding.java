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

/**
 * A view binding class for the layout file {@code item_training_client_status_option.xml}. The class
 * itself is placed in the {@code com.tortelin.trainer.assistant.databinding} package, named using an
 * UpperCamelCase version of the file name.
 *
 * <p>The purpose of this class is to store the views with IDs from its associated layout file and
 * hold them in one place.
 */
public final class ItemTrainingClientStatusOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view with ID {@code iv_selected}.
   */
  @NonNull
  public final ImageView ivSelected;

  /**
   * The view with ID {@code rl_option}; it is the root view itself.
   */
  @NonNull
  public final RelativeLayout rlOption;

  /**
   * The view with ID {@code tv_option}.
   */
  @NonNull
  public final TextView tvOption;

  /**
   * rootView and rlOption always refer to the same RelativeLayout instance.
   */
  private ItemTrainingClientStatusOptionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSelected, @NonNull RelativeLayout rlOption, @NonNull TextView tvOption) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.rlOption = rlOption;
    this.tvOption = tvOption;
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
   * @return a new {@link ItemTrainingClientStatusOptionBinding} instance
   * @throws NullPointerException if any required view is missing
   */
  @NonNull
  public static ItemTrainingClientStatusOptionBinding bind(@NonNull View rootView) {
    // id holds the most recent lookup. Since iv_selected is checked before tv_option, a layout
    // missing both reports iv_selected.
    int id;
    missingId: {
      id = R.id.iv_selected;
      ImageView ivSelected = rootView.findViewById(id);
      if (ivSelected == null) {
        break missingId;
      }

      // rl_option is the root itself, so it is cast rather than looked up, id is not updated for
      // it, and it can never be named as missing. A root of another type throws
      // ClassCastException.
      RelativeLayout rlOption = (RelativeLayout) rootView;

      id = R.id.tv_option;
      // Assigning to TextView casts the found view; a view with this ID of another type throws
      // ClassCastException.
      TextView tvOption = rootView.findViewById(id);
      if (tvOption == null) {
        break missingId;
      }

      // The same root object is passed twice, once as the root and once as rlOption.
      return new ItemTrainingClientStatusOptionBinding((RelativeLayout) rootView, ivSelected,
          rlOption, tvOption);
    }
    // Converts the ID left in id into its package:type/name form for the message.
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
   * @return a new {@link ItemTrainingClientStatusOptionBinding} instance
   * @throws NullPointerException if any required view is missing
   */
  @NonNull
  public static ItemTrainingClientStatusOptionBinding inflate(
      @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching but with parent, so the root's layout params come from parent and
    // the returned binding wraps the root.
    View root = layoutInflater.inflate(R.layout.item_training_client_status_option, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true. The view is added before bind, so
      // a failing bind leaves it in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Factory method to inflate views using the given inflater, without a parent view group.
   *
   * @param layoutInflater the layout inflater provided by the owning view hierarchy
   * @return a new {@link ItemTrainingClientStatusOptionBinding} instance
   * @throws NullPointerException if any required view is missing
   */
  @NonNull
  public static ItemTrainingClientStatusOptionBinding inflate(
      @NonNull LayoutInflater layoutInflater) {
    // With no parent the root's layout_ attributes are dropped.
    return inflate(layoutInflater, null, false);
  }
}
