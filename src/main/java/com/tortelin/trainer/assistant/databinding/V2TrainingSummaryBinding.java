/*
 * Inflates the v2_training_summary layout and gives typed, non-null references to 21 of its views
 * plus its root. Both inflate overloads end in bind, which also serves a view tree that already
 * exists. bind looks up each id under the root, stops at the first one not found and throws, and
 * otherwise hands every view to the private constructor. An instance only holds these references;
 * it keeps no other state and changes nothing in the views.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class V2TrainingSummaryBinding implements ViewBinding {
  /**
   * The root is not looked up by id: bind casts the view it was given to RelativeLayout, and
   * getRoot returns it as that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clAiSummary;

  @NonNull
  public final ConstraintLayout clSaveTemplate;

  @NonNull
  public final ConstraintLayout clUseTemplate;

  @NonNull
  public final EditText edt;

  @NonNull
  public final ImageView ivAiSummary;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivSaveTemplate;

  @NonNull
  public final ImageView ivUseTemplate;

  @NonNull
  public final LinearLayout llAiChange;

  @NonNull
  public final LinearLayout llAiLoading;

  @NonNull
  public final LinearLayout llAiOperate;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvAiSummary;

  @NonNull
  public final TextView tvExitAi;

  @NonNull
  public final TextView tvLater;

  @NonNull
  public final TextView tvReplace;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSaveTemplate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUseTemplate;

  /**
   * Private, so bind is the only way to build an instance; the null checks there back the NonNull
   * marks on every field.
   */
  private V2TrainingSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clAiSummary, @NonNull ConstraintLayout clSaveTemplate,
      @NonNull ConstraintLayout clUseTemplate, @NonNull EditText edt,
      @NonNull ImageView ivAiSummary, @NonNull ImageView ivDelete,
      @NonNull ImageView ivSaveTemplate, @NonNull ImageView ivUseTemplate,
      @NonNull LinearLayout llAiChange, @NonNull LinearLayout llAiLoading,
      @NonNull LinearLayout llAiOperate, @NonNull LinearLayout llMenu,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvAiSummary, @NonNull TextView tvExitAi,
      @NonNull TextView tvLater, @NonNull TextView tvReplace, @NonNull TextView tvSave,
      @NonNull TextView tvSaveTemplate, @NonNull TextView tvTitle,
      @NonNull TextView tvUseTemplate) {
    this.rootView = rootView;
    this.clAiSummary = clAiSummary;
    this.clSaveTemplate = clSaveTemplate;
    this.clUseTemplate = clUseTemplate;
    this.edt = edt;
    this.ivAiSummary = ivAiSummary;
    this.ivDelete = ivDelete;
    this.ivSaveTemplate = ivSaveTemplate;
    this.ivUseTemplate = ivUseTemplate;
    this.llAiChange = llAiChange;
    this.llAiLoading = llAiLoading;
    this.llAiOperate = llAiOperate;
    this.llMenu = llMenu;
    this.rlContent = rlContent;
    this.tvAiSummary = tvAiSummary;
    this.tvExitAi = tvExitAi;
    this.tvLater = tvLater;
    this.tvReplace = tvReplace;
    this.tvSave = tvSave;
    this.tvSaveTemplate = tvSaveTemplate;
    this.tvTitle = tvTitle;
    this.tvUseTemplate = tvUseTemplate;
  }

  /**
   * Returns the root narrowed to RelativeLayout, so callers can use its layout methods without a
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout parameters from one and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static V2TrainingSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2TrainingSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters that fit
    // that parent, while attaching is left to the next step.
    View root = inflater.inflate(R.layout.v2_training_summary, parent, false);
    // When attachToParent is true the parent must be non-null; otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if a view is missing the exception is thrown with root
    // already added to parent.
    return bind(root);
  }

  /**
   * Checks the 21 ids in a fixed order and throws on the first one absent, so a layout change that
   * drops or renames any of them fails here rather than later.
   */
  @NonNull
  public static V2TrainingSummaryBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error.
    int id;
    // For example, if the three ConstraintLayouts are found but edt is not, the block is left with
    // id still holding R.id.edt, and the message names edt even if later views are also missing.
    missingId: {
      id = R.id.clAiSummary;
      // The typed assignment casts the found view, so a view with this id but of another class
      // throws ClassCastException instead of taking the break path.
      ConstraintLayout clAiSummary = rootView.findViewById(id);
      if (clAiSummary == null) {
        break missingId;
      }

      id = R.id.clSaveTemplate;
      ConstraintLayout clSaveTemplate = rootView.findViewById(id);
      if (clSaveTemplate == null) {
        break missingId;
      }

      id = R.id.clUseTemplate;
      ConstraintLayout clUseTemplate = rootView.findViewById(id);
      if (clUseTemplate == null) {
        break missingId;
      }

      id = R.id.edt;
      EditText edt = rootView.findViewById(id);
      if (edt == null) {
        break missingId;
      }

      id = R.id.ivAiSummary;
      ImageView ivAiSummary = rootView.findViewById(id);
      if (ivAiSummary == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivSaveTemplate;
      ImageView ivSaveTemplate = rootView.findViewById(id);
      if (ivSaveTemplate == null) {
        break missingId;
      }

      id = R.id.ivUseTemplate;
      ImageView ivUseTemplate = rootView.findViewById(id);
      if (ivUseTemplate == null) {
        break missingId;
      }

      id = R.id.llAiChange;
      LinearLayout llAiChange = rootView.findViewById(id);
      if (llAiChange == null) {
        break missingId;
      }

      id = R.id.llAiLoading;
      LinearLayout llAiLoading = rootView.findViewById(id);
      if (llAiLoading == null) {
        break missingId;
      }

      id = R.id.llAiOperate;
      LinearLayout llAiOperate = rootView.findViewById(id);
      if (llAiOperate == null) {
        break missingId;
      }

      id = R.id.llMenu;
      LinearLayout llMenu = rootView.findViewById(id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tvAiSummary;
      TextView tvAiSummary = rootView.findViewById(id);
      if (tvAiSummary == null) {
        break missingId;
      }

      id = R.id.tvExitAi;
      TextView tvExitAi = rootView.findViewById(id);
      if (tvExitAi == null) {
        break missingId;
      }

      id = R.id.tvLater;
      TextView tvLater = rootView.findViewById(id);
      if (tvLater == null) {
        break missingId;
      }

      id = R.id.tvReplace;
      TextView tvReplace = rootView.findViewById(id);
      if (tvReplace == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvSaveTemplate;
      TextView tvSaveTemplate = rootView.findViewById(id);
      if (tvSaveTemplate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUseTemplate;
      TextView tvUseTemplate = rootView.findViewById(id);
      if (tvUseTemplate == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root that is not a RelativeLayout
      // throws ClassCastException at this point.
      return new V2TrainingSummaryBinding((RelativeLayout) rootView, clAiSummary, clSaveTemplate,
          clUseTemplate, edt, ivAiSummary, ivDelete, ivSaveTemplate, ivUseTemplate, llAiChange,
          llAiLoading, llAiOperate, llMenu, rlContent, tvAiSummary, tvExitAi, tvLater, tvReplace,
          tvSave, tvSaveTemplate, tvTitle, tvUseTemplate);
    }
    // Reached only through a break; getResourceName turns the numeric id kept in id into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException thrown from bind, never as a null field on
    // an instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
