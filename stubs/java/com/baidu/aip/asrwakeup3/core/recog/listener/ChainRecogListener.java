/*
 * Stand-in for ChainRecogListener of Baidu's speech-recognition demo "core" module
 * (com.baidu.aip.asrwakeup3.core.recog.listener; Baidu ASR SDK, not served from Maven Central):
 * passes every recognition event on to each listener added to it.
 */
package com.baidu.aip.asrwakeup3.core.recog.listener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ChainRecogListener implements IRecogListener {

    private final List<IRecogListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(IRecogListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(IRecogListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onAsrReady() {
        for (IRecogListener listener : listeners) {
            listener.onAsrReady();
        }
    }

    @Override
    public void onAsrPartialResult(String[] results) {
        for (IRecogListener listener : listeners) {
            listener.onAsrPartialResult(results);
        }
    }

    @Override
    public void onAsrFinalResult(String[] results) {
        for (IRecogListener listener : listeners) {
            listener.onAsrFinalResult(results);
        }
    }

    @Override
    public void onAsrFinishError(int errorType, int errorCode, String message) {
        for (IRecogListener listener : listeners) {
            listener.onAsrFinishError(errorType, errorCode, message);
        }
    }

    @Override
    public void onAsrExit() {
        for (IRecogListener listener : listeners) {
            listener.onAsrExit();
        }
    }
}
