/*
 * Wraps a Baidu speech recognizer as a lazily created singleton. The constructor builds the
 * recognizer and a listener chain whose status messages reach mVoiceHandler, which stores the
 * latest code. Each start method builds a DigitalDialogInput from parameters, hands it to a dialog
 * class through a static setter, then launches an activity for result or shows a dialog fragment
 * and sets running. destroy releases the recognizer and clears the singleton, so the next
 * getInstance call starts over.
 */
package com.tortelin.trainer.assistant.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.baidu.aip.asrwakeup3.core.recog.IStatus;
import com.baidu.aip.asrwakeup3.core.recog.MyRecognizer;
import com.baidu.aip.asrwakeup3.core.recog.listener.ChainRecogListener;
import com.baidu.aip.asrwakeup3.core.recog.listener.MessageStatusRecogListener;
import com.baidu.voicerecognition.android.ui.BaiduASRDialog;
import com.baidu.voicerecognition.android.ui.BaiduASRDigitalDialog;
import com.baidu.voicerecognition.android.ui.DigitalDialogInput;
import com.baidu.voicerecognition.android.ui.RecordVoiceActivity;
import com.baidu.voicerecognition.android.ui.RecordVoiceDialogFragment;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.utils.KJLoger;

import java.util.HashMap;
import java.util.Map;

/**
 * A process-wide singleton that keeps the Context from the getInstance call that created it.
 */
public class BaiduVoiceRecognitionUtil implements IStatus {

    private static BaiduVoiceRecognitionUtil instance;

    public static final int REQUEST_RECOGNIZE_VOICE = 2;

    /**
     * Set by the start methods and destroy, and otherwise only through setRunning; nothing in this
     * class clears it when recognition ends.
     */
    private boolean running;// 语音识别正在使用中

    /**
     * Latest code from mVoiceHandler; stays 0 until the first message arrives.
     */
    private int status;

    private MyRecognizer myRecognizer;

    private ChainRecogListener chainRecogListener;

    /**
     * Input from the most recent start call, replaced on each start.
     */
    private DigitalDialogInput input;

    /**
     * Any failure is logged and swallowed, leaving myRecognizer or chainRecogListener null; later
     * start calls then wrap those nulls in their input.
     */
    private BaiduVoiceRecognitionUtil(Context context){
        try {
            // 初始化识别引擎
            MessageStatusRecogListener listener = new MessageStatusRecogListener(mVoiceHandler);
            myRecognizer = new MyRecognizer(context, listener);
            
            // 创建事件监听器链
            chainRecogListener = new ChainRecogListener();
            chainRecogListener.addListener(new MessageStatusRecogListener(mVoiceHandler));
            
            myRecognizer.setEventListener(chainRecogListener);
        } catch (Exception e) {
            KJLoger.debug("初始化百度语音识别失败: " + e.getMessage());
        }
    }

    /**
     * The context is used only on the call that creates the instance; contexts from later calls
     * are ignored.
     */
    public static synchronized BaiduVoiceRecognitionUtil getInstance(Context context){
        if(instance == null){
            instance = new BaiduVoiceRecognitionUtil(context);
        }
        return instance;
    }

