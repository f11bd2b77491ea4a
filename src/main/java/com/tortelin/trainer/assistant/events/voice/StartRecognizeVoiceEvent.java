/*
 * Event object carrying an Activity, supplied through the second constructor or the setter.
 */
package com.tortelin.trainer.assistant.events.voice;

import android.app.Activity;

public class StartRecognizeVoiceEvent {

    public Activity aty;

    /**
     * Leaves aty null until setAty is called.
     */
    public StartRecognizeVoiceEvent() {
    }

    public StartRecognizeVoiceEvent(Activity aty) {
        this.aty = aty;
    }

    public Activity getAty() {
        return aty;
    }

    public void setAty(Activity aty) {
        this.aty = aty;
    }
}
