/*
 * Pairs a long trainee id with a String payload, both stored as given and replaceable through
 * setters.
 */
package com.tortelin.trainer.assistant.events.trtc;

public class SendImMsgEvent {
    long traineeId;
    String data;

    /**
     * Neither value is validated, so a zero id or null data is kept unchanged.
     */
    public SendImMsgEvent(long traineeId, String data) {
        this.traineeId = traineeId;
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public long getTraineeId() {
        return traineeId;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setTraineeId(long traineeId) {
        this.traineeId = traineeId;
    }
}
