/*
 * Single hook that passes a MotionEvent on to a registered listener.
 */
package com.tortelin.trainer.assistant.callback;

import android.view.MotionEvent;

public interface FragmentTouchListener {
    void onTouchEvent(MotionEvent event);
}
