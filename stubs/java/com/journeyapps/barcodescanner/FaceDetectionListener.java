/*
 * Stand-in for the FaceDetectionListener of the project's modified zxing-android-embedded fork
 * (com.journeyapps.barcodescanner; not served). The stand-in camera calls it with one face
 * while a picture is in front of it (BarcodeView).
 */
package com.journeyapps.barcodescanner;

import android.hardware.Camera;

public interface FaceDetectionListener {
    void onFaceDetection(Camera.Face[] faces);
}
