/*
 * Runs a camera screen that waits for a face, grabs one preview frame, sends it to a face
 * identification service and, on a confident match, loads that trainee's details and opens the
 * info screen. Face detection callbacks tell the scanner when to decode. The frame callback turns
 * one frame into a rotated 350-pixel JPEG and passes it to verify. verify either queries the
 * trainee or calls restartDecode to rearm. The searchUser flag is shared across these paths so
 * that only one identification runs at a time. Status text goes out as EventBus events rather than
 * to views here.
 */
package com.tortelin.trainer.assistant.ui.patrol;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.baidu.APIService;
import com.tortelin.trainer.assistant.baidu.exception.FaceError;
import com.tortelin.trainer.assistant.baidu.model.FaceModel;
import com.tortelin.trainer.assistant.baidu.utils.OnResultListener;
import com.tortelin.trainer.assistant.base.BaseFragment;
import com.tortelin.trainer.assistant.base.Constants;
import com.tortelin.trainer.assistant.databinding.PatrolFaceRecognizeBinding;
import com.tortelin.trainer.assistant.domain.BaiduErrorCode;
import com.tortelin.trainer.assistant.domain.patrol.SaasTraineeDetail;
import com.tortelin.trainer.assistant.events.patrol.CloseFaceRecognizeEvent;
import com.tortelin.trainer.assistant.events.patrol.FaceRecognizeStatusEvent;
import com.tortelin.trainer.assistant.events.patrol.SetTraineeInfoEvent;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.FileUtils;
import com.tortelin.trainer.assistant.frame.utils.ImageUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.PatrolRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.utils.NoDoubleClickUtils;
import com.tortelin.trainer.assistant.utils.PhotoUtils;
import com.tortelin.trainer.assistant.utils.thread.ThreadPoolUtils;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CameraPreview;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.FaceDetectionListener;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 巡店人脸识别
 */
public class FaceRecognizeFragment extends BaseFragment {

    private PatrolFaceRecognizeBinding binding;
    DecoratedBarcodeView barcodeScannerView;
    TextView tvCancel;
    ImageView ivCamera;
    public Bitmap verifyBmp;
    /**
     * Gate for the frame callback: true means the next decoded frame starts an identification. The
     * callback sets it false, and only restartDecode sets it back.
     */
    boolean searchUser = true;
    /**
     * Makes the frame callback drop the first frame after the camera starts or switches.
     */
    private boolean isInitCamera = true;
    /**
     * Low-score attempts allowed before the "not found" toast; the toast fires on the fifth
     * consecutive low score, when failNum exceeds 4.
     */
    public int maxFailNum = 4;
    public int failNum = 0;

    private void bindClickListeners() {
        binding.tvCancel.setOnClickListener(this::onViewClicked);
        binding.ivCamera.setOnClickListener(this::onViewClicked);
    }

