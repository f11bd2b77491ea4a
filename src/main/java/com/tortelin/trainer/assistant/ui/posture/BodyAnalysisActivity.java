/*
 * Runs body keypoint detection on a photo loaded from a URL and lets the user save the annotated
 * result. Once the image shows in the ImageView, its pixels are captured as Base64 and getToken
 * supplies an access token, either cached or fetched with keys decrypted from the club setting.
 * The token unlocks two calls in order: bodyAttr, then bodyAnalysis. Their results are drawn onto
 * the BodyAnalysisView overlay, and save uploads a screenshot of the layout and reports the result
 * URL and position to the caller through EventBus.
 */
package com.tortelin.trainer.assistant.ui.posture;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.baidu.APIService;
import com.tortelin.trainer.assistant.baidu.exception.FaceError;
import com.tortelin.trainer.assistant.baidu.model.AccessToken;
import com.tortelin.trainer.assistant.baidu.utils.Base64Utils;
import com.tortelin.trainer.assistant.baidu.utils.OnResultListener;
import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.PostureBodyAnalysisBinding;
import com.tortelin.trainer.assistant.domain.BaiduBodyAnalysisConfig;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfoEditSetting;
import com.tortelin.trainer.assistant.domain.posture.bodyAnalysis.BodyAnalysis;
import com.tortelin.trainer.assistant.domain.posture.bodyAttr.BodyAttr;
import com.tortelin.trainer.assistant.events.posture.AddBodyAnalysisPhotoEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.CipherUtils;
import com.tortelin.trainer.assistant.frame.utils.ClubCredentialUtils;
import com.tortelin.trainer.assistant.frame.utils.FileUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.utils.ACache;
import com.tortelin.trainer.assistant.utils.AliyunUtils;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.PhotoUtils;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.utils.glide.ProgressListener;
import com.tortelin.trainer.assistant.utils.thread.ThreadPoolUtils;
import com.tortelin.trainer.assistant.widget.BodyAnalysisView;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

import org.greenrobot.eventbus.EventBus;

public class BodyAnalysisActivity extends BaseActivity {
    CustomToolBar toolbar;
    ImageView iv;
    BodyAnalysisView bav;
    RelativeLayout rl;
    /**
     * Image URL passed in by getNewInstance; loaded into iv by initData.
     */
    String url;
    /**
     * Caller-supplied position, sent back unchanged in every AddBodyAnalysisPhotoEvent so the
     * receiver knows which slot the photo belongs to.
     */
    int pos;
    /**
     * Kept from the first call because getBodyAnalysis reads its orientation after the second call
     * returns.
     */
    BodyAttr bodyAttr;
    BodyAnalysis bodyAnalysis;
    /**
     * Base64 of the captured iv bitmap; empty means no capture has happened yet, which the load
     * callbacks use to capture only once.
     */
    String imageBase64;
    /**
     * Set only after a successful analysis; the save menu item is refused until then.
     */
    boolean isAnalysis = false;
    private PostureBodyAnalysisBinding binding;

    /**
     * Packs pos and url into the extras that initData reads back under the same keys; aty must be
     * a BaseActivity or the cast throws.
     */
    public static void getNewInstance(Activity aty, int pos, String url) {
        Bundle args = new Bundle();
        args.putInt("pos", pos);
        args.putString("url", url);
        ((BaseActivity) aty).showActivity(aty, BodyAnalysisActivity.class, args);
    }

    /**
     * First of two chained service calls; a null parse or a person count of zero or less stops the
     * chain with a toast and never reaches getBodyAnalysis.
     */
    private void getBodyAttr() {
        showProgressDialog();
        APIService.getInstance().bodyAttr(imageBase64, new OnResultListener<String>() {
            @Override
            public void onResult(String result) {
                dialogDismiss();
                bodyAttr = JsonUtils.object(result, BodyAttr.class);
                if (bodyAttr == null || bodyAttr.getPerson_num() <= 0) {
                    ViewInject.toastError("未在图片中识别到人体");
                    return;
                }
                getBodyAnalysis();
            }

            @Override
            public void onError(FaceError error) {
                // Errors only close the dialog, so nothing is shown to the user and isAnalysis
                // stays unchanged.
                dialogDismiss();
            }
        });
    }

