/*
 * Base message holding an integer code and a command string, with no validation; TrtcCommand
 * extends it with a payload.
 */
package com.tortelin.trainer.assistant.domain.trtcMsg;

public class TrtcBaseCommand {
    int code;
    String command;

    public int getCode() {
        return this.code;
    }

    public String getCommand() {
        return this.command;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCommand(String command) {
        this.command = command;
    }
}
