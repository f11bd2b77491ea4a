/*
 * Binds the views of the dialog_wx_share layout into typed final fields, so callers reach each
 * child without repeated lookups. Both inflate overloads end in bind. bind resolves every child by
 * id once, then either builds the holder or throws, naming the first id it could not find. The
 * holder only reflects the view tree as it was when bound.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class DialogWxShareBinding implements ViewBinding {
  /**
   * The layout's top view, typed as LinearLayout. bind casts the given root to this type, so a
   * root of any other class throws ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageView ivWxSession;

  @NonNull
  public final ImageView ivWxTimeline;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final RelativeLayout rlSession;

  @NonNull
  public final RelativeLayout rlTimeline;

  private DialogWxShareBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull ImageView ivWxSession, @NonNull ImageView ivWxTimeline,
      @NonNull LinearLayout llDownload, @NonNull RelativeLayout rlSession,
      @NonNull RelativeLayout rlTimeline) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.ivWxSession = ivWxSession;
    this.ivWxTimeline = ivWxTimeline;
    this.llDownload = llDownload;
    this.rlSession = rlSession;
    this.rlTimeline = rlTimeline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWxShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is built without layout params from any container and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWxShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the inflated root View is returned rather than the parent,
    // and parent only supplies layout params. When attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.dialog_wx_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWxShareBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on a miss, id names the missing one.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.iv_wx_session;
      ImageView ivWxSession = rootView.findViewById(id);
      if (ivWxSession == null) {
        break missingId;
      }

      id = R.id.iv_wx_timeline;
      ImageView ivWxTimeline = rootView.findViewById(id);
      if (ivWxTimeline == null) {
        break missingId;
      }

      id = R.id.ll_download;
      LinearLayout llDownload = rootView.findViewById(id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.rl_session;
      RelativeLayout rlSession = rootView.findViewById(id);
      if (rlSession == null) {
        break missingId;
      }

      id = R.id.rl_timeline;
      RelativeLayout rlTimeline = rootView.findViewById(id);
      if (rlTimeline == null) {
        break missingId;
      }

      return new DialogWxShareBinding((LinearLayout) rootView, btnCancel, ivWxSession, ivWxTimeline,
          llDownload, rlSession, rlTimeline);
    }
    // getResourceName turns the int id into its full package:type/entry name. For example, if only
    // rl_timeline is absent, the five earlier lookups succeed and the message ends with the name
    // of R.id.rl_timeline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
