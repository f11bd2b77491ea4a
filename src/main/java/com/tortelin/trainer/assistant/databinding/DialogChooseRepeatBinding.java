/*
 * Binds the repeat-choice dialog layout to typed references under a RelativeLayout root: two
 * option rows with their ImageViews, a list, a confirm TextView and a mask view. bind resolves
 * seven children by id in a fixed order and also exposes the root itself as rlRoot. It returns the
 * holder only when every lookup succeeds and otherwise throws with the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class DialogChooseRepeatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNoRepeat;

  @NonNull
  public final ImageView ivRepeat;

  @NonNull
  public final RelativeLayout rlNoRepeat;

  @NonNull
  public final RelativeLayout rlRepeat;

  /**
   * Always the root view itself, the same object getRoot returns, because bind takes it from the
   * passed view instead of looking it up.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Typed as a plain View, so bind needs no cast for it and any widget type under v_mask is
   * accepted.
   */
  @NonNull
  public final View vMask;

  private DialogChooseRepeatBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivNoRepeat, @NonNull ImageView ivRepeat,
      @NonNull RelativeLayout rlNoRepeat, @NonNull RelativeLayout rlRepeat,
      @NonNull RelativeLayout rlRoot, @NonNull RecyclerView rv, @NonNull TextView tvConfirm,
      @NonNull View vMask) {
    this.rootView = rootView;
    this.ivNoRepeat = ivNoRepeat;
    this.ivRepeat = ivRepeat;
    this.rlNoRepeat = rlNoRepeat;
    this.rlRepeat = rlRepeat;
    this.rlRoot = rlRoot;
    this.rv = rv;
    this.tvConfirm = tvConfirm;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root reaches bind. With attachToParent true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_choose_repeat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseRepeatBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a break it names the first absent view in this
    // order.
    missingId: {
      id = R.id.iv_no_repeat;
      ImageView ivNoRepeat = (ImageView) rootView.findViewById(id);
      if (ivNoRepeat == null) {
        break missingId;
      }

      id = R.id.iv_repeat;
      ImageView ivRepeat = (ImageView) rootView.findViewById(id);
      if (ivRepeat == null) {
        break missingId;
      }

      id = R.id.rl_no_repeat;
      RelativeLayout rlNoRepeat = (RelativeLayout) rootView.findViewById(id);
      if (rlNoRepeat == null) {
        break missingId;
      }

      id = R.id.rl_repeat;
      RelativeLayout rlRepeat = (RelativeLayout) rootView.findViewById(id);
      if (rlRepeat == null) {
        break missingId;
      }

      // Sits between lookups without touching id. It cannot trigger a break, but a root that is
      // not a RelativeLayout throws a ClassCastException here.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.v_mask;
      // The result is used without a cast, and only its absence stops binding.
      View vMask = rootView.findViewById(id);
      if (vMask == null) {
        break missingId;
      }

      return new DialogChooseRepeatBinding((RelativeLayout) rootView, ivNoRepeat, ivRepeat,
          rlNoRepeat, rlRepeat, rlRoot, rv, tvConfirm, vMask);
    }
    // The resource name of the first missing view becomes the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
