/*
 * Captures a trainee's handwritten signature, uploads it and hands the resulting URL back through
 * the event bus. Strokes drawn on a GestureOverlayView toggle a hint label through the gesture
 * listener callbacks. On confirm, the signature container is snapshotted to a bitmap and written
 * to a temporary PNG in the private save path. The PNG is uploaded with AliyunUtils to the
 * "pttool" bucket. Success deletes the file, posts a TrainingTraineeSignEvent with the URL and
 * closes the screen; progress and errors update a dialog or a toast.
 */
package com.tortelin.trainer.assistant.ui.train;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.gesture.Gesture;
import android.gesture.GestureOverlayView;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.TraineeSignBinding;
import com.tortelin.trainer.assistant.events.train.TrainingTraineeSignEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.FileUtils;
import com.tortelin.trainer.assistant.utils.AliyunUtils;
import com.tortelin.trainer.assistant.utils.NoDoubleClickUtils;
import com.tortelin.trainer.assistant.utils.Utils;

import org.greenrobot.eventbus.EventBus;

/**
 * description: 执行训练_客户签字
 */
public class TraineeSignActivity extends BaseActivity implements GestureOverlayView.OnGestureListener {

    private TraineeSignBinding binding;
    GestureOverlayView mGestureOverlayView;

    Bitmap mSignatureBmp;
    /**
     * Opaque ARGB colour applied to both certain and uncertain strokes.
     */
    private int svPaintColor = 0xff3b4359;// 画笔颜色
    RelativeLayout rlItem;
    TextView tvHint;
    /**
     * Resolved once when the activity is created; the temporary PNG is written and deleted under
     * this directory.
     */
    private String filePath = FileUtils.getPrivateSavePath();

    @Override
    public void setRootView() {
        // 部分设备竖屏，其余横屏全屏
        if (Build.MODEL.toLowerCase().contains("lenovo")
                || Build.MODEL.toLowerCase().contains("j606f")) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN , WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        binding = TraineeSignBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        mGestureOverlayView = binding.gov;
        rlItem = binding.rlItem;
        tvHint = binding.tvHint;
    }

    /**
     * 获取签名Bitmap
     *
     * @return 签名Bitmap
     */
    public Bitmap getSignatureBitmap() {
        // A missing or zero-length gesture counts as no signature. Otherwise the whole rlItem
        // container is captured, not just the overlay.
        if (mGestureOverlayView.getGesture() == null || mGestureOverlayView.getGesture().getLength() <= 0) { // 签名无效
            return null;
        } else { // 截取签名区域
            return Utils.viewShot(rlItem);

        }
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        pageTitle = "执行训练_会员签字";
        mGestureOverlayView.setGestureColor(svPaintColor);
        // Giving uncertain strokes the same colour keeps a stroke from changing colour once the
        // overlay treats it as a gesture.
        mGestureOverlayView.setUncertainGestureColor(svPaintColor);

        mGestureOverlayView.addOnGestureListener(this);

        mGestureOverlayView.addOnGesturePerformedListener(new GestureOverlayView.OnGesturePerformedListener() {
            @Override
            public void onGesturePerformed(GestureOverlayView overlay, Gesture gesture) {

            }
        });
        binding.tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        });
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        });
        binding.tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mGestureOverlayView != null) {
            // Detaches this activity, which was registered as a gesture listener in initWidget.
            mGestureOverlayView.removeAllOnGestureListeners();
        }
    }

    @Override
    public void onGesture(GestureOverlayView overlay, MotionEvent event) {

    }

    @Override
    public void onGestureStarted(GestureOverlayView overlay, MotionEvent event) {
        // Hides the hint as soon as drawing begins.
        tvHint.setVisibility(View.GONE);
    }

    @Override
    public void onGestureEnded(GestureOverlayView overlay, MotionEvent event) {
        // If the gesture still has no length after the stroke ends, the hint comes back.
        if (overlay.getGesture().getLength() > 0) {
            tvHint.setVisibility(View.GONE);
        } else {
            tvHint.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGestureCancelled(GestureOverlayView overlay, MotionEvent event) {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // Ignores rapid repeat taps so a single signature is not uploaded twice.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    break;
                }
                // Same test as getSignatureBitmap, so uploadSignatureImg is only reached when the
                // bitmap will be non-null.
                if (mGestureOverlayView.getGesture() == null || mGestureOverlayView.getGesture().getLength() <= 0) {
                    ViewInject.toastError("请签名");
                    break;
                }
                uploadSignatureImg();
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_clear:
                // Clears the strokes without the fade animation and shows the hint again.
                mGestureOverlayView.clear(false);
                tvHint.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * 上传图片
     */
    public void uploadSignatureImg() {
        mSignatureBmp = getSignatureBitmap();
        showUploadProgressDialog();
        // The fixed name tem.png means each upload overwrites the previous temporary file.
        FileUtils.bitmapToFile(mSignatureBmp, filePath, "tem.png");

        // The remote object name comes from AliyunUtils.getObject(); the local path must match the
        // one written just above.
        AliyunUtils.uploadFileToAliyun(AppContext.oss, "pttool", filePath + "/tem.png", AliyunUtils.getObject(), new CallBack() {
            @Override
            public void error(String error) {
                super.error(error);
                uploadDialogDismiss();
                // The toast is posted to the UI thread because the error callback is handled
                // through runOnUiThread.
                if (aty == null) {
                    return;
                }
                aty.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ViewInject.toastError("上传错误:" + error);
                    }
                });
            }

            @Override
            public void finish(String url) {
                super.finish(url);
                // Finishing work is posted to the UI thread, where it deletes the temp file, posts
                // the URL as an event and closes the screen.
                aty.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (aty == null || aty.isFinishing()) {
                            return;
                        }
                        uploadDialogDismiss();
                        FileUtils.deleteFile(filePath + "/tem.png");
                        EventBus.getDefault().post(new TrainingTraineeSignEvent(url));
                        aty.finish();
                    }
                });
            }

            @Override
            public void progress(long progress, long maxProgress) {
                super.progress(progress, maxProgress);
                // Converts bytes to a percentage. For example, 512 of 2048 gives 512 * 100 / 2048
                // = 25.
                setUploadProgress(progress * 100 / maxProgress, getString(R.string.uplaod_sign_img));
            }
        });
    }
}
