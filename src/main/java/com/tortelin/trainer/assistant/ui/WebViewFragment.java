/*
 * Fragment that shows a report or other page in a WebView, sending an X-AUTH-TOKEN header on the
 * first load and on any later navigation to the host of Constants.Host. onCreateView inflates the
 * binding, bindViews copies the views into fields, and then initWidget reads the arguments,
 * configures the WebView and loads either the url or the custom HTML. The share button starts a
 * chain: a confirm dialog, then sendReport to notifyUrl. A failure whose message contains 微信 falls
 * into the QR flow, which fetches the trainee if needed, asks for a phone if none is stored, saves
 * it, and opens QrCodeActivity with the returned QR data. onDestroyView posts
 * CloseFmsSelectTypeEvent and tears the WebView down.
 */
package com.tortelin.trainer.assistant.ui;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.base.BaseFragment;
import com.tortelin.trainer.assistant.base.Constants;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.WebviewBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.events.SendReportEvent;
import com.tortelin.trainer.assistant.events.posture.CloseFmsSelectTypeEvent;
import com.tortelin.trainer.assistant.events.trainee.TraineeInfoUpdateEvent;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.TraineeRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WebViewFragment extends BaseFragment {
    public static String TITLE = "title";
    public static String URL = "url";
    public static String NOTIFY_URL = "notify_url";
    public static String TRAINEE_ID = "traineeId";
    public static String CUSTOM_HTML = "custom_html";
    public static String REPORT_ID = "reportId";
    public static String PHONE = "phone";
    /**
     * Format templates. Each %d slot takes a long id and each %s slot takes the token.
     */
    public static String bodyCheckUrl = Constants.Host + "/web/bodycheck/diff/%d/%d?token=%s&sampleId=%d";
    public static String trainProgrammeUrl = Constants.Host + "/web/trainPrograme/%d?token=%s";
    public static String agreementUrl = Constants.Host + "/agreement";
    public static String fmsUrl = Constants.Host + "/web/fms/report/%d?token=%s";
    public static String staticEvaluateUrl = Constants.Host + "/web/staticEvaluate/diff/%d?token=%s";
    WebView webView;
    ProgressBar progressbar;
    ImageView ivCollect;
    ImageView ivNotify;
    LinearLayout llMenu;
    LinearLayout llShare;
    LinearLayout llAddCase;
    Bundle mBundle;
    String title, url = "";
    CustomToolBar toolbar;
    String customHtml = "";
    String notifyUrl = "";
    /**
     * Built in initWidget. Used for the first load and for links whose host matches the app host.
     */
    Map<String, String> header;
    ClubTraineeInfo clubTraineeInfo;
    TextView tvConfirm, tvCollect;
    private long fromId, toId, traineeId;
    private long creatorId;
    private long reportId;//页面中报告的reportId
    /**
     * Stays 0 when the argument is absent.
     */
    long clubTraineeSampleDetailId = 0;
    private WebviewBinding binding;
    /**
     * The most recent pending file-chooser callback handed over by the WebView.
     */
    private ValueCallback<Uri[]> mUploadMsgs;

    public static WebViewFragment newInstance(String title, String url, String notifyUrl, long traineeId) {
        Bundle args = new Bundle();
        WebViewFragment fragment = new WebViewFragment();
        args.putString(WebViewFragment.TITLE, title);
        args.putString(WebViewFragment.URL, url);
        args.putString(WebViewFragment.NOTIFY_URL, notifyUrl);
        args.putLong(WebViewFragment.TRAINEE_ID, traineeId);
        fragment.setArguments(args);
        return fragment;
    }

    private void bindViews() {
        toolbar = binding.toolbar;
        progressbar = binding.progressbar;
        webView = binding.webView;
        ivCollect = binding.ivCollect;
        ivNotify = binding.ivNotify;
        llMenu = binding.llMenu;
        llShare = binding.llShare;
        llAddCase = binding.llAddCase;
        tvConfirm = binding.tvConfirm;
        tvCollect = binding.tvCollect;
    }

    /**
     * Keeps navigation inside this WebView. The token header is added only for the app's own host,
     * so it is not sent with links to other hosts.
     */
    class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //返回false,意味着请求过程里，不管有多少次的跳转请求（即新的请求地址），均交给webview自己处理，这也是此方法的默认处理
            if (isAppHost(url)) {
                view.loadUrl(url, header);
            } else {
                view.loadUrl(url);
            }
            //返回true,表示你已经处理此次跳转请求
            return true;
        }
    }

    /**
     * Compares hosts case-insensitively. A link with no host, such as an about: or data: URI,
     * gives null and so returns false.
     */
    private boolean isAppHost(String link) {
        String host = Uri.parse(link).getHost();
        String appHost = Uri.parse(Constants.Host).getHost();
        return host != null && appHost != null && host.equalsIgnoreCase(appHost);
    }

    public class WebChromeClient extends android.webkit.WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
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

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // An older callback still pending is completed with null, which reports it as
            // cancelled, before the new one replaces it.
            if (mUploadMsgs != null) {
                mUploadMsgs.onReceiveValue(null);
            }
            mUploadMsgs = filePathCallback;
            // Returning true claims the file request, so the WebView waits for mUploadMsgs to be
            // answered.
            return true;
        }
    }

    /**
     * Toolbar back: steps back through page history, or finishes the host activity when none is
     * left.
     */
    public void back() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            _mActivity.finish();
        }
    }

    /**
     * 销毁WebView
     */
    public void destroy() {
        // Detaches the WebView from its parent before stopping and clearing it. Any Throwable from
        // destroy is swallowed, so teardown cannot crash onDestroyView.
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            try {
                webView.destroy();
            } catch (Throwable ex) {

            }
        }
    }

    /**
     * Fetches the trainee by club id and traineeId. A successful parse re-enters showQrDialog,
     * which now passes its null check. A response that parses to null ends the flow silently.
     */
    public void getTraineeInfo() {
        TraineeRequest.getInstance().getClubTraineeInfo(_mActivity, UserInfoManager.getInstance().getClubId(), traineeId, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // Skips the UI work when the host activity is gone or closing.
                if (_mActivity == null || _mActivity.isFinishing()) return;
                clubTraineeInfo = JsonUtils.object(t, ClubTraineeInfo.class);//获得学员信息
                if (clubTraineeInfo != null)
                    showQrDialog();
            }
        });
    }

    /**
     * The toolbar is hidden first but still configured below, so showing it later needs no further
     * setup.
     */
    public void initWidget() {
        toolbar.setVisibility(View.GONE);
        mBundle = getArguments();
        if (mBundle != null) {
            title = mBundle.getString(TITLE);
            if (!TextUtils.isEmpty(mBundle.getString(URL))) {
                url = mBundle.getString(URL);
            }
            if (!TextUtils.isEmpty(mBundle.getString(CUSTOM_HTML))) {
                customHtml = mBundle.getString(CUSTOM_HTML);
            }
            // getLong returns 0 for any missing id, and notifyUrl becomes null when NOTIFY_URL is
            // absent.
            traineeId = mBundle.getLong(TRAINEE_ID);
            notifyUrl = mBundle.getString(NOTIFY_URL);
            fromId = mBundle.getLong("fromId");
            toId = mBundle.getLong("toId");
            creatorId = mBundle.getLong("creatorId", 0);
            reportId = mBundle.getLong(REPORT_ID, 0);
            clubTraineeSampleDetailId = mBundle.getLong("clubTraineeSampleDetailId", 0);
        }
        toolbar.setBlackTheme();
        toolbar.getToolbar().setTitle(title);
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        // The menu is hidden unless the url contains "fms" or "staticEvaluate". In both of those
        // cases the add-case entry stays hidden.
        llMenu.setVisibility(View.GONE);
        if (url.contains("fms")) {
            llMenu.setVisibility(View.VISIBLE);
            llAddCase.setVisibility(View.GONE);
        } else if (url.contains("staticEvaluate")) {
            llMenu.setVisibility(View.VISIBLE);
            llAddCase.setVisibility(View.GONE);
        }
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        //支持自动适配
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        header = new HashMap<>();
        // The token is read once, here. Navigations keep sending this value until initWidget runs
        // again.
        header.put("X-AUTH-TOKEN", PreferUtils.getToken(AppContext.mCtx));//这里就是放置headers
        //页面内的链接继续在当前webview中带上headers加载
        webView.setWebViewClient(new webViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        // A non-empty url is loaded with the header. Otherwise customHtml is rendered directly as
        // UTF-8 HTML.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url, header);
        } else {
            webView.loadData(customHtml, "text/html", "UTF-8");
        }
        initClickListeners();
    }

    /**
     * Both entries forward to onViewClicked, which acts only on llShare.
     */
    private void initClickListeners() {
        binding.llAddCase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        binding.llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
    }

    /**
     * Requires clubTraineeInfo to be non-null, which showQrDialog and updateTraineeInfo both
     * ensure. The progress dialog shown here is dismissed in onFinish, whatever the result.
     */
    private void getQrCode() {
        showProgressDialog();
        TraineeRequest.getInstance().getTraineeQr(_mActivity, UserInfoManager.getInstance().getClubId(), clubTraineeInfo.getId(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);

                if (_mActivity == null || _mActivity.isFinishing()) return;
                // The raw response body t is passed on as the QR content.
                QrCodeActivity.getNewInstance(_mActivity, t, QrCodeActivity.WECHAT_LINK);
            }
        });
    }

    /**
     * Builds the prompt by putting title into the send_report string. Confirming the dialog calls
     * sendReport.
     */
    private void notifyUser() {
        UIHelper.create().getHintDialog(_mActivity, "", String.format(getString(R.string.send_report), title), new CallBack() {
            @Override
            public void finish(String pwd) {
                super.finish(pwd);
                sendReport();
            }
        });
    }

    /**
     * Sends the report to notifyUrl. A failure message containing 微信 goes to the QR/phone flow
     * instead of a toast. Empty or other messages are shown as an error toast.
     */
    private void sendReport() {
        showProgressDialog();
        TraineeRequest.getInstance().getSendDiffReport(_mActivity, notifyUrl, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, final String strMsg) {
                if (!TextUtils.isEmpty(strMsg)) {
                    if (strMsg.contains("微信")) {
                        showQrDialog();
                    } else {
                        ViewInject.toastError(strMsg);
                    }
                } else {
                    ViewInject.toastError(strMsg);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                ViewInject.toast("发送成功");
            }
        });
    }

    /**
     * Runs in steps: with no trainee it fetches one and returns, and getTraineeInfo calls back in.
     * With no phone it asks for one and saves it. Otherwise it goes straight to the QR code.
     */
    private void showQrDialog() {
        if (clubTraineeInfo == null) {
            getTraineeInfo();
            return;
        }
        if (TextUtils.isEmpty(clubTraineeInfo.getPhone())) {//先输入手机号
            UIHelper.create().getInputForPhoneDialog(_mActivity, "", "", new CallBack() {
                @Override
                public void finish(String phone) {
                    super.finish(phone);
                    // The phone is set on the local object before updateTraineeInfo sends that
                    // whole object.
                    clubTraineeInfo.setPhone(phone);
                    updateTraineeInfo();
                }
            });
        } else {
            getQrCode();//展示二维码
        }
    }

    /**
     * On success it broadcasts the updated trainee and fetches the QR code. On failure it reopens
     * the phone dialog with the rejected number and the error text, and each confirm tries again.
     */
    public void updateTraineeInfo() {
        TraineeRequest.getInstance().updateClubTraineeInfo(_mActivity, clubTraineeInfo, new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                EventBus.getDefault().post(new TraineeInfoUpdateEvent(clubTraineeInfo));
                getQrCode();
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                UIHelper.create().getInputForPhoneDialog(_mActivity, clubTraineeInfo.getPhone(), strMsg, new CallBack() {
                    @Override
                    public void finish(String phone) {
                        super.finish(phone);
                        clubTraineeInfo.setPhone(phone);
                        updateTraineeInfo();
                    }
                });
                // Cleared after the dialog already received the old number, so any later
                // showQrDialog asks for a phone again.
                clubTraineeInfo.setPhone("");
            }
        });
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == binding.llShare.getId()) {
            notifyUser();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The order matters: bindViews fills the fields that initWidget then uses.
        binding = WebviewBinding.inflate(inflater, container, false);
        bindViews();
        initWidget();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Posts the close event, destroys the WebView, then drops the binding, since its views
        // belong to the destroyed view hierarchy.
        EventBus.getDefault().post(new CloseFmsSelectTypeEvent());
        destroy();
        binding = null;
    }

    @Subscribe
    public void onEvent(SendReportEvent event) {
        // Sends the report again whenever a SendReportEvent is delivered to this fragment.
        sendReport();
    }
}
