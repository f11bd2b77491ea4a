/*
 * Shows the content at a given URL through a bundled asset page, index.html, with the URL appended
 * as its query string. getNewInstance puts url and title into the extras, and initData reads them
 * back. initWidget uses the views cached in setRootView to set the toolbar title, configure the
 * WebView and start the load. The inner WebChromeClient drives the progress bar.
 */
package com.tortelin.trainer.assistant.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.tortelin.trainer.assistant.databinding.WebviewBinding;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

public class PdfWebViewActivity extends BaseActivity {
    CustomToolBar toolbar;
    ProgressBar progressbar;
    WebView webView;
    LinearLayout llMenu;
    private WebviewBinding binding;

    String url;

    String title;

    public static void getNewInstance(Activity activity, String url) {
        // The one-argument form supplies a fixed default title.
        getNewInstance(activity, "维塑体测数据", url);
    }

    public static void getNewInstance(Activity activity, String title, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        ((BaseActivity) activity).showActivity(activity, PdfWebViewActivity.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle extras = getIntent().getExtras();
        // Without extras, url and title stay null, and string concatenation later turns the null
        // url into the query text "null".
        if (extras != null) {
            url = extras.getString("url");
            title = extras.getString("title");
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();

        toolbar.setBlackTheme();
        toolbar.getToolbar().setTitle(title);
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);//支持插件
        webSettings.setAllowContentAccess(true); // 是否可访问Content Provider的资源
        webSettings.setAllowFileAccess(true);    // 是否可访问本地文件
        // 是否允许通过file url加载的Javascript读取本地文件
        webSettings.setAllowFileAccessFromFileURLs(true);
        // 是否允许通过file url加载的Javascript读取全部资源(包括文件,http,https)
        webSettings.setAllowUniversalAccessFromFileURLs(true);
        //支持屏幕缩放
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl("file:///android_asset/index.html?" + url);

        // The menu row of the shared webview layout is hidden on this screen.
        llMenu.setVisibility(View.GONE);
    }

    @Override
    public void setRootView() {
        binding = WebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        toolbar = binding.toolbar;
        progressbar = binding.progressbar;
        webView = binding.webView;
        llMenu = binding.llMenu;
    }

    public class WebChromeClient extends android.webkit.WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden. Any lower value shows it again if it was hidden and
            // updates its progress, so a later load brings it back.
            if (newProgress == 100) {
                progressbar.setVisibility(View.GONE);
            } else {
                if (progressbar.getVisibility() == View.GONE)
                    progressbar.setVisibility(View.VISIBLE);
                progressbar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }
}
