/*
 * Gives typed access to the views of the v2_training_result layout, so callers can reach each one
 * without looking it up again. A caller either inflates the layout through one of the inflate
 * methods, which hand the new root to bind, or passes an already inflated root straight to bind.
 * bind resolves twenty-six ids in a fixed order and wraps the keyboardClose view in its own
 * V2KeyboardCloseBinding. It builds the instance only when every lookup succeeds, and throws
 * otherwise. All references are final, so a binding stays tied to the one view tree it was built
 * from.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomKeyboardView;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.TrainingResultClientStatusView;
import com.warkiz.widget.IndicatorSeekBar;

public final class V2TrainingResultBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed only through getRoot. It is the very view passed to
   * bind, cast to RelativeLayout, so getRoot returns the same object that inflate produced or that
   * the caller supplied.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TrainingResultClientStatusView clientStatusView;

  @NonNull
  public final CustomKeyboardView customKeyboard;

  @NonNull
  public final IndicatorSeekBar isb;

  /**
   * Typed only as View, so the layout may use any view class for this id, and callers get no
   * widget-specific methods without a cast.
   */
  @NonNull
  public final View isbDisable;

  @NonNull
  public final ImageView ivEditTrainerSummary;

  @NonNull
  public final ImageView ivScanConfirmSuccess;

  @NonNull
  public final ImageView ivSignImg;

  /**
   * Not a raw view but the nested binding built from the view with id keyboardClose, so code
   * reaches that part of the layout through this object.
   */
  @NonNull
  public final V2KeyboardCloseBinding keyboardClose;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llTrainerSummaryTitle;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlTraineeSign;

  @NonNull
  public final RelativeLayout rlTrainingPhoto;

  @NonNull
  public final RecyclerView rvAction;

  @NonNull
  public final RecyclerView rvSummary;

  @NonNull
  public final RecyclerView rvTrainingPhoto;

  @NonNull
  public final CustomToolBar toolBar;

  @NonNull
  public final TextView tvAllTrainingPhoto;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEmptyPhoto;

  @NonNull
  public final TextView tvScanConfirmSuccess;

  @NonNull
  public final TextView tvTraineeSign;

  @NonNull
  public final TextView tvTraineeSignHint;

  @NonNull
  public final TextView tvTrainerSummary;

  @NonNull
  public final TextView tvTrainerSummaryHint;

  private V2TrainingResultBinding(@NonNull RelativeLayout rootView,
      @NonNull TrainingResultClientStatusView clientStatusView,
      @NonNull CustomKeyboardView customKeyboard, @NonNull IndicatorSeekBar isb,
      @NonNull View isbDisable, @NonNull ImageView ivEditTrainerSummary,
      @NonNull ImageView ivScanConfirmSuccess, @NonNull ImageView ivSignImg,
      @NonNull V2KeyboardCloseBinding keyboardClose, @NonNull LinearLayout llShare,
      @NonNull LinearLayout llTrainerSummaryTitle, @NonNull NestedScrollView nsv,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlTraineeSign,
      @NonNull RelativeLayout rlTrainingPhoto, @NonNull RecyclerView rvAction,
      @NonNull RecyclerView rvSummary, @NonNull RecyclerView rvTrainingPhoto,
      @NonNull CustomToolBar toolBar, @NonNull TextView tvAllTrainingPhoto,
      @NonNull TextView tvConfirm, @NonNull TextView tvEmptyPhoto,
      @NonNull TextView tvScanConfirmSuccess, @NonNull TextView tvTraineeSign,
      @NonNull TextView tvTraineeSignHint, @NonNull TextView tvTrainerSummary,
      @NonNull TextView tvTrainerSummaryHint) {
    this.rootView = rootView;
    this.clientStatusView = clientStatusView;
    this.customKeyboard = customKeyboard;
    this.isb = isb;
    this.isbDisable = isbDisable;
    this.ivEditTrainerSummary = ivEditTrainerSummary;
    this.ivScanConfirmSuccess = ivScanConfirmSuccess;
    this.ivSignImg = ivSignImg;
    this.keyboardClose = keyboardClose;
    this.llShare = llShare;
    this.llTrainerSummaryTitle = llTrainerSummaryTitle;
    this.nsv = nsv;
    this.rlBottom = rlBottom;
    this.rlTraineeSign = rlTraineeSign;
    this.rlTrainingPhoto = rlTrainingPhoto;
    this.rvAction = rvAction;
    this.rvSummary = rvSummary;
    this.rvTrainingPhoto = rvTrainingPhoto;
    this.toolBar = toolBar;
    this.tvAllTrainingPhoto = tvAllTrainingPhoto;
    this.tvConfirm = tvConfirm;
    this.tvEmptyPhoto = tvEmptyPhoto;
    this.tvScanConfirmSuccess = tvScanConfirmSuccess;
    this.tvTraineeSign = tvTraineeSign;
    this.tvTraineeSignHint = tvTraineeSignHint;
    this.tvTrainerSummary = tvTrainerSummary;
    this.tvTrainerSummaryHint = tvTrainerSummaryHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V2TrainingResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no LayoutParams are built from the root's layout attributes, and
    // the returned root is attached to nothing until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V2TrainingResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so LayoutInflater can build LayoutParams for the root from its XML attributes,
    // but always with attachToRoot false. That makes the call return the layout root itself rather
    // than the parent, which is the view bind needs; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.v2_training_result, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    // The root is added to parent before bind checks any id.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V2TrainingResultBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the resource id
    // whose lookup just failed, which the code after the block turns into a name.
    int id;
    // Each break leaves this block at once, skipping the remaining lookups and the constructor, so
    // a binding is returned only if the block runs to its return statement.
    missingId: {
      id = R.id.clientStatusView;
      // findViewById searches rootView and its descendants and returns null when no view carries
      // the id. A view with this id but of another class throws ClassCastException at this
      // assignment instead, and never reaches the null check.
      TrainingResultClientStatusView clientStatusView = rootView.findViewById(id);
      if (clientStatusView == null) {
        break missingId;
      }

      id = R.id.customKeyboard;
      CustomKeyboardView customKeyboard = rootView.findViewById(id);
      if (customKeyboard == null) {
        break missingId;
      }

      id = R.id.isb;
      IndicatorSeekBar isb = rootView.findViewById(id);
      if (isb == null) {
        break missingId;
      }

      id = R.id.isbDisable;
      View isbDisable = rootView.findViewById(id);
      if (isbDisable == null) {
        break missingId;
      }

      id = R.id.ivEditTrainerSummary;
      ImageView ivEditTrainerSummary = rootView.findViewById(id);
      if (ivEditTrainerSummary == null) {
        break missingId;
      }

      id = R.id.ivScanConfirmSuccess;
      ImageView ivScanConfirmSuccess = rootView.findViewById(id);
      if (ivScanConfirmSuccess == null) {
        break missingId;
      }

      id = R.id.ivSignImg;
      ImageView ivSignImg = rootView.findViewById(id);
      if (ivSignImg == null) {
        break missingId;
      }

      id = R.id.keyboardClose;
      // Looked up as a plain View because it is only passed on to V2KeyboardCloseBinding.bind. A
      // missing view breaks out here before that call is made, and any exception thrown inside
      // that call propagates out of this bind unchanged.
      View keyboardClose = rootView.findViewById(id);
      if (keyboardClose == null) {
        break missingId;
      }
      V2KeyboardCloseBinding binding_keyboardClose = V2KeyboardCloseBinding.bind(keyboardClose);

      id = R.id.llShare;
      LinearLayout llShare = rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.llTrainerSummaryTitle;
      LinearLayout llTrainerSummaryTitle = rootView.findViewById(id);
      if (llTrainerSummaryTitle == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = rootView.findViewById(id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rlTraineeSign;
      RelativeLayout rlTraineeSign = rootView.findViewById(id);
      if (rlTraineeSign == null) {
        break missingId;
      }

      id = R.id.rlTrainingPhoto;
      RelativeLayout rlTrainingPhoto = rootView.findViewById(id);
      if (rlTrainingPhoto == null) {
        break missingId;
      }

      id = R.id.rvAction;
      RecyclerView rvAction = rootView.findViewById(id);
      if (rvAction == null) {
        break missingId;
      }

      id = R.id.rvSummary;
      RecyclerView rvSummary = rootView.findViewById(id);
      if (rvSummary == null) {
        break missingId;
      }

      id = R.id.rvTrainingPhoto;
      RecyclerView rvTrainingPhoto = rootView.findViewById(id);
      if (rvTrainingPhoto == null) {
        break missingId;
      }

      id = R.id.toolBar;
      CustomToolBar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvAllTrainingPhoto;
      TextView tvAllTrainingPhoto = rootView.findViewById(id);
      if (tvAllTrainingPhoto == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvEmptyPhoto;
      TextView tvEmptyPhoto = rootView.findViewById(id);
      if (tvEmptyPhoto == null) {
        break missingId;
      }

      id = R.id.tvScanConfirmSuccess;
      TextView tvScanConfirmSuccess = rootView.findViewById(id);
      if (tvScanConfirmSuccess == null) {
        break missingId;
      }

      id = R.id.tvTraineeSign;
      TextView tvTraineeSign = rootView.findViewById(id);
      if (tvTraineeSign == null) {
        break missingId;
      }

      id = R.id.tvTraineeSignHint;
      TextView tvTraineeSignHint = rootView.findViewById(id);
      if (tvTraineeSignHint == null) {
        break missingId;
      }

      id = R.id.tvTrainerSummary;
      TextView tvTrainerSummary = rootView.findViewById(id);
      if (tvTrainerSummary == null) {
        break missingId;
      }

      id = R.id.tvTrainerSummaryHint;
      TextView tvTrainerSummaryHint = rootView.findViewById(id);
      if (tvTrainerSummaryHint == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root class throws
      // ClassCastException here, after every lookup has passed. Many arguments share a type, so a
      // swap would still compile, and this order must stay in step with the constructor's
      // parameters.
      return new V2TrainingResultBinding((RelativeLayout) rootView, clientStatusView, customKeyboard,
          isb, isbDisable, ivEditTrainerSummary, ivScanConfirmSuccess, ivSignImg,
          binding_keyboardClose, llShare, llTrainerSummaryTitle, nsv, rlBottom, rlTraineeSign,
          rlTrainingPhoto, rvAction, rvSummary, rvTrainingPhoto, toolBar, tvAllTrainingPhoto,
          tvConfirm, tvEmptyPhoto, tvScanConfirmSuccess, tvTraineeSign, tvTraineeSignHint,
          tvTrainerSummary, tvTrainerSummaryHint);
    }
    // Names only the first missing view by its full resource name, such as
    // com.tortelin.trainer.assistant:id/tvConfirm. Later ids are never checked, so fixing one can
    // expose the next.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking only tvConfirm gets here after nineteen successful lookups, with the
    // message ending in that id's name, and no binding object is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
