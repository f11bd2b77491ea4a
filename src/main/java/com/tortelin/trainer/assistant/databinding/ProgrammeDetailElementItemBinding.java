/*
 * Wraps the programme_detail_element_item layout. The static inflate overloads inflate the layout
 * and hand its root to bind. bind looks up the pdev, tv_title and v_line children by id and stores
 * them, with the LinearLayout root, in final fields. Callers then reach the child views through
 * the public fields instead of repeated findViewById calls. bind throws a NullPointerException
 * naming the first id it cannot find, so a layout edit that drops or renames one of these ids
 * shows up when the layout is inflated.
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
import com.tortelin.trainer.assistant.widget.ProgrammeDetailElementView;

public final class ProgrammeDetailElementItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgrammeDetailElementView pdev;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  private ProgrammeDetailElementItemBinding(@NonNull LinearLayout rootView,
      @NonNull ProgrammeDetailElementView pdev, @NonNull TextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.pdev = pdev;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgrammeDetailElementItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgrammeDetailElementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root. Attaching is done
    // separately with addView, because inflate with attach set returns the parent rather than the
    // new root, and bind needs the new root.
    View root = inflater.inflate(R.layout.programme_detail_element_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgrammeDetailElementItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.pdev;
      ProgrammeDetailElementView pdev = rootView.findViewById(id);
      if (pdev == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      return new ProgrammeDetailElementItemBinding((LinearLayout) rootView, pdev, tvTitle, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
