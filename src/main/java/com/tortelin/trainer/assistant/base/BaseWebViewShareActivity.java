/*
 * Base activity for web report pages: it loads an authenticated page, shows loading progress, and
 * lets the user share, save or send a screenshot of that page. A subclass hands over its views
 * through bindShareViews, sets url, and then calls setWebView, which attaches the token header and
 * installs both clients. share turns a dialog choice into a WeChat share of viewShot, a saved PNG,
 * or a report notification. If sending a report fails with an error mentioning WeChat, a chain
 * starts: fetch the trainee if missing, ask for a phone if it is empty, update the trainee, then
 * fetch a QR code and open QrCodeActivity.
 */
package com.tortelin.trainer.assistant.base;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.material.ClubMaterial;
import com.tortelin.trainer.assistant.domain.material.PosterMaterial;
import com.tortelin.trainer.assistant.enums.ClubMaterialPosterType;
import com.tortelin.trainer.assistant.events.trainee.TraineeInfoUpdateEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.FileUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.MaterialRequest;
import com.tortelin.trainer.assistant.http.request.TraineeRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.QrCodeActivity;
import com.tortelin.trainer.assistant.ui.index.v3.IndexActivityV3;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.PhotoUtils;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * app WebView中带有分享功能的活动的父类
 */
public class BaseWebViewShareActivity extends BaseActivity {
    /**
     * Stays null until bindShareViews runs, and most methods here dereference it without checking,
     * so views must be bound before setWebView, back or viewShot.
     */
    public WebView webView;

    /**
     * This is both the page that setWebView loads and the origin base for isSameOrigin; while it
     * is empty, isSameOrigin returns false and no navigation gets the token header.
     */
    public String url = "";

    /**
     * Sent unchanged to getSendDiffReport by sendReport.
     */
    public String notifyUrl = "";

    public String title;

    public long reportId;

    public View vBottom;

    public View vTitle;

    public ConstraintLayout clBottom;

    public ImageView ivBottom;

    public TextView tvReportTitle;

    /**
     * getTraineeInfo uses this to fetch clubTraineeInfo, so it must be set before the QR flow can
     * get past the lookup.
     */
    public long traineeId;

    public ProgressBar progressbar;

    public Bundle mBundle;

    /**
     * Null here is the signal that makes showQrDialog fetch the trainee first; it becomes null
     * again if the fetched JSON does not parse.
     */
    public ClubTraineeInfo clubTraineeInfo;

    @Override
    public void setRootView() {

    }

