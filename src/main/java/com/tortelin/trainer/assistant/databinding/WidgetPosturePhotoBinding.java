/*
 * Binds the posture photo layout: a GuideLineView, two ImageViews, nested layouts, a SuperTextView
 * counter and a hint TextView. inflate builds R.layout.widget_posture_photo and hands its root to
 * bind. bind resolves each child and returns the binding, or throws naming the first missing ID.
 * One field is the root itself rather than a child.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.GuideLineView;

public final class WidgetPosturePhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GuideLineView glv;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final LinearLayout llItem;

  /**
   * Holds the same LinearLayout object as rootView, so changes made through llParentItem also
   * affect what getRoot returns.
   */
  @NonNull
  public final LinearLayout llParentItem;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final SuperTextView stvPhotoNum;

  @NonNull
  public final TextView tvHint;

  private WidgetPosturePhotoBinding(@NonNull LinearLayout rootView, @NonNull GuideLineView glv,
      @NonNull ImageView iv, @NonNull ImageView ivLeft, @NonNull LinearLayout llItem,
      @NonNull LinearLayout llParentItem, @NonNull RelativeLayout rlItem,
      @NonNull SuperTextView stvPhotoNum, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.glv = glv;
    this.iv = iv;
    this.ivLeft = ivLeft;
    this.llItem = llItem;
    this.llParentItem = llParentItem;
    this.rlItem = rlItem;
    this.stvPhotoNum = stvPhotoNum;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPosturePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPosturePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, comes back for bind; attaching
    // is done by hand when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_posture_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPosturePhotoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out with id still set to that view's ID, skipping the constructor
    // call below.
    missingId: {
      id = R.id.glv;
      GuideLineView glv = rootView.findViewById(R.id.glv);
      if (glv == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(R.id.iv);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = rootView.findViewById(R.id.iv_left);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = rootView.findViewById(R.id.ll_item);
      if (llItem == null) {
        break missingId;
      }

      // No lookup happens here: the root is cast directly, and id is not updated. If the root is
      // not a LinearLayout, the ClassCastException comes from this line rather than from the final
      // return.
      LinearLayout llParentItem = (LinearLayout) rootView;

      id = R.id.rl_item;
      RelativeLayout rlItem = rootView.findViewById(R.id.rl_item);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.stv_photo_num;
      SuperTextView stvPhotoNum = rootView.findViewById(R.id.stv_photo_num);
      if (stvPhotoNum == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(R.id.tv_hint);
      if (tvHint == null) {
        break missingId;
      }

      return new WidgetPosturePhotoBinding((LinearLayout) rootView, glv, iv, ivLeft, llItem,
          llParentItem, rlItem, stvPhotoNum, tvHint);
    }
    // getResourceName renders the numeric ID as its package:type/entry name for the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
