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

    public void setData(String data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
