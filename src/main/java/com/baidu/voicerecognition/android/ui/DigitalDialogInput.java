package com.baidu.voicerecognition.android.ui;

import com.baidu.aip.asrwakeup3.core.recog.MyRecognizer;
import com.baidu.aip.asrwakeup3.core.recog.listener.ChainRecogListener;

import java.util.Map;

/**
 * Stand-in, in the app's tree, for the dialog input of Baidu's speech-recognition SDK (not
 * served).
 *
 * What a recognition dialog needs to run one recognition: the recognizer, the listener chain the
 * recognizer reports to (the dialog adds itself to it) and the start parameters.
 */
public class DigitalDialogInput {

    private final MyRecognizer myRecognizer;
    private final ChainRecogListener listener;
    private final Map<String, Object> startParams;

    public DigitalDialogInput(MyRecognizer myRecognizer, ChainRecogListener listener, Map<String, Object> startParams) {
        this.myRecognizer = myRecognizer;
        this.listener = listener;
        this.startParams = startParams;
    }

    public MyRecognizer getMyRecognizer() {
        return myRecognizer;
    }

    public ChainRecogListener getListener() {
        return listener;
    }

    public Map<String, Object> getStartParams() {
        return startParams;
    }
}
