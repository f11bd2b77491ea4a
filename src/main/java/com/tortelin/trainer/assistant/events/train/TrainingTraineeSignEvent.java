/*
 * Carries either a url string or an android.gesture.Gesture, depending on the constructor. The
 * value not passed to the constructor stays null until its setter is called.
 */
package com.tortelin.trainer.assistant.events.train;

import android.gesture.Gesture;

public class TrainingTraineeSignEvent {

    public TrainingTraineeSignEvent(String url){
        this.url = url;
    }

    public TrainingTraineeSignEvent(Gesture gesture){
        this.gesture = gesture;
    }

    /**
     * Stored by reference, so later changes to the Gesture object show through getGesture.
     */
    Gesture gesture;
    String url;

    public Gesture getGesture() {
        return gesture;
    }

    public String getUrl() {
        return url;
    }

    public void setGesture(Gesture gesture) {
        this.gesture = gesture;
    }

    public void setUrl(String url) {
        this.url = url;
    }


}
