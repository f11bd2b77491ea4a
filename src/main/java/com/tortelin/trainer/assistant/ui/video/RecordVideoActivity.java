/*
 * Records a short back-camera video to an mp4 file with an on-screen countdown, and on
 * confirmation posts the file path on EventBus. surfaceCreated opens the camera and starts preview
 * after a 300 ms delay. startRecord starts the countdown handler and, when the surface is shown,
 * initRecorder hands the unlocked camera to a MediaRecorder writing to a timestamp-named path. The
 * record button, the expired countdown and onCompletion all end in stopRecorder, which resets the
 * UI and releases both the recorder and the camera. isCompelete decides whether onDestroy deletes
 * the file: it is set by completion or the confirm button and cleared on every onResume.
 */
package com.tortelin.trainer.assistant.ui.video;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.CamcorderProfile;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.databinding.ActivityRecordViewBinding;
import com.tortelin.trainer.assistant.events.RecordVideoEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RecordVideoActivity extends BaseActivity implements MediaPlayer.OnCompletionListener, SurfaceHolder.Callback {
    /**
     * Opened in initCamera and released and nulled in stopRecorder, so null means it must be
     * reopened.
     */
    private Camera mCamera;

    private MediaRecorder mRecorder;
    /**
     * Stays null until the first initRecorder call sets it through genVideoPath.
     */
    private String videoPath = null;
    private boolean isCompelete = false;
    /**
     * Chooses what the record button does: start when false, finish when true.
     */
    private boolean isStartRecord = false;
    private ActivityRecordViewBinding binding;
    /**
     * Chosen in initCamera from the selected profile, and used both for the preview size and for
     * the recorder's video size.
     */
    int videoWidth;
    int videoHeight;
    Camera.Parameters cameraParameters;
    CamcorderProfile profile;
    /**
     * Replaced in initData by the current millisecond time, so re-recording within one screen
     * overwrites the same path.
     */
    private String videoName = "videoName";
    /**
     * Countdown seconds, decremented once per handler tick and reset to 20 by stopRecorder.
     */
    private int total_time = 20;
    /**
     * Holds -1 when findCamera finds no back camera.
     */
    int cameraIndex = 0;

    public static void getNewInstance(Activity aty) {
        ((BaseActivity) aty).showActivity(aty, RecordVideoActivity.class);
    }

    /**
     * 查找后置摄像头
     */
    @SuppressLint("NewApi")
    private int FindBackCamera() {
        return findCamera(Camera.CameraInfo.CAMERA_FACING_BACK);
    }

    /**
     * Does nothing when no path was generated or the file is already gone.
     */
    private void delVideo() {
        if (videoPath != null) {
            File f = new File(videoPath);
            if (f.exists()) {
                f.delete();
            }
        }
    }

    @SuppressLint("NewApi")
    private static Camera.Size findBestVideoSize(Camera.Parameters cameraParameters) {
        List<Camera.Size> supportedVideoSizes;
        // getSupportedVideoSizes needs API 11, so older devices use preview sizes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            supportedVideoSizes = cameraParameters.getSupportedVideoSizes();
            // 无单独视频尺寸时与预览尺寸相同
            if (supportedVideoSizes == null) {
                supportedVideoSizes = cameraParameters.getSupportedPreviewSizes();
            }
        } else {
            supportedVideoSizes = cameraParameters.getSupportedPreviewSizes();
        }
        for (Camera.Size size : supportedVideoSizes) {
            if (size.width * size.height == 320 * 240) {
                return size;
            }
            if (size.width * size.height == 640 * 480) {
                return size;
            }
        }
        // emmmm, never mind, choose the first
        return supportedVideoSizes.get(0);
    }

    /**
     * Returns the index of the first camera with the requested facing, or -1 if none has it.
     */
    private int findCamera(int cameraPosition) {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int cameraCount = Camera.getNumberOfCameras();
        for (int i = 0; i < cameraCount; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraPosition == cameraInfo.facing) {
                return i;
            }
        }
        return -1;
    }

    private void genVideoPath() {
        String dirPath = FileUtils.getSavePath("Fitcoach/video");
        videoPath = dirPath + "/" + videoName + ".mp4";
    }

    /**
     * Returns null when parameters are missing or none of the three modes is supported; the listed
     * models prefer continuous-picture focus.
     */
    private String getAutoFocusMode() {
        String focusMode = null;
        if (null != cameraParameters) {
            List<String> focusModes = cameraParameters.getSupportedFocusModes();
            if ((Build.MODEL.startsWith("GT-I950")
                    || Build.MODEL.endsWith("SCH-I959")
                    || Build.MODEL.endsWith("MEIZU MX3"))
                    && isSupported(focusModes, Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE;
            } else if (isSupported(focusModes, Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                // 连续聚焦模式，专业录制视频用
                focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO;
            } else if (isSupported(focusModes, Camera.Parameters.FOCUS_MODE_AUTO)) {
                // 聚焦模式，若支持则自动对焦
                focusMode = Camera.Parameters.FOCUS_MODE_AUTO;
            }
        }
        return focusMode;
    }

    @Override
    public void initData() {
        super.initData();
        // Gives each opened screen its own file name of millisecond digits, used by genVideoPath.
        videoName = "" + System.currentTimeMillis();
    }

    private void initCamera() {
        cameraIndex = FindBackCamera();
        // An already open camera is reused, and its parameters are still re-read and reapplied
        // below.
        if (mCamera == null) {
            try {
                mCamera = Camera.open(cameraIndex);
            } catch (Exception ex) {
                ViewInject.toastError("相机启动错误，请重启系统");
                finish();
                return;
            }
        }
        cameraParameters = mCamera.getParameters();
        // Prefers the 720p profile, then CIF; only the QUALITY_HIGH fallback takes its frame size
        // from findBestVideoSize instead of the profile.
        if (CamcorderProfile.hasProfile(cameraIndex, CamcorderProfile.QUALITY_720P)) {
            profile = CamcorderProfile.get(cameraIndex, CamcorderProfile.QUALITY_720P);
            videoWidth = profile.videoFrameWidth;
            videoHeight = profile.videoFrameHeight;
        } else if (CamcorderProfile.hasProfile(cameraIndex, CamcorderProfile.QUALITY_CIF)) {
            profile = CamcorderProfile.get(cameraIndex, CamcorderProfile.QUALITY_CIF);
            videoWidth = profile.videoFrameWidth;
            videoHeight = profile.videoFrameHeight;
        } else {
            profile = CamcorderProfile.get(cameraIndex, CamcorderProfile.QUALITY_HIGH);
            Camera.Size videoSize = findBestVideoSize(cameraParameters);
            videoWidth = videoSize.width;
            videoHeight = videoSize.height;
        }
        String focusMode = getAutoFocusMode();
        if (!TextUtils.isEmpty(focusMode)) {
            cameraParameters.setFocusMode(focusMode);
        }
        try {
            List<String> focusModes = cameraParameters.getSupportedFocusModes();
            // When FOCUS_MODE_AUTO is supported it replaces the mode chosen above, so the
            // continuous modes stay in effect only on cameras without auto focus.
            if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
            cameraParameters.setPreviewSize(videoWidth, videoHeight);
            // Failures here are only logged, and the camera keeps its previous parameters.
            mCamera.setParameters(cameraParameters);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mCamera.setDisplayOrientation(90);
    }

    @SuppressLint("NewApi")
    private void initRecorder(Surface surface) throws IOException {
        // The ringer mode is captured here and restored in the finally block whatever happens
        // during prepare and start.
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int ringerMode = audioManager.getRingerMode();
        // stopRecorder nulls the camera, so a second recording reopens it here; if opening fails,
        // initCamera has already finished the activity.
        if (mCamera == null) {
            initCamera();
            if (mCamera == null) {
                return;
            }
        }
        // Preview must stop and the camera must be unlocked before MediaRecorder can take it over
        // through setCamera.
        mCamera.stopPreview();
        mCamera.unlock();
        if (mRecorder == null)
            mRecorder = new MediaRecorder();
        mRecorder.setPreviewDisplay(surface);
        mRecorder.setCamera(mCamera);
        mRecorder.setOrientationHint(90);
        // MediaRecorder requires this order: sources, then output format, then encoder, bitrate,
        // size and frame rate.
        mRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        // Caps the bitrate at 1,000,000 bit/s; for example a profile rate of 12,000,000 is written
        // as 1,000,000, while 800,000 is kept.
        mRecorder.setVideoEncodingBitRate(profile.videoBitRate > 1000 * 1000 ? 1000 * 1000 : profile.videoBitRate);
        mRecorder.setVideoSize(videoWidth, videoHeight);
        mRecorder.setVideoFrameRate(profile.videoFrameRate);

        // 生成保存路径
        genVideoPath();
        mRecorder.setOutputFile(videoPath);
        try {
            mRecorder.prepare();
            mRecorder.start();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            mRecorder.reset();
            mRecorder.release();
            mRecorder = null;
            stopRecorder();
        } finally {
            audioManager.setRingerMode(ringerMode);
        }
    }

    private boolean isSupported(List<String> supported, String value) {
        return supported != null && supported.contains(value);
    }

    private void onFinish() {
        // Always saves, because stopRecord(true) runs stopRecorder.
        stopRecord(true);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        binding.toolbar.setBlackTheme();
        binding.toolbar.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aty.finish();
            }
        });
        binding.toolbar.getToolbar().setTitle("拍摄视频");
        pageTitle = binding.toolbar.getToolbar().getTitle().toString();
        // All four buttons share onViewClicked, which branches on the view id.
        binding.ivReset.setOnClickListener(this::onViewClicked);
        binding.ivRecord.setOnClickListener(this::onViewClicked);
        binding.ivCheck.setOnClickListener(this::onViewClicked);
        binding.ivPlay.setOnClickListener(this::onViewClicked);
        setupViews();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Also called with a null player by the record button and the expired countdown.
        isCompelete = true;
        onFinish();
    }

    @Override
    protected void onDestroy() {
        // Unless the recording was completed or confirmed, the file is deleted when the screen is
        // destroyed.
        stopRecord();
        if (!isCompelete) {
            delVideo();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared on every resume, so returning from playback requires completion or confirmation
        // again to keep the file.
        isCompelete = false;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_reset:
                reRecord();
                break;
            case R.id.iv_record:
                if(!isStartRecord) {
                    startRecord();
                }else{
                    onCompletion(null);
                }
                break;
            case R.id.iv_check:
                // Set before finish so onDestroy does not delete the file whose path is being
                // posted.
                isCompelete = true;
                EventBus.getDefault().post(new RecordVideoEvent(videoPath));
                finish();
                break;
            case R.id.iv_play:
                VideoPlayActivity.getNewInstance(aty, videoPath, false, false);
                break;
        }
    }

    private void reRecord() {
        // The surface must be shown for startRecord's isShown check to start the recorder.
        binding.surfaceView.setVisibility(View.VISIBLE);
        stopRecord();
        delVideo();
        startRecord();
    }

    private void setupViews() {
        binding.surfaceView.getHolder().setType(android.view.SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // Keeps the screen on for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding.surfaceView.getHolder().addCallback(this);
    }

    private void startMedia() {
        try {
            initRecorder(binding.surfaceView.getHolder().getSurface());
        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }

    private void startRecord() {
        // The countdown and recording UI start even when the surface is not shown and no recorder
        // is started.
        timeHandler.sendEmptyMessage(0);
        isStartRecord = true;
        binding.ivRecord.setImageResource(R.mipmap.record_stop);
        binding.ivReset.setVisibility(View.INVISIBLE);
        binding.ivCheck.setVisibility(View.INVISIBLE);
        binding.rlThumb.setVisibility(View.INVISIBLE);
        binding.llTime.setVisibility(View.VISIBLE);
        if (binding.surfaceView != null && binding.surfaceView.isShown()) {
            startMedia();
        }
    }


    private void stopRecord(boolean saveVideo) {
        // With false nothing is stopped.
        if (saveVideo) {
            stopRecorder();
        }
    }

    void stopRecorder() {
        // Resets the buttons, the countdown and the timer messages before releasing the recorder
        // and the camera.
        isStartRecord = false;
        binding.ivRecord.setImageResource(R.mipmap.record_start);
        binding.ivReset.setVisibility(View.VISIBLE);
        binding.ivCheck.setVisibility(View.VISIBLE);
        binding.rlThumb.setVisibility(View.VISIBLE);
        binding.llTime.setVisibility(View.INVISIBLE);
        total_time = 20;
        timeHandler.removeMessages(0);
        // The camera is released and nulled, so the next initRecorder or surfaceCreated
        // reopens it through initCamera.
        if (mRecorder != null) {
            try {
                // stop throws a RuntimeException when nothing valid was recorded, for example
                // right after start; it is caught so that reset and release still run.
                mRecorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            mRecorder.reset();
            mRecorder.release();
            mRecorder = null;
        }
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * Counts down once per second: starting at 20 it shows "00:20" through "00:00" with a leading
     * zero below 10; the next tick finds -1 and finishes, about 21 seconds in all.
     */
    Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                if (total_time < 0) {
                    onCompletion(null);
                    return;
                }
                if (total_time < 10) {
                    binding.tvTime.setText("00:0" + total_time);
                } else {
                    binding.tvTime.setText("00:" + total_time);
                }
                total_time--;
                // Reschedules itself until onCompletion, through stopRecorder, removes pending
                // messages.
                timeHandler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };

    @Override
    public void surfaceCreated(final SurfaceHolder holder) {
        // Opens the camera only if none is open; the delayed task checks again because the camera
        // may have been released during the 300 ms wait.
        if (mCamera == null) {
            initCamera();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mCamera == null) {
                        return;
                    }
                    try {
                        mCamera.setPreviewDisplay(holder);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    mCamera.startPreview();
                }
            }, 300);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Losing the surface ends any recording and releases the camera; a later surfaceCreated
        // reopens it.
        stopRecord();
    }

    private void stopRecord() {
        stopRecord(true);
    }

    @Override
    public void setRootView() {
        // Creates the binding that every other method reads through the binding field.
        binding = ActivityRecordViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
