/*
 * Binds the diet index screen, a RelativeLayout with a trainee info view, a toolbar, a plain view
 * and three sections that each have their own binding. bind resolves the top-level ids in a fixed
 * order. For each section it passes the found view to that section's bind, so a missing id inside
 * a section fails there, before any later id here is checked. The result exposes both the direct
 * views and the nested bindings.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.TraineeInfoView;

public final class DietIndexBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TraineeInfoView tfv;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final View vLine;

  /**
   * Nested binding whose root is the view with id v_target; the target section's children are
   * reached through its fields, not through this class.
   */
  @NonNull
  public final DietIndexTargetBinding vTarget;

  @NonNull
  public final DietIndexTotalBinding vTotal;

  @NonNull
  public final DietIndexTraineeInfoBinding vTraineeInfo;

  private DietIndexBinding(@NonNull RelativeLayout rootView, @NonNull TraineeInfoView tfv,
      @NonNull CustomToolBar toolbar, @NonNull View vLine, @NonNull DietIndexTargetBinding vTarget,
      @NonNull DietIndexTotalBinding vTotal, @NonNull DietIndexTraineeInfoBinding vTraineeInfo) {
    this.rootView = rootView;
    this.tfv = tfv;
    this.toolbar = toolbar;
    this.vLine = vLine;
    this.vTarget = vTarget;
    this.vTotal = vTotal;
    this.vTraineeInfo = vTraineeInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DietIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DietIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.diet_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DietIndexBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.tfv;
      TraineeInfoView tfv = rootView.findViewById(id);
      if (tfv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_target;
      // Looked up as a plain View, because only the nested binding needs its concrete type;
      // DietIndexTargetBinding.bind casts it to ConstraintLayout and checks sixteen child ids
      // beneath it.
      View vTarget = rootView.findViewById(id);
      if (vTarget == null) {
        break missingId;
      }
      // If any of those sixteen inner ids is missing, the exception comes from the nested bind and
      // names that inner id, so v_total and v_trainee_info are never looked up.
      DietIndexTargetBinding vTargetBinding = DietIndexTargetBinding.bind(vTarget);

      id = R.id.v_total;
      View vTotal = rootView.findViewById(id);
      if (vTotal == null) {
        break missingId;
      }
      DietIndexTotalBinding vTotalBinding = DietIndexTotalBinding.bind(vTotal);

      id = R.id.v_trainee_info;
      View vTraineeInfo = rootView.findViewById(id);
      if (vTraineeInfo == null) {
        break missingId;
      }
      DietIndexTraineeInfoBinding vTraineeInfoBinding = DietIndexTraineeInfoBinding.bind(vTraineeInfo);

      return new DietIndexBinding((RelativeLayout) rootView, tfv, toolbar, vLine, vTargetBinding,
          vTotalBinding, vTraineeInfoBinding);
    }
    // Reached only through a break, so id holds the first id in lookup order that was not found;
    // getResourceName gives the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