    /**
     * 获取客户信息
     */
    private void getTraineeInfo(String openId) {
        // Shows the loading status while the trainee lookup is in flight; searchUser stays false
        // until a failure path calls restartDecode.
        EventBus.getDefault().post(new FaceRecognizeStatusEvent("获取信息..."));
        PatrolRequest.getInstance().getTraineeInfo(_mActivity, openId, new HttpCallBack() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                super.onFailure(statusCode, error_msg);
                // A failed request rearms face search so another frame can be tried.
                restartDecode();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                SaasTraineeDetail saasTraineeDetail = JsonUtils.object(t, SaasTraineeDetail.class);
                if (saasTraineeDetail == null) {
                    restartDecode();
                    ViewInject.toastError("未找到对应客户");
                    return;
                }
                // Hands the trainee to listeners, closes the face overlay, then replaces this
                // fragment 350 ms later. searchUser is left false, so no further identification
                // starts meanwhile.
                EventBus.getDefault().post(new SetTraineeInfoEvent(saasTraineeDetail));
                EventBus.getDefault().post(new CloseFaceRecognizeEvent());
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startWithPop(PatrolTraineeInfoFragment.newInstance(saasTraineeDetail));
                    }
                }, 350);
            }
        });
    }

    public static FaceRecognizeFragment newInstance() {
        return new FaceRecognizeFragment();
    }

    private void startFaceDetect() {
        // Detection starts 1000 ms after the call. The null check skips it if the view was
        // destroyed during the wait.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (barcodeScannerView == null) return;
                try {
                    // The listener is tied to the current camera, which is why switching cameras
                    // calls this method again.
                    barcodeScannerView.startFaceDetect(new FaceDetectionListener() {

                        @Override
                        public void onFaceDetection(final Camera.Face[] faces) {
                            // Detection callbacks may arrive off the UI thread, so the work is
                            // moved onto it before touching the view or the flag.
                            _mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A detected face lets the scanner decode frames. No face
                                    // while no attempt is in flight shows the searching status
                                    // again; an attempt in flight keeps the flag cleared.
                                    if (faces != null && faces.length > 0) {
                                        if (barcodeScannerView != null) {
                                            barcodeScannerView.startDecode();
                                        }
                                    } else if (searchUser) {
                                        restartDecode();
                                    }
                                }
                            });
                        }
                    });
                } catch (Exception e) {
                    // A failure to start detection is only shown as a toast; the screen stays open
                    // without face gating.
                    ViewInject.toastError(e.getMessage());
                }

            }
        }, 1000);

    }

    /**
     * Used after low-score or low-liveness results so the status text stays visible for 250 ms
     * before search resumes.
     */
    public void delayRestartDecode() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                restartDecode();
            }
        }, 250);
    }

    /**
     * Offers only an OK button; both OK and cancelling the dialog leave this screen.
     */
    protected void displayFrameworkBugMessageAndExit() {
        AlertDialog.Builder builder = new AlertDialog.Builder(_mActivity);
        builder.setTitle(_mActivity.getString(R.string.zxing_app_name));
        builder.setMessage(_mActivity.getString(R.string.zxing_msg_camera_framework_bug));
        builder.setPositiveButton(R.string.zxing_button_ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int i) {
                pop();
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                pop();
            }
        });
        builder.show();
    }

    /**
     * Sets up continuous frame delivery to callback, then pauses the scanner straight away; frames
     * only flow after onSupportVisible calls resume.
     */
    public void initBarcodeScannerView() {
        barcodeScannerView.setTorchOff();
        barcodeScannerView.decodeContinuous(callback);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The view is revealed 500 ms later, and only if onDestroyView has not nulled the
                // field.
                if (barcodeScannerView != null)
                    barcodeScannerView.setVisibility(View.VISIBLE);
            }
        }, 500);
        barcodeScannerView.pause();
        barcodeScannerView.getBarcodeView().addStateListener(new CameraPreview.StateListener() {
            @Override
            public void previewSized() {

            }

            @Override
            public void previewStarted() {

            }

            @Override
            public void previewStopped() {

            }

            @Override
            public void cameraError(Exception error) {
                // Repeated camera errors show the dialog only when
                // NoDoubleClickUtils.isDoubleClick returns false, which keeps back-to-back errors
                // from stacking dialogs.
                if (!NoDoubleClickUtils.isDoubleClick())
                    displayFrameworkBugMessageAndExit();
            }

            @Override
            public void cameraClosed() {

            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = PatrolFaceRecognizeBinding.inflate(inflater, container, false);

        // The scanner and button fields must be set before initBarcodeScannerView, which uses
        // barcodeScannerView at once.
        barcodeScannerView = binding.capturePreviewView;
        tvCancel = binding.tvCancel;
        ivCamera = binding.ivCamera;

        initBarcodeScannerView();
        bindClickListeners();
        // Starts in the searching state, matching searchUser's initial true.
        EventBus.getDefault().post(new FaceRecognizeStatusEvent("寻找人脸..."));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the view lets the delayed runnables and the worker thread see that the screen is
        // gone and skip view work.
        barcodeScannerView = null;
        binding = null;
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Stops frame and camera delivery while hidden; onSupportVisible resumes it and starts
        // detection again.
        barcodeScannerView.pause();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        barcodeScannerView.resume();
        startFaceDetect();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Closes the overlay first and pops this fragment 350 ms later, the same order
                // used when leaving after a result.
                EventBus.getDefault().post(new CloseFaceRecognizeEvent());
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pop();
                    }
                }, 350);
                break;
            case R.id.iv_camera:
                // The new camera's first frame will be skipped, and detection is restarted for it.
                isInitCamera = true;
                barcodeScannerView.switchCamera();
                startFaceDetect();
                break;
        }
    }

    /**
     * Called from network, service and worker callbacks, so it runs on the UI thread to keep the
     * flag change and status event there. Setting searchUser true lets the next frame start a new
     * attempt.
     */
    public void restartDecode() {
        _mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                searchUser = true;
                if (barcodeScannerView != null) {
                    EventBus.getDefault().post(new FaceRecognizeStatusEvent("寻找人脸..."));
                }
            }
        });
    }

    public BarcodeCallback callback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {

        }

        @Override
        public void barcodeResult(Bitmap bitmap) {

        }

        @Override
        public void barcodeResult(final byte[] data, final int height, final int width) {
            // Returns after only clearing the flag, so the next frame is the first one considered.
            if (isInitCamera) {//相机初始化后的第一帧跳过
                isInitCamera = false;
                return;
            }
            if (searchUser) {
                // Cleared before the worker is submitted so later frames are ignored until
                // restartDecode runs.
                searchUser = false;

                ThreadPoolUtils.getNewInstance().submit(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on a pool thread. The frame is decoded and scaled to 350 by 350
                        // before being rotated and saved.
                        verifyBmp = PhotoUtils.getBmpByCameraData(data, height, width);
                        verifyBmp = ImageUtils.reduce(verifyBmp, 350, 350, true);
                        if (barcodeScannerView != null) {//根据相机及屏幕方向调整照片正起方向
                            // Rotation depends on camera id and display rotation. Camera id 0 at
                            // ROTATION_0 turns 90, at ROTATION_180 turns -90, at ROTATION_270
                            // turns -180, and at ROTATION_90 stays as is. Any other camera turns
                            // -90 only at ROTATION_0. If the view was destroyed, the frame is
                            // saved unrotated.
                            if (barcodeScannerView.getBarcodeView().getCameraSettings().getRequestedCameraId() == 0) {
                                if (barcodeScannerView.getDisplay().getRotation() == Surface.ROTATION_0) {
                                    verifyBmp = PhotoUtils.rotaingImageView(90, verifyBmp);
                                } else if (barcodeScannerView.getDisplay().getRotation() == Surface.ROTATION_180) {
                                    verifyBmp = PhotoUtils.rotaingImageView(-90, verifyBmp);
                                } else if (barcodeScannerView.getDisplay().getRotation() == Surface.ROTATION_270) {
                                    verifyBmp = PhotoUtils.rotaingImageView(-180, verifyBmp);
                                }
                            } else {
                                if (barcodeScannerView.getDisplay().getRotation() == Surface.ROTATION_0) {

                                    verifyBmp = PhotoUtils.rotaingImageView(-90, verifyBmp);
                                }
                            }
                        }
                        // Each attempt overwrites the same verify.jpg in the private save path.
                        verify(FileUtils.bitmapToFile(verifyBmp, FileUtils.getPrivateSavePath(), "verify.jpg"));
                    }
                });
            }
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {

        }
    };

    public void verify(File verifyFile) {
        // When the club has no SaaS binding, no identification is made and the empty-info screen
        // replaces this one. This branch can run on the pool thread, so it moves to the UI thread
        // before creating a Handler, which needs a Looper.
        if (!UserInfoManager.getInstance().getClub().isSaasBind()) {
            _mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new CloseFaceRecognizeEvent());
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startWithPop(PatrolTraineeEmptyInfoFragment.newInstance());
                        }
                    }, 350);
                }
            });
            return;
        }

        // Posted before the identify call; every failure path below ends in restartDecode or
        // delayRestartDecode, so the flag is re-armed.
        EventBus.getDefault().post(new FaceRecognizeStatusEvent("获取信息..."));
        try {
            APIService.getInstance().identify(new OnResultListener<FaceModel>() {
                @Override
                public void onResult(FaceModel result) {
                    if (result == null) {
                        restartDecode();
                        return;
                    }
                    // An error message containing "qps" is not treated as a failure and falls
                    // through to the result checks. Messages containing "token" rearm without a
                    // toast; other errors toast the description for the error code.
                    if (!TextUtils.isEmpty(result.getError_msg()) && !result.getError_msg().contains("qps")) {
                        if (!result.getError_msg().contains("token"))
                            ViewInject.toastError(BaiduErrorCode.getDesc(result.getError_code()));
                        restartDecode();
                        return;
                    }
                    if (result.getResult() != null && result.getResult().size() > 0) {
                        // Only the first result's first score is checked against 75. For example,
                        // a score of 60 increments failNum, and on the fifth such result in a row
                        // (failNum 5 > 4) it toasts and resets to 0.
                        if (result.getResult().get(0).getScores().get(0) < 75) {//人脸识别度低
                            EventBus.getDefault().post(new FaceRecognizeStatusEvent("人脸匹配度低..."));
                            failNum++;
                            if (failNum > maxFailNum) {
                                ViewInject.toastError("未找到对应客户");
                                failNum = 0;
                            }
                            delayRestartDecode();
                            return;
                        }
                        // When extra info is present, the liveness value must reach
                        // Constants.faceliveness before the trainee is looked up; without extra
                        // info the uid is used directly.
                        if (result.getExt_info() != null) {
                            double faceliveness = Double.parseDouble(result.getExt_info().getFaceliveness());
                            if (faceliveness >= Constants.faceliveness) {
                                getTraineeInfo(result.getResult().get(0).getUid());
                                // A match that passes the checks resets the consecutive low-score
                                // count.
                                failNum = 0;
                            } else {
                                EventBus.getDefault().post(new FaceRecognizeStatusEvent("活体分数低..."));
                                delayRestartDecode();
                            }
                            return;
                        }
                        getTraineeInfo(result.getResult().get(0).getUid());
                        failNum = 0;
                    } else {
                        // An empty or missing result list just rearms the search.
                        restartDecode();
                    }
                }

                @Override
                public void onError(FaceError e) {
                    restartDecode();
                }
            }, verifyFile);
        } catch (Exception e) {
            // Exceptions thrown while starting the request rearm the search instead of leaving
            // searchUser false.
            restartDecode();
        }
    }
}
