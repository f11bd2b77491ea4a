/*
 * Base activity for screens that scan over Bluetooth and take voice input. initData creates the
 * BleManager singleton and the voice-recognition helper. A successful Bluetooth-enable result
 * starts a scan, and StartRecognizeVoiceEvent starts recognition for the activity the event
 * carries. onDestroy stops scanning and releases both. The activity also exits the app under
 * moderate memory pressure and provides a percentage helper.
 */
package com.tortelin.trainer.assistant.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.baidu.aip.asrwakeup3.core.recog.IStatus;
import com.tortelin.trainer.assistant.events.voice.StartRecognizeVoiceEvent;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.utils.KJLoger;
import com.tortelin.trainer.assistant.manager.BleManager;
import com.tortelin.trainer.assistant.utils.BaiduVoiceRecognitionUtil;

import org.greenrobot.eventbus.Subscribe;

public class BaseScanActivity extends BasePermissionActivity implements IStatus {


    // 蓝牙请求码
    public static final int REQUEST_ENABLE_BT = 1;
    public static final int REQUEST_RECOGNIZE_VOICE = 2;
    //是否需要重连
    public static boolean isReconnect;

    public Handler mHandler = new Handler();

    public static int age = 20;
    public long startTs;

    private BaiduVoiceRecognitionUtil voiceRecognitionUtil;
    public void initBaidu(){
        voiceRecognitionUtil = BaiduVoiceRecognitionUtil.getInstance(AppContext.mCtx);
    }


    @Override
    public void initData() {
        super.initData();
        BleManager.getInstance();//初始化ble
        initBaidu();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the Bluetooth-enable request with RESULT_OK starts a scan; a refusal or any other
        // request code just reaches the superclass.
        if (requestCode == REQUEST_ENABLE_BT && resultCode == Activity.RESULT_OK) {
            BleManager.getInstance().startScan();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Scanning is stopped before the manager is destroyed. The voice helper is released only
        // if initBaidu has run.
        super.onDestroy();
        BleManager.getInstance().stopScan();
        if(voiceRecognitionUtil!=null){
            voiceRecognitionUtil.destroy();
        }
        //断开所有连接
        try {
            // An exception from destroy is caught and only its message logged, so it does not
            // escape onDestroy.
            BleManager.getInstance().destroy();
        } catch (Exception e) {
            KJLoger.debug(e.getMessage());
        }
    }

    @Subscribe
    public void onEvent(StartRecognizeVoiceEvent event){
        startRecognize(event.getAty());
    }



    @Override
    public void setRootView() {

    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        //如果内存不足则终止应用
        if(level==TRIM_MEMORY_MODERATE){
            // Only the exact TRIM_MEMORY_MODERATE level closes every activity; any other level,
            // higher ones included, is left to the superclass.
            KJActivityStack.create().AppExit(aty);
        }
    }


    public void startRecognize(Activity activity) {
        if (voiceRecognitionUtil != null) {
            voiceRecognitionUtil.startRecognize(activity);
        }
    }


    /**
     * 取出总实际运动成分的百分比
     */
    public double getStatusPercent(int pot, int re, int age) {
        // Uses the age parameter, which hides the static age field. Pot 150, re 60 and age 20 give
        // 90 / 140 × 100 ≈ 64.3. The cast happens before dividing, so a zero denominator yields
        // infinity or NaN rather than an exception.
        return (double) (pot - re) / (220 - re - age) * 100;
    }
}
