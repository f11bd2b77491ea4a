/*
 * Stand-in for CameraView's JCameraView (com.cjt2325.cameralibrary, CJT2325 CameraView 1.1.x,
 * not served from Maven Central), a camera screen that takes photos (tap) and videos (long
 * press). Written from the app's calls (ui.video.VideoAndPhotoActivity, TakePhotoForIdCardActivity,
 * TakePhotoForSignActivity).
 *
 * The camera sees what a run puts in front of it: the driver's `camera <file>` step sets the
 * system property stub.camera to a picture's or a video's path. The view shows the tip text (with
 * nothing in front of the camera, a "相机不可用" placeholder), a "返回" button at the bottom left
 * that calls the left ClickListener (the app closes the screen) and the right image view at the
 * bottom right that calls the right ClickListener (the app opens the album). While previewing
 * (onResume to onPause) and capture is allowed: a tap on the preview with a picture in front takes
 * it (JCameraListener.takePicture, then captureSuccess with the decoded picture) unless the
 * features are video only; a long press with a video in front records it (recordSuccess with a
 * copy of it in the save-video folder, under its own name, and the copy's first frame) unless the
 * features are photo only. Without anything in front, neither does anything.
 */
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;
import com.cjt2325.cameralibrary.util.DensityUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class JCameraView extends FrameLayout {

    /** Feature values the app passes to setFeatures: photo only, video only, both. */
    public static final int BUTTON_STATE_ONLY_CAPTURE = 0x101;
    public static final int BUTTON_STATE_ONLY_RECORDER = 0x102;
    public static final int BUTTON_STATE_BOTH = 0x103;

    private final TextView placeholderView;
    private final TextView leftView;
    private final ImageView rightImageView;

    private String saveVideoPath;
    private int features = BUTTON_STATE_BOTH;
    private int mediaQuality;
    private String tip = "";
    private boolean canCapture = true;
    private boolean previewing;

    private ErrorListener errorListener;
    private JCameraListener jCameraListener;
    private ClickListener leftClickListener;
    private ClickListener rightClickListener;

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        int pad = DensityUtils.dip2px(context, 16);
        int button = DensityUtils.dip2px(context, 56);

        placeholderView = new TextView(context);
        placeholderView.setTextColor(Color.WHITE);
        placeholderView.setGravity(Gravity.CENTER);
        addView(placeholderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        leftView = new TextView(context);
        leftView.setText("返回");
        leftView.setTextColor(Color.WHITE);
        leftView.setGravity(Gravity.CENTER);
        leftView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leftClickListener != null) {
                    leftClickListener.onClick();
                }
            }
        });
        LayoutParams leftParams = new LayoutParams(button, button, Gravity.BOTTOM | Gravity.START);
        leftParams.setMargins(pad, pad, pad, pad);
        addView(leftView, leftParams);

        rightImageView = new ImageView(context);
        rightImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        rightImageView.setBackgroundColor(Color.DKGRAY);
        rightImageView.setContentDescription("相册");
        rightImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightClickListener != null) {
                    rightClickListener.onClick();
                }
            }
        });
        LayoutParams rightParams = new LayoutParams(button, button, Gravity.BOTTOM | Gravity.END);
        rightParams.setMargins(pad, pad, pad, pad);
        addView(rightImageView, rightParams);

        showPlaceholder();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String scene = scene(false);
                Bitmap picture = scene == null || features == BUTTON_STATE_ONLY_RECORDER ? null : BitmapFactory.decodeFile(scene);
                if (picture != null && jCameraListener != null) {
                    jCameraListener.takePicture();
                    jCameraListener.captureSuccess(picture);
                }
            }
        });
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                String scene = scene(true);
                if (scene == null || features == BUTTON_STATE_ONLY_CAPTURE || jCameraListener == null) {
                    return false;
                }
                File copy = new File(saveVideoPath, new File(scene).getName());
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    Files.copy(new File(scene).toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    retriever.setDataSource(copy.getPath());
                    jCameraListener.recordSuccess(copy.getPath(), retriever.getFrameAtTime());
                    retriever.release();
                } catch (IOException | RuntimeException e) {
                    if (errorListener != null) {
                        errorListener.onError(e.toString());
                    }
                }
                return true;
            }
        });
    }

    /** The picture (video false) or video (true) in front of the camera while a capture may be taken, else null. */
    private String scene(boolean video) {
        String scene = System.getProperty("stub.camera");
        if (scene == null || !previewing || !canCapture
                || video != scene.matches("(?i).*\\.(mp4|3gp|mov|m4v|mkv|webm|avi)")) {
            return null;
        }
        return scene;
    }

    private void showPlaceholder() {
        placeholderView.setText(System.getProperty("stub.camera") != null ? tip
                : TextUtils.isEmpty(tip) ? "相机不可用" : "相机不可用\n" + tip);
    }

    public void setSaveVideoPath(String path) {
        this.saveVideoPath = path;
    }

    public void setFeatures(int state) {
        this.features = state;
    }

    public void setMediaQuality(int quality) {
        this.mediaQuality = quality;
    }

    public void setTip(String tip) {
        this.tip = tip == null ? "" : tip;
        showPlaceholder();
    }

    public ImageView getRightImageView() {
        return rightImageView;
    }

    public void setErrorLisenter(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void setJCameraLisenter(JCameraListener jCameraListener) {
        this.jCameraListener = jCameraListener;
    }

    public void setLeftClickListener(ClickListener clickListener) {
        this.leftClickListener = clickListener;
    }

    public void setRightClickListener(ClickListener clickListener) {
        this.rightClickListener = clickListener;
    }

    /** Whether a tap or long press may take a picture or video. */
    public void setCanCapture(boolean canCapture) {
        this.canCapture = canCapture;
    }

    /** Back to the preview state after a capture (type 1 photo, 2 video); shows the placeholder. */
    public void resetState(int type) {
        showPlaceholder();
    }

    public void onResume() {
        previewing = true;
        showPlaceholder();
    }

    public void onPause() {
        previewing = false;
    }
}
