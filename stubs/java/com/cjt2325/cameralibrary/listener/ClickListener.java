/*
 * Stand-in for CameraView's ClickListener (com.cjt2325.cameralibrary.listener, CJT2325
 * CameraView/JCameraView 1.1.x, not served from Maven Central): the left/right buttons of
 * JCameraView.
 */
package com.cjt2325.cameralibrary.listener;

public interface ClickListener {
    void onClick();
}
