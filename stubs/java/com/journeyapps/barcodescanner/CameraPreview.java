/*
 * Stand-in for zxing-android-embedded's CameraPreview (com.journeyapps.barcodescanner, from the
 * project's modified fork that no repository serves). Written from the app's calls:
 * addStateListener(StateListener) and getCameraSettings(), plus pause/resume through
 * DecoratedBarcodeView.
 *
 * There is no camera here: the view shows a plain placeholder; pause/resume only keep the state
 * and no preview ever starts, so the state listeners hear nothing.
 */
package com.journeyapps.barcodescanner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.journeyapps.barcodescanner.camera.CameraSettings;

import java.util.ArrayList;
import java.util.List;

public class CameraPreview extends FrameLayout {

    public interface StateListener {
        void previewSized();

        void previewStarted();

        void previewStopped();

        void cameraError(Exception error);

        void cameraClosed();
    }

    private final List<StateListener> stateListeners = new ArrayList<>();
    private final CameraSettings cameraSettings = new CameraSettings();
    private boolean resumed;
    private final TextView placeholder;

    public CameraPreview(Context context) {
        this(context, null);
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        placeholder = new TextView(context);
        placeholder.setTextColor(Color.WHITE);
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setText("相机不可用");
        addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void addStateListener(StateListener listener) {
        stateListeners.add(listener);
    }

    public CameraSettings getCameraSettings() {
        return cameraSettings;
    }

    /** Would open the camera and start the preview; there is no camera, so nothing starts. */
    public void resume() {
        resumed = true;
    }

    public void pause() {
        resumed = false;
    }

    public boolean isResumed() {
        return resumed;
    }
}
