/*
 * Gives typed, non-null access to the 23 views of the trainee_case_share layout, whose root is a
 * LinearLayout. The inflate overloads create the root and forward it to bind, and bind can also be
 * called on a root inflated elsewhere. In every case bind checks each id in declaration order
 * before the private constructor stores the results. The layout mixes platform widgets, AndroidX
 * containers, the app's EmptyLayout and a RoundedImageView. The view under each id must be
 * assignable to its field's declared type.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.EmptyLayout;

/**
 * A view binding for the {@link com.tortelin.trainer.assistant.R.layout#trainee_case_share} layout
 * file.
 */
public final class TraineeCaseShareBinding implements ViewBinding {
  /**
   * The same LinearLayout instance that bind searched, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Declared as the app's EmptyLayout, so the view under R.id.el must be that class or a subclass.
   * A different widget there makes bind throw ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public final EmptyLayout el;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final ImageView ivWechatTimeline;

  @NonNull
  public final LinearLayout llPhoto;

  @NonNull
  public final LinearLayout llSetting;

  /**
   * R.id.nsv is also looked up by other bindings in this package. Each lookup is limited to its
   * own root, so reusing the id name does not make layouts see each other's views.
   */
  @NonNull
  public final NestedScrollView nsv;

  /**
   * Typed as the library's RoundedImageView, so the layout must use that class, or a subclass,
   * under R.id.riv_club.
   */
  @NonNull
  public final RoundedImageView rivClub;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvVal1;

  @NonNull
  public final RecyclerView rvVal2;

  @NonNull
  public final TextView tvClubName;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final TextView tvWechatTimeline;

  /**
   * Declared as a plain View, so any widget type under R.id.v_line satisfies bind; the only way
   * this lookup fails is when the id is absent.
   */
  @NonNull
  public final View vLine;

  /**
   * The parameter order must match the argument list at the end of bind. Six ImageViews, six
   * TextViews and three RecyclerViews share types here, so swapping two of them still compiles and
   * silently wires the wrong view to a field.
   */
  private TraineeCaseShareBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull EmptyLayout el, @NonNull ImageView ivBack,
      @NonNull ImageView ivBg, @NonNull ImageView ivBottom, @NonNull ImageView ivSave,
      @NonNull ImageView ivWechat, @NonNull ImageView ivWechatTimeline,
      @NonNull LinearLayout llPhoto, @NonNull LinearLayout llSetting, @NonNull NestedScrollView nsv,
      @NonNull RoundedImageView rivClub, @NonNull RelativeLayout rlContent,
      @NonNull RecyclerView rv, @NonNull RecyclerView rvVal1, @NonNull RecyclerView rvVal2,
      @NonNull TextView tvClubName, @NonNull TextView tvPreview, @NonNull TextView tvSave,
      @NonNull TextView tvTitle, @NonNull TextView tvWechat, @NonNull TextView tvWechatTimeline,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.el = el;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivBottom = ivBottom;
    this.ivSave = ivSave;
    this.ivWechat = ivWechat;
    this.ivWechatTimeline = ivWechatTimeline;
    this.llPhoto = llPhoto;
    this.llSetting = llSetting;
    this.nsv = nsv;
    this.rivClub = rivClub;
    this.rlContent = rlContent;
    this.rv = rv;
    this.rvVal1 = rvVal1;
    this.rvVal2 = rvVal2;
    this.tvClubName = tvClubName;
    this.tvPreview = tvPreview;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.tvWechat = tvWechat;
    this.tvWechatTimeline = tvWechatTimeline;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root itself, not a copy. It is the view to pass to setContentView or to add to a
    // container.
    return rootView;
  }

  @NonNull
  public static TraineeCaseShareBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience overload that leaves the root detached and without layout params taken from
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TraineeCaseShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching is always deferred
    // (false) so that the addView call below decides it, and bind then runs on the same root
    // either way.
    View root = inflater.inflate(R.layout.trainee_case_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TraineeCaseShareBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block and skips the constructor, so the return at the
    // end of the block is the only success path. The checks run in field order, so with several
    // ids missing the message names only the earliest one. For example, if both iv_save and
    // tv_title are absent, only iv_save is reported.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.el;
      EmptyLayout el = rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_bottom;
      ImageView ivBottom = rootView.findViewById(id);
      if (ivBottom == null) {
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

      id = R.id.ll_photo;
      LinearLayout llPhoto = rootView.findViewById(id);
      if (llPhoto == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = rootView.findViewById(id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = rootView.findViewById(id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.riv_club;
      RoundedImageView rivClub = rootView.findViewById(id);
      if (rivClub == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_val_1;
      RecyclerView rvVal1 = rootView.findViewById(id);
      if (rvVal1 == null) {
        break missingId;
      }

      id = R.id.rv_val_2;
      RecyclerView rvVal2 = rootView.findViewById(id);
      if (rvVal2 == null) {
        break missingId;
      }

      id = R.id.tv_club_name;
      TextView tvClubName = rootView.findViewById(id);
      if (tvClubName == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView tvPreview = rootView.findViewById(id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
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

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a LinearLayout. Any other root type throws
      // ClassCastException here, after all 23 lookups have passed.
      return new TraineeCaseShareBinding((LinearLayout) rootView, clContent, el, ivBack, ivBg,
          ivBottom, ivSave, ivWechat, ivWechatTimeline, llPhoto, llSetting, nsv, rivClub, rlContent,
          rv, rvVal1, rvVal2, tvClubName, tvPreview, tvSave, tvTitle, tvWechat, tvWechatTimeline,
          vLine);
    }
    // Converts the numeric id left over from the failed step into its package:type/entry resource
    // name, which makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
