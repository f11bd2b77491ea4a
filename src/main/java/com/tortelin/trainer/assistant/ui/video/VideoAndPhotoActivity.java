/*
 * Runs a full-screen camera screen that takes photos or records video, uploads the results to
 * object storage, and reports them to other screens through EventBus. Static launchers pack a
 * Bundle, and initData reads its keys back to pick a mode: return a local file for a plan action,
 * collect course images for a trainee, take single or multi posture photos with a level guide, or
 * record video with a thumbnail. Captures are saved on a pool thread and then handled on the UI
 * thread. A video is uploaded first and its thumbnail second, chained through the two CallBack
 * fields, which share failNum, ossAsyncTask and isUploadFinish.
 */
package com.tortelin.trainer.assistant.ui.video;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.base.BasePermissionActivity;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.VideoAndPhotoBinding;
import com.tortelin.trainer.assistant.domain.posture.PhotosPro;
import com.tortelin.trainer.assistant.domain.train.CourseImgAdd;
import com.tortelin.trainer.assistant.events.CloseTakePhotoEvent;
import com.tortelin.trainer.assistant.events.DeleteImageEvent;
import com.tortelin.trainer.assistant.events.RecordVideoEvent;
import com.tortelin.trainer.assistant.events.TakePhotoEvent;
import com.tortelin.trainer.assistant.events.posture.UpdatePosturePhotoEvent;
import com.tortelin.trainer.assistant.events.train.AddImgEvent;
import com.tortelin.trainer.assistant.events.train.TrainingResourceUrlEvent;
import com.tortelin.trainer.assistant.events.train.v2.CloseActionCommentEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.FileUtils;
import com.tortelin.trainer.assistant.frame.utils.KJLoger;
import com.tortelin.trainer.assistant.http.request.TrainPlanRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.image.ImageListActivity;
import com.tortelin.trainer.assistant.ui.image.ImagePostureGalleryActivity;
import com.tortelin.trainer.assistant.ui.train.v2.TrainingPhotoListActivity;
import com.tortelin.trainer.assistant.ui.trainProgramme.TrainProgrammeAddActivity;
import com.tortelin.trainer.assistant.utils.AliyunUtils;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.PhotoUtils;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.utils.thread.ThreadPoolUtils;
import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;
import com.cjt2325.cameralibrary.util.FileUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VideoAndPhotoActivity extends BasePermissionActivity {
    private VideoAndPhotoBinding binding;
    /**
     * Zero means no trainee. In that case a finished course image is only broadcast and is not
     * submitted to the server.
     */
    private long traineeId = 0;
    private long planCourseId = 0;
    private long trainPlanActionId = 0;
    /**
     * Kept in step with onPause and onResume so that the AddImgEvent handler only adopts an
     * incoming list while another screen covers this one.
     */
    boolean isVisible = true;
    Sensor mSensor;
    SensorManager mSensorManager;
    SensorEventListener mSensorListener;


    /**
     * These three values are passed unchanged to the camera view's setFeatures and decide which
     * capture and upload path runs. FEATURE_ALL is the default when the Bundle has no
     * "featureState".
     */
    private final static int FEATURE_PHOTO = 257;
    private final static int FEATURE_VIDEO = 258;
    private final static int FEATURE_ALL = 259;
    private int featureState = FEATURE_ALL;

    /**
     * Holds the entry currently being built: the video result is set on it first, then the
     * picture, before it is appended to courseImgAdds.
     */
    CourseImgAdd courseImgAdd;
    List<CourseImgAdd> courseImgAdds;
    /**
     * Holds the thumbnail file path between saving and uploadVideo. After that it holds the local
     * video path, which is reused for retries and for RecordVideoEvent.
     */
    private String videoPath;
    String bmpPath;
    private boolean isUpload = false;
    /**
     * Passed to saveBitmap when writing video thumbnails. The posture launcher fixes it at 80;
     * otherwise it defaults to 100.
     */
    private int quality = 100;
    /**
     * A slot index supplied by the caller and echoed back unchanged in the TakePhotoEvent,
     * RecordVideoEvent, AddImgEvent and UpdatePosturePhotoEvent results.
     */
    private int pos;
    /**
     * resetVideo closes the screen once courseImgAdds holds at least this many entries. For
     * example, with maxNum 3 the screen closes after the third image is added.
     */
    private int maxNum = 100;
    /**
     * Launches course-image mode for a trainee. A null list is replaced by an empty one. A
     * non-null list must be an ArrayList at runtime because it is cast before being stored, and
     * the calling activity must be a BaseActivity.
     */
    public static void getNewInstance(Activity activity, long traineeId, long planCourseId, List<CourseImgAdd> courseImgAdds) {
        Bundle bundle = new Bundle();
        if (courseImgAdds == null) {
            courseImgAdds = new ArrayList<>();
        }
        bundle.putLong("traineeId", traineeId);
        bundle.putLong("planCourseId", planCourseId);
        bundle.putParcelableArrayList("courseImgAdds", (ArrayList<? extends Parcelable>) courseImgAdds);
        ((BaseActivity) activity).showActivity(activity, VideoAndPhotoActivity.class, bundle);
    }

    /**
     * Only the action id is stored, so traineeId stays 0, featureState stays FEATURE_ALL and
     * isUpload stays false. A capture is then posted as TrainingResourceUrlEvent with its local
     * path, and the screen closes without uploading.
     */
    public static void getNewInstance(Activity activity, long trainPlanActionId) {
        Bundle bundle = new Bundle();
        bundle.putLong("trainPlanActionId", trainPlanActionId);
        ((BaseActivity) activity).showActivity(activity, VideoAndPhotoActivity.class, bundle);
    }

    /**
     * Upload mode with a cap. isUpload true forces the upload branch even without a trainee,
     * maxNum bounds how many images resetVideo allows, and chooseFromAlbum makes the right button
     * open the album for both photos and videos and closes the screen after each upload.
     */
    public static void getNewInstance(Activity activity, boolean isUpload, List<CourseImgAdd> courseImgAdds, int maxNum, boolean chooseFromAlbum) {
        Bundle bundle = new Bundle();
        if (courseImgAdds == null) {
            courseImgAdds = new ArrayList<>();
        }
        bundle.putBoolean("isUpload", isUpload);
        bundle.putInt("maxNum", maxNum);
        bundle.putParcelableArrayList("courseImgAdds", (ArrayList<? extends Parcelable>) courseImgAdds);
        bundle.putBoolean("chooseFromAlbum", chooseFromAlbum);

        ((BaseActivity) activity).showActivity(activity, VideoAndPhotoActivity.class, bundle);
    }

    /**
     * Same as the eight-argument launcher with album video selection turned off.
     */
    public static void getNewInstance(Activity activity, int featureState, int pos, int quality, boolean isShowGuideline, boolean isMultiPhoto, List< String> imgUrls) {
        getNewInstance(activity, featureState, pos, quality, isShowGuideline, isMultiPhoto, false, imgUrls);
    }

    /**
     * Posture mode: photo only at quality 80, with the level guide and multi-photo flow both on.
     * The existing posture photos are carried along so the new upload can be appended to them and
     * sent back to the gallery.
     */
    public static void getNewInstance(Activity activity, int pos, List<PhotosPro> staticEvaluatePhotos) {
        Bundle bundle = new Bundle();
        bundle.putInt("featureState", FEATURE_PHOTO);
        bundle.putInt("pos", pos);
        bundle.putInt("quality", 80);
        bundle.putBoolean("isShowGuideline", true);
        bundle.putBoolean("isMultiPhotos", true);
        bundle.putParcelableArrayList("staticEvaluatePhotos", (ArrayList<? extends Parcelable>) staticEvaluatePhotos);
        ((BaseActivity) activity).showActivity(activity, VideoAndPhotoActivity.class, bundle);
    }

    private boolean isUploadFinish = false;
    /**
     * General launcher. The urls list seeds the thumbnail shown on the right button and collects
     * the uploaded multi-photo results. It is cast to ArrayList, so the caller must pass one.
     */
    public static void getNewInstance(Activity activity, int featureState, int pos, int quality, boolean isShowGuideline, boolean isMultiPhoto, boolean chooseVideoFromAlbum,  List< String> imgUrls) {
        Bundle bundle = new Bundle();
        bundle.putInt("featureState", featureState);
        bundle.putInt("pos", pos);
        bundle.putInt("quality", quality);
        bundle.putBoolean("isShowGuideline", isShowGuideline);
        bundle.putBoolean("isMultiPhotos", isMultiPhoto);
        bundle.putBoolean("chooseVideoFromAlbum", chooseVideoFromAlbum);

        if (imgUrls != null) {
            bundle.putStringArrayList("urls", (ArrayList<String>)imgUrls);
        }
        ((BaseActivity) activity).showActivity(activity, VideoAndPhotoActivity.class, bundle);
    }

    private boolean chooseFromAlbum = false;
    private boolean chooseVideoFromAlbum  = false;
    @Override
    public void initData() {
        super.initData();
        pageTitle = "拍摄视频照片";
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            courseImgAdds = bundle.getParcelableArrayList("courseImgAdds");
            planCourseId = bundle.getLong("planCourseId", 0);
            traineeId = bundle.getLong("traineeId", 0);
            featureState = bundle.getInt("featureState", FEATURE_ALL);
            pos = bundle.getInt("pos");
            isUpload = bundle.getBoolean("isUpload", false);
            quality = bundle.getInt("quality", 100);
            trainPlanActionId = bundle.getLong("trainPlanActionId", 0);
            maxNum = bundle.getInt("maxNum", 100);
            chooseFromAlbum = bundle.getBoolean("chooseFromAlbum");
            isShowGuideline = bundle.getBoolean("isShowGuideline", isShowGuideline);
            isMultiPhotos = bundle.getBoolean("isMultiPhotos", isMultiPhotos);
            urls = bundle.getStringArrayList("urls");
            staticEvaluatePhotos = bundle.getParcelableArrayList("staticEvaluatePhotos");
            chooseVideoFromAlbum = bundle.getBoolean("chooseVideoFromAlbum" );
        }
        if (courseImgAdds == null) {
            courseImgAdds = new ArrayList<>();
        }

        // The camera view is configured only when the permission for the chosen feature is already
        // held. Otherwise a camera permission request is made for photo-only mode and a video
        // permission request for the other modes, and the overridden permission callbacks below
        // close the screen.
        if (hasPermission(featureState)) {
            binding.jcameraview.setSaveVideoPath(FileUtils.getPrivateSavePath());
            binding.jcameraview.setFeatures(featureState);
            // The bitrate-style value and the thumbnail setup below are applied before any capture
            // can start. In FEATURE_ALL mode the right button shows the latest result chosen by
            // showRightImage instead of the default icon.
            binding.jcameraview.setMediaQuality(2000000);

            if (featureState == FEATURE_PHOTO) {
                binding.jcameraview.setTip("点击拍照");
                ImageUtils.loadRes(R.mipmap.ic_default_photo_3, binding.jcameraview.getRightImageView());
            } else if (featureState == FEATURE_VIDEO) {
                binding.jcameraview.setTip("长按拍视频");
                ImageUtils.loadRes(R.mipmap.ic_default_photo_3, binding.jcameraview.getRightImageView());
            } else {
                showRightImage();
            }
            // Camera errors arrive off the UI thread, so the toast and finish are posted to it. A
            // missing audio permission only shows a toast and keeps the screen open.
            binding.jcameraview.setErrorLisenter(new ErrorListener() {
                @Override
                public void onError(final String error) {
                    aty.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ViewInject.toastError(error);
                            aty.finish();
                        }
                    });
                }

                @Override
                public void AudioPermissionError() {
                    Toast.makeText(aty, "需要录音权限", Toast.LENGTH_SHORT).show();
                }
            });

            binding.jcameraview.setJCameraLisenter(new JCameraListener() {
                @Override
                public void captureSuccess(final Bitmap bitmap) {
                    showProgressDialog();
                    ThreadPoolUtils.getNewInstance().submit(new Runnable() {
                        @Override
                        public void run() {
                            final String path = FileUtil.saveBitmap(aty, "Tortelin", bitmap);
                            PhotoUtils.scanImage(aty, path);
                            aty.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dialogDismiss();
                                    binding.jcameraview.setCanCapture(false);
                                    // Action-resource mode, reached through the trainPlanActionId
                                    // launcher, returns the local path without uploading. Every
                                    // other mode uploads the file. A fresh CourseImgAdd is created
                                    // only when the programme-add screen is not on the activity
                                    // stack; when it is, the existing courseImgAdd is reused.
                                    if (traineeId == 0 && featureState == FEATURE_ALL && !isUpload) {
                                        EventBus.getDefault().post(new TrainingResourceUrlEvent(trainPlanActionId, path));
                                        finish();
                                    } else {
                                        if (KJActivityStack.create().findActivity(TrainProgrammeAddActivity.class) != null) {
                                            uploadImg(path);
                                        } else {
                                            courseImgAdd = new CourseImgAdd();
                                            uploadImg(path);
                                        }
                                    }
                                    FileUtil.recycle(bitmap);
                                }
                            });
                        }
                    });
                }

                @Override
                public void recordSuccess(final String url, final Bitmap firstFrame) {
                    showProgressDialog();
                    ThreadPoolUtils.getNewInstance().submit(new Runnable() {
                        @Override
                        public void run() {
                            // Here videoPath receives the thumbnail file written from the recorded
                            // video, and both files are added to the media store. The recorded
                            // file path is url.
                            videoPath = FileUtil.saveBitmap(aty, "Tortelin", PhotoUtils.getVideoThumbnail(url), quality);
                            PhotoUtils.scanImage(aty, url);
                            PhotoUtils.scanImage(aty, videoPath);
                            aty.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dialogDismiss();
                                    binding.jcameraview.setCanCapture(false);
                                    // In the upload case, uploadVideo is called with the video
                                    // path and the thumbnail path. The video goes first, and on
                                    // success videoUploadCallBack uploads the thumbnail.
                                    if (traineeId == 0 && featureState == FEATURE_ALL && !isUpload) {
                                        EventBus.getDefault().post(new TrainingResourceUrlEvent(trainPlanActionId, url, videoPath));
                                        finish();
                                    } else {
                                        courseImgAdd = new CourseImgAdd();
                                        uploadVideo(url, videoPath);
                                    }
                                    FileUtil.recycle(firstFrame);
                                }
                            });
                        }
                    });
                }

                @Override
                public void cancel() {

                    // When a capture is cancelled, the level guide that takePicture hid is shown
                    // again, but only in guideline mode.
                    if (isShowGuideline) {
                        binding.rlGuideline.setVisibility(View.VISIBLE);
                    }

                }

                @Override
                public void takePicture() {
                    binding.rlGuideline.setVisibility(View.GONE);

                }
            });

            // The left button posts CloseActionCommentEvent before closing the screen.
            binding.jcameraview.setLeftClickListener(new ClickListener() {
                @Override
                public void onClick() {
                    EventBus.getDefault().post(new CloseActionCommentEvent());
                    aty.finish();
                }
            });

            binding.jcameraview.setRightClickListener(new ClickListener() {
                @Override
                public void onClick() {
                    // The right button follows this priority: video mode opens the album for
                    // videos only when allowed and does nothing otherwise; album mode picks photos
                    // or videos; photo mode picks photos; the remaining mode opens the course
                    // image list. Without a trainee, the list screen is skipped while the list is
                    // empty.
                    if (featureState == FEATURE_VIDEO) {
                        if (chooseVideoFromAlbum) {
                            chooseAlbumVideo();
                        }
                    } else if (chooseFromAlbum) {
                        chooseAlbumPhotoAndVideo();
                        return;
                    } else if (featureState == FEATURE_PHOTO) {
                        chooseAlbumPhoto();
                    } else {
                        if (traineeId == 0) {
                            if (courseImgAdds.size() == 0) {
                                return;
                            }
                        }
                        if (UserInfoManager.getInstance().isV2()) {
                            TrainingPhotoListActivity.getNewInstance(aty, (ArrayList<CourseImgAdd>) courseImgAdds, traineeId, planCourseId);
                        } else {
                            ImageListActivity.getNewInstance(aty, (ArrayList<CourseImgAdd>) courseImgAdds, traineeId, planCourseId);
                        }
                    }
                }
            });
            // Guideline mode makes sure staticEvaluatePhotos exists before uploads append to it,
            // and it starts the accelerometer that drives the level bubble.
            if (isShowGuideline) {
                if (staticEvaluatePhotos == null) {
                    staticEvaluatePhotos = new ArrayList<>();
                }
                binding.rlGuideline.setVisibility(View.VISIBLE);
                initSensor();
            } else {
                binding.rlGuideline.setVisibility(View.GONE);
            }
            // Storage permission is requested only after the camera view has been set up.
            requestStoragePermission();
        } else {
            if (featureState == FEATURE_PHOTO) {
                requestCameraPermission();
            } else {
                requestVideoPermission();
            }
        }

    }

    /**
     * The bubble follows the accelerometer linearly within plus or minus this many units on each
     * axis. Beyond that it is pinned to an edge of the level image.
     */
    int MAX_ANGLE = 10;

    /**
     * Moves ivCircleWhite inside ivSpirit from the accelerometer: X follows the negated first axis
     * and Y follows the third. Worked example: ivSpirit 200 wide and the circle 40 wide give a
     * centre of px = 80. A reading of angleX 5 gives 80 + (int)(80 * 5 / 10) = 120, angleX -10
     * gives 0, and angleX 12 pins the circle at 200 - 40 = 160. The listener is kept in a field so
     * onDestroy can unregister it.
     */
    private void initSensor() {
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mSensorManager.registerListener(mSensorListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                float[] values = event.values;
                float angleY = values[2];
                float angleX = -values[0];
                int px = (binding.ivSpirit.getWidth() - binding.ivCircleWhite.getWidth()) / 2;
                int py = (binding.ivSpirit.getHeight() - binding.ivCircleWhite.getHeight()) / 2;
                float curX = 0;
                float curY = 0;
                if (Math.abs(angleX) <= MAX_ANGLE) {
                    curX = px + (int) ((binding.ivSpirit.getWidth() - binding.ivCircleWhite.getWidth()) / 2 * angleX / MAX_ANGLE);
                } else if (angleX > MAX_ANGLE) {
                    curX = binding.ivSpirit.getWidth() - binding.ivCircleWhite.getWidth();
                } else {
                    curX = 0;
                }
                if (Math.abs(angleY) <= MAX_ANGLE) {
                    curY = py + (int) ((binding.ivSpirit.getHeight() - binding.ivCircleWhite.getHeight()) / 2 * angleY / MAX_ANGLE);
                } else if (angleY > MAX_ANGLE) {
                    curY = binding.ivSpirit.getHeight() - binding.ivCircleWhite.getHeight();
                } else {
                    curY = 0;
                }
                binding.ivCircleWhite.setX(curX);
                binding.ivCircleWhite.setY(curY);
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {

            }
        }, mSensor, SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public void setRootView() {
        // The layout binding is created here, and initData later dereferences it, so this must run
        // before initData.
        binding = VideoAndPhotoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown cancels any upload still running and clears both upload callbacks. It also
        // unregisters the sensor, but only if guideline mode registered one.
        if (ossAsyncTask != null) {
            ossAsyncTask.cancel();
            ossAsyncTask = null;
        }
        imageUploadCallBack = null;
        videoUploadCallBack = null;
        if (mSensorManager != null && mSensorListener != null) {
            mSensorManager.unregisterListener(mSensorListener);
            mSensorListener = null;
        }

        if (System.currentTimeMillis() - startTs < 800) {//打开后很快被销毁时重启应用
            Utils.restart();
        }
    }

    /**
     * Keeps the urls list in step with a deletion made on another screen, then refreshes the
     * right-button thumbnail from the updated list.
     */
    @Subscribe
    public void onEvent(DeleteImageEvent event) {
        //移除被删除的图片url
        urls.remove(event.getUrl());
        showRightImage();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //视图不可用的时候
        try{
            // If the camera view throws while pausing or resuming, the screen closes instead of
            // staying on a broken preview.
            binding.jcameraview.onPause();
        }catch (Exception e){
            finish();
        }
        isVisible = false;
    }


    @Override
    protected void onResume() {
        super.onResume();
        try{
            binding.jcameraview.onResume();
        }catch (Exception e){
            finish();
        }

        isVisible = true;
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Bottom system UI is hidden again each time the window regains focus, for example after a
        // dialog closes.
        if (hasFocus) {
            Utils.hideBottomUIMenu(getWindow(), Utils.isFullScreen());
        }
    }

    /**
     * Re-arms the camera after an upload, restoring the guide if it is enabled. The screen closes
     * instead when the image cap is reached or in album mode. Any exception while resetting also
     * closes the screen.
     */
    private void resetVideo() {
        try{
            binding.jcameraview.resetState(2);
            binding.jcameraview.setCanCapture(true);
            if(isShowGuideline){
                binding.rlGuideline.setVisibility(View.VISIBLE);
            }

            if (courseImgAdds.size() >= maxNum) {
                aty.finish();
            } else if (chooseFromAlbum) {
                aty.finish();
            }
        }catch (Exception e){
            finish();
        }

    }

    /**
     * Picks the right-button thumbnail in this order: the last uploaded multi-photo URL, or a
     * transparent image if the list is empty; in album mode, the newest gallery photo; the last
     * course image's picture; otherwise transparent. Once urls exists, the later branches are
     * never reached.
     */
    private void showRightImage() {
        if (urls != null) {
            if (urls.size() > 0) {
                ImageUtils.loadThumbnailUrl(urls.get(urls.size() - 1),
                        binding.jcameraview.getRightImageView(), R.mipmap.ic_default_photo, true);
            } else {
                ImageUtils.loadRes(R.mipmap.ic_transparent, binding.jcameraview.getRightImageView());
            }
        } else  if (chooseFromAlbum) {
            Pair pair = PhotoUtils.getLatestPhoto(aty);
            if (pair != null) {
                binding.jcameraview.getRightImageView().setImageBitmap(PhotoUtils.getBitmapFromPath((String) pair.second));
            }
        } else if (courseImgAdds != null && courseImgAdds.size() > 0) {
            ImageUtils.loadThumbnailUrl(courseImgAdds.get(courseImgAdds.size() - 1).getPicture(),
                    binding.jcameraview.getRightImageView(), R.mipmap.ic_default_photo, true);
        } else {
            ImageUtils.loadRes(R.mipmap.ic_transparent, binding.jcameraview.getRightImageView());
        }
    }

    /**
     * Sends the whole courseImgAdds list, not just the new entry, to the server. onFinish re-arms
     * the camera and closes the progress dialog whatever the result. Only on success is the list
     * broadcast and the thumbnail refreshed, and only if the screen is still open.
     */
    private void submit() {
        TrainPlanRequest.getInstance().addCourseImg(aty, traineeId, planCourseId, courseImgAdds, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                if (binding.jcameraview == null){
                    return;
                }

                try{
                    binding.jcameraview.resetState(2);
                    binding.jcameraview.setCanCapture(true);
                    if(isShowGuideline){
                        binding.rlGuideline.setVisibility(View.VISIBLE);
                    }
                    dialogDismiss();
                }catch (Exception e){
                    aty.finish();
                }

            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                if (aty != null && !aty.isFinishing()) {
                    EventBus.getDefault().post(new AddImgEvent(courseImgAdds));
                    showRightImage();

                }
            }
        });
    }

    private OSSAsyncTask ossAsyncTask;
    /**
     * The counter is shared by both upload callbacks. Each error with failNum at 0 or 1 retries
     * and increments it, so a file gets three attempts: after the third error failNum is 2 and the
     * upload gives up. A successful finish resets it to 0.
     */
    int failNum = 0;//失败的次数，两次后如果还失败便取消

    @Override
    public void uploadImg(String bmpPath) {
        KJLoger.debug("上传图片：" + bmpPath);
        this.bmpPath = bmpPath;
        isUploadFinish = false;
        showUploadProgressDialog();
        setDialogDismissListener();
        AliyunUtils.uploadFileToAliyun(AppContext.oss, "pttool", bmpPath, AliyunUtils.getObject(), imageUploadCallBack);
    }

    /**
     * Dismissing the progress dialog before isUploadFinish is set is treated as a user cancel. It
     * cancels the running task, restores the guide and re-arms the camera. The listener is
     * attached only if the base class has a dialog at this point.
     */
    private void setDialogDismissListener() {
        if (progressDialog != null) {
            progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (!isUploadFinish) {
                        ViewInject.toastError("已取消上传");
                        if (ossAsyncTask != null) {
                            ossAsyncTask.cancel();
                        }
                        if(isShowGuideline){
                            binding.rlGuideline.setVisibility(View.VISIBLE);
                        }
                        binding.jcameraview.resetState(2);
                        binding.jcameraview.setCanCapture(true);
                    }
                }
            });
        }
    }

    /**
     * The first argument is the local video file and is stored in videoPath. The second, the
     * thumbnail, is stored in bmpPath for the image upload that follows. Video goes to the
     * "tortelin-videos" bucket under a name from getVideoObject.
     */
    private void uploadVideo(String image, String bmpPath) {
        this.bmpPath = bmpPath;
        this.videoPath = image;
        isUploadFinish = false;
        showUploadProgressDialog();
        setDialogDismissListener();
        AliyunUtils.uploadFileToAliyun(AppContext.oss, "tortelin-videos", image, AliyunUtils.getVideoObject(), videoUploadCallBack);
    }

    CallBack videoUploadCallBack = new CallBack() {
        @Override
        public void finish(final String content) {
            super.finish(content);
            if (aty == null) {
                uploadDialogDismiss();
                return;
            }
            failNum = 0;
            aty.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (courseImgAdd == null) {
                        courseImgAdd = new CourseImgAdd();
                    }
                    courseImgAdd.setVideo(content);
                    uploadImg(bmpPath);
                }
            });
        }

        @Override
        public void error(final String content) {
            super.finish(content);
            uploadDialogDismiss();
            if (aty == null) {
                return;
            }
            aty.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Gives up after the third failed attempt, as counted by failNum. Otherwise it
                    // retries the same video and thumbnail pair.
                    if (failNum > 1) {
                        resetVideo();
                        ViewInject.toastError("上传错误:" + content);
                    } else {
                        failNum++;
                        uploadVideo(videoPath, bmpPath);
                    }
                }
            });
        }

        @Override
        public void progress(long current, long max) {
            super.progress(current, max);
            // The percentage uses integer division. For example, 512 of 2048 bytes gives 25.
            setUploadProgress(current * 100 / max, getString(R.string.upload_video));
        }

        @Override
        public void getOSSAsyncTask(OSSAsyncTask task) {
            ossAsyncTask = task;
        }
    };



    CallBack imageUploadCallBack = new CallBack() {
        @Override
        public void finish(final String content) {
            super.finish(content);
            aty.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    uploadDialogDismiss();
                    isUploadFinish = true;
                    if (aty == null) {
                        return;
                    }
                    failNum = 0;
                    // Photo mode with multiple photos either appends to the posture list and hands
                    // it to the gallery, or appends to urls and re-arms the camera. Photo mode
                    // with a single photo closes the screen. TakePhotoEvent is posted after this
                    // branch except when an open gallery is updated, because that path returns
                    // early.
                    if (featureState == FEATURE_PHOTO) {
                        if (isMultiPhotos) {
                            ViewInject.toast("上传成功");
                            if(isShowGuideline){
                                staticEvaluatePhotos.add(new PhotosPro(content));
                                // If a gallery is already on the stack, it receives the updated
                                // list through an event. Otherwise a new gallery is opened. This
                                // screen closes in both cases.
                                if (KJActivityStack.create().findActivity(ImagePostureGalleryActivity.class) != null) {
                                    EventBus.getDefault().post(new UpdatePosturePhotoEvent(staticEvaluatePhotos, pos));
                                    aty.finish();
                                    return;
                                } else {
                                    ImagePostureGalleryActivity.getNewInstance(aty,staticEvaluatePhotos, true, pos);
                                    aty.finish();
                                }
                            }else{
                                if (urls == null) {
                                    urls = new ArrayList<>();
                                }
                                urls.add(content);
                                resetVideo();
                                showRightImage();
                            }

                        } else {
                            aty.finish();
                        }
                        KJLoger.debug("上传图片结果：" + content);
                        EventBus.getDefault().post(new TakePhotoEvent(pos, content));
                    } else if (featureState == FEATURE_VIDEO) {
                        EventBus.getDefault().post(new RecordVideoEvent(pos, courseImgAdd.getVideo(), videoPath, content));
                        aty.finish();
                    } else {
                        // In mixed mode the finished entry is appended to courseImgAdds. With a
                        // trainee it is submitted to the server, and submit re-arms the camera
                        // when the request ends. Without one it is broadcast with pos and the
                        // camera is re-armed at once.
                        KJLoger.debug("上传图片结果：" + content);
                        if (courseImgAdd == null) {
                            courseImgAdd = new CourseImgAdd();
                        }
                        courseImgAdd.setPicture(content);
                        courseImgAdds.add(courseImgAdd);
                        if (traineeId != 0) {
                            submit();
                        } else {
                            dialogDismiss();
                            EventBus.getDefault().post(new AddImgEvent(courseImgAdds, pos));
                            showRightImage();
                            resetVideo();
                        }
                    }
                }
            });
        }

        @Override
        public void error(final String content) {
            super.finish(content);
            uploadDialogDismiss();
            if (aty == null) {
                return;
            }
            aty.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    KJLoger.debug("上传错误：" + content);
                    // On the third failure the upload is marked finished before the reset, so the
                    // dismiss listener does not also report a cancel. Earlier failures retry the
                    // file stored in bmpPath.
                    if (failNum > 1) {
                        isUploadFinish = true;
                        resetVideo();

                        ViewInject.toastError("上传错误，请重试:" + content);
                    } else {
                        failNum++;
                        uploadImg(bmpPath);
                    }
                }
            });
        }

        @Override
        public void progress(long current, long max) {
            super.progress(current, max);
            setUploadProgress(current * 100 / max, getString(R.string.upload_img));
        }

        @Override
        public void getOSSAsyncTask(OSSAsyncTask task) {
            ossAsyncTask = task;
        }
    };
    /**
     * Set when the activity object is constructed. onDestroy compares it with the current time.
     */
    long startTs = System.currentTimeMillis();

    /**
     * Uploaded photo URLs in multi-photo mode without the guide. The list is seeded from the
     * launcher's "urls" list and is created on the first upload if the launcher gave none.
     */
    ArrayList<String> urls;
    ArrayList<PhotosPro> staticEvaluatePhotos;



    private boolean isShowGuideline = false;
    private boolean isMultiPhotos = false;


    @Override
    public void getCameraPermission() {
        // After the base class handles a camera permission result, the screen closes. The camera
        // is only set up in initData, which runs on a later launch.
        super.getCameraPermission();
        finish();
    }

    @Override
    public void getVideoPermission() {
        super.getVideoPermission();
        finish();
    }

    @Override
    public void dealVideo(String url) {
        uploadVideo(url, FileUtil.saveBitmap(aty, "Tortelin", PhotoUtils.getVideoThumbnail(url), quality));

    }



    @Subscribe
    public  void onEvent(AddImgEvent event) {
        if(!isVisible){
            courseImgAdds = event.getImgs();
            showRightImage();
        }
    }
    @Subscribe
    public void onEvent(CloseTakePhotoEvent event) {
        aty.finish();
    }
}
