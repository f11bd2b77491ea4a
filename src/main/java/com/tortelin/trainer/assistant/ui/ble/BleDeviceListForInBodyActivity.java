package com.tortelin.trainer.assistant.ui.ble;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.ble.BleDeviceAdapter;
import com.tortelin.trainer.assistant.base.BaseInbodyBleActivity;
import com.tortelin.trainer.assistant.base.BasePermissionActivity;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.BleInbodyBinding;
import com.tortelin.trainer.assistant.events.ble.BleConnectErrorEvent;
import com.tortelin.trainer.assistant.events.ble.BleConnectStatusEvent;
import com.tortelin.trainer.assistant.events.ble.BleRestartEvent;
import com.tortelin.trainer.assistant.events.ble.BleScanResultEvent;
import com.tortelin.trainer.assistant.events.ble.BleSelectDeviceEvent;
import com.tortelin.trainer.assistant.events.ble.BleStartScanEvent;
import com.tortelin.trainer.assistant.events.ble.BleStopScanEvent;
import com.tortelin.trainer.assistant.events.ble.InbodySelectDeviceEvent;
import com.tortelin.trainer.assistant.events.body.CloseScanInbodyEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.utils.GpsUtils;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.SpanUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import no.nordicsemi.android.support.v18.scanner.ScanResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Screen that lists Bluetooth LE scan results, lets the user pick one device and asks for a
 * connection to it. The scanning and connecting happen outside this class: it posts start, stop
 * and select events on EventBus and reacts to the scan-result and connection-status events that
 * come back.
 */
public class BleDeviceListForInBodyActivity extends BasePermissionActivity {

    TextView tvTitle;

    TextView tvHint;

    RecyclerView rvList;

    TextView tvConfirm;

    ConstraintLayout clEmptyDevice;

    ImageView ivStatus;

    ImageView ivInbodyDevice;

    ImageView ivCheck;

    TextView tvDevice;

    ConstraintLayout clInbodyDevice;

    TextView tvDisconnect;

    /**
     * Backs the adapter as the same list instance and holds one entry per device address;
     * startScan clears it before each new scan.
     */
    List<ScanResult> results = new ArrayList<>();

    Handler mHandler = new Handler();

    BleDeviceAdapter mBleDeviceAdapter;

    Bundle mBundle;

    /**
     * The device currently selected or shown as connected, or null when nothing is selected; the
     * confirm and unbindUI paths dereference it, so they rely on it being non-null.
     */
    ScanResult scanResult;

    private BleInbodyBinding binding;

