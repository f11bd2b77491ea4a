/*
 * Shows a web page, or an inline HTML string, in a WebView under a toolbar whose title, confirm
 * button and bottom menu are chosen from the title and URL in the launch bundle. The static
 * getNewInstance overloads pack the title, URL, notify URL and ids into a Bundle, and initWidget
 * reads them back, sets up the WebView and loads the page. Loads of URLs on the app's own host
 * carry an X-AUTH-TOKEN header. On body-check comparison pages the menu saves or removes the
 * comparison as a case, tracked by creatorId and clubTraineeSampleDetailId, which getTraineeCase,
 * removeCase and the TraineeCaseTagEvent handler keep in step. Sharing sends a report through
 * notifyUrl and can fall back to a trainee phone and QR-code flow, while page file uploads wait in
 * mUploadMsgs until webViewChooseFile supplies a path.
 */
package com.tortelin.trainer.assistant.ui;

import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.base.BasePermissionActivity;
import com.tortelin.trainer.assistant.base.Constants;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.WebviewBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.body.TraineeBodyCheckSamplePoster;
import com.tortelin.trainer.assistant.domain.traineeCase.ClubTraineeSampleDetail;
import com.tortelin.trainer.assistant.events.SendReportEvent;
import com.tortelin.trainer.assistant.events.posture.CloseFmsSelectTypeEvent;
import com.tortelin.trainer.assistant.events.trainee.TraineeInfoUpdateEvent;
import com.tortelin.trainer.assistant.events.traineeCase.RefreshTraineeCaseListEvent;
import com.tortelin.trainer.assistant.events.traineeCase.TraineeCaseTagEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.BodyCheckRequest;
import com.tortelin.trainer.assistant.http.request.CertifiedTaskRequest;
import com.tortelin.trainer.assistant.http.request.PostureRequest;
import com.tortelin.trainer.assistant.http.request.TraineeCaseRequest;
import com.tortelin.trainer.assistant.http.request.TraineeRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.index.v3.IndexActivityV3;
import com.tortelin.trainer.assistant.ui.invite.InviteIndexActivity;
import com.tortelin.trainer.assistant.ui.trainee.TraineeAddActivity;
import com.tortelin.trainer.assistant.ui.trainee.TraineeListActivity;
import com.tortelin.trainer.assistant.ui.traineeCase.TraineeCaseShareActivity;
import com.tortelin.trainer.assistant.ui.traineeCase.TraineeCaseTagActivity;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebViewActivity extends BasePermissionActivity {

    /**
     * Bundle keys written by the getNewInstance overloads and read back in initWidget. The fromId,
     * toId, creatorId and clubTraineeSampleDetailId extras use inline string literals instead, and
     * both sides must spell them the same way.
     */
    public static String TITLE = "title";
    public static String URL = "url";
    public static String CUSTOM_HTML = "custom_html";
    public static String NOTIFY_URL = "notify_url";
    public static String TRAINEE_ID = "traineeId";
    public static String REPORT_ID = "reportId";
    public static String PHONE = "phone";

    /**
     * String.format templates. The %d slots take numeric ids and %s the login token, so
     * bodyCheckUrl needs two ids, the token and then a sample id. initWidget and onViewClicked
     * pick the menu from the path fragments of these templates ("bodycheck", "trainPrograme",
     * "fms", "staticEvaluate", "customTest"), so renaming a path changes the behaviour.
     */
    public static String bodyCheckUrl = Constants.Host + "/web/bodycheck/diff/%d/%d?token=%s&sampleId=%d";
    public static String trainProgrammeUrl = Constants.Host + "/web/trainPrograme/%d?token=%s";
    public static String agreementUrl = Constants.Host + "/agreement";
    public static String fmsUrl = Constants.Host + "/web/fms/report/%d?token=%s";
    public static String staticEvaluateUrl = Constants.Host + "/web/staticEvaluate/diff/%d?token=%s";
    public static String customTestEvaluateUrl = Constants.Host + "/web/customTest/%d?token=%s";

    WebView webView;

    TextView tvConfirm;
    TextView tvCollect;

    ProgressBar progressbar;
    ImageView ivCollect;
    ImageView ivNotify;

    CustomToolBar toolbar;

    LinearLayout llMenu;
    LinearLayout llShare;
    LinearLayout llAddCase;

    String title;
    /**
     * Starts empty rather than null, so the contains() checks work when no URL extra is given. In
     * that case customHtml is loaded instead.
     */
    String url="";


    String customHtml="";
    String notifyUrl = "";

    /**
     * These ids stay 0 when the bundle lacks them, and 0 means "absent" throughout. A non-zero
     * creatorId means the comparison is saved as a case.
     */
    private long traineeId;
    private long reportId;
    private long fromId;
    private long toId;
    private long creatorId;

    /**
     * Id of the saved case record. It is 0 while unsaved or not yet looked up. getTraineeCase and
     * the tag-event save set it, and removeCase resets it.
     */
    long clubTraineeSampleDetailId=0;

    /**
     * Loaded lazily by getTraineeInfo the first time showQrDialog runs. The phone dialogs edit it
     * in memory before it is sent back to the server.
     */
    ClubTraineeInfo clubTraineeInfo;
    Bundle mBundle;
    /**
     * Built once in initWidget and reused by every host-URL load, including link navigations in
     * webViewClient.
     */
    Map<String,String> header;
    //声明mUploadMsgs为全局变量
    private ValueCallback<Uri[]> mUploadMsgs;

    private WebviewBinding binding;

    @Override
    public void setRootView() {
        // bindViews copies the binding's views into the fields that initWidget, the listeners and
        // the callbacks use, so those fields stay null until it has run.
        binding = WebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        bindViews();
    }


    /**
     * Runs on the posting thread (default thread mode). It sends the report directly, without the
     * confirmation dialog that notifyUser shows.
     */
    @Subscribe
    public void onEvent(SendReportEvent event) {
        sendReport();
    }

    /**
     * Intent: 获取实例
     *
     * @param activity     ：context
     * @param title        : 页面标题
     * @param url          : 目标页面URL
     * @param traineeId         : 用户ID
     * @param notifyUrl       : 发送通知链接
     */
    public static void getNewInstance(Activity activity, String title, String url,  String notifyUrl,long traineeId
            ) {
        // The trainee id is later used by getTraineeInfo and by the poster and case-share screens.
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putString(URL, url);
        bundle.putString(NOTIFY_URL, notifyUrl);
        bundle.putLong(TRAINEE_ID, traineeId);

        ((BaseActivity) activity).showActivity(activity, WebViewActivity.class, bundle);
    }
    /**
     * Adds reportId, which getStaticEvaluateShareLink needs to request the static-evaluation
     * comparison QR code.
     */
    public static void getNewInstance(Activity activity, String title, String url,  String notifyUrl,long traineeId, long reportId
    ) {
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putString(URL, url);
        bundle.putString(NOTIFY_URL, notifyUrl);
        bundle.putLong(TRAINEE_ID, traineeId);
        bundle.putLong(REPORT_ID, reportId);

        ((BaseActivity) activity).showActivity(activity, WebViewActivity.class, bundle);
    }

    /**
     * fromId and toId identify the two reports being compared. getTraineeCase, getPoster and the
     * case save all query by this pair.
     */
    public static void getNewInstance(Activity activity, String title, String url,  String notifyUrl,long fromId, long toId,long traineeId
    ) {
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putString(URL, url);
        bundle.putString(NOTIFY_URL, notifyUrl);
        bundle.putLong("fromId", fromId);
        bundle.putLong("toId", toId);
        bundle.putLong(TRAINEE_ID, traineeId);

        ((BaseActivity) activity).showActivity(activity, WebViewActivity.class, bundle);
    }


    /**
     * With a creatorId but no sample id, getTraineeCase still asks the server so that it can fill
     * in clubTraineeSampleDetailId.
     */
    public static void getNewInstance(Activity activity, String title, String url,  String notifyUrl,long fromId, long toId,long traineeId,long creatorId
    ) {
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putString(URL, url);
        bundle.putString(NOTIFY_URL, notifyUrl);
        bundle.putLong("fromId", fromId);
        bundle.putLong("toId", toId);
        bundle.putLong(TRAINEE_ID, traineeId);
        bundle.putLong("creatorId", creatorId);

        ((BaseActivity) activity).showActivity(activity, WebViewActivity.class, bundle);
    }
    /**
     * Passing both creatorId and clubTraineeSampleDetailId as non-zero lets getTraineeCase skip
     * the server lookup entirely.
     */
    public static void getNewInstance(Activity activity, String title, String url,  String notifyUrl,long fromId, long toId,long traineeId,long creatorId,long clubTraineeSampleDetailId
    ) {
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putString(URL, url);
        bundle.putString(NOTIFY_URL, notifyUrl);
        bundle.putLong("fromId", fromId);
        bundle.putLong("toId", toId);
        bundle.putLong(TRAINEE_ID, traineeId);
        bundle.putLong("creatorId", creatorId);
        bundle.putLong("clubTraineeSampleDetailId", clubTraineeSampleDetailId);

        ((BaseActivity) activity).showActivity(activity, WebViewActivity.class, bundle);
    }

    @Override
    public void initWidget() {
        super.initWidget();

        // URL and custom HTML are overwritten only when non-empty, so their "" defaults survive.
        // notifyUrl is assigned as given, even when it is null.
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            title = mBundle.getString(TITLE);
            if (!TextUtils.isEmpty(mBundle.getString(URL))) {
                url = mBundle.getString(URL);
            }
            if (!TextUtils.isEmpty(mBundle.getString(CUSTOM_HTML))) {
                customHtml= mBundle.getString(CUSTOM_HTML);
            }
            traineeId = mBundle.getLong(TRAINEE_ID);
            notifyUrl = mBundle.getString(NOTIFY_URL);
            fromId=mBundle.getLong("fromId");
            toId=mBundle.getLong("toId");
            creatorId=mBundle.getLong("creatorId",0);
            reportId=mBundle.getLong(REPORT_ID,0);
            clubTraineeSampleDetailId=mBundle.getLong("clubTraineeSampleDetailId",0);

        }
        toolbar.setBlackTheme();
        toolbar.getToolbar().setTitle(title);

        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });

        // The title selects the confirm button. "活动详情" (activity details) gets an invite button
        // and records a click statistic. A title containing "任务网页" (task page) has that marker
        // removed from the displayed title and gets "去完成" (go complete). "版本说明" (version notes)
        // gets "去体验". For example, "身体测试任务网页" displays "身体测试" with a "去完成" button. onViewClicked()
        // matches the same strings, so they must change together.
        if(title.equals("活动详情")){
            clickStatistic();
            tvConfirm.setVisibility(View.VISIBLE);
            tvConfirm.setText("邀请好友");
        }else if(title.contains("任务网页")){
            toolbar.getToolbar().setTitle(title.replace("任务网页",""));
            tvConfirm.setVisibility(View.VISIBLE);
            tvConfirm.setText("去完成");
        }else if(title.contains("版本说明")){
            tvConfirm.setVisibility(View.VISIBLE);
            tvConfirm.setText("去体验");
        }

        // The menu is hidden by default, and only the report-page branches below show it again.
        llMenu.setVisibility(View.GONE);

        // The first matching substring wins, so a URL containing both "bodycheck" and "fms" gets
        // the body-check menu. For kancloud pages a logo is set, and toolbar child 3 gets a
        // listener that finishes the page outright, without walking the web history the way back()
        // does.
        if(url.contains("kancloud")){
            toolbar.getToolbar().setLogo(R.drawable.toolbar_delete);
            toolbar.getToolbar().getChildAt(3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aty.finish();
                }
            });
            toolbar.getToolbar().setTitleMarginStart(DensityUtils.dip2px(aty,15));

            llMenu.setVisibility(View.GONE);
        }else if(url.contains("bodycheck")){
            llMenu.setVisibility(View.VISIBLE);
            getTraineeCase();


            tvConfirm.setVisibility(View.VISIBLE);
            tvConfirm.setText("生成对比海报");
        }else if(url.contains("trainPrograme")){
            llMenu.setVisibility(View.VISIBLE);
            llAddCase.setVisibility(View.GONE);

        }else if(url.contains("fms")){
            llMenu.setVisibility(View.VISIBLE);
            llAddCase.setVisibility(View.GONE);
        }else if(url.contains("staticEvaluate")||url.contains("customTest")){
            llMenu.setVisibility(View.VISIBLE);
            llAddCase.setVisibility(View.GONE);

        }else{
            llAddCase.setVisibility(View.GONE);
        }

        pageTitle = title;

        webView.getSettings().setBlockNetworkImage(false);    // 解决图片不显示
        webView.getSettings().setJavaScriptEnabled(true);    // 是否允许执行js
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(true);         // 允许访问文件
        webView.getSettings().setLoadWithOverviewMode(true);    //适应屏幕，自动缩放


        // The application cache lives under the app's private files directory.
        String appCachePath = this.getFilesDir().getAbsolutePath() + "cache/";
        webView.getSettings().setAppCachePath(appCachePath);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);


        // Mode 0 is WebSettings.MIXED_CONTENT_ALWAYS_ALLOW, which lets an https page load http
        // resources. The setter exists only from Lollipop on, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 设置是否启用http or https 混合请求
            webView.getSettings().setMixedContentMode(0);
        }

        // The token is read once here, so a token that changes later is not seen by this page
        // until it is reopened.
        header = new HashMap<>();
        header.put("X-AUTH-TOKEN", PreferUtils.getToken(aty));
        // webViewClient keeps every link inside this WebView and re-attaches the header.
        // WebChromeClient drives the progress bar and the file chooser.
        webView.setWebViewClient(new webViewClient());
        webView.setWebChromeClient(new WebChromeClient());

        // A non-empty URL takes priority over customHtml. The token header is attached only when
        // isHostUrl matches.
        if (!TextUtils.isEmpty(url)) {

            if (isHostUrl(url)) {
                webView.loadUrl(url, header);
            } else {
                webView.loadUrl(url);
            }
        } else{
            webView.loadData(customHtml, "text/html", "UTF-8");
        }


        initClickListeners();
    }

    /**
     * Compares only the scheme and host, case-insensitively, against Constants.Host; port and path
     * are ignored. For example, the same host over http when Host is https returns false, so no
     * token is sent. A relative or unparsable URL has a null host and also returns false.
     */
    private static boolean isHostUrl(String target) {
        if (TextUtils.isEmpty(target)) {
            return false;
        }
        Uri base = Uri.parse(Constants.Host);
        Uri uri = Uri.parse(target);
        return base.getHost() != null
                && base.getHost().equalsIgnoreCase(uri.getHost())
                && base.getScheme() != null
                && base.getScheme().equalsIgnoreCase(uri.getScheme());
    }

    /**
     * Add-case and share go through onViewClicked(View), which switches on the view id. The
     * confirm text uses the no-argument overload, which decides from the title and URL.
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
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked();
            }
        });
    }

    /**
     * Opens the tag picker. The case itself is saved only when a TraineeCaseTagEvent reaches
     * onEvent in this class.
     */
    private void addCase() {

        showActivity(aty, TraineeCaseTagActivity.class);

    }

    /**
     * Waits for a global layout so llShare has its final size and position before the guide is
     * anchored to it. The listener removes itself first, so the guide is started once.
     */
    private void showShareGuide(String hint){
        llShare.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                llShare.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                startTarget(R.layout.target_share, llShare, hint, 50);
            }
        });
    }

    /**
     * Passes a null callback, so the response is ignored.
     */
    private void clickStatistic() {
        CertifiedTaskRequest.getInstance().clickStatistic(aty, null);

    }

    /**
     * A non-zero creatorId means the comparison is already saved. Only its creator or a club admin
     * keeps the remove action; everyone else loses add and share. With no creatorId or no sample
     * id, the server is asked by fromId/toId. A result with a creator marks the comparison as saved
     * and stores its ids. A result without one hides add and share.
     */
    private void getTraineeCase(){
        if(creatorId!=0){
            if(creatorId!=UserInfoManager.getInstance().getUserInfo().getTrainer().getId()&&!UserInfoManager.getInstance().getClub().isAdmin()){
                llAddCase.setVisibility(View.GONE);
                llShare.setVisibility(View.GONE);
            }else{
                ivCollect.setImageResource(R.mipmap.ic_remove_case);
                tvCollect.setText(R.string.remove_case);
                llAddCase.setBackgroundResource(R.drawable.shape_black_alpha_50);
            }
        }
        // Either id being 0 triggers the lookup. For example, creatorId 7 with sample id 0 still
        // queries, just to recover the record id.
        if(creatorId==0||clubTraineeSampleDetailId==0){

            TraineeCaseRequest.getInstance().getReportDiffSample(aty, fromId, toId,new HttpCallBack() {
                @Override
                public void onSuccess(String t) {
                    super.onSuccess(t);
                    if(ivCollect==null){
                        return;
                    }
                    ClubTraineeSampleDetail caseDetail= JsonUtils.object(t,ClubTraineeSampleDetail.class);
                    if(caseDetail!=null){
                        // getCreatorId is compared with null, so a detail without a creator counts
                        // as unsaved, and add and share are hidden.
                        if(caseDetail.getCreatorId()!=null){
                            ivCollect.setImageResource(R.mipmap.ic_remove_case);
                            tvCollect.setText(R.string.remove_case);
                            llAddCase.setBackgroundResource(R.drawable.shape_black_alpha_50);

                            creatorId=caseDetail.getCreatorId();
                            clubTraineeSampleDetailId=caseDetail.getId();
                        }else{
                            llAddCase.setVisibility(View.GONE);
                            llShare.setVisibility(View.GONE);

                        }
                    }
                }
            });
        }

    }


    /**
     * @Title: getTraineeInfo
     * @Description: 获取会员信息
     */
    public void getTraineeInfo() {


        // Fetches the trainee for the current club. On success it calls showQrDialog again, which
        // now finds clubTraineeInfo set and moves on to the phone check. A response that parses to
        // null stops the chain silently.
        TraineeRequest.getInstance().getClubTraineeInfo(aty, UserInfoManager.getInstance().getClubId(),
                traineeId, new HttpCallBack() {
                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }

                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);

                        if (aty != null && !aty.isFinishing()) {

                            clubTraineeInfo = JsonUtils.object(t, ClubTraineeInfo.class);
                            if (clubTraineeInfo != null) {
                                showQrDialog();
                            }
                        }
                    }



                });



    }


    private void notifyUser() {


        // The send_report text is formatted with the page title. Confirming calls sendReport;
        // dismissing sends nothing.
        UIHelper.create().getHintDialog(aty, "", String.format(getString(R.string.send_report), title),
                new CallBack() {
                    @Override
                    public void finish(String dateStr) {
                        super.finish(dateStr);

                        sendReport();
                    }
                });
    }

    /**
     * The progress dialog shown here is dismissed in onFinish, which runs whether the request
     * succeeds or fails.
     */
    private void sendReport() {
        showProgressDialog();
        TraineeRequest.getInstance().getSendDiffReport(aty, notifyUrl, new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);

                ViewInject.toast("发送成功");

            }

            @Override
            public void onFailure(int errorNo, String error) {

                if (!TextUtils.isEmpty(error)) {
                    // An error message mentioning "微信" (WeChat) switches to the QR-code flow
                    // instead of showing a toast. Any other error, including an empty one, is
                    // shown as an error toast.
                    if (error.contains("微信")) {

                        showQrDialog();
                    } else {

                        ViewInject.toastError(error);

                    }
                } else {

                    ViewInject.toastError(error);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

        });
    }

    /**
     * A three-step chain. With no trainee info, it fetches the info and re-enters this method.
     * With no phone, it asks for one and saves it through updateTraineeInfo, which then calls
     * getQrCode. Otherwise it fetches the QR code directly.
     */
    private void showQrDialog() {
        if (clubTraineeInfo == null) {
            getTraineeInfo();
        } else {
            if (TextUtils.isEmpty(clubTraineeInfo.getPhone())) {

                UIHelper.create().getInputForPhoneDialog(aty, "", "", new CallBack() {
                    @Override
                    public void finish(String arg) {
                        super.finish(arg);

                        clubTraineeInfo.setPhone(arg);
                        updateTraineeInfo();
                    }

                });
            } else {

                getQrCode();
            }
        }
    }

    /**
     * On success both ids go back to 0, so the next add-case tap adds the case again instead of
     * offering removal. The list refresh event is posted after the UI is reset.
     */
    private void removeCase(){

        showProgressDialog();
        TraineeCaseRequest.getInstance().removeReportDiffSample(aty, clubTraineeSampleDetailId, new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if(ivCollect==null){
                    return;
                }
                    ViewInject.toast("已从案例库中移除");

                    clubTraineeSampleDetailId=0;
                    creatorId=0;
                    ivCollect.setImageResource(R.mipmap.ic_add_white_small);
                    tvCollect.setText(R.string.add_case);
                    llAddCase.setBackgroundResource(R.drawable.selectable_blue_btn_50);
                    EventBus.getDefault().post(new RefreshTraineeCaseListEvent());

            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }
        });
    }

    /**
     * Builds a poster for an unsaved comparison from the fromId/toId pair, and hands the parsed
     * poster to the share screen.
     */
    private void getPoster(){
        showProgressDialog();
        BodyCheckRequest.getInstance().getPoster(aty, fromId, toId, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                TraineeBodyCheckSamplePoster poster=JsonUtils.object(t,TraineeBodyCheckSamplePoster.class);

                TraineeCaseShareActivity.getNewInstance(aty,poster,traineeId);

            }
        });
    }


    /**
     * @Title: getQrCode
     * @Description: 获取会员二维码
     */
    private void getQrCode() {

        showProgressDialog();

        // Reads clubTraineeInfo.getId(), so clubTraineeInfo must already be loaded; showQrDialog
        // ensures this. The raw response body is passed on as the QR link.
        TraineeRequest.getInstance().getTraineeQr(aty, UserInfoManager.getInstance().getClubId(),
                clubTraineeInfo.getId(), new HttpCallBack() {
                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);

                        if (aty != null && !aty.isFinishing()) {

                            QrCodeActivity.getNewInstance(aty, t,QrCodeActivity.WECHAT_LINK);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dialogDismiss();
                    }
                });
    }


    /**
     * @Title: getStaticEvaluateShareLink
     * @Description: 获取静态评估对比分享二维码
     */
    private void getStaticEvaluateShareLink() {

        showProgressDialog();

        // Uses the reportId passed to the six-argument getNewInstance, which is 0 if another
        // overload was used.
        PostureRequest.getInstance().getStaticEvaluateDiffQr(aty,  reportId,  new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);



                    QrCodeActivity3.getNewInstance(aty,t);

            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }
        });
    }
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_add_case:

                // Removal is offered only for a saved case owned by this trainer or viewed by a
                // club admin. Everyone else gets addCase, although getTraineeCase already hides
                // the button for non-owners of a saved case.
                if(creatorId!=0&&(creatorId==UserInfoManager.getInstance().getUserInfo().getTrainer().getId()||UserInfoManager.getInstance().getClub().isAdmin())){
                    UIHelper.create().getHintDialog(aty,"", "是否从案例库移除", new CallBack() {
                        @Override
                        public void finish(String content) {
                            super.finish(content);

                            removeCase();
                        }
                    });

                }else{
                    addCase();
                }

                break;

            case R.id.ll_share:



                // Only static-evaluation pages share through a QR code. All other pages, custom
                // tests included, send the report through notifyUrl after confirmation.
                if(url.contains("staticEvaluate")){
                    getStaticEvaluateShareLink();

                }else{
                    notifyUser();
                }


            break;



        }
    }

    /**
     * The checks run in this order: exact title, version notes, the "去完成" button text, the
     * body-check URL, and finally feedback. A body-check page whose title matches an earlier
     * branch never reaches the poster. For example, "体测对比任务网页" opens the trainee list in BODY
     * mode.
     */
    public void onViewClicked() {
        if(title.equals("活动详情")){

            skipActivity(aty, InviteIndexActivity.class);

        }else if(title.contains("版本说明")){

            skipActivity(aty, ChangeVersionActivity.class);

        }else if(tvConfirm.getText().toString().equals("去完成")){
            if(title.contains("添加和关联客户")){
                TraineeAddActivity.getNewInstance(aty, false);
            }else if(title.contains("身体测试")){
                TraineeListActivity.getNewInstance(aty,TraineeListActivity.BODY);
            }else if(title.contains("体测对比")){
                TraineeListActivity.getNewInstance(aty,TraineeListActivity.BODY);
            }else if(title.contains("训练方案")){
                TraineeListActivity.getNewInstance(aty,TraineeListActivity.TRAINING_PROGRAMME);
            }else if(title.contains("训练计划和训练课")){
                TraineeListActivity.getNewInstance(aty,TraineeListActivity.TRAINING_WORKOUT);
            }else if(title.contains("完成上课")){
                TraineeListActivity.getNewInstance(aty,TraineeListActivity.TRAINING_WORKOUT);
            }
            // Closes this page after any "去完成" tap, even when no title branch matched.
            finish();
        }else if(url.contains("bodycheck")){
            // An unsaved comparison gets a freshly generated poster. A saved one shares the
            // existing case record by its id.
            if(creatorId==0){
                getPoster();
            }else{
                TraineeCaseShareActivity.getNewInstance(aty,clubTraineeSampleDetailId,traineeId);
            }

        }else{
            showActivity(aty, FeedBackActivity.class);
        }

    }
    /**
     * 点击返回时返回到App主页
     */
    public void back() {
        // Walks the web history first. Once that is exhausted, it opens IndexActivityV3 if it is
        // not already on KJActivityStack, then finishes, so closing the page does not leave the
        // task without the home screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            if(KJActivityStack.create().findActivity(IndexActivityV3.class)==null){
                showActivity(aty, IndexActivityV3.class);
            }
            this.finish();
        }
    }

    /**
     * 销毁 webview
     */
    @Override
    public void destroy() {
        // Detaches the WebView from its parent before stopping and destroying it. Any Throwable
        // thrown by destroy is swallowed so teardown cannot break onDestroy.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Posted on every destroy of this page, whatever URL it showed.
        EventBus.getDefault().post(new CloseFmsSelectTypeEvent());
        destroy();
    }

    public void updateTraineeInfo() {

        // On failure, the phone dialog reopens pre-filled with the rejected phone and the server
        // error, and this retries until it succeeds. The in-memory phone is cleared afterwards
        // (the dialog already holds the old value), so if the user abandons the dialog, the next
        // showQrDialog asks again.
        TraineeRequest.getInstance().updateClubTraineeInfo(aty, clubTraineeInfo,
                new HttpCallBack() {
                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);


                        // Lets other screens pick up the new phone before the QR code is
                        // requested.
                        EventBus.getDefault().post(new TraineeInfoUpdateEvent(clubTraineeInfo));

                        getQrCode();

                    }

                    @Override
                    public void onFailure(int errorNo, String error) {

                        UIHelper.create().getInputForPhoneDialog(aty, clubTraineeInfo.getPhone(), error, new CallBack() {
                            @Override
                            public void finish(String arg) {
                                super.finish(arg);

                                clubTraineeInfo.setPhone(arg);
                                updateTraineeInfo();
                            }

                        });
                        clubTraineeInfo.setPhone("");
                    }
                });

    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    public class WebChromeClient extends android.webkit.WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // 100 hides the bar. Any lower value shows it again, so a new navigation brings the
            // bar back.
            if (newProgress == 100) {
                progressbar.setVisibility(View.GONE);

            } else {
                if (progressbar.getVisibility() == View.GONE)
                    progressbar.setVisibility(View.VISIBLE);
                progressbar.setProgress(newProgress);

            }
            super.onProgressChanged(view, newProgress);
        }


        // 网页选择文件时的回调
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Only one chooser callback is kept at a time. A pending one is answered with null,
            // cancelling it, so that page is not left waiting. Returning true tells WebView that
            // the app handles the selection.
            if (mUploadMsgs != null) {
                mUploadMsgs.onReceiveValue(null);
            }
            mUploadMsgs = filePathCallback;
            chooseAlbumPhoto();

            return true;
        }
    }

    // Web视图
    class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String loadingUrl) {
            // 在当前的webview中跳转到新的URL,本站页面重新加上表头内容
            if (isHostUrl(loadingUrl)) {
                // Loading the URL manually and returning true keeps every navigation in this
                // WebView. Custom headers passed to loadUrl apply only to that request, so host
                // pages need the header again on each link.
                view.loadUrl(loadingUrl, header);
            } else {
                view.loadUrl(loadingUrl);
            }

            return true;
        }

    }

    /**
     * Wraps the picked path as a file Uri and answers the page once. The field is cleared so a
     * later pick with no pending request does nothing.
     */
    @Override
    public void webViewChooseFile(String path) {

        if (mUploadMsgs != null) {
            Uri uri = Uri.fromFile(new File(path));
            mUploadMsgs.onReceiveValue(new Uri[]{uri});
            mUploadMsgs = null;

        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TraineeCaseTagEvent event) {

        // Runs on the main thread (ThreadMode.MAIN), so the Handler uses the main looper. The save
        // is deferred by 150 ms.
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {

            @Override
            public void run() {
                showProgressDialog();
                TraineeCaseRequest.getInstance().saveReportDiffSample(aty, event.getTags(),fromId,toId,event.getShareState(), new HttpCallBack() {
                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        if(ivCollect==null){
                            return;
                        }
                        // The response body is the new record id; a non-numeric body makes
                        // Long.parseLong throw NumberFormatException. The current trainer becomes
                        // creatorId, so the add-case button now offers removal.
                        clubTraineeSampleDetailId=Long.parseLong(t);
                        creatorId=UserInfoManager.getInstance().getUserInfo().getTrainer().getId();
                        ivCollect.setImageResource(R.mipmap.ic_remove_case);
                        tvCollect.setText(R.string.remove_case);
                        llAddCase.setBackgroundResource(R.drawable.shape_black_alpha_50);

                        ViewInject.toast("已添加至案例库");

                        EventBus.getDefault().post(new RefreshTraineeCaseListEvent());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dialogDismiss();
                    }
                });

            }

        };

        handler.postDelayed(runnable, 150);

    }

    /**
     * Must run before anything reads these fields, since every view reference in the class comes
     * from here.
     */
    private void bindViews() {
        WebviewBinding binding = this.binding;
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
}
