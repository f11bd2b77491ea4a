/*
 * Stand-in for zxing-android-embedded's BarcodeView (com.journeyapps.barcodescanner, from the
 * project's modified fork that no repository serves): a CameraPreview that decodes frames and,
 * in the fork, hands raw frames to the callback once a face is found. With no camera no frame
 * arrives, so the callback is never called.
 */
package com.journeyapps.barcodescanner;

import android.content.Context;
import android.util.AttributeSet;

public class BarcodeView extends CameraPreview {

    private BarcodeCallback callback;
    private boolean decoding;
    private FaceDetectionListener faceDetectionListener;

    public BarcodeView(Context context) {
        super(context);
    }

    public BarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void decodeContinuous(BarcodeCallback callback) {
        this.callback = callback;
    }

    /** Frames would go to the callback from now on; no frame arrives here. */
    void startDecode() {
        decoding = callback != null;
    }

    /** The camera's face detection would report to the listener; no camera, no report. */
    void startFaceDetect(FaceDetectionListener listener) {
        this.faceDetectionListener = listener;
    }

    @Override
    public void pause() {
        decoding = false;
        super.pause();
    }
}
