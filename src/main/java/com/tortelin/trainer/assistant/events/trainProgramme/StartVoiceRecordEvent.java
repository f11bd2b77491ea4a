/*
 * Event carrying a reference to an Android EditText view, so subscribers can act on that widget
 * directly.
 */
package com.tortelin.trainer.assistant.events.trainProgramme;

import android.widget.EditText;

public class StartVoiceRecordEvent {
    private EditText editText;

    public StartVoiceRecordEvent(EditText editText) {
        this.editText = editText;
    }

    public EditText getEditText() {
        return editText;
    }
}