    private void getBodyAnalysis() {
        showProgressDialog();
        APIService.getInstance().bodyAnalysis(imageBase64, new OnResultListener<String>() {
            @Override
            public void onResult(String result) {
                dialogDismiss();
                bodyAnalysis = JsonUtils.object(result, BodyAnalysis.class);
                try {
                    // The catch below also turns any exception from indexing element 0 of either
                    // result's person list into the same toast.
                    if (bodyAnalysis == null || bodyAnalysis.getPerson_num() <= 0 || bodyAnalysis.getPerson_info() == null) {
                        ViewInject.toastError("未在图片中识别到人体");
                        return;
                    }
                    isAnalysis = true;
                    // Uses only the first detected person from both responses, pairing its body
                    // parts with the orientation name from the attribute call.
                    bav.setBodyPartsBean(bodyAnalysis.getPerson_info().get(0).getBody_parts(), bodyAttr.getPerson_info().get(0).getAttributes().getOrientation().getName());
                } catch (Exception e) {
                    ViewInject.toastError("未在图片中识别到人体");
                }
            }

            @Override
            public void onError(FaceError error) {
                dialogDismiss();
            }
        });
    }

    /**
     * Tries the cache first; only on a miss does it validate, decrypt and exchange the club's
     * stored keys for a new token, then continues into getBodyAttr either way.
     */
    private void getToken() {
        long clubId = UserInfoManager.getInstance().getClubId();
        String tokenCacheKey = Utils.getBaiduBodyAnalysisToken();
        String baiduToken = ACache.get(aty).getAsString(tokenCacheKey);
        if (!TextUtils.isEmpty(baiduToken)) {
            APIService.getInstance().setAccessTokenForBodyAnalysis(baiduToken);
            getBodyAttr();
            return;
        }

        // A missing setting, config, AES key or either encrypted key all end in the same
        // "unavailable" toast rather than a request.
        ClubTraineeInfoEditSetting setting = UserInfoManager.getInstance().getSetting();
        BaiduBodyAnalysisConfig config = setting == null ? null : setting.getBaiduBodyAnalysisConfig();
        String aesKey = ClubCredentialUtils.createAesKeyForClubId(clubId);
        if (config == null || aesKey == null
                || TextUtils.isEmpty(config.getApiKey()) || TextUtils.isEmpty(config.getSecretKey())) {
            showBaiduBodyAnalysisConfigUnavailable();
            return;
        }

        String apiKey;
        String secretKey;
        // Decryption failure and an empty decrypted result are treated the same as missing config.
        try {
            apiKey = CipherUtils.decrypt(config.getApiKey(), aesKey);
            secretKey = CipherUtils.decrypt(config.getSecretKey(), aesKey);
        } catch (Exception e) {
            showBaiduBodyAnalysisConfigUnavailable();
            return;
        }
        if (TextUtils.isEmpty(apiKey) || TextUtils.isEmpty(secretKey)) {
            showBaiduBodyAnalysisConfigUnavailable();
            return;
        }

        showProgressDialog();
        APIService.getInstance().initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                // The fresh token is cached under the same key read above with a fixed expiry, so
                // later opens skip the key exchange until it expires.
                ACache.get(aty).put(tokenCacheKey, result.getAccessToken(), 1728000);
                APIService.getInstance().setAccessTokenForBodyAnalysis(result.getAccessToken());
                getBodyAttr();
            }

