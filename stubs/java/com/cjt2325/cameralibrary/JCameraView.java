/*
 * Stand-in for CameraView's JCameraView (com.cjt2325.cameralibrary, CJT2325 CameraView 1.1.x,
 * not served from Maven Central), a camera screen that takes photos (tap) and videos (long
 * press). Written from the app's calls (ui.video.VideoAndPhotoActivity, TakePhotoForIdCardActivity,
 * TakePhotoForSignActivity).
 *
 * There is no camera here. The view shows a plain placeholder with the tip text, a "返回" button
 * at the bottom left that calls the left ClickListener (the app closes the screen) and the right
 * image view at the bottom right that calls the right ClickListener (the app opens the album).
 * onResume/onPause only track state; no photo or video is ever captured, so JCameraListener is
 * never called.
 */
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.graphics.Color;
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
    }

    private void showPlaceholder() {
        placeholderView.setText(TextUtils.isEmpty(tip) ? "相机不可用" : "相机不可用\n" + tip);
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

    /** Whether a tap may take a picture; with no camera, none is taken either way. */
    public void setCanCapture(boolean canCapture) {
        this.canCapture = canCapture;
    }

    /** Back to the preview state after a capture (type 1 photo, 2 video); shows the placeholder. */
    public void resetState(int type) {
        showPlaceholder();
    }

    public void onResume() {
        previewing = true;
    }

    public void onPause() {
        previewing = false;
    }
}
