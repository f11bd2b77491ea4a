/*
 * Stand-in for DecoratedBarcodeView of the project's modified zxing-android-embedded fork
 * (com.journeyapps.barcodescanner; not served, and the official library lacks the fork's
 * startFaceDetect/startDecode/switchCamera). Written from the app's calls in
 * ui.patrol.FaceRecognizeFragment and ui.patrol.TestActivity: setTorchOff, decodeContinuous,
 * pause, resume, getBarcodeView, startFaceDetect, startDecode, switchCamera.
 *
 * The view holds a BarcodeView, the camera: it sees the picture of a run's `camera <file>` step,
 * reports any picture as one face and, once decoding has started, delivers it as preview frames
 * (see BarcodeView); without a picture nothing is reported. No code is ever decoded.
 * switchCamera flips the requested camera between back (0) and front (1).
 */
package com.journeyapps.barcodescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DecoratedBarcodeView extends FrameLayout {

    private final BarcodeView barcodeView;
    private boolean torchOn;

    public DecoratedBarcodeView(Context context) {
        this(context, null);
    }

    public DecoratedBarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        barcodeView = new BarcodeView(context);
        addView(barcodeView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(new ViewfinderView(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public BarcodeView getBarcodeView() {
        return barcodeView;
    }

    public void setTorchOff() {
        torchOn = false;
    }

    public void decodeContinuous(BarcodeCallback callback) {
        barcodeView.decodeContinuous(callback);
    }

    public void pause() {
        barcodeView.pause();
    }

    public void resume() {
        barcodeView.resume();
    }

    /** Asks the camera to report faces to the listener (any picture in front of it counts as one). */
    public void startFaceDetect(FaceDetectionListener listener) {
        barcodeView.startFaceDetect(listener);
    }

    /** Lets the preview frames reach the decode callback. */
    public void startDecode() {
        barcodeView.startDecode();
    }

    /** Switches between the back (0) and the front (1) camera, restarting a running preview. */
    public void switchCamera() {
        boolean wasResumed = barcodeView.isResumed();
        if (wasResumed) {
            barcodeView.pause();
        }
        int id = barcodeView.getCameraSettings().getRequestedCameraId();
        barcodeView.getCameraSettings().setRequestedCameraId(id == 0 ? 1 : 0);
        if (wasResumed) {
            barcodeView.resume();
        }
    }
}