            @Override
            public void onError(FaceError error) {
                showBaiduBodyAnalysisConfigUnavailable();
            }
        }, apiKey, secretKey);
    }

    /**
     * Also dismisses the progress dialog, since it can be reached after showProgressDialog when
     * the token request fails.
     */
    private void showBaiduBodyAnalysisConfigUnavailable() {
        dialogDismiss();
        ViewInject.toastError("\u767e\u5ea6\u4f53\u6d4b\u914d\u7f6e\u4e0d\u53ef\u7528");
    }

    /**
     * Runs on a pool thread: captures rl (image plus overlay), writes it to a fixed temp file,
     * then uploads it; UI work in the callbacks is posted back with runOnUiThread.
     */
    private void save() {
        showUploadProgressDialog();
        ThreadPoolUtils.getNewInstance().submit(new Runnable() {
            @Override
            public void run() {
                // Every save overwrites the same temp.png path.
                String savePath = FileUtils.getSavePath("Tortelin") + "/temp.png";
                PhotoUtils.savePhotoToSDCard(Utils.viewShot(rl), savePath, "temp.png");
                AliyunUtils.uploadFileToAliyun(AppContext.oss, "pttool", savePath, AliyunUtils.getObject(), new CallBack() {
                    @Override
                    public void error(String msg) {
                        super.finish(msg);
                        uploadDialogDismiss();
                        if (aty == null) {
                            return;
                        }
                        aty.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ViewInject.toastError("上传错误:" + msg);
                            }
                        });
                    }

                    @Override
                    public void progress(long currentSize, long totalSize) {
                        super.progress(currentSize, totalSize);
                        // Converts bytes to a whole percentage, e.g. 512 of 2048 bytes gives
                        // 512*100/2048 = 25; multiplying before dividing keeps integer division
                        // from truncating to 0.
                        setUploadProgress(currentSize * 100 / totalSize, getString(R.string.upload_img));
                    }

                    @Override
                    public void finish(final String msg) {
                        super.finish(msg);
                        aty.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                uploadDialogDismiss();
                                // msg carries the upload result back to the listener together with
                                // the original pos, then the screen closes.
                                EventBus.getDefault().post(new AddBodyAnalysisPhotoEvent(msg, pos));
                                aty.finish();
                            }
                        });
                    }

                    @Override
                    public void getOSSAsyncTask(OSSAsyncTask task) {

                    }
                });

            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Flag inherited from BaseActivity, set before any request is made here.
        cancelAllRequest = true;
        Bundle args = getIntent().getExtras();
        if (args != null) {
            url = args.getString("url");
            pos = args.getInt("pos");
        }

        // Both callbacks below may fire; the empty-imageBase64 check in each makes sure only the
        // first one captures the view and starts getToken.
        ImageUtils.loadUrl(aty, url, iv, new ProgressListener() {
            @Override
            public void onProgress(final int progress) {
                aty.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Captures as soon as the load reports 100 percent, without waiting for
                        // onSuccess.
                        if (progress == 100 && TextUtils.isEmpty(imageBase64)) {
                            imageBase64 = Base64Utils.byte2Base64Str(ImageUtils.bitmap2Bytes(Utils.viewShot(iv)));
                            getToken();
                        }
                    }
                });
            }

            @Override
            public void onSuccess() {
                aty.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Waits 200 milliseconds before capturing iv instead of capturing
                        // immediately.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (TextUtils.isEmpty(imageBase64)) {
                                    imageBase64 = Base64Utils.byte2Base64Str(ImageUtils.bitmap2Bytes(Utils.viewShot(iv)));
                                    getToken();
                                }
                            }
                        }, 200);
                    }
                });
            }
        });
    }

    @Override
    public void initWidget() {
        super.initWidget();
        toolbar.setBlackTheme();
        toolbar.getToolbar().setTitle("辅助打点");
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving via the back arrow still notifies the caller, with an empty string and
                // the same pos.
                EventBus.getDefault().post(new AddBodyAnalysisPhotoEvent("", pos));
                finish();
            }
        });

        toolbar.setMenu(R.menu.body_analysis_menu, new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int itemId = item.getItemId();
                if (itemId == R.id.reidentification) {
                    // Unlike the load callbacks, this always recaptures iv and reruns the whole
                    // token and analysis chain, even if imageBase64 is already set.
                    imageBase64 = Base64Utils.byte2Base64Str(ImageUtils.bitmap2Bytes(Utils.viewShot(iv)));
                    getToken();
                } else if (itemId == R.id.save) {
                    if (!isAnalysis) {
                        ViewInject.toastError("请先识别图片");
                    } else {
                        save();
                    }
                }
                // Returning false reports the click as unconsumed to the toolbar.
                return false;
            }
        });
        // Read back from the toolbar after the title is set above, so pageTitle matches the
        // displayed title.
        pageTitle = toolbar.getToolbar().getTitle().toString();
        requestStoragePermission();
    }

    @Override
    public void setRootView() {
        // View binding replaces findViewById; the four fields must be assigned here before
        // initWidget and initData use them.
        binding = PostureBodyAnalysisBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.toolbar;
        iv = binding.iv;
        bav = binding.bav;
        rl = binding.rl;
    }
}
