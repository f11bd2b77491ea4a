/*
 * Binds the programme_detail_element_item_2 layout: a LinearLayout root with a
 * ProgrammeDetailElementView2, a title TextView and a plain View, all required. Inflating passes
 * the new root to bind, which looks up the three ids in a fixed order. It either returns an
 * unchanging holder with all three references or throws naming the first absent id.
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
import com.tortelin.trainer.assistant.widget.ProgrammeDetailElementView2;

public final class ProgrammeDetailElementItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgrammeDetailElementView2 pdev;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  /**
   * Only bind constructs this, after all three lookups have succeeded.
   */
  private ProgrammeDetailElementItem2Binding(@NonNull LinearLayout rootView,
      @NonNull ProgrammeDetailElementView2 pdev, @NonNull TextView tvTitle, @NonNull View vLine) {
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
  public static ProgrammeDetailElementItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgrammeDetailElementItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only the root's layout params; addView below attaches the root when
    // asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.programme_detail_element_item_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgrammeDetailElementItem2Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    // If pdev is found but tv_title is not, the block is left with id set to R.id.tv_title, and
    // v_line is never looked up.
    missingId: {
      id = R.id.pdev;
      ProgrammeDetailElementView2 pdev = rootView.findViewById(id);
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

      // The cast requires the layout's top element to be a LinearLayout; otherwise it throws a
      // ClassCastException.
      return new ProgrammeDetailElementItem2Binding((LinearLayout) rootView, pdev, tvTitle, vLine);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
