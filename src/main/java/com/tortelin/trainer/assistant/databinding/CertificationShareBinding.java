/*
 * Wraps the view tree of R.layout.certification_share, holding typed references to its root
 * RelativeLayout and nine child views found by ID. Callers either call an inflate overload, which
 * inflates the layout and passes its root to bind, or call bind directly on a tree they already
 * inflated. bind looks up each required child in a fixed order and throws on the first one
 * missing, so an instance exists only when all nine lookups succeeded.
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
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class CertificationShareBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so the ViewBinding interface returns the root with
   * its concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlSave;

  @NonNull
  public final RelativeLayout rlShareWechatSession;

  @NonNull
  public final RelativeLayout rlShareWechatTimeline;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvName;

  /**
   * Private so that instances come only from bind, after each argument has been checked to be
   * non-null.
   */
  private CertificationShareBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivBg, @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlSave,
      @NonNull RelativeLayout rlShareWechatSession, @NonNull RelativeLayout rlShareWechatTimeline,
      @NonNull TextView tvDate, @NonNull TextView tvHint, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.rlContent = rlContent;
    this.rlSave = rlSave;
    this.rlShareWechatSession = rlShareWechatSession;
    this.rlShareWechatTimeline = rlShareWechatTimeline;
    this.tvDate = tvDate;
    this.tvHint = tvHint;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached; the caller must add getRoot to a parent itself.
   */
  @NonNull
  public static CertificationShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is never passed to the inflater: inflating with false returns the layout's own
   * root, which bind needs, whereas true would return the parent. When attachToParent is true,
   * parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static CertificationShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.certification_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CertificationShareBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; when a lookup fails, the labeled block is left and
    // this value names the missing view in the exception.
    int id;
    missingId: {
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

      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_save;
      RelativeLayout rlSave = rootView.findViewById(id);
      if (rlSave == null) {
        break missingId;
      }

      id = R.id.rl_share_wechat_session;
      RelativeLayout rlShareWechatSession = rootView.findViewById(id);
      if (rlShareWechatSession == null) {
        break missingId;
      }

      id = R.id.rl_share_wechat_timeline;
      RelativeLayout rlShareWechatTimeline = rootView.findViewById(id);
      if (rlShareWechatTimeline == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; a different root type
      // makes bind throw ClassCastException.
      return new CertificationShareBinding((RelativeLayout) rootView, ivBack, ivBg, rlContent,
          rlSave, rlShareWechatSession, rlShareWechatTimeline, tvDate, tvHint, tvName);
    }
    // Reached only through a break. Example: if tv_hint is absent, id still holds R.id.tv_hint,
    // and getResourceName turns it into its package:id/tv_hint name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
