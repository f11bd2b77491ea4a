/*
 * Exposes the heart_static_range layout as twenty-four typed child views under a ConstraintLayout
 * root. These are three numbered TextView series of seven, seven and eight entries, plus two plain
 * Views. Both inflate methods hand their tree to bind, which resolves all twenty-four ids in a
 * fixed sequence. bind builds the binding only when none is missing, and otherwise throws a
 * NullPointerException naming the first gap. The root is cast to ConstraintLayout, so getRoot
 * returns that type rather than a LinearLayout.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

/**
 * A view binding for the {@link com.tortelin.trainer.assistant.R.layout#heart_static_range} layout
 * file.
 */
public final class HeartStaticRangeBinding implements ViewBinding {
  /**
   * The ConstraintLayout passed to bind; getRoot returns this exact object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First of seven TextViews numbered 1 to 7 with the stv prefix; field N is always the view found
   * under stv_static_bpm_N.
   */
  @NonNull
  public final TextView stvStaticBpm1;

  @NonNull
  public final TextView stvStaticBpm2;

  @NonNull
  public final TextView stvStaticBpm3;

  @NonNull
  public final TextView stvStaticBpm4;

  @NonNull
  public final TextView stvStaticBpm5;

  @NonNull
  public final TextView stvStaticBpm6;

  @NonNull
  public final TextView stvStaticBpm7;

  /**
   * First of a second seven-entry series, matched one to one with tv_static_bpm_desc_1 through
   * tv_static_bpm_desc_7.
   */
  @NonNull
  public final TextView tvStaticBpmDesc1;

  @NonNull
  public final TextView tvStaticBpmDesc2;

  @NonNull
  public final TextView tvStaticBpmDesc3;

  @NonNull
  public final TextView tvStaticBpmDesc4;

  @NonNull
  public final TextView tvStaticBpmDesc5;

  @NonNull
  public final TextView tvStaticBpmDesc6;

  @NonNull
  public final TextView tvStaticBpmDesc7;

  /**
   * First of an eight-entry series, one longer than the stv and desc series, matched with
   * tv_static_bpm_mark_val_1 through tv_static_bpm_mark_val_8.
   */
  @NonNull
  public final TextView tvStaticBpmMarkVal1;

  @NonNull
  public final TextView tvStaticBpmMarkVal2;

  @NonNull
  public final TextView tvStaticBpmMarkVal3;

  @NonNull
  public final TextView tvStaticBpmMarkVal4;

  @NonNull
  public final TextView tvStaticBpmMarkVal5;

  @NonNull
  public final TextView tvStaticBpmMarkVal6;

  @NonNull
  public final TextView tvStaticBpmMarkVal7;

  @NonNull
  public final TextView tvStaticBpmMarkVal8;

  @NonNull
  public final View v5;

  /**
   * Held as a plain View, so bind only requires that some view with v_static_bpm_mark exists,
   * whatever its class.
   */
  @NonNull
  public final View vStaticBpmMark;

