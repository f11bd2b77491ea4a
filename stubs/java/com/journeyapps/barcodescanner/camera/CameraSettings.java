/*
 * Stand-in for zxing-android-embedded's CameraSettings (com.journeyapps.barcodescanner.camera).
 * The project used a modified fork of zxing-android-embedded (face detection additions) that no
 * repository serves, so the whole package is a stand-in. The app reads getRequestedCameraId():
 * 0 is the back camera, 1 the front one.
 */
package com.journeyapps.barcodescanner.camera;

public class CameraSettings {

    private int requestedCameraId = 0;

    public int getRequestedCameraId() {
        return requestedCameraId;
    }

    public void setRequestedCameraId(int requestedCameraId) {
        this.requestedCameraId = requestedCameraId;
    }
}
