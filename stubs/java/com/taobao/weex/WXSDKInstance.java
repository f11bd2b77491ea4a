/*
 * Stand-in for Weex's WXSDKInstance (com.taobao.weex, Weex SDK 0.2x, not served from Maven
 * Central), which loads a Weex JS page and renders it into native views. Written from the app's
 * calls in ui.weex.WeexActivity.
 *
 * There is no JS engine here: renderByUrl makes a plain container showing the page's address as
 * text and reports it to the render listener's onViewCreated (after the current call returns, as
 * APPEND_ASYNC asks); the page itself is not run. The activity lifecycle calls only track state,
 * and global events are logged, since no page listens for them.
 */
package com.taobao.weex;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.taobao.weex.common.WXRenderStrategy;

import java.util.Map;

public class WXSDKInstance {

    private static final String TAG = "WXSDKInstance";

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private IWXRenderListener renderListener;
    private String bundleUrl;
    private boolean destroyed;

    public WXSDKInstance(Context context) {
        this.context = context;
    }

    public void registerRenderListener(IWXRenderListener listener) {
        this.renderListener = listener;
    }

    public void renderByUrl(String pageName, final String url, Map<String, Object> options, String jsonInitData,
                            WXRenderStrategy flag) {
        this.bundleUrl = url;
        final TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.WHITE);
        view.setTextColor(Color.DKGRAY);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setText("Weex 页面不可用\n" + url);
        Runnable report = new Runnable() {
            @Override
            public void run() {
                if (!destroyed && renderListener != null) {
                    renderListener.onViewCreated(WXSDKInstance.this, view);
                }
            }
        };
        if (flag == WXRenderStrategy.APPEND_ASYNC) {
            handler.post(report);
        } else {
            report.run();
        }
    }

    public void fireGlobalEventCallback(String eventName, Map<String, Object> params) {
        Log.i(TAG, "global event " + eventName + " " + params + " (no page listening at " + bundleUrl + ")");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }

    public void onActivityResume() {
        Log.d(TAG, "onActivityResume " + bundleUrl);
    }

    public void onActivityPause() {
        Log.d(TAG, "onActivityPause " + bundleUrl);
    }

    public void onActivityStop() {
        Log.d(TAG, "onActivityStop " + bundleUrl);
    }

    public void onActivityDestroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        renderListener = null;
    }
}
