/*
 * Stand-in for BGAQRCode-Android's QRCodeView (cn.bingoogolapple.qrcode.core, bingoogolapple
 * BGAQRCode-Android 1.x, not served from Maven Central), the camera scanning view. Written from
 * the app's calls (ui.bodyCheck.ScannerActivity): setDelegate, startCamera, stopCamera,
 * startSpot, startSpotAndShowRect, changeToScanQRCodeStyle, onDestroy and the Delegate callbacks.
 *
 * The camera sees what a run puts in front of it (the driver's `camera <file>` step sets the
 * system property stub.camera to the picture's path). Without a picture, startCamera reports
 * Delegate.onScanQRCodeOpenCameraError (the camera can't be opened) and the view shows a plain
 * placeholder. While spotting (startSpot to stopCamera) a preview frame comes every 100 ms: the
 * subclass decodes the picture in front of the camera (decode) and, as the library does, the first
 * code found stops spotting and goes to Delegate.onScanQRCodeSuccess; a picture without a code
 * gives nothing.
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class QRCodeView extends FrameLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    private static final long FRAME_MS = 100;

    protected Delegate mDelegate;
    protected boolean mSpotAble;
    protected boolean mShowRect;
    protected boolean mQRCodeStyle;
    private final TextView placeholder;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            String picture = System.getProperty("stub.camera");
            String result = picture != null ? decode(picture) : null;
            if (TextUtils.isEmpty(result)) {
                handler.postDelayed(this, FRAME_MS);
            } else {
                mSpotAble = false;
                if (mDelegate != null) {
                    mDelegate.onScanQRCodeSuccess(result);
                }
            }
        }
    };

    public QRCodeView(Context context) {
        this(context, null);
    }

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        placeholder = new TextView(context);
        placeholder.setTextColor(Color.WHITE);
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setText("相机不可用，无法扫码");
        addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The text of the code in the picture at this path, or null when it has none. */
    protected abstract String decode(String picturePath);

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /** With nothing in front of the camera the delegate hears onScanQRCodeOpenCameraError. */
    public void startCamera() {
        if (System.getProperty("stub.camera") == null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (mDelegate != null) {
                        mDelegate.onScanQRCodeOpenCameraError();
                    }
                }
            });
        } else {
            placeholder.setVisibility(GONE);
        }
    }

    public void stopCamera() {
        mSpotAble = false;
        mShowRect = false;
        handler.removeCallbacks(frame);
    }

    /** Starts looking for codes in the preview frames. */
    public void startSpot() {
        mSpotAble = true;
        handler.removeCallbacks(frame);
        handler.postDelayed(frame, FRAME_MS);
    }

    public void startSpotAndShowRect() {
        mShowRect = true;
        startSpot();
    }

    public void changeToScanQRCodeStyle() {
        mQRCodeStyle = true;
        placeholder.setText("相机不可用，无法扫描二维码");
    }

    public void onDestroy() {
        stopCamera();
        handler.removeCallbacksAndMessages(null);
        mDelegate = null;
    }
}
