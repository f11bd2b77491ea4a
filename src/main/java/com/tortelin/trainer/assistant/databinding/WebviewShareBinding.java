/*
 * Holds typed references to the views of the webview_share layout so callers reach them without
 * repeated id lookups. Callers enter through one of the inflate methods or through bind. Inflate
 * builds the tree from R.layout.webview_share and hands its root to bind. Bind finds each required
 * view by id, wraps the v_bottom and v_title subtrees in their own binding objects, and passes
 * everything to the private constructor. If any lookup comes back null, bind throws rather than
 * return a partly filled object, so each field of a returned instance is set once and stays fixed.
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
import com.tortelin.trainer.assistant.widget.CustomToolBar;

public final class WebviewShareBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the given root to RelativeLayout, so a layout whose root
   * is another view type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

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
  public final TextView tvConfirm;

  @NonNull
  public final ReportBottomBinding vBottom;

  @NonNull
  public final ReportTitleBinding vTitle;

  @NonNull
  public final WebView webView;

  private WebviewShareBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llAddCase,
      @NonNull LinearLayout llMenu, @NonNull LinearLayout llShare, @NonNull ProgressBar progressbar,
      @NonNull CustomToolBar toolbar, @NonNull TextView tvConfirm,
      @NonNull ReportBottomBinding vBottom, @NonNull ReportTitleBinding vTitle,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.llAddCase = llAddCase;
    this.llMenu = llMenu;
    this.llShare = llShare;
    this.progressbar = progressbar;
    this.toolbar = toolbar;
    this.tvConfirm = tvConfirm;
    this.vBottom = vBottom;
    this.vTitle = vTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed with false so the inflater can take layout params from it while attaching
    // is left to the next step; attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.webview_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewShareBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just tried.
    // For example, if ll_menu is absent, id is R.id.ll_menu, the later ids are never searched, and
    // ll_menu is the one reported.
    missingId: {
      id = R.id.ll_add_case;
      LinearLayout llAddCase = rootView.findViewById(id);
      if (llAddCase == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = rootView.findViewById(id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = rootView.findViewById(id);
      if (vBottom == null) {
        break missingId;
      }
      // The nested binding is built only after v_bottom itself is found, so a missing v_bottom is
      // reported by this method.
      ReportBottomBinding binding_vBottom = ReportBottomBinding.bind(vBottom);

      id = R.id.v_title;
      View vTitle = rootView.findViewById(id);
      if (vTitle == null) {
        break missingId;
      }
      ReportTitleBinding binding_vTitle = ReportTitleBinding.bind(vTitle);

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new WebviewShareBinding((RelativeLayout) rootView, llAddCase, llMenu, llShare,
          progressbar, toolbar, tvConfirm, binding_vBottom, binding_vTitle, webView);
    }
    // Turns the numeric id into its resource name for the message; reached only when a lookup
    // above broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
