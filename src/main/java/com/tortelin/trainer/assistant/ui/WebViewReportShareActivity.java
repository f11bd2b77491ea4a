/*
 * Activity that shows a report page for sharing, built on BaseWebViewShareActivity, which supplies
 * the state fields, the WebView setup, share, sendReport and destroy. setRootView inflates the
 * layout and hands its views to bindShareViews. initWidget then fills the inherited title, url,
 * traineeId, notifyUrl and reportId from the extras and sets up the toolbar and share menu. It
 * picks the report heading from the url, then requests the bottom poster and sets up the WebView.
 * The activity registers on EventBus in initWidget and unregisters in onDestroy, and in between a
 * SendReportEvent triggers sendReport.
 */
package com.tortelin.trainer.assistant.ui;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.base.BaseWebViewShareActivity;
import com.tortelin.trainer.assistant.base.Constants;
import com.tortelin.trainer.assistant.databinding.WebviewShareBinding;
import com.tortelin.trainer.assistant.events.SendReportEvent;
import com.tortelin.trainer.assistant.events.posture.CloseFmsSelectTypeEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WebViewReportShareActivity extends BaseWebViewShareActivity {
    public static String TITLE = "title";
    public static String URL = "url";
    public static String NOTIFY_URL = "notify_url";
    public static String REPORT_ID = "reportId";
    public static String TRAINEE_ID = "traineeId";
    /**
     * Format templates: %d takes an id and %s the token.
     */
    public static String fmsUrl = Constants.Host + "/web/fms/report/%d?token=%s";
    public static String customTestEvaluateUrl = Constants.Host + "/web/customTest/%d?token=%s";
    public CustomToolBar toolbar;
    private WebviewShareBinding binding;

    /**
     * Without the REPORT_ID extra, initWidget's getLong gives reportId 0.
     */
    public static void getNewInstance(Activity activity, String title, String url, String notifyUrl, long traineeId) {
        Bundle bundle = new Bundle();
        bundle.putString(WebViewReportShareActivity.TITLE, title);
        bundle.putString(WebViewReportShareActivity.URL, url);
        bundle.putString(WebViewReportShareActivity.NOTIFY_URL, notifyUrl);
        bundle.putLong(WebViewReportShareActivity.TRAINEE_ID, traineeId);
        ((BaseActivity) activity).showActivity(activity, WebViewReportShareActivity.class, bundle);
    }

    public static void getNewInstance(Activity activity, String title, String url, String notifyUrl, long traineeId, long reportId) {

        Bundle bundle = new Bundle();
        bundle.putString(WebViewReportShareActivity.TITLE, title);
        bundle.putString(WebViewReportShareActivity.URL, url);
        bundle.putString(WebViewReportShareActivity.NOTIFY_URL, notifyUrl);
        bundle.putLong(WebViewReportShareActivity.TRAINEE_ID, traineeId);
        bundle.putLong(WebViewReportShareActivity.REPORT_ID, reportId);
        ((BaseActivity) activity).showActivity(activity, WebViewReportShareActivity.class, bundle);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Paired with unregister in onDestroy, so SendReportEvent reaches this activity only while
        // it is alive.
        EventBus.getDefault().register(this);
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            title = mBundle.getString(TITLE);
            if (!TextUtils.isEmpty(mBundle.getString(URL))) {
                url = mBundle.getString(URL);
            }
            traineeId = mBundle.getLong(TRAINEE_ID);
            notifyUrl = mBundle.getString(NOTIFY_URL);
            reportId = mBundle.getLong(REPORT_ID);
        }

        toolbar.setBlackTheme();
        toolbar.getToolbar().setTitle(title);
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        // Requires share_menu to have a first item with an action view. Otherwise this chain
        // throws before any click can happen.
        toolbar.setMenu(R.menu.share_menu, null);
        toolbar.getToolbar().getMenu().getItem(0).getActionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });

        // Slashes become underscores, so "A/B" gives "A_B". This call requires the title extra to
        // be present, because a null title throws here.
        pageTitle = title.replace("/", "_");
        // Checked in order, so a url containing both "fms" and "customTest" gets the FMS heading.
        if (url.contains("fms")) {
            tvReportTitle.setText("FMS测试");
        } else if (url.contains("customTest")) {
            tvReportTitle.setText(pageTitle);
        } else if (url.contains("comparativeReport")) {
            vTitle.setVisibility(View.GONE);
        }
        // An empty url hides the title bar, whichever branch above ran.
        if (TextUtils.isEmpty(url)) {
            vTitle.setVisibility(View.GONE);
        }
        getBottomPoster();
        setWebView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The close event is posted while still registered, then the activity unregisters and
        // destroys the WebView.
        EventBus.getDefault().post(new CloseFmsSelectTypeEvent());
        EventBus.getDefault().unregister(this);
        destroy();
    }

    @Subscribe
    public void onEvent(SendReportEvent event) {
        sendReport();
    }

    @Override
    public void setRootView() {
        // This must be called before any WebView is created, which is why it comes before
        // inflation. It lets the WebView draw the whole page, not only the visible part.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw();
        }
        binding = WebviewShareBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.toolbar;
        // These views are looked up by id from the root rather than through generated binding
        // fields.
        ConstraintLayout clBottom = binding.getRoot().findViewById(R.id.cl_bottom);
        ImageView ivBottom = binding.getRoot().findViewById(R.id.iv_bottom);
        TextView tvReportTitle = binding.getRoot().findViewById(R.id.tv_report_title);
        bindShareViews(binding.progressbar, binding.webView, binding.vBottom.getRoot(), binding.vTitle.getRoot(), clBottom, ivBottom, tvReportTitle);
    }
}
