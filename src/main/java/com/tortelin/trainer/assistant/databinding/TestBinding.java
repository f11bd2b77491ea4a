/*
 * Inflates or wraps the R.layout.test view tree and keeps direct references to its required child
 * views, so callers avoid repeated lookups. Both inflate overloads lead into bind. bind resolves
 * each child by ID in a fixed order and builds the instance only when all of them are found.
 * Otherwise it fails with the resource name of the first missing ID. The references are final and
 * set once in the private constructor, so an instance stays tied to the views it was bound
 * against.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class TestBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to LinearLayout, so the layout's top-level
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout animationContainer;

  @NonNull
  public final Button btnPrepare;

  @NonNull
  public final Button btnRecognize;

  @NonNull
  public final Button btnRecord;

  @NonNull
  public final Button btnStop;

  @NonNull
  public final SeekBar seekbarVolume;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvVolumeValue;

  private TestBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout animationContainer,
      @NonNull Button btnPrepare, @NonNull Button btnRecognize, @NonNull Button btnRecord,
      @NonNull Button btnStop, @NonNull SeekBar seekbarVolume, @NonNull TextView tvStatus,
      @NonNull TextView tvVolumeValue) {
    this.rootView = rootView;
    this.animationContainer = animationContainer;
    this.btnPrepare = btnPrepare;
    this.btnRecognize = btnRecognize;
    this.btnRecord = btnRecord;
    this.btnStop = btnStop;
    this.seekbarVolume = seekbarVolume;
    this.tvStatus = tvStatus;
    this.tvVolumeValue = tvVolumeValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no parent-derived layout params and the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build layout params.
    // Attaching is done by hand below so that bind receives the layout root; with attaching, the
    // inflater would return the parent instead.
    View root = inflater.inflate(R.layout.test, parent, false);
    // A true flag with a null parent calls addView on null and throws NullPointerException, so
    // callers that attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. When the labelled block is left early, it still
    // names the view that was not found, and the error message below reports it.
    int id;
    // Breaking out of this block skips all remaining lookups. For example, if btn_prepare is
    // absent the search stops there and btn_stop is never looked up.
    missingId: {
      id = R.id.animation_container;
      FrameLayout animationContainer = (FrameLayout) rootView.findViewById(id);
      if (animationContainer == null) {
        break missingId;
      }

      id = R.id.btn_prepare;
      Button btnPrepare = (Button) rootView.findViewById(id);
      if (btnPrepare == null) {
        break missingId;
      }

      id = R.id.btn_recognize;
      Button btnRecognize = (Button) rootView.findViewById(id);
      if (btnRecognize == null) {
        break missingId;
      }

      id = R.id.btn_record;
      Button btnRecord = (Button) rootView.findViewById(id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.btn_stop;
      Button btnStop = (Button) rootView.findViewById(id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.seekbar_volume;
      SeekBar seekbarVolume = (SeekBar) rootView.findViewById(id);
      if (seekbarVolume == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_volume_value;
      TextView tvVolumeValue = (TextView) rootView.findViewById(id);
      if (tvVolumeValue == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. A root that is not a LinearLayout fails
      // this cast with ClassCastException instead of the missing-view error.
      return new TestBinding((LinearLayout) rootView, animationContainer, btnPrepare, btnRecognize,
          btnRecord, btnStop, seekbarVolume, tvStatus, tvVolumeValue);
    }
    // Turns the numeric ID into its package:type/name resource string so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
