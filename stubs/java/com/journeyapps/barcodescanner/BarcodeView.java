/*
 * Stand-in for zxing-android-embedded's BarcodeView (com.journeyapps.barcodescanner, from the
 * project's modified fork that no repository serves): a CameraPreview that decodes frames and,
 * in the fork, hands raw frames to the callback once a face is found.
 *
 * The camera sees the picture a run's `camera <file>` step puts in front of it (system property
 * stub.camera, a file path); without one it sees nothing and reports nothing. While the preview
 * runs it takes a frame every 100 ms: face detection reports one face for ANY picture (the
 * stand-in finds no real faces; a picture counts as a face), and once decoding has started each
 * frame goes to barcodeResult(data, width, height) as the app reads it: NV21 bytes, the frame's
 * width, then its height (the app passes them on to PhotoUtils.getBmpByCameraData(data, width,
 * height)). As a phone held upright, the sensor lies a quarter turn from the picture (the back
 * camera clockwise, the front one anticlockwise), which the app turns back.
 */
package com.journeyapps.barcodescanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

public class BarcodeView extends CameraPreview {

    private static final long FRAME_MS = 100;
    private static final int PREVIEW_SIZE = 640;

    private BarcodeCallback callback;
    private boolean decoding;
    private FaceDetectionListener faceDetectionListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable frame = this::frame;
    private String framePath;
    private int frameCamera = -1;
    private byte[] nv21;
    private int frameWidth, frameHeight;

    public BarcodeView(Context context) {
        super(context);
    }

    public BarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void decodeContinuous(BarcodeCallback callback) {
        this.callback = callback;
    }

    /** Frames go to the callback from now on. */
    void startDecode() {
        decoding = callback != null;
    }

    /** The camera's face detection reports to the listener while the preview runs. */
    void startFaceDetect(FaceDetectionListener listener) {
        this.faceDetectionListener = listener;
    }

    @Override
    public void resume() {
        super.resume();
        handler.removeCallbacks(frame);
        handler.postDelayed(frame, FRAME_MS);
    }

    @Override
    public void pause() {
        decoding = false;
        handler.removeCallbacks(frame);
        super.pause();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(frame);
        super.onDetachedFromWindow();
    }

    /** One preview frame of the picture in front of the camera, if there is one. */
    private void frame() {
        if (!isResumed()) return;
        handler.postDelayed(frame, FRAME_MS);
        String path = System.getProperty("stub.camera");
        int camera = getCameraSettings().getRequestedCameraId();
        if (path != null && (!path.equals(framePath) || camera != frameCamera)) {
            Bitmap picture = BitmapFactory.decodeFile(path);
            nv21 = picture == null ? null : toFrame(picture, camera);
        }
        framePath = path;
        frameCamera = camera;
        if (path == null || nv21 == null || !isAttachedToWindow()) return;
        if (faceDetectionListener != null) {
            Camera.Face face = new Camera.Face();
            face.rect = new Rect(-1000, -1000, 1000, 1000);   // the whole frame, in the camera's face coordinates
            face.score = 100;
            faceDetectionListener.onFaceDetection(new Camera.Face[]{face});
        }
        if (decoding && callback != null) callback.barcodeResult(nv21.clone(), frameWidth, frameHeight);
    }

    /** The picture as the sensor gives it: scaled to a preview size, turned a quarter, in NV21. */
    private byte[] toFrame(Bitmap picture, int camera) {
        float scale = Math.min(1f, (float) PREVIEW_SIZE / Math.max(picture.getWidth(), picture.getHeight()));
        Matrix m = new Matrix();
        m.postScale(scale, scale);
        m.postRotate(camera == 0 ? -90 : 90);
        Bitmap b = Bitmap.createBitmap(picture, 0, 0, picture.getWidth(), picture.getHeight(), m, true);
        int w = b.getWidth() & ~1, h = b.getHeight() & ~1;
        int[] argb = new int[w * h];
        b.getPixels(argb, 0, w, 0, 0, w, h);
        byte[] nv21 = new byte[w * h * 3 / 2];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = argb[y * w + x], r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, bl = c & 0xff;
                nv21[y * w + x] = (byte) clamp(((66 * r + 129 * g + 25 * bl + 128) >> 8) + 16);
                if ((y & 1) == 0 && (x & 1) == 0) {   // one V, U pair for each 2x2 block
                    int uv = w * h + (y / 2) * w + x;
                    nv21[uv] = (byte) clamp(((112 * r - 94 * g - 18 * bl + 128) >> 8) + 128);
                    nv21[uv + 1] = (byte) clamp(((-38 * r - 74 * g + 112 * bl + 128) >> 8) + 128);
                }
            }
        }
        frameWidth = w;
        frameHeight = h;
        return nv21;
    }

    private static int clamp(int v) {
        return Math.max(0, Math.min(255, v));
    }
}