    /**
     * The caller must be a BaseActivity or the cast throws; the device travels under the
     * "scanResult" key that initData reads back.
     */
    public static void getNewInstance(Activity currentActivity, ScanResult scanResult) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("scanResult", scanResult);
        ((BaseActivity) currentActivity).showActivity(currentActivity, BleDeviceListForInBodyActivity.class, bundle);
    }

    /**
     * Merges a batch into results by comparing device addresses, for example results [A] plus
     * batch [A, B] adds only B and refreshes the adapter once; an empty batch changes nothing.
     */
    private void filterList(List<ScanResult> scanResultList) {
        if (scanResultList.size() > 0) {
            boolean isUpdata = false;
            for (ScanResult result : scanResultList) {
                boolean exist = false;
                for (ScanResult result2 : results) {
                    // Because results grows during the outer loop, an address repeated inside one
                    // batch is also caught on its second occurrence.
                    if (result2.getDevice().getAddress().equals(result.getDevice().getAddress())) {
                        exist = true;
                    }
                }
                if (!exist) {
                    results.add(result);
                    isUpdata = true;
                }
            }

            if (isUpdata) {
                mBleDeviceAdapter.setNewData(results);
            }
            // Any listed device hides both the searching panel and the empty panel, even while the
            // scan is still running.
            if (results != null && results.size() > 0) {
                clInbodyDevice.setVisibility(View.GONE);
                clEmptyDevice.setVisibility(View.GONE);
            }

        }

    }

    private int GPS_REQUEST_CODE = 1;

    /**
     * Checks run in a fixed order: Bluetooth permission, then location services, and only then the
     * state reset and scan start.
     */
    private void startScan() {
        // The searching UI shows before the permission prompt; once permission is granted,
        // getBluetoothPermission calls back into startScan.
        if (!EasyPermissions.hasPermissions(this, BLUETOOTH_PERMISSION)) {
            searchUI();
            requestBluetoothPermission();
            return;
        }

        // When location is off, confirming the dialog opens the settings screen, and
        // onActivityResult calls startScan again when the user returns.
        if (!GpsUtils.checkGPSIsOpen()) {
            UIHelper.create().getHintDialog(aty, "", "蓝牙搜索需要地理信息权限,是否打开？", new CallBack() {
                @Override
                public void finish(String msg) {
                    super.finish(msg);
                    GpsUtils.goToSetGps(aty, GPS_REQUEST_CODE);
                }
            });
            return;
        }
        // Clears the list and the selection before scanning so that confirm cannot send a device
        // from an earlier scan.
        results.clear();
        mBleDeviceAdapter.setNewData(results);
        mBleDeviceAdapter.setSelectPos(-1);
        scanResult = null;
        tvConfirm.setVisibility(View.GONE);
        searchUI();
        EventBus.getDefault().post(new BleStartScanEvent());
        // Removing the pending timeout first keeps repeated rescans from stacking timers, so the
        // scan stops 10000 ms (10 s) after the latest start.
        mHandler.removeCallbacks(runnable);
        mHandler.postDelayed(runnable, 10000);
    }

    @Override
    public void initData() {
        super.initData();
        // Stops any scan still running from an earlier screen before this one sets up its own
        // state.
        EventBus.getDefault().post(new BleStopScanEvent());
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            scanResult = mBundle.getParcelable("scanResult");
        }
        mBleDeviceAdapter = new BleDeviceAdapter(results);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mBleDeviceAdapter);
        // Tapping the selected row clears the selection. Tapping any other row selects it, stops
        // the scan and cancels the timeout so the list stops changing, then shows the confirm
        // button.
        mBleDeviceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position == mBleDeviceAdapter.getSelectPos()) {
                    scanResult = null;
                    mBleDeviceAdapter.setSelectPos(-1);
                    tvConfirm.setVisibility(View.GONE);
                } else {
                    scanResult = (ScanResult) adapter.getData().get(position);
                    mBleDeviceAdapter.setSelectPos(position);
                    EventBus.getDefault().post(new BleStopScanEvent());
                    mHandler.removeCallbacks(runnable);
                    tvConfirm.setVisibility(View.VISIBLE);
                }
            }
        });

        tvHint.setText(new SpanUtils().append("找不到想要的设备？")
                .setFontSize(17, true)
                .setForegroundColor(getResources().getColor(R.color.colorFont2))
                .append("重新搜索")
                .setForegroundColor(getResources().getColor(R.color.colorBlue))
                .setFontSize(17, true)
                .setUnderline()
                .create());
        // When launched with a device that the shared manager reports as connected, that device
        // becomes the only entry, preselected at position 0, with the connected layout shown.
        // Otherwise the permission request leads into a fresh scan.
        if (scanResult != null && BaseInbodyBleActivity.mIBManager.isConnected()) {
            results.add(scanResult);
            mBleDeviceAdapter.setNewData(results);
            mBleDeviceAdapter.setSelectPos(0);
            unbindUI();
        } else {
            requestBluetoothPermission();
        }
        binding.tvConfirm.setOnClickListener(this::onViewClicked);
        binding.tvResearch.setOnClickListener(this::onViewClicked);
        binding.ivBack.setOnClickListener(this::onViewClicked);
        binding.tvDisconnect.setOnClickListener(this::onViewClicked);

        binding.tvHint.setOnClickListener(this::onViewClicked);
        binding.tvRestartBle.setOnClickListener(this::onViewClicked);
    }

    /**
     * Callback that runs once Bluetooth permission is held, which makes startScan the single entry
     * point for scanning.
     */
    @Override
    public void getBluetoothPermission() {
        startScan();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_restart_ble:
                ViewInject.toastError("正在重启蓝牙");
                EventBus.getDefault().post(new BleRestartEvent(true));
                break;
            case R.id.iv_back:
                aty.finish();
                break;
            // The confirm button is visible only while scanResult is set. The outcome arrives
            // later as a BleConnectStatusEvent, which dismisses this progress dialog.
            case R.id.tv_confirm:
                showProgressDialog();
                EventBus.getDefault().post(new BleSelectDeviceEvent(scanResult, 0));
                // Stores the chosen address as the last connected device as soon as the request is
                // posted, before the connection result is known.
                PreferUtils.setLastConnectInbodyDevice(scanResult.getDevice().getAddress());
                break;
            case R.id.tv_disconnect:
                // Only asks the manager to disconnect; the resulting status event triggers the
                // rescan.
                BaseInbodyBleActivity.mIBManager.disconnect();
                scanResult = null;
                break;
            case R.id.tv_hint:
            case R.id.tv_research:
                startScan();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any return from the location settings screen restarts the scan attempt, whatever the
        // result code.
        if (requestCode == GPS_REQUEST_CODE) {
            startScan();
        } else if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                startScan();
            } else {
                stopSearchUI();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the scan and cancels the timeout so that the runnable cannot touch the views of a
        // destroyed activity, then releases the animation.
        EventBus.getDefault().post(new BleStopScanEvent());
        mHandler.removeCallbacks(runnable);
        if (wifiFrameAnim != null && wifiFrameAnim.isRunning()) {
            wifiFrameAnim.stop();
            wifiFrameAnim = null;
        }
    }

    /**
     * Lets another screen close this one by posting CloseScanInbodyEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseScanInbodyEvent event) {
        finish();
    }

    /**
     * Scan timeout: it settles the UI into the empty or choose-a-device state and stops the scan.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            stopSearchUI();
            EventBus.getDefault().post(new BleStopScanEvent());
        }
    };

    //动画
    private AnimationDrawable wifiFrameAnim;

    /**
     * Loads the frame animation on the first call and reuses it after that, restarting it only
     * when it is stopped.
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

    /**
     * Picks one of two end states from results: the empty panel when nothing was found, or the
     * list with the rescan hint visible.
     */
    public void stopSearchUI() {
        if (results.size() == 0) {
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

        if (wifiFrameAnim != null && wifiFrameAnim.isRunning()) {
            wifiFrameAnim.stop();
        }

    }

    /**
     * Connected layout; it reads scanResult directly, so it must not run while scanResult is null.
     * It shows the device name, or the address when the name is empty.
     */
    public void unbindUI() {
        clEmptyDevice.setVisibility(View.GONE);
        clInbodyDevice.setVisibility(View.VISIBLE);
        tvDisconnect.setVisibility(View.VISIBLE);
        ivCheck.setVisibility(View.VISIBLE);
        ivStatus.setVisibility(View.GONE);
        tvDevice.setText(TextUtils.isEmpty(scanResult.getDevice().getName()) ? scanResult.getDevice().getAddress() : scanResult.getDevice().getName());
        tvTitle.setText("已连接\n等待体测数据...");
    }



    @Override
    public void setRootView() {
        // The view fields stay null until this binding is inflated, and initData uses them, so
        // this must run before initData.
        binding = BleInbodyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        tvTitle = binding.tvTitle;
        tvHint = binding.tvHint;
        rvList = binding.rv;
        tvConfirm = binding.tvConfirm;
        clEmptyDevice=binding.clEmptyDevice;
        ivStatus=binding.ivStatus;
        ivInbodyDevice=binding.ivInbodyDevice;
        ivCheck=binding.ivCheck;
        tvDevice=binding.tvDevice;
        clInbodyDevice=binding.clInbodyDevice;
        tvDisconnect=binding.tvDisconnect;

    }

    /**
     * Scan batches are delivered on the main thread, so filterList can touch results and the views
     * without locking.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BleScanResultEvent event) {
        filterList(event.getResults());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BleConnectErrorEvent event) {
        ViewInject.toastError("设备连接出错，请重试");
    }

    /**
     * Connected: it forwards the chosen device and closes the screen. Not connected: it starts a
     * new scan and posts an empty selection with index 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BleConnectStatusEvent event) {
        dialogDismiss();
        if (event.isConnected()) {
            EventBus.getDefault().post(new InbodySelectDeviceEvent(scanResult));
            aty.finish();
        } else {
            startScan();
            EventBus.getDefault().post(new BleSelectDeviceEvent(null, 0));
        }
    }

}
