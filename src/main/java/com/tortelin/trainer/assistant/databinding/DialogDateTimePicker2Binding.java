/*
 * Binds dialog_date_time_picker_2, a LinearLayout root holding a DatePicker and a TimePicker, to
 * typed fields. inflate creates the views and delegates to bind. bind resolves both pickers by id
 * and throws if either is absent, so a built instance never holds a null picker.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class DialogDateTimePicker2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DatePicker datepicker;

  @NonNull
  public final TimePicker timepicker;

  /**
   * Private, so only bind creates instances, and only after both lookups succeeded.
   */
  private DialogDateTimePicker2Binding(@NonNull LinearLayout rootView,
      @NonNull DatePicker datepicker, @NonNull TimePicker timepicker) {
    this.rootView = rootView;
    this.datepicker = datepicker;
    this.timepicker = timepicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDateTimePicker2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root carries no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDateTimePicker2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that addView below does the attaching. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_date_time_picker_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateTimePicker2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // datepicker is looked up before timepicker, so if both are missing only datepicker is named
    // in the error.
    missingId: {
      id = R.id.datepicker;
      DatePicker datepicker = (DatePicker) rootView.findViewById(id);
      if (datepicker == null) {
        break missingId;
      }

      id = R.id.timepicker;
      TimePicker timepicker = (TimePicker) rootView.findViewById(id);
      if (timepicker == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or ClassCastException is thrown.
      return new DialogDateTimePicker2Binding((LinearLayout) rootView, datepicker, timepicker);
    }
    // The resource name is built only on the failure path, from whichever id was current at the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
