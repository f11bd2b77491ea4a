/*
 * Gives typed access to the views of the diet_index_total layout, so callers reach each child
 * without doing their own id lookups. Both inflate methods inflate that layout and end in bind,
 * and bind can also wrap a tree that was inflated elsewhere. bind looks up all eleven child views
 * by id and builds an instance only when every one is found. Otherwise it throws a
 * NullPointerException naming the first missing resource, and the root must be a ConstraintLayout
 * because bind casts it to that type.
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

/**
 * Every field is final and set once by the private constructor, so each one points into the tree
 * that was passed to bind.
 */
public final class DietIndexTotalBinding implements ViewBinding {

  /**
   * Kept private and reached through getRoot; it is the very view that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBall;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvHint2;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTotalIntakeCal;

  @NonNull
  public final TextView tvTotalTakeCal;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  /**
   * Private, so that only bind creates instances, after it has confirmed that each argument is
   * non-null.
   */
  private DietIndexTotalBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBall,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView textView7,
      @NonNull TextView textView9, @NonNull TextView tvHint, @NonNull TextView tvHint2,
      @NonNull TextView tvResult, @NonNull TextView tvTotalIntakeCal,
      @NonNull TextView tvTotalTakeCal, @NonNull View view4, @NonNull View view5) {
    this.rootView = rootView;
    this.ivBall = ivBall;
    this.relativeLayout = relativeLayout;
    this.textView7 = textView7;
    this.textView9 = textView9;
    this.tvHint = tvHint;
    this.tvHint2 = tvHint2;
    this.tvResult = tvResult;
    this.tvTotalIntakeCal = tvTotalIntakeCal;
    this.tvTotalTakeCal = tvTotalTakeCal;
    this.view4 = view4;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DietIndexTotalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach branch calls
   * parent.addView.
   */
  @NonNull
  public static DietIndexTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while telling the inflater not to attach lets it build layout params suited
    // to the parent's type. It still returns the layout's own root, which is what bind needs.
    View root = inflater.inflate(R.layout.diet_index_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DietIndexTotalBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Example: if iv_ball and relativeLayout are found but textView7 is not, id still holds
      // R.id.textView7 when the block is left, so the exception names that resource. The lookup
      // order therefore decides which id is reported when several are missing.
      id = R.id.iv_ball;
      ImageView ivBall = rootView.findViewById(id);
      if (ivBall == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = rootView.findViewById(id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_hint_2;
      TextView tvHint2 = rootView.findViewById(id);
      if (tvHint2 == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_total_intake_cal;
      TextView tvTotalIntakeCal = rootView.findViewById(id);
      if (tvTotalIntakeCal == null) {
        break missingId;
      }

      id = R.id.tv_total_take_cal;
      TextView tvTotalTakeCal = rootView.findViewById(id);
      if (tvTotalTakeCal == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = rootView.findViewById(id);
      if (view5 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a root of another layout class fails here with
      // ClassCastException instead of the missing-view error.
      return new DietIndexTotalBinding((ConstraintLayout) rootView, ivBall, relativeLayout,
          textView7, textView9, tvHint, tvHint2, tvResult, tvTotalIntakeCal, tvTotalTakeCal, view4,
          view5);
    }
    // getResourceName turns the numeric id into its package:type/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
