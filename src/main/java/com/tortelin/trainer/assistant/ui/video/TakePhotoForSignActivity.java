/*
 * Camera screen that stamps the rlInfo overlay onto each captured photo as a watermark, saves the
 * combined image, adds it to the system gallery and uploads it through AliyunUtils. initData
 * styles the timer text and wires the camera view. captureSuccess composes and saves the image on
 * a pool thread, then calls uploadImg on the UI thread. The upload callback resends a failed
 * upload once; on success it posts a TakePhotoEvent with the callback content and closes the
 * screen. bmpPath, failNum, isUploadFinish and ossAsyncTask are shared by uploadImg, the callback,
 * the progress dialog's dismiss listener and onDestroy.
 */
package com.tortelin.trainer.assistant.ui.video;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.base.BasePermissionActivity;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.VideoAndPhotoForSignBinding;
import com.tortelin.trainer.assistant.events.CloseTakePhotoEvent;
import com.tortelin.trainer.assistant.events.TakePhotoEvent;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.FileUtils;
import com.tortelin.trainer.assistant.utils.AliyunUtils;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.PhotoUtils;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.utils.thread.ThreadPoolUtils;
import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;
import com.cjt2325.cameralibrary.util.FileUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 带水印的拍照页面
 */
public class TakePhotoForSignActivity extends BasePermissionActivity {
    private VideoAndPhotoForSignBinding binding;
    /**
     * While false, a dismissal of the progress dialog is handled as a cancel of the upload.
     */
    private boolean isUploadFinish = false;
    /**
     * Filled in by getOSSAsyncTask; read by the dismiss listener and onDestroy to stop the
     * transfer.
     */
    private OSSAsyncTask ossAsyncTask;
    /**
     * Construction time, compared in onDestroy against an 800 ms threshold.
     */
    long startTs = System.currentTimeMillis();

