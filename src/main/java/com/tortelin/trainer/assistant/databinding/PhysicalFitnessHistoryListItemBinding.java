/*
 * Binds the physical_fitness_history_list_item layout, whose root is a SwipeLayout, to typed
 * fields for that root, an ll_item container, five SuperTextView children, tv_delete and tv_name.
 * The inflate overloads inflate the layout and pass it to bind. bind resolves each child by ID in
 * a fixed order and reuses the root itself as sl. It builds the binding only when every lookup
 * succeeds and otherwise throws with the first missing ID.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.tortelin.trainer.assistant.R;
import com.daimajia.swipe.SwipeLayout;

public final class PhysicalFitnessHistoryListItemBinding implements ViewBinding {
  /**
   * Same object as sl; both are the view bind received.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final LinearLayout llItem;

  /**
   * Not looked up by ID but taken from the root, so it can never be reported as missing.
   */
  @NonNull
  public final SwipeLayout sl;

  @NonNull
  public final SuperTextView stvBalance;

  @NonNull
  public final SuperTextView stvCardiovascularEnduranceBpm;

  @NonNull
  public final SuperTextView stvFlexible;

  @NonNull
  public final SuperTextView stvMuscleEndurance;

  @NonNull
  public final SuperTextView stvMuscleStrength;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvName;

  private PhysicalFitnessHistoryListItemBinding(@NonNull SwipeLayout rootView,
      @NonNull LinearLayout llItem, @NonNull SwipeLayout sl, @NonNull SuperTextView stvBalance,
      @NonNull SuperTextView stvCardiovascularEnduranceBpm, @NonNull SuperTextView stvFlexible,
      @NonNull SuperTextView stvMuscleEndurance, @NonNull SuperTextView stvMuscleStrength,
      @NonNull TextView tvDelete, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.sl = sl;
    this.stvBalance = stvBalance;
    this.stvCardiovascularEnduranceBpm = stvCardiovascularEnduranceBpm;
    this.stvFlexible = stvFlexible;
    this.stvMuscleEndurance = stvMuscleEndurance;
    this.stvMuscleStrength = stvMuscleStrength;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhysicalFitnessHistoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhysicalFitnessHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so LayoutInflater returns the item root rather than parent; a given
    // parent still supplies LayoutParams, and attachToParent true then requires it to be non-null.
    View root = inflater.inflate(R.layout.physical_fitness_history_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhysicalFitnessHistoryListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ll_item;
      LinearLayout llItem = rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      // Cast after the ll_item check: a root that lacks ll_item fails with the
      // NullPointerException for ll_item, while a root that has it but is not a SwipeLayout fails
      // here with ClassCastException.
      SwipeLayout sl = (SwipeLayout) rootView;

      id = R.id.stv_balance;
      SuperTextView stvBalance = rootView.findViewById(id);
      if (stvBalance == null) {
        break missingId;
      }

      id = R.id.stv_cardiovascular_endurance_bpm;
      SuperTextView stvCardiovascularEnduranceBpm = rootView.findViewById(id);
      if (stvCardiovascularEnduranceBpm == null) {
        break missingId;
      }

      id = R.id.stv_flexible;
      SuperTextView stvFlexible = rootView.findViewById(id);
      if (stvFlexible == null) {
        break missingId;
      }

      id = R.id.stv_muscle_endurance;
      SuperTextView stvMuscleEndurance = rootView.findViewById(id);
      if (stvMuscleEndurance == null) {
        break missingId;
      }

      id = R.id.stv_muscle_strength;
      SuperTextView stvMuscleStrength = rootView.findViewById(id);
      if (stvMuscleStrength == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The second cast repeats the one made for sl, so the root field and sl refer to the same
      // SwipeLayout.
      return new PhysicalFitnessHistoryListItemBinding((SwipeLayout) rootView, llItem, sl,
          stvBalance, stvCardiovascularEnduranceBpm, stvFlexible, stvMuscleEndurance,
          stvMuscleStrength, tvDelete, tvName);
    }
    // Only reached through a break; id names the failed lookup, for example stv_flexible when it
    // and tv_name are both absent, since stv_flexible is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
