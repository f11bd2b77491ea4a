/*
 * Drives a speech recognizer from a single button through the IStatus status codes. Each click
 * reads status, calls start, stop or cancel on MyRecognizer, and sets the next status. The
 * handler, fed by MessageStatusRecogListener, writes the recognizer's own status reports into the
 * same field, so a click acts on whichever value arrived last. The recognizer is created in
 * initData and released in onDestroy.
 */
package com.tortelin.trainer.assistant.ui.action2;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.baidu.aip.asrwakeup3.core.mini.AutoCheck;
import com.baidu.aip.asrwakeup3.core.recog.IStatus;
import com.baidu.aip.asrwakeup3.core.recog.MyRecognizer;
import com.baidu.aip.asrwakeup3.core.recog.listener.ChainRecogListener;
import com.baidu.aip.asrwakeup3.core.recog.listener.MessageStatusRecogListener;
import com.tortelin.trainer.assistant.databinding.Action2SearchBinding;
import com.tortelin.trainer.assistant.frame.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class ActionSearchActivity extends BaseActivity implements IStatus {
    RelativeLayout rlSearch;
    Button btn;

    private Action2SearchBinding binding;


    /**
     * Passed to AutoCheck when start runs the parameter check.
     */
    protected boolean enableOffline = false;


    protected MyRecognizer myRecognizer;

    /**
     * Shared between the click handler and the message handler; holds one of the IStatus codes.
     */
    protected int status;

    protected boolean running = false;

    private ChainRecogListener chainRecogListener;


    @Override
    public void setRootView() {
        binding = Action2SearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        btn = binding.btn;
        rlSearch = binding.rlSearch;

    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
    }

    @Override
    protected void onDestroy() {

        myRecognizer.release();
        super.onDestroy();

    }

    @Override
    public void initData() {
        super.initData();
        pageTitle = "动作搜索";
        MessageStatusRecogListener listener = new MessageStatusRecogListener(handler);
        myRecognizer = new MyRecognizer(this, listener);
        // Starting from STATUS_NONE makes the first click call start.
        status = STATUS_NONE;


        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NONE starts recording and moves to WAITING_READY. Any active state, FINISHED
                // included, stops recording and moves to STOPPED. STOPPED and LONG_SPEECH_FINISHED
                // cancel and return to NONE. Any other value does nothing.
                switch (status) {
                    case STATUS_LONG_SPEECH_FINISHED:
                        cancel();
                        status = STATUS_NONE;
                        updateBtnTextByStatus();
                        break;
                    case STATUS_WAITING_READY:
                    case STATUS_READY:
                    case STATUS_SPEAKING:
                    case STATUS_RECOGNITION:
                    case STATUS_FINISHED:
                        stop();
                        status = STATUS_STOPPED;
                        updateBtnTextByStatus();
                        break;
                    case STATUS_STOPPED:
                        cancel();
                        status = STATUS_NONE;
                        updateBtnTextByStatus();
                        break;
                    case STATUS_NONE:
                        start();
                        status = STATUS_WAITING_READY;
                        updateBtnTextByStatus();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Sets the label for the current status and keeps the button enabled. STATUS_FINISHED and
     * unlisted codes fall to default and leave the label unchanged. Only the click handler calls
     * this, so status updates from the recognizer do not change the label.
     */
    private void updateBtnTextByStatus() {
        switch (status) {
            case STATUS_LONG_SPEECH_FINISHED:
                btn.setText("取消整个识别过程");
                btn.setEnabled(true);
                break;
            case STATUS_WAITING_READY:
            case STATUS_READY:
            case STATUS_SPEAKING:
            case STATUS_RECOGNITION:
                btn.setText("停止录音");
                btn.setEnabled(true);
                break;
            case STATUS_NONE:
                btn.setText("开始录音");
                btn.setEnabled(true);
                break;
            case STATUS_STOPPED:
                btn.setText("取消整个识别过程");
                btn.setEnabled(true);
                break;
            default:
                break;
        }
    }

    /**
     * Builds a new parameter map on each call; the same map goes to both the check and the
     * recognizer.
     */
    protected Map<String, Object> fetchParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("pid", 1537);
        params.put("vad.endpoint-timeout", 800);
        return params;
    }

    // 开始录音，点击“开始”按钮后调用。
    protected void start() {
        Map<String, Object> params = fetchParams();

        Log.i("", "设置的start输入参数：" + params);
        (new AutoCheck(getApplicationContext(), new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 100) {
                    AutoCheck autoCheck = (AutoCheck) msg.obj;
                    synchronized (autoCheck) {
                        String message = autoCheck.obtainErrorMessage();
                        Log.w("AutoCheckMessage", message);
                    }
                }
            }
        }, enableOffline)).checkAsr(params);
        myRecognizer.start(params);
    }

    protected void cancel() {
        myRecognizer.cancel();
    }

    protected void stop() {
        myRecognizer.stop();
    }

    /**
     * Created by the field initializer, so it exists before initData hands it to the listener.
     */
    protected Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Only these five codes are copied into status and others are ignored. For FINISHED,
            // an arg2 of 1 also logs msg.obj.
            switch (msg.what) {
                case STATUS_NONE:
                case STATUS_READY:
                case STATUS_SPEAKING:
                case STATUS_RECOGNITION:
                    status = msg.what;
                    break;
                case STATUS_FINISHED:
                    if (msg.arg2 == 1) {
                        Log.w("handleMessage", msg.obj.toString());
                    }

                    status = msg.what;
                    break;
                default:
                    break;
            }
        }
    };
}
