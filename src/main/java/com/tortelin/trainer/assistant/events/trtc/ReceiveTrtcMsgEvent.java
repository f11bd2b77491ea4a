package com.tortelin.trainer.assistant.events.trtc;

/**
 * data is the raw message text, code its TrtcCommandType value.
 */
public class ReceiveTrtcMsgEvent {
    private String data;
    private int code;

    public ReceiveTrtcMsgEvent(String data, int code) {
        this.data = data;
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public int getCode() {
        return code;
    }
}
