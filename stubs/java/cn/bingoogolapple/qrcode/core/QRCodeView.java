/*
 * Stand-in for BGAQRCode-Android's QRCodeView (cn.bingoogolapple.qrcode.core, bingoogolapple
 * BGAQRCode-Android 1.x, not served from Maven Central), the camera scanning view. Written from
 * the app's calls (ui.bodyCheck.ScannerActivity): setDelegate, startCamera, stopCamera,
 * startSpot, startSpotAndShowRect, changeToScanQRCodeStyle, onDestroy and the Delegate callbacks.
 *
 * There is no camera here: the view shows a plain placeholder, startCamera reports
 * Delegate.onScanQRCodeOpenCameraError (the camera can't be opened) and no scan result ever
 * arrives. The other calls only keep the view's state.
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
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

    protected Delegate mDelegate;
    protected boolean mSpotAble;
    protected boolean mShowRect;
    protected boolean mQRCodeStyle;
    private final TextView placeholder;
    private final Handler handler = new Handler(Looper.getMainLooper());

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

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /** No camera can be opened here: the delegate hears onScanQRCodeOpenCameraError. */
    public void startCamera() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (mDelegate != null) {
                    mDelegate.onScanQRCodeOpenCameraError();
                }
            }
        });
    }

    public void stopCamera() {
        mSpotAble = false;
        mShowRect = false;
    }

    /** Starts looking for codes; with no camera, nothing is ever found. */
    public void startSpot() {
        mSpotAble = true;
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
