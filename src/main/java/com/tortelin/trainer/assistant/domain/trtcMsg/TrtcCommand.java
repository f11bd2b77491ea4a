/*
 * Adds a typed payload of type T to the code and command inherited from TrtcBaseCommand.
 */
package com.tortelin.trainer.assistant.domain.trtcMsg;

public class TrtcCommand<T> extends TrtcBaseCommand {
    T data;

    public T getData() {
        return this.data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