    /**
     * The no-argument Handler binds to the Looper of the thread constructing the instance, so
     * getInstance must run on a Looper thread. Field initializers run before the constructor body,
     * so the handler already exists when the constructor uses it. Codes 2 to 5 are stored as they
     * are; code 6 also logs msg.obj when arg2 is 1; other codes are ignored.
     */
    private Handler mVoiceHandler = new Handler(){
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2:
                case 3:
                case 4:
                case 5:
                    BaiduVoiceRecognitionUtil.this.status = msg.what;
                    break;
                case 6:
                    if (msg.arg2 == 1) {
                        Log.w("BaiduVoiceRecognition", msg.obj.toString());
                    }
                    BaiduVoiceRecognitionUtil.this.status = msg.what;

                    break;
            }
        };
    };

    /**
     * endTime goes into "vad.endpoint-timeout": 2000 for startRecognize and 0 for the dialog
     * input. Punctuation stays enabled.
     */
    private Map<String, Object> createDefaultParams(int endTime){
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pid", 15372);
        params.put("vad.endpoint-timeout", endTime);
        params.put("disable-punctuation", false);
        return params;
    }

    /**
     * Uses the same three keys as the defaults, with pid and the punctuation flag chosen by the
     * caller.
     */
    public Map<String, Object> createCustomParams(int pid, int endTime, boolean disabledPatchPunctuation){
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pid", pid);
        params.put("vad.endpoint-timeout", endTime);
        params.put("disable-punctuation", disabledPatchPunctuation);
        return params;
    }

    /**
     * The cached singleton is cleared, so getInstance after this creates a new object with a new
     * recognizer and listener chain. status is reset to the value stored for code 2.
     */
    public void destroy(){
        synchronized (BaiduVoiceRecognitionUtil.class) {
            if (instance == this) {
                instance = null;
            }
        }
        // After this, the getters on this object return null for the listener chain and the
        // recognizer.
        chainRecogListener = null;
        try {
            if (myRecognizer != null) {
                myRecognizer.release();
                myRecognizer = null;
            }
        } catch (Exception e) {
            KJLoger.debug("销毁百度语音识别资源失败: " + e.getMessage());
        }
        this.running = false;
        this.status = 2;
    }

    public ChainRecogListener getChainRecogListener() {
        return this.chainRecogListener;
    }

    /**
     * Builds a fresh input on each call, with an endpoint timeout of 0.
     */
    public DigitalDialogInput getDigitalDialogInput(){
        Map<String, Object> params = createDefaultParams(0);
        return new DigitalDialogInput(myRecognizer, chainRecogListener, params);
    }

    public MyRecognizer getMyRecognizer() {
        return this.myRecognizer;
    }

    public int getStatus() {
        return this.status;
    }

    public boolean isRunning() {
        return this.running;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    /**
     * The input reaches the dialog activity through a static setter, so it must be set before
     * launch, and the latest call wins. The result comes back with request code 2 to the launching
     * activity's onActivityResult.
     */
    public void startRecognize(Activity activity){
        try {
            Map<String, Object> params = createDefaultParams(2000);
            this.input = new DigitalDialogInput(myRecognizer, chainRecogListener, params);
            BaiduASRDialog.setInput(input);
            Intent intent = new Intent(activity != null ? activity : KJActivityStack.create().topActivity(),
                    BaiduASRDigitalDialog.class);
            running = true;
            if (activity != null)
                activity.startActivityForResult(intent, REQUEST_RECOGNIZE_VOICE);
            else
                KJActivityStack.create().topActivity()
                        .startActivityForResult(intent, REQUEST_RECOGNIZE_VOICE);
        } catch (Exception e) {
            KJLoger.debug("启动语音识别失败: " + e.getMessage());
        }
    }

    /**
     * Same flow as startRecognize, but it launches RecordVoiceActivity with the caller's params,
     * which can come from createCustomParams.
     */
    public void startRecognizeWithCustomParams(Activity activity, Map<String, Object> params){
        try {
            this.input = new DigitalDialogInput(myRecognizer, chainRecogListener, params);
            BaiduASRDialog.setInput(input);
            Intent intent = new Intent(activity != null ? activity : KJActivityStack.create().topActivity(),
                    RecordVoiceActivity.class);
            running = true;
            if (activity != null)
                activity.startActivityForResult(intent, REQUEST_RECOGNIZE_VOICE);
            else
                KJActivityStack.create().topActivity()
                        .startActivityForResult(intent, REQUEST_RECOGNIZE_VOICE);
        } catch (Exception e) {
            KJLoger.debug("启动自定义参数语音识别失败: " + e.getMessage());
        }
    }

    /**
     * running is set only after show returns, so a failure while showing leaves it unchanged.
     */
    public void startRecognizeDialog(FragmentActivity activity, RecordVoiceDialogFragment.OnVoiceRecognitionListener listener) {
        try {
            input = getDigitalDialogInput();
            RecordVoiceDialogFragment.setInput(input);
            RecordVoiceDialogFragment dialog = RecordVoiceDialogFragment.newInstance();
            dialog.setOnVoiceRecognitionListener(listener);
            dialog.show(activity.getSupportFragmentManager(), "RecordVoiceDialog");
            running = true;
        } catch (Exception e) {
            KJLoger.debug("启动语音识别对话框失败: " + e.getMessage());
        }
    }

    /**
     * Same as startRecognizeDialog, but with the caller's params instead of the default input.
     */
    public void startRecognizeDialogWithCustomParams(FragmentActivity activity, Map<String, Object> params, RecordVoiceDialogFragment.OnVoiceRecognitionListener listener) {
        try {
            input = new DigitalDialogInput(myRecognizer, chainRecogListener, params);
            RecordVoiceDialogFragment.setInput(input);
            RecordVoiceDialogFragment dialog = RecordVoiceDialogFragment.newInstance();
            dialog.setOnVoiceRecognitionListener(listener);
            dialog.show(activity.getSupportFragmentManager(), "RecordVoiceDialog");
            running = true;
        } catch (Exception e) {
            KJLoger.debug("启动自定义参数语音识别对话框失败: " + e.getMessage());
        }
    }
}
