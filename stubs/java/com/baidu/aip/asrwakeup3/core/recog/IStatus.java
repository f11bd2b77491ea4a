/*
 * Stand-in for IStatus of Baidu's speech-recognition demo "core" module
 * (com.baidu.aip.asrwakeup3.core.recog; Baidu ASR SDK, not served from Maven Central). The
 * recognizer's states, sent as Message.what by MessageStatusRecogListener. The values are the
 * codes the app's handlers and buttons switch on (ui.action2.ActionSearchActivity,
 * utils.BaiduVoiceRecognitionUtil): 2 idle, 3 ready, 4 speaking, 5 recognising, 6 finished,
 * 7 long speech finished, 10 stopped, 8001 start requested.
 */
package com.baidu.aip.asrwakeup3.core.recog;

public interface IStatus {
    int STATUS_NONE = 2;
    int STATUS_READY = 3;
    int STATUS_SPEAKING = 4;
    int STATUS_RECOGNITION = 5;
    int STATUS_FINISHED = 6;
    int STATUS_LONG_SPEECH_FINISHED = 7;
    int STATUS_STOPPED = 10;
    int STATUS_WAITING_READY = 8001;
}
