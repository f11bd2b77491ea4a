/*
 * Binds the creator_info layout, whose root is a LinearLayout, to typed fields for an ImageView,
 * two TextViews and a plain View. inflate creates the tree and passes it to bind. bind looks up
 * iv_trainer, tv_date, tv_trainer and v_line in that order and either builds the binding or throws
 * an exception naming the first id that is absent.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class CreatorInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTrainer;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTrainer;

  /**
   * Typed as plain View, so any kind of view carrying the id v_line satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  /**
   * Private, so bind is the only caller, and it calls this only after all four lookups succeed.
   */
  private CreatorInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTrainer,
      @NonNull TextView tvDate, @NonNull TextView tvTrainer, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivTrainer = ivTrainer;
    this.tvDate = tvDate;
    this.tvTrainer = tvTrainer;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root; attaching is done below and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.creator_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatorInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // A break leaves id holding the first lookup that failed; if iv_trainer is missing, the
    // message names it and the other three are not searched.
    missingId: {
      id = R.id.iv_trainer;
      ImageView ivTrainer = rootView.findViewById(id);
      if (ivTrainer == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_trainer;
      TextView tvTrainer = rootView.findViewById(id);
      if (tvTrainer == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new CreatorInfoBinding((LinearLayout) rootView, ivTrainer, tvDate, tvTrainer, vLine);
    }
    // getResourceName turns the failing id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
