/*
 * Holds typed references to the views of the index_customer_service layout, whose root is a
 * ScrollView. Either inflate overload builds the view tree and hands it to bind. bind looks up
 * twenty-two child views by id and passes them to the private constructor, and it can also be
 * called directly on a tree that is already inflated. After that the binding only exposes the
 * stored references, so callers read fields such as rvMenu or tvClubName instead of searching the
 * tree again.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class IndexCustomerServiceBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it as a ScrollView rather than a
   * plain View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout clNewVersion;

  @NonNull
  public final ConstraintLayout clSettleInTraining;

  @NonNull
  public final ConstraintLayout clTrainingGuide;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivIndexBg;

  @NonNull
  public final LinearLayout llChangeService;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llTrainingHint;

  @NonNull
  public final RelativeLayout rlExpiryDate;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final RecyclerView rvOtherMenu;

  @NonNull
  public final TextView tvClubName;

  @NonNull
  public final TextView tvCustomerService;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvGoToUnderstand;

  @NonNull
  public final TextView tvOtherService;

  @NonNull
  public final TextView tvReadTrainingGuide;

  @NonNull
  public final TextView tvTrainingGuide;

  @NonNull
  public final View vHolder;

  @NonNull
  public final View vNewVersionDetail;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor stores the references without checking them again.
   */
  private IndexCustomerServiceBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout clNewVersion, @NonNull ConstraintLayout clSettleInTraining,
      @NonNull ConstraintLayout clTrainingGuide, @NonNull ImageView ivArrow,
      @NonNull ImageView ivIndexBg, @NonNull LinearLayout llChangeService,
      @NonNull LinearLayout llEdit, @NonNull LinearLayout llMore,
      @NonNull LinearLayout llTrainingHint, @NonNull RelativeLayout rlExpiryDate,
      @NonNull RelativeLayout rlTop, @NonNull RecyclerView rvMenu,
      @NonNull RecyclerView rvOtherMenu, @NonNull TextView tvClubName,
      @NonNull TextView tvCustomerService, @NonNull TextView tvExpiryDate,
      @NonNull TextView tvGoToUnderstand, @NonNull TextView tvOtherService,
      @NonNull TextView tvReadTrainingGuide, @NonNull TextView tvTrainingGuide,
      @NonNull View vHolder, @NonNull View vNewVersionDetail) {
    this.rootView = rootView;
    this.clNewVersion = clNewVersion;
    this.clSettleInTraining = clSettleInTraining;
    this.clTrainingGuide = clTrainingGuide;
    this.ivArrow = ivArrow;
    this.ivIndexBg = ivIndexBg;
    this.llChangeService = llChangeService;
    this.llEdit = llEdit;
    this.llMore = llMore;
    this.llTrainingHint = llTrainingHint;
    this.rlExpiryDate = rlExpiryDate;
    this.rlTop = rlTop;
    this.rvMenu = rvMenu;
    this.rvOtherMenu = rvOtherMenu;
    this.tvClubName = tvClubName;
    this.tvCustomerService = tvCustomerService;
    this.tvExpiryDate = tvExpiryDate;
    this.tvGoToUnderstand = tvGoToUnderstand;
    this.tvOtherService = tvOtherService;
    this.tvReadTrainingGuide = tvReadTrainingGuide;
    this.tvTrainingGuide = tvTrainingGuide;
    this.vHolder = vHolder;
    this.vNewVersionDetail = vNewVersionDetail;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no layout parameters from a container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndexCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and passes parent only so the inflater can build
    // layout parameters for the root; attaching by hand afterwards means the view handed to bind
    // is the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.index_customer_service, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndexCustomerServiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Labeled block: any failed lookup breaks out to the error code after it and skips the
    // constructor; a successful pass never reaches that code because the block ends in a return.
    missingId: {
      id = R.id.cl_new_version;
      // findViewById searches rootView and its descendants; the generic result is cast to the
      // declared type on assignment, so a view with this id but another class throws
      // ClassCastException instead of being reported as missing.
      ConstraintLayout clNewVersion = rootView.findViewById(id);
      if (clNewVersion == null) {
        break missingId;
      }

      id = R.id.cl_settle_in_training;
      ConstraintLayout clSettleInTraining = rootView.findViewById(id);
      if (clSettleInTraining == null) {
        break missingId;
      }

      id = R.id.cl_training_guide;
      ConstraintLayout clTrainingGuide = rootView.findViewById(id);
      if (clTrainingGuide == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_index_bg;
      ImageView ivIndexBg = rootView.findViewById(id);
      if (ivIndexBg == null) {
        break missingId;
      }

      id = R.id.ll_change_service;
      LinearLayout llChangeService = rootView.findViewById(id);
      if (llChangeService == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = rootView.findViewById(id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = rootView.findViewById(id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.ll_training_hint;
      LinearLayout llTrainingHint = rootView.findViewById(id);
      if (llTrainingHint == null) {
        break missingId;
      }

      id = R.id.rl_expiry_date;
      RelativeLayout rlExpiryDate = rootView.findViewById(id);
      if (rlExpiryDate == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      RecyclerView rvMenu = rootView.findViewById(id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.rv_other_menu;
      RecyclerView rvOtherMenu = rootView.findViewById(id);
      if (rvOtherMenu == null) {
        break missingId;
      }

      id = R.id.tv_club_name;
      TextView tvClubName = rootView.findViewById(id);
      if (tvClubName == null) {
        break missingId;
      }

      id = R.id.tv_customer_service;
      TextView tvCustomerService = rootView.findViewById(id);
      if (tvCustomerService == null) {
        break missingId;
      }

      id = R.id.tv_expiry_date;
      TextView tvExpiryDate = rootView.findViewById(id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      id = R.id.tv_go_to_understand;
      TextView tvGoToUnderstand = rootView.findViewById(id);
      if (tvGoToUnderstand == null) {
        break missingId;
      }

      id = R.id.tv_other_service;
      TextView tvOtherService = rootView.findViewById(id);
      if (tvOtherService == null) {
        break missingId;
      }

      id = R.id.tv_read_training_guide;
      TextView tvReadTrainingGuide = rootView.findViewById(id);
      if (tvReadTrainingGuide == null) {
        break missingId;
      }

      id = R.id.tv_training_guide;
      TextView tvTrainingGuide = rootView.findViewById(id);
      if (tvTrainingGuide == null) {
        break missingId;
      }

      id = R.id.v_holder;
      View vHolder = rootView.findViewById(id);
      if (vHolder == null) {
        break missingId;
      }

      id = R.id.v_new_version_detail;
      View vNewVersionDetail = rootView.findViewById(id);
      if (vNewVersionDetail == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ScrollView; the lookups above
      // check only the children, not the type of the root.
      return new IndexCustomerServiceBinding((ScrollView) rootView, clNewVersion,
          clSettleInTraining, clTrainingGuide, ivArrow, ivIndexBg, llChangeService, llEdit, llMore,
          llTrainingHint, rlExpiryDate, rlTop, rvMenu, rvOtherMenu, tvClubName, tvCustomerService,
          tvExpiryDate, tvGoToUnderstand, tvOtherService, tvReadTrainingGuide, tvTrainingGuide,
          vHolder, vNewVersionDetail);
    }
    // id still holds the value set just before the lookup that failed, so the message names the
    // first missing view. For example, if tv_expiry_date is absent, fifteen lookups succeed, id
    // equals R.id.tv_expiry_date, and the six lookups after it never run. getResourceName returns
    // the full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is always reported as a NullPointerException carrying that name, never as a
    // null field, which is what makes the NonNull annotations on the fields hold.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
