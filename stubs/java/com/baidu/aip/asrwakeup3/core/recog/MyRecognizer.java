/*
 * Stand-in for MyRecognizer of Baidu's speech-recognition demo "core" module
 * (com.baidu.aip.asrwakeup3.core.recog; wraps the Baidu ASR SDK, not served from Maven Central).
 * Written from the app's calls: new MyRecognizer(context, listener), setEventListener, start,
 * stop, cancel, release.
 *
 * A plain stand-in for the speech service: start() hears the next text a run's `say` step queued
 * (say()) and reports onAsrReady, onAsrPartialResult and onAsrFinalResult with [that text], then
 * onAsrExit. With nothing queued it hears nothing: onAsrFinishError(ERROR_TYPE_CLIENT, 0,
 * "语音识别不可用") and onAsrExit. The reports come on the main thread after start returns.
 * cancel() drops a report not yet delivered and reports onAsrExit; stop() ends listening, and the
 * pending report still comes.
 */
package com.baidu.aip.asrwakeup3.core.recog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.baidu.aip.asrwakeup3.core.recog.listener.IRecogListener;

import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class MyRecognizer {

    private static final String TAG = "MyRecognizer";

    /** Error type of a failure on the client side (here: no recognition engine). */
    public static final int ERROR_TYPE_CLIENT = 5;
    public static final String NOT_AVAILABLE = "语音识别不可用";

    /** What is said next to the phone, oldest first: each recognition hears one. */
    private static final Queue<String> SAID = new ConcurrentLinkedQueue<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private IRecogListener listener;
    private boolean running;
    private boolean released;

    public MyRecognizer(Context context, IRecogListener listener) {
        this.listener = listener;
    }

    public void setEventListener(IRecogListener listener) {
        this.listener = listener;
    }

    /** The run's `say` step: the next recognition hears this text. */
    public static void say(String text) {
        SAID.add(text);
    }

    public void start(Map<String, Object> params) {
        if (released) {
            throw new IllegalStateException("release() was called");
        }
        final String text = SAID.poll();
        Log.i(TAG, "start " + params + ": " + (text == null ? NOT_AVAILABLE : "heard " + text));
        handler.removeCallbacksAndMessages(null);
        running = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                running = false;
                IRecogListener l = listener;
                if (l == null) {
                    return;
                }
                if (text == null) {
                    l.onAsrFinishError(ERROR_TYPE_CLIENT, 0, NOT_AVAILABLE);
                } else {
                    l.onAsrReady();
                    l.onAsrPartialResult(new String[]{text});
                    l.onAsrFinalResult(new String[]{text});
                }
                l.onAsrExit();
            }
        });
    }

    /** Stops listening; the recognition then ends on its own. */
    public void stop() {
        Log.i(TAG, "stop");
    }

    /** Abandons the recognition: nothing more is reported except onAsrExit. */
    public void cancel() {
        handler.removeCallbacksAndMessages(null);
        if (running) {
            running = false;
            if (listener != null) {
                listener.onAsrExit();
            }
        }
    }

    public void release() {
        cancel();
        listener = null;
        released = true;
    }
}
