/*
 * Stand-in for CameraView's ErrorListener (com.cjt2325.cameralibrary.listener, CJT2325
 * CameraView/JCameraView 1.1.x, not served from Maven Central).
 */
package com.cjt2325.cameralibrary.listener;

public interface ErrorListener {
    void onError(String error);

    void AudioPermissionError();
}
