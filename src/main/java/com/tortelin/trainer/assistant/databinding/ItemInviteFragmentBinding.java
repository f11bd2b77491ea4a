/*
 * Binds the item_invite_fragment layout, which has a RelativeLayout root, to typed fields. inflate
 * creates the layout and calls bind. bind requires five child views by ID and throws at the first
 * one missing. It treats one more view as optional and stores null when that view is absent.
 * rlContent refers to the root view itself, not to a child.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemInviteFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final RoundedImageView rivHead;

  @NonNull
  public final RelativeLayout rlContent;

  /**
   * The only field that may be null. bind never checks it, so callers must test it before use.
   */
  @Nullable
  public final RelativeLayout rlInnerContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vBg;

  private ItemInviteFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivQrCode, @NonNull RoundedImageView rivHead,
      @NonNull RelativeLayout rlContent, @Nullable RelativeLayout rlInnerContent,
      @NonNull TextView tvName, @NonNull View vBg) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivQrCode = ivQrCode;
    this.rivHead = rivHead;
    this.rlContent = rlContent;
    this.rlInnerContent = rlInnerContent;
    this.tvName = tvName;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_invite_fragment, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteFragmentBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = (ImageView) rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = (ImageView) rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.riv_head;
      RoundedImageView rivHead = (RoundedImageView) rootView.findViewById(id);
      if (rivHead == null) {
        break missingId;
      }

      // Takes the root as rlContent without a lookup, so rlContent and getRoot() return the same
      // view.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      // Looked up without assigning id or breaking, so its absence neither throws nor changes the
      // reported ID.
      RelativeLayout rlInnerContent = (RelativeLayout) rootView.findViewById(R.id.rl_inner_content);

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      return new ItemInviteFragmentBinding((RelativeLayout) rootView, iv, ivQrCode, rivHead,
          rlContent, rlInnerContent, tvName, vBg);
    }
    // id holds whichever of iv, iv_qr_code, riv_head, tv_name or v_bg failed first, checked in
    // that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
