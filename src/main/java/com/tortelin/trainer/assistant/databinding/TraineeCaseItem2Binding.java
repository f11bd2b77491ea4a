/*
 * Binds the trainee_case_item_2 layout, whose root is a CardView holding a ConstraintLayout, an
 * ImageTextView, two images and three text views. inflate builds the views from that layout and
 * calls bind. bind looks up each ID in turn and either returns the binding or throws naming the
 * first one that is missing. getRoot returns the CardView so the caller can add it to a container.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.ImageTextView;

public final class TraineeCaseItem2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageTextView itvHead;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances come only from bind, after every field has been found non-null.
   */
  private TraineeCaseItem2Binding(@NonNull CardView rootView, @NonNull ConstraintLayout cl,
      @NonNull ImageTextView itvHead, @NonNull ImageView iv, @NonNull ImageView ivShare,
      @NonNull TextView tvDate, @NonNull TextView tvDate1, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cl = cl;
    this.itvHead = itvHead;
    this.iv = iv;
    this.ivShare = ivShare;
    this.tvDate = tvDate;
    this.tvDate1 = tvDate1;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TraineeCaseItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TraineeCaseItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the CardView as the returned root while still using the
    // parent's layout params. Attaching, if requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.trainee_case_item_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TraineeCaseItem2Binding bind(@NonNull View rootView) {
    // Each missing view breaks out so its resource name can be reported.
    int id;
    // Each failed lookup breaks out of this block with id still naming it, so the code after the
    // block can report exactly which view was absent.
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = rootView.findViewById(id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.itv_head;
      ImageTextView itvHead = rootView.findViewById(id);
      if (itvHead == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // tv_date and tv_date_1 are separate IDs; each needs its own view, or the lookup for it
      // breaks out.
      id = R.id.tv_date_1;
      TextView tvDate1 = rootView.findViewById(id);
      if (tvDate1 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a root that is not a CardView still fails here
      // with a ClassCastException.
      return new TraineeCaseItem2Binding((CardView) rootView, cl, itvHead, iv, ivShare, tvDate,
          tvDate1, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
