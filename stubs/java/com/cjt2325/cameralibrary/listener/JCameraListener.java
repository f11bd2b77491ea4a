/*
 * Stand-in for CameraView's JCameraListener (com.cjt2325.cameralibrary.listener, CJT2325
 * CameraView/JCameraView 1.1.x, not served from Maven Central): capture results of JCameraView.
 * The stand-in camera calls takePicture and captureSuccess for a tap, recordSuccess for a long
 * press, with what a run put in front of it; cancel is never called.
 */
package com.cjt2325.cameralibrary.listener;

import android.graphics.Bitmap;

public interface JCameraListener {
    void captureSuccess(Bitmap bitmap);

    void recordSuccess(String url, Bitmap firstFrame);

    void cancel();

    void takePicture();
}
