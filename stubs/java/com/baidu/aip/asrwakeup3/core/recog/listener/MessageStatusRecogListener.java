/*
 * Stand-in for MessageStatusRecogListener of Baidu's speech-recognition demo "core" module
 * (com.baidu.aip.asrwakeup3.core.recog.listener; Baidu ASR SDK, not served from Maven Central).
 * Turns recognition events into messages for the app's Handler: Message.what is the IStatus
 * state; a finished recognition (STATUS_FINISHED) carries arg2 = 1 and a text in obj (the result
 * or the error), which the app's handlers log.
 */
package com.baidu.aip.asrwakeup3.core.recog.listener;

import android.os.Handler;
import android.os.Message;

import com.baidu.aip.asrwakeup3.core.recog.IStatus;

public class MessageStatusRecogListener implements IRecogListener {

    private final Handler handler;

    public MessageStatusRecogListener(Handler handler) {
        this.handler = handler;
    }

    private void send(int status, String text) {
        if (handler == null) {
            return;
        }
        Message msg = Message.obtain(handler, status);
        if (text != null) {
            msg.arg2 = 1;
            msg.obj = text;
        }
        handler.sendMessage(msg);
    }

    @Override
    public void onAsrReady() {
        send(IStatus.STATUS_READY, null);
    }

    @Override
    public void onAsrPartialResult(String[] results) {
        send(IStatus.STATUS_SPEAKING, null);
    }

    @Override
    public void onAsrFinalResult(String[] results) {
        send(IStatus.STATUS_FINISHED, "识别结束，结果是“" + (results != null && results.length > 0 ? results[0] : "") + "”");
    }

    @Override
    public void onAsrFinishError(int errorType, int errorCode, String message) {
        send(IStatus.STATUS_FINISHED, "识别错误，错误码：" + errorType + "," + errorCode + "；" + message);
    }

    @Override
    public void onAsrExit() {
        send(IStatus.STATUS_NONE, null);
    }
}
