/*
 * This screen lists nearby Bluetooth devices for a body-composition scale, lets the user pick one,
 * and asks BleManager to connect to it. On open it posts a stop-scan event and then registers on
 * EventBus. If the device passed in is already connected through the shared static
 * BaseInbodyBleActivity.mClient, it shows the connected state; otherwise it starts a scan. Devices
 * found during the scan arrive as BtFoundDevEvent and are added to the adapter. A 10-second
 * runnable then ends the scan and shows either the list prompt or the empty panel. Once a row is
 * selected and confirmed, BleConnectStatusEvent decides the result: a connected device is
 * forwarded in an InbodySelectDeviceEvent and the screen closes. A failure stops scanning and
 * sends a selection with a null device.
 */
package com.tortelin.trainer.assistant.ui.bt;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.ble.BtDeviceAdapter;
import com.tortelin.trainer.assistant.base.BaseInbodyBleActivity;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.BleInbodyBinding;
import com.tortelin.trainer.assistant.events.ble.BleConnectErrorEvent;
import com.tortelin.trainer.assistant.events.ble.BleConnectStatusEvent;
import com.tortelin.trainer.assistant.events.ble.BleSelectDeviceEvent;
import com.tortelin.trainer.assistant.events.ble.BleStopScanEvent;
import com.tortelin.trainer.assistant.events.ble.InbodySelectDeviceEvent;
import com.tortelin.trainer.assistant.events.body.CloseScanInbodyEvent;
import com.tortelin.trainer.assistant.events.bt.BtFoundDevEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.manager.BleManager;
import com.tortelin.trainer.assistant.utils.GpsUtils;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.SpanUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BtDeviceListForInBodyActivity extends BaseActivity {
    TextView tvTitle, tvHint, tvConfirm, tvDevice, tvDisconnect;
    RecyclerView rvList;
    Bundle mBundle;
    BluetoothDevice scanResult;
    BtDeviceAdapter mBtDeviceAdapter;
    ConstraintLayout clEmptyDevice, clInbodyDevice;
    ImageView ivStatus, ivInbodyDevice, ivCheck;
    private AnimationDrawable wifiFrameAnim;
    Handler mHandler = new Handler();
    /**
     * This is the binary literal for 1, and it is the request code that onActivityResult matches
     * after the location-settings screen returns.
     */
    private int GPS_REQUEST_CODE = 0b01;

    /**
     * startScan schedules this timeout 10 seconds ahead. Selecting a row, starting a new scan, or
     * onDestroy cancels it.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            stopSearchUI();
            mBtDeviceAdapter.stopScan();
        }
    };

    /**
     * The device is stored under the "scanResult" key, and initData reads it back from that key.
     * As with the cast below, the caller must be a BaseActivity.
     */
    public static void getNewInstance(Activity activity, BluetoothDevice scanResult) {
        Bundle mBundle = new Bundle();
        mBundle.putParcelable("scanResult", scanResult);
        ((BaseActivity) activity).showActivity(activity, BtDeviceListForInBodyActivity.class, mBundle);
    }

    /**
     * Scanning needs GPS on. When it is off, the dialog callback opens location settings with
     * GPS_REQUEST_CODE and returns without scanning. onActivityResult later calls this method
     * again, which shows the dialog again if GPS is still off.
     */
    private void startScan() {
        if (!GpsUtils.checkGPSIsOpen()) {
            UIHelper.create().getHintDialog(aty, "", "蓝牙搜索需要地理信息权限,是否打开？", new CallBack() {
                @Override
                public void finish(String obj) {
                    super.finish(obj);
                    GpsUtils.goToSetGps(aty, GPS_REQUEST_CODE);
                }
            });
            return;
        }

        mBtDeviceAdapter.reScan();

        searchUI();

        // The pending timeout is removed before a new one is posted, so repeated scans restart the
        // 10-second window instead of stacking several stopSearchUI calls.
        mHandler.removeCallbacks(runnable);
        mHandler.postDelayed(runnable, 10000);


    }


    @Override
    public void initData() {
        super.initData();

        // This is posted before this activity registers, so only other subscribers receive it.
        EventBus.getDefault().post(new BleStopScanEvent());
        EventBus.getDefault().register(this);
        mBundle = getIntent().getExtras();


        if (mBundle != null) {
            scanResult = mBundle.getParcelable("scanResult");
        }

        mBtDeviceAdapter = new BtDeviceAdapter(null);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mBtDeviceAdapter);


        mBtDeviceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the selected row again deselects it: the device is cleared, the position
                // becomes -1 and confirm is hidden. Tapping any other row selects that device,
                // stops the scan and cancels the pending timeout.
                if (position == mBtDeviceAdapter.getSelectPos()) {
                    scanResult = null;
                    mBtDeviceAdapter.setSelectPos(-1);
                    tvConfirm.setVisibility(View.GONE);
                } else {
                    scanResult = (BluetoothDevice) adapter.getData().get(position);
                    mBtDeviceAdapter.setSelectPos(position);
                    mBtDeviceAdapter.stopScan();
                    mHandler.removeCallbacks(runnable);
                    tvConfirm.setVisibility(View.VISIBLE);
                }


            }
        });

        // 重新搜索
        tvHint.setText(new SpanUtils()
                .append("找不到想要的设备？").setFontSize(17, true).setForegroundColor(getResources().getColor(R.color.colorFont2))
                .append("重新搜索").setForegroundColor(getResources().getColor(R.color.colorBlue)).setFontSize(17, true).setUnderline().create());

        // mClient is static and shared, so a device chosen on an earlier visit can still be
        // connected here. In that case the connected view is shown instead of a new scan.
        if (scanResult != null && BaseInbodyBleActivity.mClient.isConnected(scanResult)) {
            unbindUI();
        } else {
            startScan();
        }

        binding.tvConfirm.setOnClickListener(this::onViewClicked);
        binding.tvResearch.setOnClickListener(this::onViewClicked);
        binding.ivBack.setOnClickListener(this::onViewClicked);
        binding.tvDisconnect.setOnClickListener(this::onViewClicked);
        binding.tvHint.setOnClickListener(this::onViewClicked);
        binding.tvRestartBle.setOnClickListener(this::onViewClicked);
    }

    /**
     * The scan is retried for the GPS request code whatever resultCode is, and startScan checks
     * GPS again itself.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GPS_REQUEST_CODE) {
            startScan();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBtDeviceAdapter.stopScan();
        EventBus.getDefault().unregister(this);
        mHandler.removeCallbacks(runnable);

        if (wifiFrameAnim != null && wifiFrameAnim.isRunning()) {
            wifiFrameAnim.stop();
            wifiFrameAnim = null;
        }
    }


    /**
     * No threadMode is given, so EventBus delivers this on the thread that posted the event. Each
     * found device is appended, and both status panels are hidden so the list shows.
     */
    @Subscribe
    public void onEVent(BtFoundDevEvent event) {
        mBtDeviceAdapter.add(event.getBluetoothDevice());

        clInbodyDevice.setVisibility(View.GONE);
        clEmptyDevice.setVisibility(View.GONE);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseScanInbodyEvent event) {
        finish();
    }

    /**
     * Handlers are chosen by view ID. tv_hint and tv_research share one branch that clears the
     * selection and rescans.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                aty.finish();
                break;

            case R.id.tv_restart_ble:
                ViewInject.toastError("正在重启蓝牙");
                BleManager.getInstance().restartBle();
                break;
            case R.id.tv_confirm:
                showProgressDialog();
                // getAddress needs scanResult to be non-null. The confirm button is made visible
                // only in the row-click branch that sets scanResult. The progress dialog shown
                // here is dismissed in the BleConnectStatusEvent handler.
                BleManager.getInstance().bleSelectDevice(new BleSelectDeviceEvent(scanResult, 1, 0L));
                PreferUtils.setLastConnectInbodyDevice(scanResult.getAddress());

                break;
            case R.id.tv_disconnect:
                // This closes the shared client for every user of mClient, then forgets the device
                // and scans again.
                BaseInbodyBleActivity.mClient.close();
                scanResult = null;
                startScan();
                break;
            case R.id.tv_hint:
            case R.id.tv_research:
                scanResult = null;
                mBtDeviceAdapter.setSelectPos(-1);
                tvConfirm.setVisibility(View.GONE);
                startScan();
                break;
        }
    }

    /**
     * The frame animation is loaded once and reused across searches. The connected-state views
     * (check mark, disconnect button, device name) are reset here, so a scan started after
     * disconnecting looks clean.
     */
    public void searchUI() {
        tvTitle.setText("正在搜索...");
        clInbodyDevice.setVisibility(View.VISIBLE);
        clEmptyDevice.setVisibility(View.GONE);
        if (wifiFrameAnim == null) {
            wifiFrameAnim = (AnimationDrawable) getResources().getDrawable(R.drawable.wifi);
            ivStatus.setBackgroundDrawable(wifiFrameAnim);
        }
        if (!wifiFrameAnim.isRunning()) {
            wifiFrameAnim.start();
        }

        tvHint.setVisibility(View.GONE);
        tvDisconnect.setVisibility(View.GONE);
        ivCheck.setVisibility(View.GONE);
        ivStatus.setVisibility(View.VISIBLE);
        tvDevice.setText("");
    }


    private BleInbodyBinding binding;

    @Override
    public void setRootView() {
        binding = BleInbodyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        tvTitle = binding.tvTitle;
        tvHint = binding.tvHint;
        rvList = binding.rv;
        tvConfirm = binding.tvConfirm;
        clEmptyDevice = binding.clEmptyDevice;
        ivStatus = binding.ivStatus;
        ivInbodyDevice = binding.ivInbodyDevice;
        ivCheck = binding.ivCheck;
        tvDevice = binding.tvDevice;
        clInbodyDevice = binding.clInbodyDevice;
        tvDisconnect = binding.tvDisconnect;
    }

    /**
     * The branch depends on whether any device was found during the scan. Zero devices shows the
     * empty panel; otherwise it shows the select prompt and the re-search hint.
     */
    public void stopSearchUI() {
        if (mBtDeviceAdapter.getData().size() == 0) {
            clEmptyDevice.setVisibility(View.VISIBLE);
            clInbodyDevice.setVisibility(View.GONE);
            tvHint.setVisibility(View.GONE);
            tvTitle.setText("没有搜索到蓝牙inbody设备");
        } else {
            tvTitle.setText("请选择设备");
            clEmptyDevice.setVisibility(View.GONE);
            clInbodyDevice.setVisibility(View.GONE);
            tvHint.setVisibility(View.VISIBLE);
        }

        // The animation is stopped but the drawable is kept, so searchUI can restart it without
        // loading it again.
        if (wifiFrameAnim != null && wifiFrameAnim.isRunning()) {
            wifiFrameAnim.stop();
        }
    }

    /**
     * This reads scanResult's name, so it must be called only while scanResult is set, as initData
     * does after the connected check passes.
     */
    public void unbindUI() {
        clEmptyDevice.setVisibility(View.GONE);
        clInbodyDevice.setVisibility(View.VISIBLE);
        tvDisconnect.setVisibility(View.VISIBLE);
        ivCheck.setVisibility(View.VISIBLE);
        ivStatus.setVisibility(View.GONE);
        tvDevice.setText(scanResult.getName());
        tvTitle.setText("已连接\n等待体测数据...");
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BleConnectErrorEvent event) {
        ViewInject.toastError("设备连接出错，请重试");
    }

    /**
     * On success the chosen device is forwarded and the screen closes. On failure scanning stops
     * and a selection with a null device is sent to BleManager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BleConnectStatusEvent event) {
        dialogDismiss();
        if (event.isConnected()) {

            EventBus.getDefault().post(new InbodySelectDeviceEvent(scanResult, 1));
            aty.finish();
        } else {
            mBtDeviceAdapter.stopScan();
            BleManager.getInstance().bleSelectDevice(new BleSelectDeviceEvent(null, 1));
        }
    }
}
