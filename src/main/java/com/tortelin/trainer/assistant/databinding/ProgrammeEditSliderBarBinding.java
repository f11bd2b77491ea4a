/*
 * Wraps the programme_edit_slider_bar layout, a LinearLayout holding an IndicatorSeekBar and a
 * TextView looked up by the ids isb and tv. inflate creates the layout and forwards its root to
 * bind. bind checks isb first, then tv, and stops at the first id it cannot find.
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
import com.warkiz.widget.IndicatorSeekBar;

public final class ProgrammeEditSliderBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IndicatorSeekBar isb;

  @NonNull
  public final TextView tv;

  private ProgrammeEditSliderBarBinding(@NonNull LinearLayout rootView,
      @NonNull IndicatorSeekBar isb, @NonNull TextView tv) {
    this.rootView = rootView;
    this.isb = isb;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgrammeEditSliderBarBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attaching, leaving the caller to place
    // getRoot() into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgrammeEditSliderBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.programme_edit_slider_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgrammeEditSliderBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.isb;
      IndicatorSeekBar isb = rootView.findViewById(id);
      if (isb == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // Both children were found, so the only failure left is this cast, which throws if the
      // layout's root is not a LinearLayout.
      return new ProgrammeEditSliderBarBinding((LinearLayout) rootView, isb, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