  /**
   * Parameter order must match the argument order of the constructor call in bind. With twenty-two
   * TextView parameters of one type, a swapped pair would still compile and bind the wrong views
   * to the wrong fields.
   */
  private HeartStaticRangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView stvStaticBpm1, @NonNull TextView stvStaticBpm2,
      @NonNull TextView stvStaticBpm3, @NonNull TextView stvStaticBpm4,
      @NonNull TextView stvStaticBpm5, @NonNull TextView stvStaticBpm6,
      @NonNull TextView stvStaticBpm7, @NonNull TextView tvStaticBpmDesc1,
      @NonNull TextView tvStaticBpmDesc2, @NonNull TextView tvStaticBpmDesc3,
      @NonNull TextView tvStaticBpmDesc4, @NonNull TextView tvStaticBpmDesc5,
      @NonNull TextView tvStaticBpmDesc6, @NonNull TextView tvStaticBpmDesc7,
      @NonNull TextView tvStaticBpmMarkVal1, @NonNull TextView tvStaticBpmMarkVal2,
      @NonNull TextView tvStaticBpmMarkVal3, @NonNull TextView tvStaticBpmMarkVal4,
      @NonNull TextView tvStaticBpmMarkVal5, @NonNull TextView tvStaticBpmMarkVal6,
      @NonNull TextView tvStaticBpmMarkVal7, @NonNull TextView tvStaticBpmMarkVal8,
      @NonNull View v5, @NonNull View vStaticBpmMark) {
    this.rootView = rootView;
    this.stvStaticBpm1 = stvStaticBpm1;
    this.stvStaticBpm2 = stvStaticBpm2;
    this.stvStaticBpm3 = stvStaticBpm3;
    this.stvStaticBpm4 = stvStaticBpm4;
    this.stvStaticBpm5 = stvStaticBpm5;
    this.stvStaticBpm6 = stvStaticBpm6;
    this.stvStaticBpm7 = stvStaticBpm7;
    this.tvStaticBpmDesc1 = tvStaticBpmDesc1;
    this.tvStaticBpmDesc2 = tvStaticBpmDesc2;
    this.tvStaticBpmDesc3 = tvStaticBpmDesc3;
    this.tvStaticBpmDesc4 = tvStaticBpmDesc4;
    this.tvStaticBpmDesc5 = tvStaticBpmDesc5;
    this.tvStaticBpmDesc6 = tvStaticBpmDesc6;
    this.tvStaticBpmDesc7 = tvStaticBpmDesc7;
    this.tvStaticBpmMarkVal1 = tvStaticBpmMarkVal1;
    this.tvStaticBpmMarkVal2 = tvStaticBpmMarkVal2;
    this.tvStaticBpmMarkVal3 = tvStaticBpmMarkVal3;
    this.tvStaticBpmMarkVal4 = tvStaticBpmMarkVal4;
    this.tvStaticBpmMarkVal5 = tvStaticBpmMarkVal5;
    this.tvStaticBpmMarkVal6 = tvStaticBpmMarkVal6;
    this.tvStaticBpmMarkVal7 = tvStaticBpmMarkVal7;
    this.tvStaticBpmMarkVal8 = tvStaticBpmMarkVal8;
    this.v5 = v5;
    this.vStaticBpmMark = vStaticBpmMark;
  }

  /**
   * Returns ConstraintLayout, narrower than the View declared by ViewBinding, which Java permits
   * as a covariant override.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the tree detached from any parent; the caller must add getRoot to a container to show
   * it.
   */
  @NonNull
  public static HeartStaticRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeartStaticRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attachment to the addView below, so the root is added to parent only when
    // attachToParent asks for it.
    View root = inflater.inflate(R.layout.heart_static_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeartStaticRangeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be named in the exception.
    int id;
    // Twenty-four lookups run in order: stv 1 to 7, desc 1 to 7, mark val 1 to 8, then v_5 and
    // v_static_bpm_mark. Checks stop at the first null, so a layout missing both
    // tv_static_bpm_desc_3 and v_5 reports only tv_static_bpm_desc_3. v_5 shows up on the next
    // bind after that is fixed.
    missingId: {
      id = R.id.stv_static_bpm_1;
      // findViewById searches rootView and its descendants and is cast to the assigned type. A
      // view under this id that is not a TextView fails with ClassCastException rather than the
      // missing-view error.
      TextView stvStaticBpm1 = rootView.findViewById(id);
      if (stvStaticBpm1 == null) {
        break missingId;
      }

      id = R.id.stv_static_bpm_2;
      TextView stvStaticBpm2 = rootView.findViewById(id);
      if (stvStaticBpm2 == null) {
        break missingId;
      }

      id = R.id.stv_static_bpm_3;
      TextView stvStaticBpm3 = rootView.findViewById(id);
      if (stvStaticBpm3 == null) {
        break missingId;
      }

      id = R.id.stv_static_bpm_4;
      TextView stvStaticBpm4 = rootView.findViewById(id);
      if (stvStaticBpm4 == null) {
        break missingId;
      }

      id = R.id.stv_static_bpm_5;
      TextView stvStaticBpm5 = rootView.findViewById(id);
      if (stvStaticBpm5 == null) {
        break missingId;
      }

      id = R.id.stv_static_bpm_6;
      TextView stvStaticBpm6 = rootView.findViewById(id);
      if (stvStaticBpm6 == null) {
        break missingId;
      }

      id = R.id.stv_static_bpm_7;
      TextView stvStaticBpm7 = rootView.findViewById(id);
      if (stvStaticBpm7 == null) {
        break missingId;
      }

      id = R.id.tv_static_bpm_desc_1;
      TextView tvStaticBpmDesc1 = rootView.findViewById(id);
      if (tvStaticBpmDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_static_bpm_desc_2;
      TextView tvStaticBpmDesc2 = rootView.findViewById(id);
      if (tvStaticBpmDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_static_bpm_desc_3;
      TextView tvStaticBpmDesc3 = rootView.findViewById(id);
      if (tvStaticBpmDesc3 == null) {
        break missingId;
      }

      id = R.id.tv_static_bpm_desc_4;
      TextView tvStaticBpmDesc4 = rootView.findViewById(id);
      if (tvStaticBpmDesc4 == null) {
        break missingId;
      }

      id = R.id.tv_static_bpm_desc_5;
      TextView tvStaticBpmDesc5 = rootView.findViewById(id);
      if (tvStaticBpmDesc5 == null) {
        break missingId;
      }

      id = R.id.tv_static_bpm_desc_6;
      TextView tvStaticBpmDesc6 = rootView.findViewById(id);
      if (tvStaticBpmDesc6 == null) {
        break missingId;
      }

      id = R.id.tv_static_bpm_desc_7;
      TextView tvStaticBpmDesc7 = rootView.findViewById(id);
      if (tvStaticBpmDesc7 == null) {
        break missingId;
      }

      id = R.id.tv_static_bpm_mark_val_1;
      TextView tvStaticBpmMarkVal1 = rootView.findViewById(id);
      if (tvStaticBpmMarkVal1 == null) {
        break missingId;
      }

      id = R.id.tv_static_bpm_mark_val_2;
      TextView tvStaticBpmMarkVal2 = rootView.findViewById(id);
      if (tvStaticBpmMarkVal2 == null) {
        break missingId;
      }

      id = R.id.tv_static_bpm_mark_val_3;
      TextView tvStaticBpmMarkVal3 = rootView.findViewById(id);
      if (tvStaticBpmMarkVal3 == null) {
        break missingId;
      }

      id = R.id.tv_static_bpm_mark_val_4;
      TextView tvStaticBpmMarkVal4 = rootView.findViewById(id);
      if (tvStaticBpmMarkVal4 == null) {
        break missingId;
      }

      id = R.id.tv_static_bpm_mark_val_5;
      TextView tvStaticBpmMarkVal5 = rootView.findViewById(id);
      if (tvStaticBpmMarkVal5 == null) {
        break missingId;
      }

      id = R.id.tv_static_bpm_mark_val_6;
      TextView tvStaticBpmMarkVal6 = rootView.findViewById(id);
      if (tvStaticBpmMarkVal6 == null) {
        break missingId;
      }

      id = R.id.tv_static_bpm_mark_val_7;
      TextView tvStaticBpmMarkVal7 = rootView.findViewById(id);
      if (tvStaticBpmMarkVal7 == null) {
        break missingId;
      }

      id = R.id.tv_static_bpm_mark_val_8;
      TextView tvStaticBpmMarkVal8 = rootView.findViewById(id);
      if (tvStaticBpmMarkVal8 == null) {
        break missingId;
      }

      id = R.id.v_5;
      // Assigned to View, so no cast can fail here; any widget under v_5 satisfies the check.
      View v5 = rootView.findViewById(id);
      if (v5 == null) {
        break missingId;
      }

      id = R.id.v_static_bpm_mark;
      View vStaticBpmMark = rootView.findViewById(id);
      if (vStaticBpmMark == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups succeed; the root must itself be a
      // ConstraintLayout or this cast throws ClassCastException.
      return new HeartStaticRangeBinding((ConstraintLayout) rootView, stvStaticBpm1, stvStaticBpm2,
          stvStaticBpm3, stvStaticBpm4, stvStaticBpm5, stvStaticBpm6, stvStaticBpm7,
          tvStaticBpmDesc1, tvStaticBpmDesc2, tvStaticBpmDesc3, tvStaticBpmDesc4, tvStaticBpmDesc5,
          tvStaticBpmDesc6, tvStaticBpmDesc7, tvStaticBpmMarkVal1, tvStaticBpmMarkVal2,
          tvStaticBpmMarkVal3, tvStaticBpmMarkVal4, tvStaticBpmMarkVal5, tvStaticBpmMarkVal6,
          tvStaticBpmMarkVal7, tvStaticBpmMarkVal8, v5, vStaticBpmMark);
    }
    // id still holds the constant set just before the failing lookup, and getResourceName expands
    // it into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
