/*
 * This screen scans QR codes with the camera through ZXingView and closes itself once a code is
 * accepted. Two launch extras set its behaviour: the scan mode and the device type, which default
 * to report mode and INBODY. In raw mode any decoded text is posted with the device type. In
 * report mode the scanned address is parsed into a report ID and token and posted as a
 * ShowInbodyEvent. An address that will not parse shows an error toast, and spotting restarts
 * after two seconds through a handler whose pending task onStop clears.
 */
package com.tortelin.trainer.assistant.ui.bodyCheck;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.tortelin.trainer.assistant.databinding.QrCodeScannerBinding;
import com.tortelin.trainer.assistant.events.body.BodyCheckDeviceType;
import com.tortelin.trainer.assistant.events.body.BodyCheckScanResultEvent;
import com.tortelin.trainer.assistant.events.body.ShowInbodyEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;

import org.greenrobot.eventbus.EventBus;

public class ScannerActivity extends BaseActivity implements QRCodeView.Delegate {
    private final static int REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY = 666;
    public static final String EXTRA_SCAN_MODE = "scanMode";
    public static final String EXTRA_DEVICE_TYPE = "deviceType";
    public static final int SCAN_MODE_INBODY_REPORT = 1;
    public static final int SCAN_MODE_RAW_URL = 2;


    /**
     * These defaults remain in effect when the activity is started without extras.
     */
    private int scanMode = SCAN_MODE_INBODY_REPORT;
    private int deviceType = BodyCheckDeviceType.INBODY;

    /**
     * The caller must be a BaseActivity, because the cast below throws ClassCastException for any
     * other Activity.
     */
    public static void getNewInstance(Activity activity, int scanMode, int deviceType){
        Bundle mBundle = new Bundle();
        mBundle.putInt(EXTRA_SCAN_MODE, scanMode);
        mBundle.putInt(EXTRA_DEVICE_TYPE, deviceType);
        ((BaseActivity)activity).showActivity(activity, ScannerActivity.class, mBundle);
    }

    @Override
    public void initData() {
        super.initData();

        Bundle mExtras = getIntent().getExtras();
        if (mExtras != null) {
            scanMode = mExtras.getInt(EXTRA_SCAN_MODE, SCAN_MODE_INBODY_REPORT);
            deviceType = mExtras.getInt(EXTRA_DEVICE_TYPE, BodyCheckDeviceType.INBODY);
        }



        // mZXingView is assigned in setRootView, so setRootView must already have run when this
        // line is reached.
        mZXingView.setDelegate(this);
        mZXingView.startCamera();
        mZXingView.changeToScanQRCodeStyle();
        mZXingView.setType(BarcodeType.ALL, null);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        binding.ivBack.setOnClickListener(v -> onViewClicked());
    }

    ZXingView mZXingView;
    private final Handler mSpotHandler = new Handler();

    @Override
    protected void onDestroy() {
        mZXingView.onDestroy();
        super.onDestroy();

    }

    @Override
    protected void onResume() {

        mZXingView.startSpotAndShowRect();
        super.onResume();
    }


    @Override
    public void onScanQRCodeSuccess(String result) {
        if(scanMode == SCAN_MODE_RAW_URL){
            aty.finish();
            EventBus.getDefault().post(new BodyCheckScanResultEvent(result, deviceType));
            return;
        }

        // 报告地址形如 .../inbody/rpt/<报告ID>?token=<令牌>
        try {
            // For example, ".../inbody/rpt/123?token=abc" gives "123?token=abc" after the first
            // split and "123token=abc" once every '?' is removed. Splitting on "token=" then gives
            // ["123", "abc"]. A missing "inbody/rpt/", a missing token, or a non-numeric ID
            // throws, and the catch below handles it.
            String[] strings = result.split("inbody/rpt/")[1].replace("?", "").split("token=");
            String rid = strings[0];
            Long reportID = Long.parseLong(rid);
            String token = strings[1];
            aty.finish();
            // The event carries the whole scanned address with "&traineeId=" appended and no value
            // after the equals sign.
            EventBus.getDefault().post(new ShowInbodyEvent(reportID, result+"&traineeId=", token));

        } catch (Exception e) {
            ViewInject.toastError("该二维码不是有效inbody体测报告二维码");
            // The scanner stays idle for 2000 ms after a rejected code and then resumes spotting,
            // unless onStop has already removed this task.
            mSpotHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mZXingView != null) {
                        mZXingView.startSpot();
                    }
                }
            }, 2000);


        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    @Override
    protected void onStop() {
        // Pending restarts are cleared before the camera stops, so a delayed startSpot cannot run
        // against a stopped camera.
        mSpotHandler.removeCallbacksAndMessages(null);
        mZXingView.stopCamera();
        super.onStop();
    }

    public void onViewClicked() {
        finish();
    }

    private QrCodeScannerBinding binding;
    @Override
    public void setRootView() {
        binding = QrCodeScannerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mZXingView = binding.zxingview;

    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }
}
