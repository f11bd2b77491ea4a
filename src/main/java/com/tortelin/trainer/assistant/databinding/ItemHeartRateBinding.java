/*
 * Binds the views of the item_heart_rate layout to typed fields, so callers can reach them without
 * doing their own lookups. Either inflate overload creates the layout and hands its root to bind.
 * bind looks up fourteen child views by ID in a fixed order, throws at the first one missing, and
 * otherwise builds an instance holding the root and every child. Instances share no state, and
 * each field is set once, in the constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.ImageTextView;

public final class ItemHeartRateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageTextView itvHead;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final RelativeLayout rlCal;

  @NonNull
  public final RelativeLayout rlHeartRate;

  @NonNull
  public final TextView tvCal;

  @NonNull
  public final TextView tvCalHint;

  @NonNull
  public final TextView tvConnect;

  @NonNull
  public final TextView tvHeartRate;

  @NonNull
  public final TextView tvHeartRateHint;

  @NonNull
  public final TextView tvHeartRatePercent;

  @NonNull
  public final TextView tvHeartStatus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vBg;

  @NonNull
  public final View vTop;

  /**
   * Private so that instances come only from bind, which ensures every argument is a non-null view
   * found under rootView.
   */
  private ItemHeartRateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageTextView itvHead,
      @NonNull ImageView ivExit, @NonNull RelativeLayout rlCal, @NonNull RelativeLayout rlHeartRate,
      @NonNull TextView tvCal, @NonNull TextView tvCalHint, @NonNull TextView tvConnect,
      @NonNull TextView tvHeartRate, @NonNull TextView tvHeartRateHint,
      @NonNull TextView tvHeartRatePercent, @NonNull TextView tvHeartStatus,
      @NonNull TextView tvName, @NonNull View vBg, @NonNull View vTop) {
    this.rootView = rootView;
    this.itvHead = itvHead;
    this.ivExit = ivExit;
    this.rlCal = rlCal;
    this.rlHeartRate = rlHeartRate;
    this.tvCal = tvCal;
    this.tvCalHint = tvCalHint;
    this.tvConnect = tvConnect;
    this.tvHeartRate = tvHeartRate;
    this.tvHeartRateHint = tvHeartRateHint;
    this.tvHeartRatePercent = tvHeartRatePercent;
    this.tvHeartStatus = tvHeartStatus;
    this.tvName = tvName;
    this.vBg = vBg;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the same object passed to bind, so adding it to a hierarchy adds the whole bound
    // layout.
    return rootView;
  }

  @NonNull
  public static ItemHeartRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false to the inflater, so layout params are built for that parent;
    // attaching is then done by hand. With attachToParent true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.item_heart_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemHeartRateBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Labeled block: every failed lookup breaks out to the throw below, and the return at its end
    // is reached only when all fourteen views are found.
    missingId: {
      // id is reassigned before each lookup so that, after a break, it names the view that failed.
      // The order of lookups decides which view is reported when several are missing.
      id = R.id.itv_head;
      // findViewById searches rootView and its descendants. The cast throws ClassCastException if
      // the view with this ID is not an ImageTextView.
      ImageTextView itvHead = (ImageTextView) rootView.findViewById(id);
      if (itvHead == null) {
        break missingId;
      }

      id = R.id.iv_exit;
      ImageView ivExit = (ImageView) rootView.findViewById(id);
      if (ivExit == null) {
        break missingId;
      }

      id = R.id.rl_cal;
      RelativeLayout rlCal = (RelativeLayout) rootView.findViewById(id);
      if (rlCal == null) {
        break missingId;
      }

      id = R.id.rl_heart_rate;
      RelativeLayout rlHeartRate = (RelativeLayout) rootView.findViewById(id);
      if (rlHeartRate == null) {
        break missingId;
      }

      id = R.id.tv_cal;
      TextView tvCal = (TextView) rootView.findViewById(id);
      if (tvCal == null) {
        break missingId;
      }

      id = R.id.tv_cal_hint;
      TextView tvCalHint = (TextView) rootView.findViewById(id);
      if (tvCalHint == null) {
        break missingId;
      }

      id = R.id.tv_connect;
      TextView tvConnect = (TextView) rootView.findViewById(id);
      if (tvConnect == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate;
      TextView tvHeartRate = (TextView) rootView.findViewById(id);
      if (tvHeartRate == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate_hint;
      TextView tvHeartRateHint = (TextView) rootView.findViewById(id);
      if (tvHeartRateHint == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate_percent;
      TextView tvHeartRatePercent = (TextView) rootView.findViewById(id);
      if (tvHeartRatePercent == null) {
        break missingId;
      }

      id = R.id.tv_heart_status;
      TextView tvHeartStatus = (TextView) rootView.findViewById(id);
      if (tvHeartStatus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_bg;
      // A plain View needs no cast, so a view of any type with this ID is accepted.
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = rootView.findViewById(id);
      if (vTop == null) {
        break missingId;
      }

      // rootView itself is cast here rather than looked up, matching the ConstraintLayout type of
      // the field.
      return new ItemHeartRateBinding((ConstraintLayout) rootView, itvHead, ivExit, rlCal,
          rlHeartRate, tvCal, tvCalHint, tvConnect, tvHeartRate, tvHeartRateHint,
          tvHeartRatePercent, tvHeartStatus, tvName, vBg, vTop);
    }
    // Example: if tv_cal is absent, id equals R.id.tv_cal, and getResourceName returns the full
    // name in package:type/entry form, so the message ends with id/tv_cal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
