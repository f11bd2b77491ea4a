/*
 * Stand-in for the recognition event listener of Baidu's speech-recognition demo "core" module
 * (com.baidu.aip.asrwakeup3.core.recog.listener; Baidu ASR SDK, not served from Maven Central):
 * what MyRecognizer reports during one recognition.
 */
package com.baidu.aip.asrwakeup3.core.recog.listener;

public interface IRecogListener {
    /** The engine is ready and listening. */
    void onAsrReady();

    /** Text heard so far. */
    void onAsrPartialResult(String[] results);

    /** Final text of one utterance. */
    void onAsrFinalResult(String[] results);

    /** The recognition ended with an error. */
    void onAsrFinishError(int errorType, int errorCode, String message);

    /** The engine is idle again. */
    void onAsrExit();
}
