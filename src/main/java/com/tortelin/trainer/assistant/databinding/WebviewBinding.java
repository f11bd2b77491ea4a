/*
 * Binds the webview layout to typed references: a RelativeLayout root and ten required children.
 * Among them are a WebView, a ProgressBar, a custom toolbar and several LinearLayout and image
 * views. The inflate overloads create that layout and hand its root to bind, which finds every
 * child by ID and builds the object only if none is missing. Callers then use the public final
 * fields and getRoot in place of repeated lookups.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

public final class WebviewBinding implements ViewBinding {
  /**
   * Exposed only via getRoot. bind casts the given view to RelativeLayout, so another root type
   * fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivNotify;

  @NonNull
  public final LinearLayout llAddCase;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Found under the ID webView, written in camel case unlike the other IDs looked up in this
   * class.
   */
  @NonNull
  public final WebView webView;

  private WebviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCollect,
      @NonNull ImageView ivNotify, @NonNull LinearLayout llAddCase, @NonNull LinearLayout llMenu,
      @NonNull LinearLayout llShare, @NonNull ProgressBar progressbar,
      @NonNull CustomToolBar toolbar, @NonNull TextView tvCollect, @NonNull TextView tvConfirm,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.ivNotify = ivNotify;
    this.llAddCase = llAddCase;
    this.llMenu = llMenu;
    this.llShare = llShare;
    this.progressbar = progressbar;
    this.toolbar = toolbar;
    this.tvCollect = tvCollect;
    this.tvConfirm = tvConfirm;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given LayoutParams from
    // its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so inflate returns the inflated root. Attaching, if asked, is done by
    // the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it still names the missing view.
    int id;
    missingId: {
      // Checks run in this order and stop at the first miss, so with both iv_collect and webView
      // absent only iv_collect is named.
      id = R.id.iv_collect;
      ImageView ivCollect = (ImageView) rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_notify;
      ImageView ivNotify = (ImageView) rootView.findViewById(id);
      if (ivNotify == null) {
        break missingId;
      }

      id = R.id.ll_add_case;
      LinearLayout llAddCase = (LinearLayout) rootView.findViewById(id);
      if (llAddCase == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = (LinearLayout) rootView.findViewById(id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = (LinearLayout) rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = (ProgressBar) rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = (CustomToolBar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = (TextView) rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = (WebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all ten children are found, so a missing child is
      // reported before a wrong root type.
      return new WebviewBinding((RelativeLayout) rootView, ivCollect, ivNotify, llAddCase, llMenu,
          llShare, progressbar, toolbar, tvCollect, tvConfirm, webView);
    }
    // Yields a name such as "com.tortelin.trainer.assistant:id/webView", which appears in the message
    // in place of the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a layout that lacks any of the ten views fail when bound, never leaving a
    // null field behind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
