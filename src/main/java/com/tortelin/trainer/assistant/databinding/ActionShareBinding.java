/*
 * Wraps the views of the action_share layout so callers reach each one through a typed final field
 * instead of looking it up by id. An instance comes from one of the inflate methods, which inflate
 * R.layout.action_share and pass the root to bind, or from bind called directly on a view inflated
 * elsewhere. bind looks up twenty-three child views by id, refuses to build the object if any of
 * them is absent, and casts the root to ConstraintLayout. Once built, the object holds only
 * references, so it stays tied to that one view tree.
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
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActionShareBinding implements ViewBinding {
  /**
   * The root that bind received, cast to ConstraintLayout; it is kept private and reached only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by R.id.cl_share_action; because findViewById also checks the view it is called on, this
   * would be the root itself if the root carried that id.
   */
  @NonNull
  public final ConstraintLayout clShareAction;

  @NonNull
  public final ImageTextView itvTrainer;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final ImageView ivWechatTimeline;

  @NonNull
  public final RoundedImageView rivClub;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvActionDetail;

  @NonNull
  public final TextView tvActionName;

  @NonNull
  public final TextView tvClubName;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTrainerName;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final TextView tvWechatTimeline;

  /**
   * Held as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  /**
   * Private, so instances come only from bind; it stores the references as given and checks
   * nothing, leaving every null check to bind.
   */
  private ActionShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clShareAction, @NonNull ImageTextView itvTrainer,
      @NonNull ImageView ivAction, @NonNull ImageView ivArrow, @NonNull ImageView ivBg,
      @NonNull ImageView ivLine, @NonNull ImageView ivQrCode, @NonNull ImageView ivSave,
      @NonNull ImageView ivWechat, @NonNull ImageView ivWechatTimeline,
      @NonNull RoundedImageView rivClub, @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout rlTop, @NonNull CustomToolBar toolbar,
      @NonNull TextView tvActionDetail, @NonNull TextView tvActionName,
      @NonNull TextView tvClubName, @NonNull TextView tvSave, @NonNull TextView tvTrainerName,
      @NonNull TextView tvWechat, @NonNull TextView tvWechatTimeline, @NonNull View v1,
      @NonNull View v2) {
    this.rootView = rootView;
    this.clShareAction = clShareAction;
    this.itvTrainer = itvTrainer;
    this.ivAction = ivAction;
    this.ivArrow = ivArrow;
    this.ivBg = ivBg;
    this.ivLine = ivLine;
    this.ivQrCode = ivQrCode;
    this.ivSave = ivSave;
    this.ivWechat = ivWechat;
    this.ivWechatTimeline = ivWechatTimeline;
    this.rivClub = rivClub;
    this.rlBottom = rlBottom;
    this.rlTop = rlTop;
    this.toolbar = toolbar;
    this.tvActionDetail = tvActionDetail;
    this.tvActionName = tvActionName;
    this.tvClubName = tvClubName;
    this.tvSave = tvSave;
    this.tvTrainerName = tvTrainerName;
    this.tvWechat = tvWechat;
    this.tvWechatTimeline = tvWechatTimeline;
    this.v1 = v1;
    this.v2 = v2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object that bind received, not a copy or a wrapper.
    return rootView;
  }

  @NonNull
  public static ActionShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no parent layout to build the root's layout params
    // against, and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent, when given, only supplies layout params, and
    // attaching is done separately below so that inflate returns the layout's root rather than the
    // parent.
    View root = inflater.inflate(R.layout.action_share, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    // Binding after attaching gives the same result as binding before it, since every lookup
    // searches down from root and never up through the parent.
    return bind(root);
  }

  @NonNull
  public static ActionShareBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still names the view that was
      // not found.
      id = R.id.cl_share_action;
      // findViewById searches root and all of its descendants and returns null, rather than
      // throwing, when nothing matches.
      ConstraintLayout clShareAction = rootView.findViewById(id);
      if (clShareAction == null) {
        break missingId;
      }

      id = R.id.itv_trainer;
      ImageTextView itvTrainer = rootView.findViewById(id);
      if (itvTrainer == null) {
        break missingId;
      }

      id = R.id.iv_action;
      ImageView ivAction = rootView.findViewById(id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = rootView.findViewById(id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = rootView.findViewById(id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = rootView.findViewById(id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.iv_wechat_timeline;
      ImageView ivWechatTimeline = rootView.findViewById(id);
      if (ivWechatTimeline == null) {
        break missingId;
      }

      id = R.id.riv_club;
      RoundedImageView rivClub = rootView.findViewById(id);
      if (rivClub == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_action_detail;
      TextView tvActionDetail = rootView.findViewById(id);
      if (tvActionDetail == null) {
        break missingId;
      }

      id = R.id.tv_action_name;
      TextView tvActionName = rootView.findViewById(id);
      if (tvActionName == null) {
        break missingId;
      }

      id = R.id.tv_club_name;
      TextView tvClubName = rootView.findViewById(id);
      if (tvClubName == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_trainer_name;
      TextView tvTrainerName = rootView.findViewById(id);
      if (tvTrainerName == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = rootView.findViewById(id);
      if (tvWechat == null) {
        break missingId;
      }

      id = R.id.tv_wechat_timeline;
      TextView tvWechatTimeline = rootView.findViewById(id);
      if (tvWechatTimeline == null) {
        break missingId;
      }

      id = R.id.v_1;
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v_2;
      View v2 = rootView.findViewById(id);
      if (v2 == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded; the cast throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new ActionShareBinding((ConstraintLayout) rootView, clShareAction, itvTrainer,
          ivAction, ivArrow, ivBg, ivLine, ivQrCode, ivSave, ivWechat, ivWechatTimeline, rivClub,
          rlBottom, rlTop, toolbar, tvActionDetail, tvActionName, tvClubName, tvSave, tvTrainerName,
          tvWechat, tvWechatTimeline, v1, v2);
    }
    // For example, if tv_action_detail is absent, the fourteen lookups before it succeed, id is
    // left at R.id.tv_action_detail, and getResourceName turns it into a name of the form
    // package:id/tv_action_detail for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is thrown as an exception instead of being returned as null, because every
    // field is declared non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