    /**
     * clubTraineeInfo must be non-null here. The progress dialog is dismissed in onFinish, so it
     * closes whether the request succeeds or fails.
     */
    private void getQrCode() {
        showProgressDialog();
        TraineeRequest.getInstance().getTraineeQr(aty, UserInfoManager.getInstance().getClubId(), clubTraineeInfo.getId(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                // The request can finish after the activity has closed, so the QR screen opens
                // only while the activity is still alive.
                if (aty!=null && !aty.isFinishing()){
                    QrCodeActivity.getNewInstance(aty,s,QrCodeActivity.WECHAT_LINK);
                }
            }
        });
    }

    /**
     * Checks the preconditions of getQrCode in order: a trainee record first, then a phone number,
     * and only then the QR request.
     */
    private void showQrDialog() {
        if(clubTraineeInfo == null){
            // getTraineeInfo calls this method again after a successful parse, so the flow resumes
            // from here; if the fetch fails, nothing further happens.
            getTraineeInfo();
            return;
        } else if (TextUtils.isEmpty(clubTraineeInfo.getPhone())) {
            UIHelper.create().getInputForPhoneDialog(aty, "", "", new CallBack() {
                @Override
                public void finish(String mobile) {
                    super.finish(mobile);
                    // The phone is stored before updateTraineeInfo sends the whole record, and
                    // that update fetches the QR code once it succeeds.
                    clubTraineeInfo.setPhone(mobile);
                    updateTraineeInfo();
                }
            });
        } else {
            getQrCode();
        }

    }

    /**
     * 处理web页面的返回
     */
    public void back() {

        // Page history is used up before the activity closes.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            // If no IndexActivityV3 is in the stack, it is started first so that finishing does
            // not leave the app without its home screen.
            if (KJActivityStack.create().findActivity(IndexActivityV3.class) == null) {
                showActivity(aty, IndexActivityV3.class);
            }
            finish();
        }
    }

    /**
     * 传递过来的一些页面控件
     */
    protected void bindShareViews(ProgressBar progressbar, WebView webView, View vBottom, View vTitle, ConstraintLayout clBottom, ImageView ivBottom, TextView tvReportTitle) {
        this.progressbar = progressbar;
        this.webView = webView;
        this.vBottom = vBottom;
        this.vTitle = vTitle;
        this.clBottom = clBottom;
        this.ivBottom = ivBottom;
        this.tvReportTitle = tvReportTitle;
    }

    /**
     * 销毁Webview，释放资源
     */
    @Override
    public void destroy() {
        if (webView != null) {
            // The view is detached from its parent before it is torn down.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }

            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();

            // Any Throwable from destroy is swallowed, so cleanup never crashes the activity.
            try {
                webView.destroy();
            } catch (Throwable ex) {

            }
        }
    }

    /**
     * 获取体态评估报告底部图片
     */
    public void getBottomPoster() {
        MaterialRequest.getInstance().getPosterList(aty, ClubMaterialPosterType.BodyCheckSampleBottom.value(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // The response can arrive before views are bound or after they are released, so it
                // is dropped when ivBottom is missing.
                if (ivBottom == null) return;
                PosterMaterial posterMaterial = JsonUtils.object(t, PosterMaterial.class);
                if (posterMaterial == null) return;
                ConstraintLayout.LayoutParams ivBottomParam = (ConstraintLayout.LayoutParams) ivBottom.getLayoutParams();
                // Height is width / 5.333, cast down; for example, a width of 1080 gives 202 px.
                // If the view has not been laid out yet, getWidth is 0, so the height is 0.
                ivBottomParam.height = (int) (ivBottom.getWidth() / 5.333);
                ivBottom.setLayoutParams(ivBottomParam);

                ConstraintLayout.LayoutParams clParam = (ConstraintLayout.LayoutParams) clBottom.getLayoutParams();
                // The bottom container takes the same height as the image so it wraps the poster
                // exactly.
                clParam.height = ivBottomParam.height;
                clBottom.setLayoutParams(clParam);

                boolean isBottomImgDetailed = false;
                // Only the first material marked as the default poster is shown; the rest are
                // ignored.
                for (ClubMaterial material : posterMaterial.getMaterials()) {
                    if (material.getDefaultPoster()) {
                        isBottomImgDetailed = true;
                        ImageUtils.loadUrl(material.getResourceUrl(), ivBottom);
                        break;
                    }
                }
                if (!isBottomImgDetailed) {
                    vBottom.setVisibility(View.GONE);
                } else {
                    vBottom.setVisibility(View.VISIBLE);
                    // This cast needs the WebView's parent to be a RelativeLayout with a sibling
                    // of id v_bottom; otherwise it throws ClassCastException.
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) webView.getLayoutParams();
                    params.addRule(RelativeLayout.ABOVE, R.id.v_bottom);
                    webView.setLayoutParams(params);
                }
            }
        });
    }


    @Override
    public void initData() {
        super.initData();

    }

    /**
     * 发送报告和通知
     */
    public void notifyUser() {
        // pageTitle is formatted into the confirmation text, and the report is sent only when the
        // user confirms.
        UIHelper.create().getHintDialog(aty, "", String.format(getString(R.string.send_report), pageTitle), new CallBack() {
            @Override
            public void finish(String psString) {
                super.finish(psString);
                sendReport();
            }
        });
    }

    public void sendReport() {
        showProgressDialog();
        TraineeRequest.getInstance().getSendDiffReport(aty, notifyUrl, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (!TextUtils.isEmpty(strMsg)) {
                    // An error text that contains the word for WeChat starts the phone and QR flow
                    // instead of a toast.
                    if (strMsg.contains("微信")) {
                        showQrDialog();
                    } else
                        ViewInject.toastError(strMsg);
                } else ViewInject.toastError(strMsg);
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
     * Needs webView and url to be set. Any later navigation goes through webViewClient, which
     * reuses the header map built here.
     */
    public void setWebView() {
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(true);

        webView.getSettings().setLoadWithOverviewMode(true);
        String appCachePath = this.getFilesDir().getAbsolutePath() + "cache/";
        webView.getSettings().setAppCachePath(appCachePath);
        webView.getSettings().setAppCacheEnabled(true);// 允许缓存
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);// 设置了自动播放
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);

        // Hardware layer rendering is turned on only for URLs that contain "fms".
        if (url.contains("fms")) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }

        // setMixedContentMode exists only from Lollipop, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.LOAD_DEFAULT);
        }

        // The map is rebuilt on every call from the token stored at that moment; the client below
        // uses this map for later same-origin loads.
        header = new HashMap<>();
        header.put("X-AUTH-TOKEN", PreferUtils.getToken(aty));
        webView.setWebViewClient(new webViewClient());

        webView.setWebChromeClient(new WebChromeClient());

        webView.loadUrl(url, header);
    }

    public Map<String, String> header;

    /**
     * Every navigation is loaded in this same WebView (the method returns true), and the auth
     * header is attached only when the target matches the origin of url.
     */
    public class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (isSameOrigin(url)) {
                view.loadUrl(url, header);
            } else {
                view.loadUrl(url);
            }
            return true;
        }
    }

    private boolean isSameOrigin(String target) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(target)) return false;
        Uri base = Uri.parse(url);
        Uri other = Uri.parse(target);
        return base.getHost() != null
                && base.getHost().equalsIgnoreCase(other.getHost())
                && base.getScheme() != null
                && base.getScheme().equalsIgnoreCase(other.getScheme())
                && base.getPort() == other.getPort();
    }

    public class WebChromeClient extends android.webkit.WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar hides; any lower value shows it again and updates it, so it reappears
            // when a new page starts loading.
            if (newProgress == 100) {
                progressbar.setVisibility(View.GONE);
            } else {
                if (progressbar.getVisibility() == View.GONE)
                    progressbar.setVisibility(View.VISIBLE);
                progressbar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onConsoleMessage(String message, int lineNumber, String sourceID) {
            // Page console output goes to logcat under the tag "WebView".
            Log.d("WebView", "Console message: " + message +
                    " -- From line " + lineNumber + " of " + sourceID);
        }
    }



    @Override
    public void getStoragePermission() {
        super.getStoragePermission();
        // The superclass step runs first. The screenshot is then saved as pageTitle_millis.png,
        // for example Report_1712345678901.png, under the Tortelin save folder, and the file is
        // passed to scanImage.
        Bitmap bitmap = viewShot();
        String fileName = pageTitle + "_" + System.currentTimeMillis() + ".png";
        String filePath = FileUtils.getSavePath("Tortelin") + "/" + fileName;
        PhotoUtils.savePhotoToSDCard(bitmap, filePath, fileName);
        PhotoUtils.scanImage(aty, filePath);
        ViewInject.toast("已保存到本地");
    }


    public void share() {
        // The flag passed to the dialog is whether url contains "comparativeReport". Types 0 and 1
        // share to WeChat friends and Moments, 2 saves, 3 notifies; any other type does nothing.
        UIHelper.create().getShareDialog(aty, url.contains("comparativeReport"), new CallBack() {
            @Override
            public void finish(int type) {
                super.finish(type);
                switch (type) {
                    case 0: //微信好友
                        Utils.wxShare(0, viewShot());
                        break;
                    case 1: //微信朋友圈
                        Utils.wxShare(1, viewShot());
                        break;

                    case 2: //保存本地
                        requestStoragePermission();
                        break;

                    case 3: //发送报告通知
                        notifyUser();
                        break;
                }
            }
        });
    }

    /**
     * 更新会员
     */
    public void updateTraineeInfo() {
        // On success, an event carries the updated record to other listeners, and then the QR code
        // is fetched.
        TraineeRequest.getInstance().updateClubTraineeInfo(aty, clubTraineeInfo, new HttpCallBack() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                EventBus.getDefault().post(new TraineeInfoUpdateEvent(clubTraineeInfo));
                getQrCode();
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                // The dialog is shown again with the rejected number and the server message; each
                // retry sets the new phone and calls this method again, until an update succeeds
                // or the dialog is dropped.
                UIHelper.create().getInputForPhoneDialog(aty, clubTraineeInfo.getPhone(), strMsg,
                        new CallBack() {
                            @Override
                            public void finish(String mobile) {
                                super.finish(mobile);
                                clubTraineeInfo.setPhone(mobile);
                                updateTraineeInfo();
                            }
                        });
                // This runs right after the dialog is shown, before any input, so the rejected
                // number is cleared from the record until a new one is entered.
                clubTraineeInfo.setPhone("");
            }
        });
    }

    /**
     * 获取用户信息
     */
    public void getTraineeInfo() {
        TraineeRequest.getInstance().getClubTraineeInfo(aty, UserInfoManager.getInstance().getClubId(), traineeId, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                if (aty!=null && !aty.isFinishing()){
                    // If the response does not parse, the field becomes null and the QR flow stops
                    // without notice.
                    clubTraineeInfo = JsonUtils.object(s, ClubTraineeInfo.class);
                    if(clubTraineeInfo != null){
                        showQrDialog();
                    }
                }
            }
        });
    }

    /**
     * 截取WebView整页内容，并按可见性拼接标题栏和底部图片
     */
    public Bitmap viewShot() {
        // Measuring with UNSPECIFIED specs lets the WebView report its full content size rather
        // than the on-screen size, so the capture covers the whole page.
        webView.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED));

        webView.setDrawingCacheEnabled(true);
        webView.buildDrawingCache();
        // RGB_565 has no alpha channel and uses 2 bytes per pixel, half the memory of ARGB_8888
        // for a tall page.
        Bitmap bitmapTempScreen = Bitmap.createBitmap(webView.getMeasuredWidth(),
                webView.getMeasuredHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmapTempScreen);
        Paint paint = new Paint();
        canvas.drawBitmap(bitmapTempScreen, 0, webView.getMeasuredHeight(), paint);
        webView.draw(canvas);
        webView.setDrawingCacheEnabled(false);
        // The capture is joined by visibility: title, page and bottom image; title and page; page
        // and bottom image; or the page alone. The bottom part is taken from ivBottom, even though
        // the check is on vBottom.
        if (vTitle.getVisibility() == View.VISIBLE) {
            if (vBottom.getVisibility() == View.VISIBLE) {
                return Utils.add3Bitmap(Utils.viewShot(vTitle), bitmapTempScreen, Utils.viewShot(ivBottom));
            } else return Utils.add2Bitmap(Utils.viewShot(vTitle), bitmapTempScreen);
        } else {
            if (vBottom.getVisibility() == View.VISIBLE)
                return Utils.add2Bitmap(bitmapTempScreen, Utils.viewShot(ivBottom));
            else return bitmapTempScreen;
        }
    }


}
