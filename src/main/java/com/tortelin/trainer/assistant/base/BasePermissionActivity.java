/*
 * A base activity that handles runtime-permission requests and media picking for the activities
 * built on it. Each request or choose method checks its permissions with EasyPermissions and then
 * shows a hint dialog or the system prompt. When the matching request code is granted,
 * @AfterPermissionGranted, together with the forwarding in onRequestPermissionsResult, runs that
 * method again. Granted paths open VideoAndPhotoActivity or a Matisse picker. Picker results come
 * back through onActivityResult, which compresses images or checks videos and then calls empty
 * hooks such as uploadImg and dealVideo. EventBus is registered in initData and unregistered in
 * onDestroy, so a TakePhotoEvent reaches setImage only between those two calls.
 */
package com.tortelin.trainer.assistant.base;

import android.Manifest;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.events.TakePhotoEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.ui.video.VideoAndPhotoActivity;
import com.tortelin.trainer.assistant.utils.PhotoUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.utils.VideoSizeFilter;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class BasePermissionActivity extends BaseActivity {

    /**
     * Set by choosePhoto just before the camera screen opens; the TAKE_PHOTO_CODE branch of
     * onActivityResult reads it as the source image to compress.
     */
    public File photoTemFile;
    /**
     * Target of every image compression; onActivityResult replaces it with a newly created file
     * each time an image result arrives.
     */
    public File compressFile;
    /**
     * Passed as the quality argument to VideoAndPhotoActivity by choosePhoto only; chooseVideo
     * passes a literal 100 instead.
     */
    public int quality = 100;

    private static final int RC_CAMERA_PERM = 123;
    private static final int RC_CAMERA_PERM_2 = 125;
    private static final int RC_CAMERA_PERM_3 = 126;//权限判断和申请
    public static final int RC_BLUETOOTH_PERM = 127;
    public static final int RC_RECORD_VIDEO_PERM = 128;
    public static final int RC_ALL_PERM = 124;//权限判断和申请

    private static final String[] PHOTO_PERMISSION =
            {Manifest.permission.CAMERA};
    /**
     * The whole set must be granted for requestVideoPermission and isHasVideoPermission to see the
     * permissions as held.
     */
    private static final String[] VIDEO_PERMISSION =//对应的权限：RC_RECORD_VIDEO_PERM=唯一码=128
            {Manifest.permission.CAMERA,
                    Manifest.permission.MODIFY_AUDIO_SETTINGS,
                    Manifest.permission.RECORD_AUDIO};
    public static final String[] ALL_PERMISSION =
            {Manifest.permission.READ_PHONE_STATE};
    public static final String[] BLUETOOTH_PERMISSION =
            {Manifest.permission.ACCESS_FINE_LOCATION,//精确定位
                    Manifest.permission.ACCESS_COARSE_LOCATION};//模糊定位

    /**
     * These codes go to Matisse forResult and are compared in onActivityResult; they are separate
     * from the RC_ codes, which go through onRequestPermissionsResult.
     */
    private int TAKE_PHOTO_CODE = 0;
    private int ALBUMS_CODE = 1;
    private int TAKE_VIDEO_CODE = 2;
    private int VIDEO_ALBUMS_CODE = 3;
    private int VIDEO_AND_PHOTO_ALBUMS_CODE = 4;

    public CallBack permissionCallBack;
    boolean isRequest = false;

    @Override
    public void setRootView() {

    }

    @Override
    public void initData() {
        super.initData();
        // Paired with the unregister in onDestroy; EventBus rejects a second register of the same
        // subscriber, so initData must run only once per instance.
        EventBus.getDefault().register(this);

    }

    @AfterPermissionGranted(RC_CAMERA_PERM)
    public void choosePhoto() {
        String[] perms = PHOTO_PERMISSION;
        if (EasyPermissions.hasPermissions(this, perms)) {
            try {
                // A fresh temp file is created before the camera screen is launched; if creation
                // throws, only an error toast is shown and nothing is launched.
                photoTemFile = PhotoUtils.createDefaultImageFile(true);
                VideoAndPhotoActivity.getNewInstance(aty, 257, 0, quality,false,false,null);
            } catch (IOException e) {
                e.printStackTrace();
                ViewInject.toastError("创建临时文件错误：" + e.getMessage());
            }
        } else {
            // Without permission, the hint dialog comes first and the system request is sent only
            // from its finish(String) callback; once it is granted, EasyPermissions calls
            // choosePhoto again and the first branch runs.
            UIHelper.create().getHintDialog(aty, "权限请求",
                    "为了给您提供更全面的服务，我们需要使用您的摄像头。请允许我们访问这些权限，以便您能够拍摄照片、录制视频",
                    "授权", "取消", new CallBack() {
                        @Override
                        public void finish(String value) {
                            super.finish(value);
                            EasyPermissions.requestPermissions(aty,
                                    "为了给您提供更全面的服务，我们需要使用您的摄像头。请允许我们访问这些权限，以便您能够拍摄照片、录制视频",
                                    RC_CAMERA_PERM, perms);
                        }
                    });
        }
    }

    /**
     * Accepts any media type, with one item at most; VIDEO_AND_PHOTO_ALBUMS_CODE sends the result
     * to the suffix check in onActivityResult.
     */
    public void chooseAlbumPhotoAndVideo() {
        Matisse.from(aty)
                .choose(MimeType.ofAll())
                .theme(R.style.Matisse_Dracula)
                .countable(false)
                .maxSelectable(1)

                .thumbnailScale(0.5f)
                .imageEngine(new GlideEngine())
                .forResult(VIDEO_AND_PHOTO_ALBUMS_CODE);
    }

    /**
     * Images only, with the original-size option enabled and capped by maxOriginalSize(5); the
     * result goes to the ALBUMS_CODE branch for compression and the three image hooks.
     */
    public void chooseAlbumPhoto() {
        Matisse.from(aty)
                .choose(MimeType.ofImage())
                .theme(R.style.Matisse_Dracula)
                .countable(false)
                .maxSelectable(1)

                .thumbnailScale(0.5f)
                .maxOriginalSize(5)
                .originalEnable(true)
                .showSingleMediaType(true)
                .imageEngine(new GlideEngine())
                .forResult(ALBUMS_CODE);
    }

    /**
     * 选择相册视频
     */
    public void chooseAlbumVideo() {
        // Its result uses VIDEO_AND_PHOTO_ALBUMS_CODE, so the picked file goes through the suffix
        // and 20 MB checks rather than the VIDEO_ALBUMS_CODE branch.
        Matisse.from(aty)
                .choose(MimeType.ofVideo())
                .theme(R.style.Matisse_Dracula)
                .countable(false)
                .maxSelectable(1)

                .thumbnailScale(0.5f)
                .showSingleMediaType(true)
                .imageEngine(new GlideEngine())
                .forResult(VIDEO_AND_PHOTO_ALBUMS_CODE);
    }

    @AfterPermissionGranted(RC_CAMERA_PERM_2)
    public void chooseVideo() {
        // Only the camera permission is checked here, not the audio permissions in
        // VIDEO_PERMISSION.
        String[] perms = PHOTO_PERMISSION;
        if (EasyPermissions.hasPermissions(this, perms)) {
            String[] str = new String[]{"相册", "拍视频"};
            UIHelper.create().getItemDialog(str, null, aty, new CallBack() {
                @Override
                public void finish(int index) {
                    super.finish(index);
                    // Index 1 is the second label in str; any other index opens the gallery
                    // picker.
                    if (index == 1) {
                        VideoAndPhotoActivity.getNewInstance(aty, 258, 0, 100, false,false,null);
                    } else {
                        Matisse.from(aty)
                                .choose(MimeType.ofVideo())
                                .theme(R.style.Matisse_Dracula)
                                .countable(false)
                                .maxSelectable(1)

                                .thumbnailScale(0.5f)
                                .showSingleMediaType(true)
                                .imageEngine(new GlideEngine())
                                .addFilter(new VideoSizeFilter(10 << 20))
                                .forResult(VIDEO_ALBUMS_CODE);
                    }
                }
            });
        } else {
            UIHelper.create().getHintDialog(aty, "权限请求",
                    "为了给您提供更全面的服务，我们需要使用您的摄像头。请允许我们访问这些权限，以便您能够拍摄照片、录制视频",
                    "授权", "取消", new CallBack() {
                        @Override
                        public void finish(String value) {
                            super.finish(value);
                            EasyPermissions.requestPermissions(aty,
                                    "为了给您提供更全面的服务，我们需要使用您的摄像头。请允许我们访问这些权限，以便您能够拍摄照片、录制视频",
                                    RC_CAMERA_PERM_2, perms);
                        }
                    });
        }
    }

    /**
     * Empty here; it runs from onEvent with the path carried by a TakePhotoEvent.
     */
    public void setImage(String path) {

    }


    @AfterPermissionGranted(RC_CAMERA_PERM_3)
    public void requestCameraPermission() {
        // Uses the same permission as choosePhoto but under RC_CAMERA_PERM_3, so a grant re-runs
        // this method, which then calls getCameraPermission.
        if (EasyPermissions.hasPermissions(this, PHOTO_PERMISSION)) {
            getCameraPermission();
        } else {
            UIHelper.create().getHintDialog(aty, "权限请求",
                    "为了给您提供更全面的服务，我们需要使用您的摄像头。请允许我们访问这些权限，以便您能够拍摄照片、录制视频",
                    "授权", "取消", new CallBack() {
                        @Override
                        public void finish(String value) {
                            super.finish(value);
                            EasyPermissions.requestPermissions(aty,
                                    "为了给您提供更全面的服务，我们需要使用您的摄像头。请允许我们访问这些权限，以便您能够拍摄照片、录制视频",
                                    RC_CAMERA_PERM_3, PHOTO_PERMISSION);
                        }
                    });
        }
    }

    @AfterPermissionGranted(RC_RECORD_VIDEO_PERM)
    public void requestVideoPermission() {
        // The condition is inverted compared with the other request methods; the granted case is
        // the else branch, which calls getVideoPermission.
        if (!EasyPermissions.hasPermissions(this, VIDEO_PERMISSION)) {
            UIHelper.create().getHintDialog(aty, "权限请求",
                    "为了给您提供更全面的服务，我们需要使用您的摄像头和麦克风。请允许我们访问这些权限，以便您能够拍摄照片、录制视频、录制语音",
                    "授权", "取消", new CallBack() {
                        @Override
                        public void finish(String value) {
                            super.finish(value);
                            EasyPermissions.requestPermissions(aty,
                                    "为了给您提供更全面的服务，我们需要使用您的摄像头和麦克风。请允许我们访问这些权限，以便您能够拍摄照片、录制视频、录制语音",
                                    RC_RECORD_VIDEO_PERM, VIDEO_PERMISSION);
                        }
                    });
        } else {
            getVideoPermission();
        }
    }

    @AfterPermissionGranted(RC_ALL_PERM)
    public void requestPermission() {
        // There is no hint dialog here; EasyPermissions shows the given rationale text itself when
        // it is needed.
        if (EasyPermissions.hasPermissions(this, ALL_PERMISSION)) {
            getAllPermission();
        } else {
            EasyPermissions.requestPermissions(this,
                    "本应用需要以下权限，才可正常运行",
                    RC_ALL_PERM,
                    ALL_PERMISSION);
        }
    }

    @AfterPermissionGranted(RC_BLUETOOTH_PERM)
    public void requestBluetoothPermission() {
        String[] perms = BLUETOOTH_PERMISSION;
        if (EasyPermissions.hasPermissions(this, perms)) {
            getBluetoothPermission();
        } else {
            EasyPermissions.requestPermissions(this,
                    "需要相应权限才可正常运行",
                    RC_BLUETOOTH_PERM,
                    perms);
        }
    }

    /**
     * Like the other get*Permission methods, it is empty and is called only after the matching
     * permissions are confirmed held.
     */
    public void getCameraPermission() {

    }

    public void getVideoPermission() {

    }

    public void getAllPermission() {

    }

    public void getBluetoothPermission() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding, EasyPermissions never sees the result and no
        // @AfterPermissionGranted method runs again.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    public boolean isHasCameraPermission() {
        return EasyPermissions.hasPermissions(this, PHOTO_PERMISSION);
    }

    public boolean isHasVideoPermission() {
        return EasyPermissions.hasPermissions(this, VIDEO_PERMISSION);
    }


    public boolean isHasBluetoothPermission() {
        return EasyPermissions.hasPermissions(this, BLUETOOTH_PERMISSION);
    }

    public boolean hasPermission(int from) {
        // 257 checks only the camera; any other value checks the full video set. For example, 258
        // requires camera plus both audio permissions.
        return from == 257 ? isHasCameraPermission() : isHasVideoPermission();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Any result other than RESULT_OK, such as a cancelled picker, is ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == TAKE_PHOTO_CODE) {
                try {
                    compressFile = PhotoUtils.createDefaultImageFile(true);
                } catch (IOException e) {
                    e.printStackTrace();
                    ViewInject.toastError("创建图片失败");
                }
                if (compressFile != null) {
                    // The photo taken into photoTemFile is compressed into compressFile, and the
                    // compressed path goes to uploadImg.
                    uploadImg(PhotoUtils.compressImage(photoTemFile.getAbsolutePath(), compressFile.getAbsolutePath()));
                }
            }

            else if (requestCode == ALBUMS_CODE) {
                try {
                    compressFile = PhotoUtils.createDefaultImageFile(true);
                } catch (IOException e) {
                    e.printStackTrace();
                    ViewInject.toastError("创建图片失败");
                }
                if (compressFile != null) {
                    // Returning here leaves the newly created compressFile unused.
                    if (data == null) {
                        return;
                    }
                    List<String> stringList = Matisse.obtainPathResult(data);
                    if (stringList != null && stringList.size() > 0) {
                        // Only the first path is used, which matches maxSelectable(1) in the
                        // pickers.
                        String compressPath = PhotoUtils.compressImage(stringList.get(0), compressFile.getAbsolutePath());
                        // The compressed path goes to the one-argument hook, both paths go to the
                        // two-argument hook, and the original path goes to webViewChooseFile.
                        uploadImg(compressPath);
                        uploadImg(compressPath, stringList.get(0));
                        webViewChooseFile(stringList.get(0));
                    }
                }
            }

            else if(requestCode == VIDEO_ALBUMS_CODE){
                if (data == null) {
                    return;
                }
                List<String> stringList = Matisse.obtainPathResult(data);
                if (stringList != null && stringList.size() > 0) {
                    dealVideo(stringList.get(0));
                }
            }else if (requestCode == VIDEO_AND_PHOTO_ALBUMS_CODE) {

                if (data == null) {
                    return;
                }

                List<String> stringList = Matisse.obtainPathResult(data);
                if (stringList != null && stringList.size() > 0) {
                    // Example: "/x/clip.MP4" gives "mp4". With no dot, lastIndexOf returns -1, +1
                    // gives 0, and the whole lowercased path is the suffix, which falls through to
                    // the unsupported-type toast.
                    String suffix = stringList.get(0).substring(stringList.get(0).lastIndexOf(".") + 1, stringList.get(0).length()).toLowerCase();
                    // The labelled block lets the image and video cases break out past the final
                    // error toast.
                    getSuffix:
                    {
                        if (suffix.equals("jpg") || suffix.equals("png") || suffix.equals("jpeg")) {
                            try {
                                compressFile = PhotoUtils.createDefaultImageFile(true);
                            } catch (IOException e) {
                                e.printStackTrace();
                                ViewInject.toastError("创建图片失败");
                            }
                            if (compressFile != null) {
                                uploadImg(PhotoUtils.compressImage(stringList.get(0), compressFile.getAbsolutePath()));
                            }
                            break getSuffix;
                        }
                        if (suffix.equals("mp4") || suffix.equals("avi") || suffix.equals("3gp")
                                || suffix.equals("rmvb") || suffix.equals("mov")) {
                            File sourceFile = new File(stringList.get(0));
                            // 20 * 1024 * 1024 = 20,971,520 bytes; a larger file gets a toast and
                            // returns before dealVideo.
                            if (sourceFile.length() > 20 * 1024 * 1024) {
                                ViewInject.toastError("文件最多20M");
                                return;
                            }
                            dealVideo(stringList.get(0));
                            break getSuffix;
                        }
                        // Reached only when the suffix matched neither the image list nor the
                        // video list.
                        ViewInject.toastError("不支持该类型文件");
                    }
                }
            }
        }
    }

    /**
     * Receives the picked file path unchanged; both video branches of onActivityResult end here.
     */
    public void dealVideo(String path) { // 处理视频，根据业务自定义
    }

    public void uploadImg(String compressPath) {

    }

    public void uploadImg(String compressPath, String originPath) {

    }

    public void webViewChooseFile(String path) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register in initData so the destroyed activity no longer receives
        // TakePhotoEvent.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so setImage can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TakePhotoEvent event) {
        setImage(event.getPath());
    }
}
