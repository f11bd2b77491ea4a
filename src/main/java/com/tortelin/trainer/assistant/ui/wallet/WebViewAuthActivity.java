/*
 * Hosts a WebView that shows the verification page named in the launch extras and sends the stored
 * auth token as a header on loads that share the start URL's origin. The page's camera needs go
 * through the runtime CAMERA permission. A web permission request is then granted, and a file
 * input is answered by recording a video with the system camera into a cache file shared through
 * FileProvider. The pending file callback and the chrome client's pending PermissionRequest link
 * onShowFileChooser and onPermissionRequest to onRequestPermissionsResult and onActivityResult. On
 * every fifth UpdateTimeEvent the wallet extract check is polled, and once it reports no auth is
 * needed the screen moves on and finishes.
 */
package com.tortelin.trainer.assistant.ui.wallet;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.databinding.WebviewFeedbackBinding;
import com.tortelin.trainer.assistant.domain.wallet.TrainerWalletExtractCheckResultVO;
import com.tortelin.trainer.assistant.events.UpdateTimeEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.frame.utils.KJLoger;
import com.tortelin.trainer.assistant.http.request.WalletRequest;
import com.tortelin.trainer.assistant.ui.index.v3.IndexActivityV3;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WebViewAuthActivity extends BaseActivity {

    private static final String TAG = "WebViewAuthActivity";

    /**
     * Bundle keys for the title and URL extras read in initWidget; getNewInstance writes the third
     * key, "goToWithdrawMoney", as a literal.
     */
    public static String TITLE = "title";
    public static String URL = "url";
    WebView webView;
    String title;
    /**
     * Start URL; it stays empty when the extra is missing or empty, and then initWidget loads
     * nothing. It is also the reference origin for sharesOriginWithStartUrl and the address the
     * browser menu opens.
     */
    String url = "";
    ProgressBar progressbar;
    CustomToolBar toolbar;
    /**
     * Content URI handed to the camera app as EXTRA_OUTPUT; onActivityResult falls back to it when
     * the result Intent carries no data.
     */
    private Uri mVideoUri;
    Bundle mBundle;
    boolean goToWithdrawMoney = false;
    /**
     * True while a walletExtractCheck request is in flight, so timer events don't start
     * overlapping requests. Responses that keep polling reset it; the branch that leaves the
     * screen does not.
     */
    boolean isChecking = false;

    /**
     * Counts UpdateTimeEvents from 1, so checks fall on the 5th, 10th, 15th event and so on; a
     * multiple of 5 that arrives while a check is still running is skipped.
     */
    int checkNum = 1;
    private WebviewFeedbackBinding binding;
    /**
     * Pending answer for the page's file input. WebView expects one onReceiveValue call per
     * chooser, so each path that gives up passes null and clears the field.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    /**
     * Kept so onRequestPermissionsResult can grant or deny the web permission request this client
     * stored.
     */
    private WebChromeClient mWebChromeClient;
    private static final int REQUEST_CAMERA_PERMISSION = 1001;
    private static final int REQUEST_VIDEO_CAPTURE = 1003;

    private static final String[] CAMERA_PERMISSIONS = {
            Manifest.permission.CAMERA
    };

    /**
     * The prefix comes from the local time to the second, and createTempFile adds a unique suffix
     * plus ".mp4", so two recordings started in the same second still get distinct files in
     * getCacheDir().
     */
    private File createVideoFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String videoFileName = "MP4_" + timeStamp + "_";
        
        // 使用内部缓存目录存放临时视频
        File storageDir;
        String storageType;
        
        storageDir = getCacheDir();
        storageType = "缓存目录";
        
        Log.d(TAG, "存储目录类型: " + storageType);
        Log.d(TAG, "存储目录路径: " + storageDir.getAbsolutePath());
        
        File videoFile = File.createTempFile(videoFileName, ".mp4", storageDir);
        Log.d(TAG, "创建的视频文件: " + videoFile.getAbsolutePath());
        return videoFile;
    }

    /**
     * The cast means the caller must be a BaseActivity, otherwise it throws ClassCastException.
     */
    public static void getNewInstance(Activity activity, String title, String url, boolean goToWithdrawMoney) {
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putString(URL, url);
        bundle.putBoolean("goToWithdrawMoney", goToWithdrawMoney);
        ((BaseActivity) activity).showActivity(activity, WebViewAuthActivity.class, bundle);
    }
    /**
     * Holds the X-AUTH-TOKEN header built in initWidget; webViewClient reuses it only for
     * navigations that share the start URL's origin.
     */
    Map<String, String> header;

    /**
     * Runtime permissions only exist from Android M on. On older versions the grant is resumed
     * directly, and that path never starts the video capture.
     */
    private void requestCameraPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(CAMERA_PERMISSIONS, REQUEST_CAMERA_PERMISSION);
        } else {
            // Android 6.0以下版本直接继续处理权限回调
            if (mWebChromeClient != null) {
                mWebChromeClient.onPermissionRequestContinue();
            }
        }
    }

    /**
     * JavaScript, DOM storage and databases are enabled so the page's scripts can run.
     * Mixed-content compatibility mode lets an HTTPS page load passive HTTP resources. Media may
     * autoplay without a user gesture.
     */
    private void setupWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            settings.setAllowFileAccessFromFileURLs(true);
            settings.setAllowUniversalAccessFromFileURLs(true);
        }

        // 允许混合内容中的图片等被动内容（HTTP和HTTPS混合使用），不加载其脚本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setBlockNetworkImage(false);
        settings.setAppCachePath(this.getFilesDir().getAbsolutePath() + "cache/");
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setGeolocationEnabled(true);
        
        // 设置媒体播放相关设置
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            settings.setMediaPlaybackRequiresUserGesture(false);
        }
    }
    
    
    private void startVideoCapture() {
        // 使用视频录制Intent
        Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // A null resolve means no installed app handles ACTION_VIDEO_CAPTURE, so the chooser is
        // answered with null at once.
        if (takeVideoIntent.resolveActivity(getPackageManager()) != null) {
            // 创建临时视频文件
            File videoFile = null;
            try {
                videoFile = createVideoFile();
                if (videoFile != null) {
                    // Must match the authority of a FileProvider declared for this package whose
                    // paths cover the cache directory.
                    String authority = getPackageName() + ".fileProvider";
                    Log.d(TAG, "应用包名: " + getPackageName());
                    Log.d(TAG, "使用的Authority: " + authority);
                    Log.d(TAG, "视频文件路径: " + videoFile.getAbsolutePath());
                    Log.d(TAG, "视频文件是否存在: " + videoFile.exists());
                    
                    try {
                        // getUriForFile throws when no provider matches the authority or path; the
                        // catch reports it and releases the chooser callback.
                        mVideoUri = FileProvider.getUriForFile(this, authority, videoFile);
                        Log.d(TAG, "成功创建URI: " + mVideoUri);
                    } catch (Exception e) {
                        Log.e(TAG, "创建URI失败", e);
                        ViewInject.toastError("FileProvider错误: " + e.getMessage());
                        // 清理回调
                        if (mFilePathCallback != null) {
                            mFilePathCallback.onReceiveValue(null);
                            mFilePathCallback = null;
                        }
                        return;
                    }
                    try {
                        takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, mVideoUri);
                        // Quality 1 asks for high quality, and the duration limit is in seconds,
                        // so recordings stop at 10 seconds.
                        takeVideoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                        takeVideoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
                        // 设置前置摄像头
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                            // Asks for the front camera through an extra outside the MediaStore
                            // constants; the camera app may ignore it.
                            takeVideoIntent.putExtra("android.intent.extras.CAMERA_FACING",
                                    Camera.CameraInfo.CAMERA_FACING_FRONT);
                        }
                        // The read and write grants let the camera app write into the content URI
                        // owned by this app's FileProvider.
                        takeVideoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | 
                                               Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        // The result comes back to onActivityResult under REQUEST_VIDEO_CAPTURE,
                        // which answers mFilePathCallback there.
                        startActivityForResult(takeVideoIntent, REQUEST_VIDEO_CAPTURE);
                        return;
                    } catch (Exception e) {
                        Log.e(TAG, "启动摄像机失败", e);
                        ViewInject.toastError("启动摄像机失败: " + e.getMessage());
                        // 清理回调
                        if (mFilePathCallback != null) {
                            mFilePathCallback.onReceiveValue(null);
                            mFilePathCallback = null;
                        }
                        return;

                    }
                }
                return;
            } catch (IOException ex) {
                Log.e(TAG, "创建视频文件失败", ex);
                ViewInject.toastError("创建视频文件失败");
            } catch (Exception ex) {
                Log.e(TAG, "启动摄像机失败", ex);
                ViewInject.toastError("启动摄像机失败: " + ex.getMessage());
                // 清理回调
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(null);
                    mFilePathCallback = null;
                }
                return;
            }
            // 清理回调
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(null);
                mFilePathCallback = null;
            }
        } else {
            ViewInject.toastError("未找到视频录制应用");
            // 清理回调
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(null);
                mFilePathCallback = null;
            }
        }
    }


    public void back() {


        // If the index screen is no longer on the activity stack, it is started first, so leaving
        // here does not drop the user out of the app.
        if (KJActivityStack.create().findActivity(IndexActivityV3.class) == null) {

            showActivity(aty, IndexActivityV3.class);
        }

        finish();
    }

    @Override
    public void destroy() {
        // destroy() runs from onDestroy. It detaches the WebView from its parent before destroying
        // it, because WebView.destroy is meant to be called after removal from the view hierarchy.
        // Any Throwable from destroy is swallowed.
        if (this.webView != null) {
            ViewParent viewpareent = this.webView.getParent();
            if (viewpareent != null) {
                ((ViewGroup) viewpareent).removeView(this.webView);
            }
            this.webView.stopLoading();
            this.webView.getSettings().setJavaScriptEnabled(false);
            this.webView.clearHistory();
            this.webView.clearView();
            this.webView.removeAllViews();
            try {
                this.webView.destroy();
            } catch (Throwable ex) {
            }
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Paired with the unregister in onDestroy; without it onEvent never fires and no wallet
        // check runs.
        EventBus.getDefault().register(this);
        mBundle = this.getIntent().getExtras();
        if (mBundle != null) {
            title = mBundle.getString(TITLE);
            // Only a non-empty URL extra replaces the "" default, so url is never null.
            if (!TextUtils.isEmpty(mBundle.getString(URL))) {
                url = mBundle.getString(URL);
            }

            goToWithdrawMoney = mBundle.getBoolean("goToWithdrawMoney");
        }
        
        toolbar.setBlackTheme();
        toolbar.getToolbar().setTitle(title);

        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        toolbar.setMenu(R.menu.browser_menu, new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Opens the start URL held in the field, not the page the WebView is currently
                // showing.
                Utils.openBrowser(aty, url);

                return false;
            }
        });
        
        pageTitle = title;
        setupWebView();
        header = new HashMap<>();
        header.put("X-AUTH-TOKEN",PreferUtils.getToken(aty));
        // The clients are installed before loadUrl so the first load already reports progress,
        // permissions and file choosers through them.
        webView.setWebViewClient(new webViewClient());
        mWebChromeClient = new WebChromeClient();
        webView.setWebChromeClient(mWebChromeClient);
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url,header);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        
        // Only video capture results are handled. Data from the Intent is preferred, and mVideoUri
        // is the fallback for camera apps that write to EXTRA_OUTPUT and return no data.
        if (requestCode == REQUEST_VIDEO_CAPTURE) {
            if (mFilePathCallback != null) {
                Uri[] results = null;
                if (resultCode == RESULT_OK) {
                    // 尝试从不同的来源获取视频URI
                    Uri videoUri = null;
                    
                    // 首先尝试从Intent data获取
                    if (data != null && data.getData() != null) {
                        videoUri = data.getData();
                        Log.d(TAG, "从Intent获取视频URI: " + videoUri);
                    }
                    
                    // 如果Intent data为空，使用我们创建的URI
                    if (videoUri == null && mVideoUri != null) {
                        videoUri = mVideoUri;
                        Log.d(TAG, "使用创建的视频URI: " + videoUri);
                    }
                    
                    // 处理视频URI
                    if (videoUri != null) {
                        results = new Uri[]{videoUri};
                    } else {
                        results = null;
                    }
                } else {
                    // 视频录制未成功完成
                    Log.d(TAG, "视频捕获结果: " + resultCode);
                }
                // null covers both a cancelled recording and a result with no URI. Clearing the
                // field afterwards keeps the callback from being answered twice.
                mFilePathCallback.onReceiveValue(results);
                mFilePathCallback = null;
            }
        }
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops pending timer events from reaching a dying activity; destroy()
        // then tears down the WebView.
        EventBus.getDefault().unregister(this);
        destroy();
    }

    private boolean sharesOriginWithStartUrl(String target) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(target)) {
            return false;
        }
        Uri start = Uri.parse(url);
        Uri next = Uri.parse(target);
        String startHost = start.getHost();
        String startScheme = start.getScheme();
        return startHost != null && startHost.equalsIgnoreCase(next.getHost())
                && startScheme != null && startScheme.equalsIgnoreCase(next.getScheme())
                && start.getPort() == next.getPort();
    }

    class webViewClient extends WebViewClient {
        /**
         * The parameter url hides the field, but sharesOriginWithStartUrl still compares against
         * the field. Each navigation is loaded here and true is returned, so the token header goes
         * only to the start origin and other origins load without it.
         */
        public boolean shouldOverrideUrlLoading(WebView view,String url) {
            KJLoger.debug("shouldOverrideUrlLoading:" + url);
            if (sharesOriginWithStartUrl(url)) {
                view.loadUrl(url,header);
            } else {
                view.loadUrl(url);
            }
            return true;
        }
    }


    public class WebChromeClient extends android.webkit.WebChromeClient {
        private PermissionRequest mCurrentPermissionRequest;

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            // Only the most recent request is held, so the permission result resumes or denies
            // that one.
            mCurrentPermissionRequest = request;
            String[] resources = request.getResources();
            // 处理视频相关权限
            boolean needsVideoPermission = false;
            for (String resource : resources) {
                if (PermissionRequest.RESOURCE_VIDEO_CAPTURE.equals(resource)) {
                    needsVideoPermission = true;
                    break;
                }
            }
            
            // A request that includes video capture and lacks the CAMERA permission waits for
            // onRequestPermissionsResult. Otherwise all requested resources are granted right
            // away. Requests without video capture are granted only for the start origin, and
            // before Lollipop nothing is answered.
            if (needsVideoPermission) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkSelfPermission(Manifest.permission.CAMERA) 
                            != PackageManager.PERMISSION_GRANTED) {
                        requestCameraPermission();
                        return;
                    }
                }
                // 权限已授予，直接处理
                onPermissionRequestContinue();
            } else {
                // 其他资源权限仅授予与起始页面同源的请求
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // getOrigin returns a Uri, and String.valueOf turns it into the text that
                    // sharesOriginWithStartUrl parses.
                    if (sharesOriginWithStartUrl(String.valueOf(request.getOrigin()))) {
                        request.grant(request.getResources());
                    } else {
                        request.deny();
                    }
                }
            }
        }

        /**
         * Grants every resource the stored request asked for and clears it, so a later permission
         * result cannot grant it twice.
         */
        public void onPermissionRequestContinue() {
            if (mCurrentPermissionRequest != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mCurrentPermissionRequest.grant(mCurrentPermissionRequest.getResources());
                mCurrentPermissionRequest = null;
            }
        }

        public void onPermissionRequestDenied() {
            if (mCurrentPermissionRequest != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mCurrentPermissionRequest.deny();
                mCurrentPermissionRequest = null;
            }
        }



        /**
         * At 100 the bar is hidden. Any lower value shows it again, so a new navigation brings it
         * back after an earlier load finished.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress == 100) {
                progressbar.setVisibility(View.GONE);//加载完网页进度条消失
            } else {
                if (progressbar.getVisibility() == View.GONE) {
                    progressbar.setVisibility(View.VISIBLE); //开始加载时候，进度条显示
                }
                progressbar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
        
        /**
         * The accept types in fileChooserParams are not read: every file input on the page is
         * answered with a video recording. Returning true tells WebView that this client will call
         * filePathCallback.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            Log.d(TAG, "onShowFileChooser 被调用");
            
            // 取消旧的回调并设置新的回调
            if (mFilePathCallback != null) {
                // An older chooser still waiting is answered with null first, because only one
                // callback can be stored.
                mFilePathCallback.onReceiveValue(null);
            }
            mFilePathCallback = filePathCallback;
            
            // 检查权限并启动视频录制
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkSelfPermission(Manifest.permission.CAMERA) 
                        != PackageManager.PERMISSION_GRANTED) {
                    requestCameraPermission();
                    return true;
                }
            }
            
            startVideoCapture();
            return true;
        }

    }

    @Subscribe
    public void onEvent(UpdateTimeEvent updateTimeEvent) {
        // 每5次计时事件检查一次提现状态
        if (checkNum%5==0 && !isChecking) {
            isChecking = true;
            walletExtractCheck();
        }
        checkNum ++;
    }
    /**
     * Posts the extract check with the activity as context. The response decides whether polling
     * goes on, which depends on isChecking being reset, or whether the screen moves on.
     */
    public void walletExtractCheck() {
        WalletRequest.getInstance().walletExtractCheck(aty, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                isChecking = false;
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // A finishing activity must not start new screens, so the response is dropped.
                if (isFinishing()) {
                    return;
                }
                TrainerWalletExtractCheckResultVO resultVO = JsonUtils.object(t , TrainerWalletExtractCheckResultVO.class);
                // needFullInfo is tested first, so it wins even when needAuth is false. Only
                // needFullInfo false together with needAuth false leaves the screen. isChecking
                // stays true on that branch, so no further check starts before finish.
                if (resultVO.isNeedFullInfo()) {
                    // 还需要完善信息，继续轮询
                    isChecking = false;
                } else if (!resultVO.isNeedAuth()) {
                    if (goToWithdrawMoney) {
                        // 用户是从提现页面来的，完成验证后返回提现页面
                        showActivity(aty, WalletWithdrawMoneyActivity.class);
                    } else {
                        // 用户不是从提现页面来的，跳转到验证完成页面
                        WalletSuccessActivity.getNewInstance(aty,"验证完成","您已完成验证，可以开始提现啦～");
                    }
                    aty.finish();
                } else {
                    // 其他状态，继续轮询
                    isChecking = false;
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                          @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        
        // Becomes false as soon as any requested permission is refused. Only CAMERA is requested
        // under REQUEST_CAMERA_PERMISSION.
        boolean allPermissionsGranted = true;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                allPermissionsGranted = false;
                break;
            }
        }
        
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if (allPermissionsGranted) {
                // 权限已授予，继续处理权限回调
                if (mWebChromeClient != null) {
                    mWebChromeClient.onPermissionRequestContinue();
                }
                
                // 如果之前有文件选择请求，现在重新启动
                if (mFilePathCallback != null) {
                    startVideoCapture();
                }
            } else {
                // 权限被拒绝
                ViewInject.toastError("需要相机权限才能进行人脸认证");
                // Denial answers both waiting parties. The web request is denied and the chooser
                // gets null, so the page can ask again later.
                if (mWebChromeClient != null) {
                    mWebChromeClient.onPermissionRequestDenied();
                }
                
                // 清理文件选择回调
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(null);
                    mFilePathCallback = null;
                }
            }
        }
    }

    @Override
    public void setRootView() {
        // initWidget reads toolbar, progressbar and webView, so these fields must be bound before
        // it runs.
        binding = WebviewFeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.toolbar;
        progressbar = binding.progressbar;
        webView = binding.webView;
    }

}
