/*
 * Binds the report_share layout, a LinearLayout root, to four child LinearLayouts found by ID. The
 * inflate overloads create the tree and pass it to bind. bind checks the children in the order
 * ll_push, ll_save, ll_wechat, ll_wechat_timeline and throws for the first one it cannot find.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class ReportShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPush;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final LinearLayout llWechatTimeline;

  /**
   * All five arguments share the LinearLayout type, so arguments passed in the wrong order would
   * still compile; bind passes them in declaration order.
   */
  private ReportShareBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llPush,
      @NonNull LinearLayout llSave, @NonNull LinearLayout llWechat,
      @NonNull LinearLayout llWechatTimeline) {
    this.rootView = rootView;
    this.llPush = llPush;
    this.llSave = llSave;
    this.llWechat = llWechat;
    this.llWechatTimeline = llWechatTimeline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout root; any attachment is
    // done by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.report_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out with id still naming that view, skips the constructor call and
    // reaches the throw.
    missingId: {
      id = R.id.ll_push;
      LinearLayout llPush = rootView.findViewById(id);
      if (llPush == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout llSave = rootView.findViewById(id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.ll_wechat;
      LinearLayout llWechat = rootView.findViewById(id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.ll_wechat_timeline;
      LinearLayout llWechatTimeline = rootView.findViewById(id);
      if (llWechatTimeline == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; a different root type fails this cast with
      // ClassCastException.
      return new ReportShareBinding((LinearLayout) rootView, llPush, llSave, llWechat,
          llWechatTimeline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name, for example ending in
    // id/ll_save when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
