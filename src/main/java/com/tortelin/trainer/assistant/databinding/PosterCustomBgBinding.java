/*
 * Binds the poster_custom_bg layout, rooted in a LinearLayout, to typed references for its toolbar
 * and four RelativeLayout panels. Instances come only from the static methods. inflate builds the
 * view tree and passes it to bind, which looks up the required views in a fixed order and calls
 * the private constructor once all are present. The fields are final and set once, so holders can
 * use them without repeating lookups.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

public final class PosterCustomBgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlBodyPoster;

  @NonNull
  public final RelativeLayout rlTrainDataPoster;

  @NonNull
  public final RelativeLayout rlTrainPoster;

  @NonNull
  public final RelativeLayout rlTraineePoster;

  @NonNull
  public final CustomToolBar toolbar;

  private PosterCustomBgBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlBodyPoster, @NonNull RelativeLayout rlTrainDataPoster,
      @NonNull RelativeLayout rlTrainPoster, @NonNull RelativeLayout rlTraineePoster,
      @NonNull CustomToolBar toolbar) {
    this.rootView = rootView;
    this.rlBodyPoster = rlBodyPoster;
    this.rlTrainDataPoster = rlTrainDataPoster;
    this.rlTrainPoster = rlTrainPoster;
    this.rlTraineePoster = rlTraineePoster;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PosterCustomBgBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no LayoutParams from the root's layout attributes,
    // and the tree is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PosterCustomBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies LayoutParams, and addView does the
    // attaching, so attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.poster_custom_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PosterCustomBgBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Order fixes which ID is reported: if rl_body_poster is found but rl_train_data_poster is
      // not, the block exits with id equal to R.id.rl_train_data_poster.
      id = R.id.rl_body_poster;
      RelativeLayout rlBodyPoster = rootView.findViewById(id);
      if (rlBodyPoster == null) {
        break missingId;
      }

      id = R.id.rl_train_data_poster;
      RelativeLayout rlTrainDataPoster = rootView.findViewById(id);
      if (rlTrainDataPoster == null) {
        break missingId;
      }

      id = R.id.rl_train_poster;
      RelativeLayout rlTrainPoster = rootView.findViewById(id);
      if (rlTrainPoster == null) {
        break missingId;
      }

      id = R.id.rl_trainee_poster;
      RelativeLayout rlTraineePoster = rootView.findViewById(id);
      if (rlTraineePoster == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new PosterCustomBgBinding((LinearLayout) rootView, rlBodyPoster, rlTrainDataPoster,
          rlTrainPoster, rlTraineePoster, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
