/*
 * Gives typed access to the activity_custom_keyboard layout: a LinearLayout root holding a custom
 * keyboard view, a text view and a scroll view, all required. inflate creates the views and
 * optionally attaches them, then bind resolves the three children by ID in a fixed order and wraps
 * them with the root. Callers hold the returned binding and reach the views through its final
 * fields.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomKeyboardView;

public final class ActivityCustomKeyboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomKeyboardView customKeyboard;

  /**
   * Typed as a plain TextView even though its ID is edit_text, so only TextView methods are
   * available through this field.
   */
  @NonNull
  public final TextView editText;

  @NonNull
  public final ScrollView scrollView;

  private ActivityCustomKeyboardBinding(@NonNull LinearLayout rootView,
      @NonNull CustomKeyboardView customKeyboard, @NonNull TextView editText,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.customKeyboard = customKeyboard;
    this.editText = editText;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_custom_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomKeyboardBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one ends in an exception naming its ID.
    int id;
    // Lookups run keyboard, text view, scroll view; if several are absent, only the first one in
    // that order is named, since id holds the ID last tried.
    missingId: {
      id = R.id.custom_keyboard;
      CustomKeyboardView customKeyboard = rootView.findViewById(id);
      if (customKeyboard == null) {
        break missingId;
      }

      id = R.id.edit_text;
      TextView editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      return new ActivityCustomKeyboardBinding((LinearLayout) rootView, customKeyboard, editText,
          scrollView);
    }
    // Turns the numeric ID into its package:type/name form so the message names the layout
    // element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