    @Override
    public void setRootView() {
        binding = VideoAndPhotoForSignBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initData() {
        super.initData();

        pageTitle = "拍摄视频照片";

        // The timer text gets its typeface before the permission check, so it is styled even when
        // camera setup is skipped.
        Utils.setDinCondensedBoldTypeface(aty, binding.tvTime);

        // Without camera permission, none of the camera wiring below runs; only the permission
        // request is made.
        if (isHasCameraPermission()) {

            // 设置视频保存路径
            binding.jcameraview.setSaveVideoPath(FileUtils.getPrivateSavePath());
            binding.jcameraview.setFeatures(257);

            // 设置视频质量
            binding.jcameraview.setMediaQuality(2 * 1000 * 1000);

            // 设置中间提示文字
            binding.jcameraview.setTip("");

            // 设置右边按钮显示图标
            ImageUtils.loadRes(R.mipmap.ic_transparent, binding.jcameraview.getRightImageView());

            // 录屏错误处理监听
            binding.jcameraview.setErrorLisenter(new ErrorListener() {
                @Override
                public void AudioPermissionError() {
                    Toast.makeText(aty, "需要录音权限", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(final String error) {
                    //错误监听
                    aty.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ViewInject.toastError(error);
                            aty.finish();
                        }
                    });
                }
            });

            // 录屏事件监听
            binding.jcameraview.setJCameraLisenter(new JCameraListener() {
                @Override
                public void captureSuccess(final Bitmap bitmap) {
                    //获取图片bitmap
                    showProgressDialog();
                    ThreadPoolUtils.getNewInstance().submit(new Runnable() {
                        @Override
                        public void run() {

                            // Renders rlInfo into its drawing cache and takes an immutable bitmap
                            // from it before caching is switched off again, so the overlay as
                            // shown at capture time is the watermark source.
                            binding.rlInfo.setDrawingCacheEnabled(true);
                            binding.rlInfo.buildDrawingCache();
                            Bitmap infoBitmap = Bitmap.createBitmap(binding.rlInfo.getDrawingCache());
                            binding.rlInfo.setDrawingCacheEnabled(false);

                            // The saved file holds this combined image, not the raw frame.
                            Bitmap watermarkBitmap = ImageUtils.addWatermarkBitmap(bitmap, infoBitmap);

                            String path = FileUtil.saveBitmap(aty, "Tortelin", watermarkBitmap);
                            // 刷新系统相册
                            PhotoUtils.scanImage(aty, path);

                            aty.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dialogDismiss();
                                    // Capture stays off until a final upload failure or a cancel
                                    // re-enables it.
                                    binding.jcameraview.setCanCapture(false);
                                    uploadImg(path);
                                    // All three bitmaps are recycled only after uploadImg, which
                                    // reads the saved file by its path.
                                    FileUtil.recycle(bitmap);
                                    FileUtil.recycle(infoBitmap);
                                    FileUtil.recycle(watermarkBitmap);
                                }
                            });
                        }
                    });

                }

                @Override
                public void recordSuccess(String url, Bitmap firstFrame) {

                }

                @Override
                public void cancel() {
                    //退出时的操作
                }

                @Override
                public void takePicture() {
                    //拍照时的操作
                }
            });

            // 退出录制界面按钮
            binding.jcameraview.setLeftClickListener(new ClickListener() {
                @Override
                public void onClick() {
                    aty.finish();
                }
            });

            // 动态申请读取，写入权限
            requestStoragePermission();

        } else {
            requestCameraPermission();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An exception from the camera view here, or in onPause, finishes the screen.
        try {
            // 更新相机屏幕参数
            binding.jcameraview.onResume();
        } catch (Exception ex) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // 释放相机
            binding.jcameraview.onPause();
        } catch (Exception ex) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels an upload that is still running, then clears the handle.
        if (ossAsyncTask != null) {
            ossAsyncTask.cancel();
            ossAsyncTask = null;
        }
        imageUploadCallBack = null;
        // Example: destroyed 300 ms after construction gives 300 < 800, so Utils.restart runs.
        if ((System.currentTimeMillis() - startTs) < 800) {
            Utils.restart();
        }
    }

    @Subscribe
    public void onEvent(CloseTakePhotoEvent closeTakePhotoEvent) {
        aty.finish();
    }

    /**
     * 重置相机
     */
    private void resetVideo() {
        // Re-arms the camera after a final upload failure so the user can shoot again; an
        // exception closes the screen.
        try {
            binding.jcameraview.resetState(2);
            binding.jcameraview.setCanCapture(true);
        } catch (Exception ex) {
            finish();
        }
    }

    /**
     * 设置阿里云上传弹框取消监听
     */
    private void setDialogDismissListener() {
        // Only attaches when a dialog exists, so uploadImg shows the dialog first.
        if (progressDialog != null) {
            progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    // Cancel path: stop the transfer and return the camera to a state where it can
                    // capture.
                    if (!isUploadFinish) {
                        ViewInject.toastError("已取消上传");
                        if (ossAsyncTask != null) {
                            ossAsyncTask.cancel();
                        }
                        binding.jcameraview.resetState(2);
                        binding.jcameraview.setCanCapture(true);
                    }
                }
            });
        }
    }

    /**
     * Last path passed to uploadImg, reused by the error callback for its single resend.
     */
    String bmpPath;

    /**
     * Stores the path for a resend, marks the outcome pending, shows the progress dialog with its
     * cancel handling, then starts the upload.
     */
    @Override
    public void uploadImg(String bmpPath) {
        this.bmpPath = bmpPath;
        isUploadFinish = false;
        showUploadProgressDialog();
        setDialogDismissListener();
        AliyunUtils.uploadFileToAliyun(AppContext.oss, "pttool",
                bmpPath, AliyunUtils.getObject(), imageUploadCallBack);
    }

    /**
     * Reset when an upload fails for good, so a retake gets its own automatic retry.
     */
    int failNum = 0;

    /**
     * 上传图片的回调
     */
    CallBack imageUploadCallBack = new CallBack() {
        // Dismisses the upload dialog, then decides on the UI thread whether to resend.
        @Override
        public void error(final String content) {
            super.finish(content);
            uploadDialogDismiss();
            if (aty == null)
                return;
            aty.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Trace: failNum 0 on the first error becomes 1 and the same file is sent
                    // again; on the next error, 1 leads to a reset to 0, a final outcome, a
                    // re-armed camera and an error toast.
                    if (failNum == 0) {
                        failNum++;
                        uploadImg(bmpPath);
                    } else {
                        isUploadFinish = true;
                        failNum = 0;
                        resetVideo();
                        ViewInject.toastError("上传错误:" + content);
                    }
                }
            });

        }

        @Override
        public void finish(final String content) {
            super.finish(content);
            aty.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    uploadDialogDismiss();
                    isUploadFinish = true;

                    if (aty == null)
                        return;
                    // Passes the callback content on to TakePhotoEvent subscribers, then closes.
                    EventBus.getDefault().post(new TakePhotoEvent(0, content));
                    aty.finish();
                }
            });

        }

        // Keeps the task so that cancel paths can reach it.
        @Override
        public void getOSSAsyncTask(OSSAsyncTask ossAsyncTask) {
            TakePhotoForSignActivity.this.ossAsyncTask = ossAsyncTask;
        }

        @Override
        public void progress(long currentSize, long totalSize) {
            super.progress(currentSize, totalSize);
            // Integer percentage: 1 of 3 bytes gives 100 / 3 = 33, since multiplying first keeps
            // precision before truncation.
            setUploadProgress(currentSize * 100 / totalSize, getString(R.string.upload_img));
        }
    };
}
