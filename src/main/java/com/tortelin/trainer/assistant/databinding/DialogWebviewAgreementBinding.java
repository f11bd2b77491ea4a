/*
 * Binds the dialog_webview_agreement layout, whose root is a RelativeLayout, to a LinearLayout, a
 * ProgressBar, two TextViews and a WebView. inflate produces the tree and delegates to bind. bind
 * checks ll_bottom, progressbar, tv_cancel, tv_confirm and webView in that order and throws on the
 * first id it cannot find.
 */
package com.tortelin.trainer.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortelin.trainer.assistant.R;

public final class DialogWebviewAgreementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * llBottom is found by id, unlike the root, which comes from casting the view passed to bind.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final WebView webView;

  private DialogWebviewAgreementBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBottom, @NonNull ProgressBar progressbar, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull WebView webView) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.progressbar = progressbar;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWebviewAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root has no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWebviewAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the root instead of parent. attachToParent true with a null
    // parent causes addView to throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_webview_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWebviewAgreementBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.progressbar;
      // The cast throws ClassCastException if the view under progressbar is not a ProgressBar.
      ProgressBar progressbar = (ProgressBar) rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // This looks up R.id.webView with a capital V, a different resource from R.id.webview, so
      // the layout must declare exactly this spelling.
      id = R.id.webView;
      WebView webView = (WebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all five views exist; the root must be a RelativeLayout or the cast
      // throws.
      return new DialogWebviewAgreementBinding((RelativeLayout) rootView, llBottom, progressbar,
          tvCancel, tvConfirm, webView);
    }
    // For example, if tv_cancel and webView are both missing, only tv_cancel is reported, as
    // package:id/tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
