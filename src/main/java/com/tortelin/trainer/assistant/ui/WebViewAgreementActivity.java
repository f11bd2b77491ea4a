/*
 * Shows a web page inside a WebView, with a cancel button that exits the whole app and a confirm
 * button that closes this screen. setRootView inflates the layout and fills the webView and
 * progressbar fields, and initWidget dereferences both, so setRootView must have run first.
 * initWidget reads the title and url extras, configures the WebView, attaches the inner clients
 * and loads the url. A click on either button goes to onViewClicked. Confirm posts a
 * RequestPermissionEvent on the default EventBus after finishing.
 */
package com.tortelin.trainer.assistant.ui;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.tortelin.trainer.assistant.databinding.DialogWebviewAgreementBinding;
import com.tortelin.trainer.assistant.events.RequestPermissionEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class WebViewAgreementActivity extends BaseActivity {
    /**
     * Extra keys shared by getNewInstance, which writes them, and initWidget, which reads them.
     */
    public static String TITLE = "title";
    public static String URL = "url";
    public static String CUSTOM_HTML = "custom_html";
    WebView webView;
    ProgressBar progressbar;
    Bundle mBundle;
    /**
     * url starts as "" and keeps that value when the URL extra is missing or empty.
     */
    String title, url = "";
    String customHtml = "";
    private DialogWebviewAgreementBinding binding;

    /**
     * Puts only title and url in the bundle. The cast means the caller must be a BaseActivity, or
     * a ClassCastException is thrown.
     */
    public static void getNewInstance(Activity activity, String title, String url) {
        Bundle mBundle = new Bundle();
        mBundle.putString(TITLE, title);
        mBundle.putString(URL, url);
        ((BaseActivity) activity).showActivity(activity, WebViewAgreementActivity.class, mBundle);
    }

    private void initClickListeners() {
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Extras can be null when the activity is started without a bundle. In that case title
        // stays null and url and customHtml keep their defaults.
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            title = mBundle.getString(TITLE);
            if (!StringUtils.isEmpty(mBundle.getString(URL))) {
                url = mBundle.getString(URL);
            }
            if (!StringUtils.isEmpty(mBundle.getString(CUSTOM_HTML))) {
                customHtml = mBundle.getString(CUSTOM_HTML);
            }
        }
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // webViewClient is the lowercase inner class below, not the framework WebViewClient.
        webView.setWebViewClient(new webViewClient());
        // The inner WebChromeClient class shadows the framework class of the same name, so this
        // creates the progress-bar version below.
        webView.setWebChromeClient(new WebChromeClient());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21, an https page may not load http resources. Older versions keep the
            // WebView's default.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        initClickListeners();
        webView.loadUrl(url);
    }

    /**
     * Loads every navigation request back into this same WebView and returns true, so links never
     * leave the app for an outside handler.
     */
    class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //返回false,意味着请求过程里，不管有多少次的跳转请求（即新的请求地址），均交给webview自己处理，这也是此方法的默认处理
            view.loadUrl(url);
            //返回true,表示你已经处理此次跳转请求
            return true;
        }
    }

    public class WebChromeClient extends android.webkit.WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden. Any lower value shows it again and updates it, so each new
            // navigation brings the bar back.
            if (newProgress == 100) {
                //加载完毕进度条消失
                progressbar.setVisibility(View.GONE);
            } else {
                //更新进度
                if (progressbar.getVisibility() == View.GONE)
                    progressbar.setVisibility(View.VISIBLE);
                progressbar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    /**
     * The back key first steps back through the WebView's history. The default activity handling
     * runs only when no history is left.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //如果是返回键,且网页可以返回 --》返回到上一个网页
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            //返回网页上个页面
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Same back-then-finish rule as onKeyDown, except that with no history left it finishes aty
     * directly.
     */
    View.OnClickListener backOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                aty.finish();
            }
        }
    };

    @Override
    public void setRootView() {
        // The binding and both view fields are set here, before initWidget reads them.
        binding = DialogWebviewAgreementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        webView = binding.webView;
        progressbar = binding.progressbar;
    }

    /**
     * Tells the buttons apart by their view id, because both listeners forward the same click to
     * this method.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == binding.tvCancel.getId()) {
            KJActivityStack.create().AppExit(aty);
        } else if (id == binding.tvConfirm.getId()) {
            // Finishes the screen first and then posts the event, so any subscriber on the default
            // EventBus is told after the close has been requested.
            finish();
            EventBus.getDefault().post(new RequestPermissionEvent());
        }
    }
}
