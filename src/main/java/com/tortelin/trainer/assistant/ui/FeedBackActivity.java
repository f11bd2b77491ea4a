package com.tortelin.trainer.assistant.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.databinding.WebviewFeedbackBinding;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.SystemTool;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

public class FeedBackActivity extends BaseActivity {

    /**
     * These three views are set in setRootView and used throughout initData, so initData must run
     * after it.
     */
    CustomToolBar toolbar;

    ProgressBar progressbar;

    WebView webView;
    private WebviewFeedbackBinding binding;

    /**
     * The toolbar back button steps through the WebView history first, and closes the screen only
     * when no earlier page remains.
     */
    public void back() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void initData() {
        super.initData();
        toolbar.setBlackTheme();
        toolbar.getToolbar().setTitle(R.string.feedback);
        // The inherited pageTitle takes the resolved title text.
        pageTitle = toolbar.getToolbar().getTitle().toString();
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        webView.setWebViewClient(new WebViewClient() {
            /**
             * 防止加载网页时调起系統浏览器
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                super.shouldOverrideUrlLoading(view, url);
                // A null url returns false, leaving it to the WebView's own handling.
                if (url == null) return false;
                try {
                    // ACTION_VIEW hands the link to whichever app claims the scheme; returning
                    // true stops the WebView from loading it.
                    if (url.startsWith("weixin://")) { //自定义特殊协议
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        view.getContext().startActivity(intent);
                        return true;
                    }
                } catch (Exception e) { //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                    ViewInject.toastError("未安装微信");
                    return true;
                }
                // Every other URL loads in this same WebView, and returning true keeps it from
                // being opened anywhere else.
                view.loadUrl(url);
                return true;
            }
        });

        // 设置webChromeClient，将加载进度显示在进度条上
        webView.setWebChromeClient(new WebChromeClient());
        // post提交的key-value
        String clientInfo = "版本：" + SystemTool.getAppVersionName(aty) + " "                                    // 版本
                + "系统：" + SystemTool.getSystemVersion() + " "                                                   // 系统
                + "机型：" + Build.MODEL;                                                                        // 机型
        // Each value is percent-encoded with Uri.encode, so characters such as & or = cannot break
        // the key=value pairs; for example, a nickname "A&B" becomes "A%26B". The space-separated
        // clientInfo is encoded as one value.
        String postDataStr = "nickname=" + Uri.encode(UserInfoManager.getInstance().getUserInfo().getTrainer().getName())                  // 昵称
                + "&avatar=" + Uri.encode(UserInfoManager.getInstance().getUserInfo().getTrainer().getPhoto())                                 // 头像url
                + "&openid=" + Uri.encode(UserInfoManager.getInstance().getUserInfo().getTrainer().getPhone())                 // 以手机号作为openid
                + "&clientInfo=" + "" + Uri.encode(clientInfo);                                     // 客户端信息
        // 转成二进制进行提交
        byte[] postData = postDataStr.getBytes();
        // post提交
        webView.postUrl("https://support.qq.com/product/YOUR_PRODUCT_ID", postData);
    }

    @Override
    public void setRootView() {
        binding = WebviewFeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.toolbar;
        progressbar = binding.progressbar;
        webView = binding.webView;
    }

    public class WebChromeClient extends android.webkit.WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar hides. Any lower value shows it again if hidden, so a new page load
            // after completion brings it back.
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
