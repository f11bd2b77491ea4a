/*
 * Stand-in for AutoCheck of Baidu's speech-recognition demo "core" module
 * (com.baidu.aip.asrwakeup3.core.mini; Baidu ASR SDK, not served from Maven Central), which
 * checks the setup before a recognition. Written from the app's call in
 * ui.action2.ActionSearchActivity: new AutoCheck(context, handler, enableOffline).checkAsr(params),
 * then a Message with what == 100 and obj == the AutoCheck, whose obtainErrorMessage() tells
 * what is wrong. Here the finding is always that the Baidu speech service is not available, plus
 * anything missing from the parameters.
 */
package com.baidu.aip.asrwakeup3.core.mini;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.Map;

public class AutoCheck {

    public static final int MESSAGE_WHAT = 100;

    private final Handler handler;
    private final boolean enableOffline;
    private String errorMessage = "";

    public AutoCheck(Context context, Handler handler, boolean enableOffline) {
        this.handler = handler;
        this.enableOffline = enableOffline;
    }

    public void checkAsr(Map<String, Object> params) {
        StringBuilder sb = new StringBuilder("百度语音识别服务不可用：本机没有语音识别引擎。");
        if (params == null || !params.containsKey("pid")) {
            sb.append("参数缺少 pid。");
        }
        if (enableOffline) {
            sb.append("离线识别也不可用。");
        }
        synchronized (this) {
            errorMessage = sb.toString();
        }
        Message.obtain(handler, MESSAGE_WHAT, this).sendToTarget();
    }

    public synchronized String obtainErrorMessage() {
        return errorMessage;
    }
}
