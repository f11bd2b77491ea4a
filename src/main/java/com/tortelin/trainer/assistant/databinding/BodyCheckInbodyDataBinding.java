/*
 * Binds the body_check_inbody_data layout, whose LinearLayout root holds an EmptyLayout, an
 * ImageView and a TextView. inflate creates the layout and passes it to bind, which resolves the
 * three children by id and returns them as final fields, or throws an exception naming the first
 * missing id.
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
import com.tortelin.trainer.assistant.widget.EmptyLayout;

/**
 * A view binding for the {@link com.tortelin.trainer.assistant.R.layout#body_check_inbody_data} layout
 * file.
 */
public final class BodyCheckInbodyDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvContent;

  private BodyCheckInbodyDataBinding(@NonNull LinearLayout rootView, @NonNull EmptyLayout el,
      @NonNull ImageView ivBack, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.el = el;
    this.ivBack = ivBack;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BodyCheckInbodyDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters generated from the XML. Use the
    // three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BodyCheckInbodyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.body_check_inbody_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BodyCheckInbodyDataBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be named in the exception.
    int id;
    // Lookups run in the order el, iv_back, tv_content. The first one that returns null leaves its
    // id here and jumps to the exception below.
    missingId: {
      id = R.id.el;
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new BodyCheckInbodyDataBinding((LinearLayout) rootView, el, ivBack, tvContent);
    }
    // Turns the numeric id into its resource name for the message. For example, a missing
    // tv_content gives a name ending in id/tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
