/*
 * Binds periodic_service_report_item_body_progress, a LinearLayout root holding two ImageViews, a
 * line view and a RecyclerView. The inflate overloads inflate the layout, optionally attach it,
 * and then call bind. bind looks up iv_1, iv_2, iv_line and rv in that order, throwing a
 * NullPointerException that names the first missing ID; after that, every field is non-null.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class PeriodicServiceReportItemBodyProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  /**
   * Declared and looked up as a plain View, not an ImageView, so the layout may use any view type
   * for R.id.iv_line.
   */
  @NonNull
  public final View ivLine;

  /**
   * Found under R.id.rv within this layout's own tree, so it is a different object from any rv
   * found in another layout's tree.
   */
  @NonNull
  public final RecyclerView rv;

  /**
   * Private so that only bind, after all four lookups succeed, can create an instance.
   */
  private PeriodicServiceReportItemBodyProgressBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull View ivLine,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.ivLine = ivLine;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeriodicServiceReportItemBodyProgressBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeriodicServiceReportItemBodyProgressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is attached manually afterwards, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.periodic_service_report_item_body_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeriodicServiceReportItemBodyProgressBinding bind(@NonNull View rootView) {
    int id;
    // Each break skips the constructor. For example, if iv_2 is missing, iv_1 has been found,
    // iv_line and rv are never looked up, and the message names iv_2.
    missingId: {
      id = R.id.iv_1;
      ImageView iv1 = (ImageView) rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView iv2 = (ImageView) rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_line;
      View ivLine = rootView.findViewById(id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child has been found.
      return new PeriodicServiceReportItemBodyProgressBinding((LinearLayout) rootView, iv1, iv2,
          ivLine, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
