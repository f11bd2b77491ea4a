/*
 * Wraps the body_check layout so callers reach its toolbar, confirm text, two LinearLayout
 * sections and two RecyclerViews as typed final fields instead of repeated lookups. Callers either
 * call inflate, which builds the view tree and then hands it to bind, or call bind on a tree they
 * already hold. bind resolves every required ID in one pass and throws a NullPointerException
 * naming the first one it cannot find. After construction the binding only holds references, and
 * getRoot returns the same RelativeLayout that bind received.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

public final class BodyCheckBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed from View to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llComposition;

  @NonNull
  public final LinearLayout llMeasurement;

  @NonNull
  public final RecyclerView rvBodyComposition;

  @NonNull
  public final RecyclerView rvBodyMeasurement;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvConfirm;

  private BodyCheckBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llComposition,
      @NonNull LinearLayout llMeasurement, @NonNull RecyclerView rvBodyComposition,
      @NonNull RecyclerView rvBodyMeasurement, @NonNull CustomToolBar toolbar,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.llComposition = llComposition;
    this.llMeasurement = llMeasurement;
    this.rvBodyComposition = rvBodyComposition;
    this.rvBodyMeasurement = rvBodyMeasurement;
    this.toolbar = toolbar;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BodyCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BodyCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. The view is
    // attached by hand below, so bind always gets the layout's own root rather than the parent.
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.body_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BodyCheckBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block with id still set to that lookup. For example, if
    // ll_composition is found but ll_measurement is not, id is R.id.ll_measurement when the
    // exception is built.
    missingId: {
      id = R.id.ll_composition;
      LinearLayout llComposition = rootView.findViewById(id);
      if (llComposition == null) {
        break missingId;
      }

      id = R.id.ll_measurement;
      LinearLayout llMeasurement = rootView.findViewById(id);
      if (llMeasurement == null) {
        break missingId;
      }

      id = R.id.rv_body_composition;
      RecyclerView rvBodyComposition = rootView.findViewById(id);
      if (rvBodyComposition == null) {
        break missingId;
      }

      id = R.id.rv_body_measurement;
      RecyclerView rvBodyMeasurement = rootView.findViewById(id);
      if (rvBodyMeasurement == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type fails here with a
      // ClassCastException.
      return new BodyCheckBinding((RelativeLayout) rootView, llComposition, llMeasurement,
          rvBodyComposition, rvBodyMeasurement, toolbar, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
