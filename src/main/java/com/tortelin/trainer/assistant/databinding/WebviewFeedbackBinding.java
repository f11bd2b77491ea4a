/*
 * Binds the webview_feedback layout to typed references: a RelativeLayout root and seven required
 * children. These are a WebView, a ProgressBar, a custom toolbar, a check image, a LinearLayout
 * and two text views. The inflate overloads create the layout and pass its root to bind, which
 * looks up each child by ID and builds the object only when all seven are present.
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

public final class WebviewFeedbackBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to RelativeLayout, so the layout's root must be
   * one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final WebView webView;

  private WebviewFeedbackBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCheck,
      @NonNull LinearLayout llCheck, @NonNull ProgressBar progressbar,
      @NonNull CustomToolBar toolbar, @NonNull TextView tvOpen, @NonNull TextView tvProtocol,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.llCheck = llCheck;
    this.progressbar = progressbar;
    this.toolbar = toolbar;
    this.tvOpen = tvOpen;
    this.tvProtocol = tvProtocol;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root's layout_ attributes yield no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is what comes back. The following step attaches
    // it only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.webview_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewFeedbackBinding bind(@NonNull View rootView) {
    // Always set to the ID of the current lookup, so a break leaves it naming the view not found.
    // For example, if iv_check is absent it is reported whatever else is missing.
    int id;
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = (ImageView) rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ll_check;
      LinearLayout llCheck = (LinearLayout) rootView.findViewById(id);
      if (llCheck == null) {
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

      id = R.id.tv_open;
      TextView tvOpen = (TextView) rootView.findViewById(id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = (TextView) rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = (WebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Runs only once all seven lookups succeeded, which is why every field can be NonNull.
      return new WebviewFeedbackBinding((RelativeLayout) rootView, ivCheck, llCheck, progressbar,
          toolbar, tvOpen, tvProtocol, webView);
    }
    // Yields a name such as "com.tortelin.trainer.assistant:id/tv_protocol" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing view thus fails the whole bind with this exception, and no partly filled binding
    // is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
