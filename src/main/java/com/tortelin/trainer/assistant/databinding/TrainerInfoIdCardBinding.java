/*
 * Binds the trainer_info_id_card layout: a LinearLayout root holding a CustomToolBar, two
 * EditTexts for the real name and ID number, two ImageViews, two RelativeLayouts and a confirm
 * TextView. Either inflate overload produces the view tree and passes its root to bind. bind
 * resolves all eight children by ID, one after another, and builds the binding only when none is
 * missing; otherwise it throws, naming the first absent ID. Every public field is final and set
 * once in the private constructor.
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
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

public final class TrainerInfoIdCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etIdNumber;

  @NonNull
  public final EditText etRealName;

  @NonNull
  public final ImageView ivIdCardHead;

  @NonNull
  public final ImageView ivIdCardNationalEmblem;

  /**
   * rlIdCardHead and ivIdCardHead are resolved independently by their own IDs, so both must exist
   * in the layout. findViewById searches the whole tree under the root, so nesting depth does not
   * matter.
   */
  @NonNull
  public final RelativeLayout rlIdCardHead;

  @NonNull
  public final RelativeLayout rlIdCardNationalEmblem;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvConfirm;

  private TrainerInfoIdCardBinding(@NonNull LinearLayout rootView, @NonNull EditText etIdNumber,
      @NonNull EditText etRealName, @NonNull ImageView ivIdCardHead,
      @NonNull ImageView ivIdCardNationalEmblem, @NonNull RelativeLayout rlIdCardHead,
      @NonNull RelativeLayout rlIdCardNationalEmblem, @NonNull CustomToolBar toolbar,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etIdNumber = etIdNumber;
    this.etRealName = etRealName;
    this.ivIdCardHead = ivIdCardHead;
    this.ivIdCardNationalEmblem = ivIdCardNationalEmblem;
    this.rlIdCardHead = rlIdCardHead;
    this.rlIdCardNationalEmblem = rlIdCardNationalEmblem;
    this.toolbar = toolbar;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainerInfoIdCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainerInfoIdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.trainer_info_id_card, parent, false);
    // parent is dereferenced only when attachToParent is true, so passing true with a null parent
    // throws. The binding still wraps the inflated LinearLayout rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainerInfoIdCardBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // id is reassigned before each lookup so that after a break it holds the ID being searched.
      // With the eight lookups in this order, a layout lacking both toolbar and tv_confirm is
      // reported as missing toolbar.
      id = R.id.et_id_number;
      EditText etIdNumber = rootView.findViewById(id);
      if (etIdNumber == null) {
        break missingId;
      }

      id = R.id.et_real_name;
      EditText etRealName = rootView.findViewById(id);
      if (etRealName == null) {
        break missingId;
      }

      id = R.id.iv_id_card_head;
      ImageView ivIdCardHead = rootView.findViewById(id);
      if (ivIdCardHead == null) {
        break missingId;
      }

      id = R.id.iv_id_card_national_emblem;
      ImageView ivIdCardNationalEmblem = rootView.findViewById(id);
      if (ivIdCardNationalEmblem == null) {
        break missingId;
      }

      id = R.id.rl_id_card_head;
      RelativeLayout rlIdCardHead = rootView.findViewById(id);
      if (rlIdCardHead == null) {
        break missingId;
      }

      id = R.id.rl_id_card_national_emblem;
      RelativeLayout rlIdCardNationalEmblem = rootView.findViewById(id);
      if (rlIdCardNationalEmblem == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new TrainerInfoIdCardBinding((LinearLayout) rootView, etIdNumber, etRealName,
          ivIdCardHead, ivIdCardNationalEmblem, rlIdCardHead, rlIdCardNationalEmblem, toolbar,
          tvConfirm);
    }
    // Resolving the name through the root's Resources gives a readable message. This line runs
    // only after a break, because every successful path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
