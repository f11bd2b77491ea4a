/*
 * Holds the views of the inflated summary row of the periodic service report: a ConstraintLayout
 * root with a rounded head image, comment and name texts, and a head view. inflate creates the
 * views and passes the root to bind. bind checks each required child and builds the holder only
 * when all four are present.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class PeriodicServiceReportItemSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView rivHead;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vHead;

  private PeriodicServiceReportItemSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView rivHead, @NonNull TextView tvComment, @NonNull TextView tvName,
      @NonNull View vHead) {
    this.rootView = rootView;
    this.rivHead = rivHead;
    this.tvComment = tvComment;
    this.tvName = tvName;
    this.vHead = vHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeriodicServiceReportItemSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeriodicServiceReportItemSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching is done by addView
    // below, and only if requested.
    View root = inflater.inflate(R.layout.periodic_service_report_item_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeriodicServiceReportItemSummaryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.riv_head;
      // The lookups run in the order riv_head, tv_comment, tv_name, v_head. If both tv_comment and
      // tv_name are absent, only tv_comment is reported.
      RoundedImageView rivHead = (RoundedImageView) rootView.findViewById(id);
      if (rivHead == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = (TextView) rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_head;
      View vHead = rootView.findViewById(id);
      if (vHead == null) {
        break missingId;
      }

      // The children are checked before the root cast. A root that is not a ConstraintLayout
      // therefore passes every lookup and then fails here with ClassCastException.
      return new PeriodicServiceReportItemSummaryBinding((ConstraintLayout) rootView, rivHead,
          tvComment, tvName, vHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
