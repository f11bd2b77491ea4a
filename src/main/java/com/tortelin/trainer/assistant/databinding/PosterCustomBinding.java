/*
 * Binds the poster_custom layout, whose root is a LinearLayout, to fields for two RelativeLayouts,
 * the toolbar and two TextViews. A caller either inflates the layout, which then runs bind, or
 * calls bind on a tree it already has. bind checks the five views in a fixed order and builds the
 * object only when none is missing, leaving every field non-null and final.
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
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

public final class PosterCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvBottomHint;

  private PosterCustomBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlBg,
      @NonNull RelativeLayout rlBottom, @NonNull CustomToolBar toolbar,
      @NonNull TextView tvBottom, @NonNull TextView tvBottomHint) {
    this.rootView = rootView;
    this.rlBg = rlBg;
    this.rlBottom = rlBottom;
    this.toolbar = toolbar;
    this.tvBottom = tvBottom;
    this.tvBottomHint = tvBottomHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PosterCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the caller adds getRoot()
    // to a container itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PosterCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.poster_custom, parent, false);
    // Attaching is done here rather than by the inflater; parent must be non-null when this flag
    // is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PosterCustomBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.rl_bg;
      RelativeLayout rlBg = rootView.findViewById(id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // findViewById's result is cast to the declared type, so a view with this ID of another
      // class throws ClassCastException rather than breaking out.
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = rootView.findViewById(id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_bottom_hint;
      TextView tvBottomHint = rootView.findViewById(id);
      if (tvBottomHint == null) {
        break missingId;
      }

      return new PosterCustomBinding((LinearLayout) rootView, rlBg, rlBottom, toolbar, tvBottom,
          tvBottomHint);
    }
    // id still holds the ID whose lookup returned null, e.g. R.id.tv_bottom when the first three
    // views exist; getResourceName turns it into a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
