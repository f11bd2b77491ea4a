/*
 * Holds typed references to the views of the trtc_video layout: a RelativeLayout root, the
 * FrameLayout fl and two TextViews. Both inflate overloads end in bind, which looks up each child
 * by id and builds the instance only when all three are found, otherwise it throws with the name
 * of the missing id.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class TrtcVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvInvite;

  private TrtcVideoBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout fl,
      @NonNull TextView tvConfirm, @NonNull TextView tvInvite) {
    this.rootView = rootView;
    this.fl = fl;
    this.tvConfirm = tvConfirm;
    this.tvInvite = tvInvite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrtcVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrtcVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from parent
    // without attaching; attaching is done by addView only when asked, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.trtc_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrtcVideoBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the view that was not found,
    // skipping the return and reaching the throw; lookups run fl, tv_confirm, tv_invite, so the
    // first missing one is reported.
    missingId: {
      id = R.id.fl;
      FrameLayout fl = rootView.findViewById(id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      TextView tvInvite = rootView.findViewById(id);
      if (tvInvite == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout, otherwise
      // ClassCastException is thrown.
      return new TrtcVideoBinding((RelativeLayout) rootView, fl, tvConfirm, tvInvite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
