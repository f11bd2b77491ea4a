/*
 * Single hook that forwards an Android KeyEvent to a registered listener.
 */
package com.tortelin.trainer.assistant.callback;

import android.view.KeyEvent;

public interface DispatchKeyEventListener {
    void dispatchKeyEvent(KeyEvent event);
}
