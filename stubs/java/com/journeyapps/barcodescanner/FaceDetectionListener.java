/*
 * Stand-in for the FaceDetectionListener of the project's modified zxing-android-embedded fork
 * (com.journeyapps.barcodescanner; not served). The stand-in camera finds no faces and never
 * calls it.
 */
package com.journeyapps.barcodescanner;

import android.hardware.Camera;

public interface FaceDetectionListener {
    void onFaceDetection(Camera.Face[] faces);
}
