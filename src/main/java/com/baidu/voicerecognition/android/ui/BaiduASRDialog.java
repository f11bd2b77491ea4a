package com.baidu.voicerecognition.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.baidu.aip.asrwakeup3.core.recog.MyRecognizer;
import com.baidu.aip.asrwakeup3.core.recog.listener.IRecogListener;

import java.util.ArrayList;

/**
 * Stand-in, in the app's tree, for the dialog of Baidu's speech-recognition SDK (not served):
 * it shows and hands back what the recognizer (MyRecognizer's stand-in) hears.
 *
 * Base screen of a voice-recognition dialog. The input (recognizer, listener chain and start
 * parameters) is handed over through {@link #setInput} before the screen starts; the screen adds
 * itself to the chain and turns the recognizer's events into the hooks below.
 *
 * When {@link #closeActivity} is true (the default), the screen closes itself when the
 * recognition ends: with RESULT_OK and the final texts as the "results" string list, or with
 * RESULT_CANCELED after an error or when nothing was heard. Subclasses that set it to false close
 * the screen themselves.
 */
public abstract class BaiduASRDialog extends Activity {

    public static final String EXTRA_RESULTS = "results";

    private static DigitalDialogInput input;

    protected boolean closeActivity = true;

    private final ArrayList<String> finalResults = new ArrayList<>();
    private boolean errorReported;
    private DigitalDialogInput myInput;

    private final IRecogListener recogListener = new IRecogListener() {
        @Override
        public void onAsrReady() {
            onPrepared();
        }

        @Override
        public void onAsrPartialResult(String[] results) {
            onPartialResults(results);
        }

        @Override
        public void onAsrFinalResult(String[] results) {
            if (results != null && results.length > 0) {
                finalResults.add(results[0]);
            }
            onFinish(results);
        }

        @Override
        public void onAsrFinishError(int errorType, int errorCode, String message) {
            errorReported = true;
            onFinish(errorType, errorCode);
            if (closeActivity && !isFinishing()) {
                setResult(RESULT_CANCELED);
                finish();
            }
        }

        @Override
        public void onAsrExit() {
            if (!errorReported) {
                onFinish(0, 0);
            }
            if (closeActivity && !isFinishing()) {
                if (finalResults.isEmpty()) {
                    setResult(RESULT_CANCELED);
                } else {
                    Intent data = new Intent();
                    data.putStringArrayListExtra(EXTRA_RESULTS, new ArrayList<>(finalResults));
                    setResult(RESULT_OK, data);
                }
                finish();
            }
        }
    };

    public static void setInput(DigitalDialogInput digitalDialogInput) {
        input = digitalDialogInput;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myInput = input;
        if (myInput != null) {
            if (myInput.getListener() != null) {
                myInput.getListener().addListener(recogListener);
            } else if (myInput.getMyRecognizer() != null) {
                myInput.getMyRecognizer().setEventListener(recogListener);
            }
        }
    }

    /** Starts listening with the input's parameters. */
    protected void startRecognition() {
        finalResults.clear();
        errorReported = false;
        MyRecognizer recognizer = myInput == null ? null : myInput.getMyRecognizer();
        if (recognizer == null) {
            // No recognizer was set up, so there is nothing to listen with.
            recogListener.onAsrFinishError(MyRecognizer.ERROR_TYPE_CLIENT, 0, MyRecognizer.NOT_AVAILABLE);
            return;
        }
        recognizer.start(myInput.getStartParams());
        onRecognitionStart();
    }

    /** Abandons the running recognition. */
    protected void cancleRecognition() {
        MyRecognizer recognizer = myInput == null ? null : myInput.getMyRecognizer();
        if (recognizer != null) {
            recognizer.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        cancleRecognition();
        if (myInput != null && myInput.getListener() != null) {
            myInput.getListener().removeListener(recogListener);
        } else if (myInput != null && myInput.getMyRecognizer() != null) {
            myInput.getMyRecognizer().setEventListener(null);
        }
        super.onDestroy();
    }

    /** The engine is ready and listening. */
    protected abstract void onPrepared();

    /** Speech was heard. */
    protected abstract void onBeginningOfSpeech();

    /** Speech ended; recognition of it goes on. */
    protected abstract void onEndOfSpeech();

    /** {@link #startRecognition} has started the recognizer. */
    protected abstract void onRecognitionStart();

    /** Text heard so far. */
    protected abstract void onPartialResults(String[] results);

    /** Input volume changed. */
    protected abstract void onVolumeChanged(float volume);

    /** Final text of one utterance. */
    protected abstract void onFinish(String[] results);

    /** The recognition ended: errorType 0 means without error. */
    protected abstract void onFinish(int errorType, int errorCode);
}
