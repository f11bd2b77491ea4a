/*
 * Screen that shows the test layout through the base activity's setRootView hook. It implements
 * all four GestureOverlayView callbacks with empty bodies, so gestures reported to it trigger
 * nothing, and initData only defers to the base class.
 */
package com.tortelin.trainer.assistant.ui;

import android.gesture.GestureOverlayView;
import android.view.MotionEvent;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.frame.BaseActivity;

public class TestSignActivity extends BaseActivity implements GestureOverlayView.OnGestureListener {
    @Override
    public void initData() {
        super.initData();


    }

    @Override
    public void setRootView() {
        setContentView(R.layout.test);
    }

    @Override
    public void onGestureStarted(GestureOverlayView overlay, MotionEvent event) {
    }

    @Override
    public void onGesture(GestureOverlayView overlay, MotionEvent event) {

    }

    @Override
    public void onGestureEnded(GestureOverlayView overlay, MotionEvent event) {
    }

    @Override
    public void onGestureCancelled(GestureOverlayView overlay, MotionEvent event) {
    }
}
