/*
 * Gives typed access to the invite_face_to_face layout: a RelativeLayout root holding a page
 * indicator, three RelativeLayout rows, a CustomToolBar and a ViewPager. inflate builds the layout
 * and optionally attaches it, then bind looks each child up by id in a fixed order and throws on
 * the first one missing. Only the views are wrapped; no adapter, listener or link between pager
 * and indicator is set here.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.rd.PageIndicatorView;

public final class InviteFaceToFaceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind does not connect this indicator to vp; it stays independent of the pager unless a caller
   * links them.
   */
  @NonNull
  public final PageIndicatorView pageIndicatorView;

  @NonNull
  public final RelativeLayout rlSave;

  @NonNull
  public final RelativeLayout rlShareWechatSession;

  @NonNull
  public final RelativeLayout rlShareWechatTimeline;

  /**
   * The generic findViewById result is cast on assignment, so a view with this id that is not a
   * CustomToolBar throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final CustomToolBar toolbar;

  /**
   * The pager is stored without an adapter, so it has no pages until a caller sets one.
   */
  @NonNull
  public final ViewPager vp;

  private InviteFaceToFaceBinding(@NonNull RelativeLayout rootView,
      @NonNull PageIndicatorView pageIndicatorView, @NonNull RelativeLayout rlSave,
      @NonNull RelativeLayout rlShareWechatSession, @NonNull RelativeLayout rlShareWechatTimeline,
      @NonNull CustomToolBar toolbar, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.pageIndicatorView = pageIndicatorView;
    this.rlSave = rlSave;
    this.rlShareWechatSession = rlShareWechatSession;
    this.rlShareWechatTimeline = rlShareWechatTimeline;
    this.toolbar = toolbar;
    this.vp = vp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteFaceToFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteFaceToFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added by hand below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.invite_face_to_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteFaceToFaceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.pageIndicatorView;
      PageIndicatorView pageIndicatorView = rootView.findViewById(id);
      if (pageIndicatorView == null) {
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

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      return new InviteFaceToFaceBinding((RelativeLayout) rootView, pageIndicatorView, rlSave,
          rlShareWechatSession, rlShareWechatTimeline, toolbar, vp);
    }
    // For instance, if rl_share_wechat_timeline is absent, the lookups for pageIndicatorView,
    // rl_save and rl_share_wechat_session pass, id stays at R.id.rl_share_wechat_timeline, and
    // that name is reported while toolbar and vp are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
