/*
 * Binds the train2_action_list layout, whose root is a ConstraintLayout, into an object exposing
 * three parallel sets of views named formal, relax and warm-up. Each set has a CreateLooperView, a
 * RelativeLayout, a RecyclerView, a mask view and a line view, plus two extra line views shared by
 * the layout. Both inflate overloads funnel into bind, which resolves all seventeen ids under the
 * root and constructs the instance only if every one is present. Otherwise it throws, naming the
 * first absent id.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CreateLooperView;

public final class Train2ActionListBinding implements ViewBinding {
  /**
   * The root is private; callers reach it through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup assigns this id straight to a CreateLooperView, so the view with id clv_formal must
   * be that class or a subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final CreateLooperView clvFormal;

  @NonNull
  public final CreateLooperView clvRelax;

  @NonNull
  public final CreateLooperView clvWarmUp;

  @NonNull
  public final RelativeLayout rlFormal;

  @NonNull
  public final RelativeLayout rlRelax;

  @NonNull
  public final RelativeLayout rlWarmUp;

  @NonNull
  public final RecyclerView rvFormal;

  @NonNull
  public final RecyclerView rvRelax;

  @NonNull
  public final RecyclerView rvWarmUp;

  @NonNull
  public final View vFormalLine;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vMaskFormal;

  @NonNull
  public final View vMaskRelax;

  @NonNull
  public final View vMaskWarmUp;

  @NonNull
  public final View vRelaxLine;

  @NonNull
  public final View vWarmUpLine;

  /**
   * Private; only bind constructs it, after all lookups succeeded. Parameters of the same type,
   * such as the three RecyclerViews, are positional, so swapping their order in the call would
   * compile but wire views to the wrong fields.
   */
  private Train2ActionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CreateLooperView clvFormal, @NonNull CreateLooperView clvRelax,
      @NonNull CreateLooperView clvWarmUp, @NonNull RelativeLayout rlFormal,
      @NonNull RelativeLayout rlRelax, @NonNull RelativeLayout rlWarmUp,
      @NonNull RecyclerView rvFormal, @NonNull RecyclerView rvRelax, @NonNull RecyclerView rvWarmUp,
      @NonNull View vFormalLine, @NonNull View vLine1, @NonNull View vLine2,
      @NonNull View vMaskFormal, @NonNull View vMaskRelax, @NonNull View vMaskWarmUp,
      @NonNull View vRelaxLine, @NonNull View vWarmUpLine) {
    this.rootView = rootView;
    this.clvFormal = clvFormal;
    this.clvRelax = clvRelax;
    this.clvWarmUp = clvWarmUp;
    this.rlFormal = rlFormal;
    this.rlRelax = rlRelax;
    this.rlWarmUp = rlWarmUp;
    this.rvFormal = rvFormal;
    this.rvRelax = rvRelax;
    this.rvWarmUp = rvWarmUp;
    this.vFormalLine = vFormalLine;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vMaskFormal = vMaskFormal;
    this.vMaskRelax = vMaskRelax;
    this.vMaskWarmUp = vMaskWarmUp;
    this.vRelaxLine = vRelaxLine;
    this.vWarmUpLine = vWarmUpLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Train2ActionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Train2ActionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand keeps the returned view as the inflated root; with true,
    // LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.train2_action_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Train2ActionListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // This order decides which id is reported when several are missing: clv_formal is checked
      // first, then the other looper views, then the layouts, the recycler views and the plain
      // views.
      id = R.id.clv_formal;
      CreateLooperView clvFormal = rootView.findViewById(id);
      if (clvFormal == null) {
        break missingId;
      }

      id = R.id.clv_relax;
      CreateLooperView clvRelax = rootView.findViewById(id);
      if (clvRelax == null) {
        break missingId;
      }

      id = R.id.clv_warm_up;
      CreateLooperView clvWarmUp = rootView.findViewById(id);
      if (clvWarmUp == null) {
        break missingId;
      }

      id = R.id.rl_formal;
      RelativeLayout rlFormal = rootView.findViewById(id);
      if (rlFormal == null) {
        break missingId;
      }

      id = R.id.rl_relax;
      RelativeLayout rlRelax = rootView.findViewById(id);
      if (rlRelax == null) {
        break missingId;
      }

      id = R.id.rl_warm_up;
      RelativeLayout rlWarmUp = rootView.findViewById(id);
      if (rlWarmUp == null) {
        break missingId;
      }

      id = R.id.rv_formal;
      RecyclerView rvFormal = rootView.findViewById(id);
      if (rvFormal == null) {
        break missingId;
      }

      id = R.id.rv_relax;
      RecyclerView rvRelax = rootView.findViewById(id);
      if (rvRelax == null) {
        break missingId;
      }

      id = R.id.rv_warm_up;
      RecyclerView rvWarmUp = rootView.findViewById(id);
      if (rvWarmUp == null) {
        break missingId;
      }

      id = R.id.v_formal_line;
      View vFormalLine = rootView.findViewById(id);
      if (vFormalLine == null) {
        break missingId;
      }

      id = R.id.v_line_1;
      View vLine1 = rootView.findViewById(id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_line_2;
      View vLine2 = rootView.findViewById(id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.v_mask_formal;
      View vMaskFormal = rootView.findViewById(id);
      if (vMaskFormal == null) {
        break missingId;
      }

      id = R.id.v_mask_relax;
      View vMaskRelax = rootView.findViewById(id);
      if (vMaskRelax == null) {
        break missingId;
      }

      id = R.id.v_mask_warm_up;
      View vMaskWarmUp = rootView.findViewById(id);
      if (vMaskWarmUp == null) {
        break missingId;
      }

      id = R.id.v_relax_line;
      View vRelaxLine = rootView.findViewById(id);
      if (vRelaxLine == null) {
        break missingId;
      }

      id = R.id.v_warm_up_line;
      View vWarmUpLine = rootView.findViewById(id);
      if (vWarmUpLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; binding a root of another type fails here with a
      // ClassCastException.
      return new Train2ActionListBinding((ConstraintLayout) rootView, clvFormal, clvRelax,
          clvWarmUp, rlFormal, rlRelax, rlWarmUp, rvFormal, rvRelax, rvWarmUp, vFormalLine, vLine1,
          vLine2, vMaskFormal, vMaskRelax, vMaskWarmUp, vRelaxLine, vWarmUpLine);
    }
    // id still holds the id whose lookup returned null, e.g. R.id.v_mask_relax if every earlier
    // view was found, and getResourceName turns it into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
