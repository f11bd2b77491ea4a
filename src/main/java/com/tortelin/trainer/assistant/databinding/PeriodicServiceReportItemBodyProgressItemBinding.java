/*
 * Holds the views of the inflated periodic service report progress row: a RelativeLayout root with
 * a like icon, a progress view, a description text and a divider line. Both inflate overloads end
 * in bind. bind looks up each child by id and either builds the holder or throws an exception
 * naming the first id it could not find. The constructor is private, so every instance comes from
 * bind and has all four children non-null.
 */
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
import com.tortelin.trainer.assistant.widget.PeriodicServiceProgressView;

public final class PeriodicServiceReportItemBodyProgressItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final PeriodicServiceProgressView psv;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final View vLine;

  private PeriodicServiceReportItemBodyProgressItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLike, @NonNull PeriodicServiceProgressView psv,
      @NonNull TextView tvDesc, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivLike = ivLike;
    this.psv = psv;
    this.tvDesc = tvDesc;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeriodicServiceReportItemBodyProgressItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root
    // has no layout params until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeriodicServiceReportItemBodyProgressItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater create layout params that suit
    // the parent without adding the view yet. When attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.periodic_service_report_item_body_progress_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeriodicServiceReportItemBodyProgressItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.iv_like;
      // id is set before each lookup so that, after a break, it still holds the id that failed. A
      // child of the wrong type fails this cast with ClassCastException rather than reaching the
      // missing-view path.
      ImageView ivLike = (ImageView) rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.psv;
      PeriodicServiceProgressView psv = (PeriodicServiceProgressView) rootView.findViewById(id);
      if (psv == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      return new PeriodicServiceReportItemBodyProgressItemBinding((RelativeLayout) rootView, ivLike,
          psv, tvDesc, vLine);
    }
    // For example, if psv is absent, id stays R.id.psv and the message ends with its full resource
    // name, in the form "<package>:id/psv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
