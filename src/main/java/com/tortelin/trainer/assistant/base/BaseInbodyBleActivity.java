/*
 * Scans for BLE devices through the Nordic scanner, connects a chosen result through the shared
 * InbodyManager, and runs a classic Bluetooth client alongside it, passing everything to the app
 * as EventBus events. Scan results, connection status, measurement strings and socket data are
 * posted out, and subscribers post start, stop, select, restart and disconnect events back in.
 * initData must run before any scan or connect, because it creates the manager, adapter, receivers
 * and client. A receiver on adapter state stops scanning when the radio goes down and completes a
 * requested restart. Static fields hold the manager, client and flags shared by all instances.
 */
package com.tortelin.trainer.assistant.base;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.util.Log;

import com.baidu.aip.asrwakeup3.core.recog.IStatus;
import com.tortelin.trainer.assistant.ble.HRSManagerCallbacks;
import com.tortelin.trainer.assistant.ble.bodyCheck.InbodyManager;
import com.tortelin.trainer.assistant.bt.BtBase;
import com.tortelin.trainer.assistant.bt.BtClient;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.events.ble.BleConnectErrorEvent;
import com.tortelin.trainer.assistant.events.ble.BleConnectStatusEvent;
import com.tortelin.trainer.assistant.events.ble.BleDisconnectEvent;
import com.tortelin.trainer.assistant.events.ble.BleRestartEvent;
import com.tortelin.trainer.assistant.events.ble.BleScanResultEvent;
import com.tortelin.trainer.assistant.events.ble.BleSelectDeviceEvent;
import com.tortelin.trainer.assistant.events.ble.BleStartScanEvent;
import com.tortelin.trainer.assistant.events.ble.BleStopReconnectEvent;
import com.tortelin.trainer.assistant.events.ble.BleStopScanEvent;
import com.tortelin.trainer.assistant.events.ble.InBodyDataEvent;
import com.tortelin.trainer.assistant.events.bt.BtDisconnectEvent;
import com.tortelin.trainer.assistant.events.bt.BtFoundDevEvent;
import com.tortelin.trainer.assistant.events.bt.BtReceiveDataEvent;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.KJLoger;
import com.tortelin.trainer.assistant.receiver.BtReceiver;
import com.tortelin.trainer.assistant.utils.GpsUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

import no.nordicsemi.android.log.LogSession;
import no.nordicsemi.android.log.Logger;
import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanFilter;
import no.nordicsemi.android.support.v18.scanner.ScanResult;
import no.nordicsemi.android.support.v18.scanner.ScanSettings;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用于inbody的蓝牙连接，也包括普通的蓝牙
 */
public class BaseInbodyBleActivity extends BasePermissionActivity implements HRSManagerCallbacks, IStatus, BtBase.Listener, BtReceiver.Listener {

    /**
     * Request code sent with the system enable prompt in bleIsEnable; onActivityResult rescans
     * only when it comes back RESULT_OK.
     */
    public static final int REQUEST_ENABLE_BT = 1;
    /**
     * Request code for the GPS settings screen; any result code leads to another startScan, which
     * checks GPS again.
     */
    private static final int REQUEST_ENABLE_GPS = 2;
    public static boolean isInBody;
    /**
     * 是否正在重连，停止扫描时通知重连结束
     */
    public static boolean isReconnect;
    /**
     * static是共享的，单例上同时只维护一个蓝牙服务
     */
    public static InbodyManager mIBManager;
    /**
     * Classic Bluetooth client, used for BleSelectDeviceEvent of type 1. Each initData replaces
     * it.
     */
    public static BtClient mClient;
    /**
     * 是否是主动连接，主动断开不再连接
     */
    public static boolean isInitiative;
    /**
     * Holds the user's pick only briefly, because connect clears it before the connection starts.
     */
    public static ScanResult selectScanResult;// 选择的结果
    public static int position = 0;
    public BluetoothAdapter mBluetoothAdapter;
    /**
     * Created with the activity, so the scan timeout and the receive-data flush run on that
     * thread's looper.
     */
    public Handler mHandler = new Handler();
    /**
     * 是否正在扫描中
     */
    public boolean mScanning;
    public long startTs;
    public BluetoothManager mBluetoothManager;
    /**
     * 是否正在重启蓝牙
     */
    private boolean isRestartBle = false;
    private BtReceiver mBtReceiver;
    /**
     * Gathers classic socket messages until no new piece has arrived for 500 ms.
     */
    StringBuilder receiveData = new StringBuilder();
    /**
     * Scan callback invoked when devices are discovered.
     * <p>
     * The {@link #dispatchScanResults(List)} method is called to notify all active listeners.
     */
    public ScanCallback scanCallback = new ScanCallback() {
        // With the 100 ms report delay set in startScan, results normally arrive here in batches.
        @Override
        public void onBatchScanResults(final List<ScanResult> results) {
            dispatchScanResults(results);
        }

        @Override
        public void onScanResult(final int callbackType, final ScanResult result) {
            // Wraps a single result in a list so both callbacks share one dispatch path.
            final List<ScanResult> results = new ArrayList<>(1);
            results.add(result);
            dispatchScanResults(results);
        }

        @Override
        public void onScanFailed(final int errorCode) {
            Log.e("InbodyBluetoothManager", "Scan failed with error code: " + errorCode);
            // Going through stopScan clears mScanning, so a failed scan does not block the next
            // startScan.
            stopScan();
        }
    };
    /**
     * Scan timeout. startScan posts it for 60 s, and both startScan and stopScan remove it.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            stopScan();
        }
    };
    private BroadcastReceiver mStatusReceive = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    switch (state) {
                        case BluetoothAdapter.STATE_ON:
                            // Only a restart requested through restartBluetoothAfterScanStop
                            // triggers a rescan; a user turning the radio on does not.
                            if (isRestartBle) {
                                isRestartBle = false;
                                ViewInject.toast("重启成功");
                                startScan();
                            }
                            break;
                        case BluetoothAdapter.STATE_TURNING_OFF:
                            // The scan is stopped while the radio is still turning off, and again
                            // at STATE_OFF.
                            stopScan();
                            break;
                        case BluetoothAdapter.STATE_OFF:
                            stopScan();
                            // Restart sequence: disable, then STATE_OFF here calls enable, then
                            // STATE_ON shows a toast and rescans.
                            if (isRestartBle && mBluetoothAdapter != null) {
                                // Turn Bluetooth back on to finish the restart
                                mBluetoothAdapter.enable();
                                break;
                            }
                            break;
                    }
                    break;
            }
        }
    };

    private void disconnect() {
        if (mIBManager != null)
            mIBManager.disconnect();

    }

    /**
     * Null or empty batches are dropped, so subscribers never get an event without results.
     */
    private void dispatchScanResults(final List<ScanResult> results) {
        if (results == null || results.isEmpty()) {
            return;
        }
        EventBus.getDefault().post(new BleScanResultEvent(results));
    }

    /**
     * If the radio is on, it is disabled and the receiver finishes the cycle. If it is already
     * off, it is enabled directly and STATE_ON ends the restart.
     */
    private void restartBluetoothAfterScanStop() {
        if (mBluetoothAdapter == null) return;
        isRestartBle = true;
        if (mBluetoothAdapter.isEnabled()) {
            mBluetoothAdapter.disable();
        } else {
            mBluetoothAdapter.enable();
        }
    }

    /**
     * Returns false without prompting when there is no adapter. When the radio is off, it launches
     * the system prompt and returns false; the prompt's answer arrives in onActivityResult.
     */
    public boolean bleIsEnable() {
        if (mBluetoothAdapter == null)
            return false;
        if (!mBluetoothAdapter.isEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
        }
        return mBluetoothAdapter.isEnabled();
    }

    /**
     * Needs mIBManager from initData. The log session is tagged with the device address and name
     * so the manager's output is grouped per device.
     */
    public void connect(ScanResult result) {
        if (result == null) return;
        LogSession session = Logger.newSession(getApplication(), null, result.getDevice().getAddress(), result.getDevice().getName());
        selectScanResult = null;
        mIBManager.setLogger(session);
        mIBManager.connect(result.getDevice());
    }

    @Override
    public void setRootView() {

    }

    @Override
    public void foundDev(BluetoothDevice device) {
        EventBus.getDefault().post(new BtFoundDevEvent(device));
    }

    @Override
    public void getBluetoothPermission() {
        startScan();
    }

    @Override
    public void initData() {
        super.initData();
        // Each instance's initData replaces the shared manager, so GATT callbacks go to the newest
        // activity.
        mIBManager = new InbodyManager(getApplication());
        mIBManager.setGattCallbacks(this);
        mBluetoothManager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
        mBluetoothAdapter = mBluetoothManager.getAdapter();
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(mStatusReceive, filter);
        // BtReceiver reports classic devices through foundDev, which forwards them as
        // BtFoundDevEvent.
        mBtReceiver = new BtReceiver(this, this);
        mClient = new BtClient(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_ENABLE_BT) {
            // RESULT_OK means the user turned Bluetooth on.
            if (resultCode == RESULT_OK) {
                startScan();
            }
        } else if (requestCode == REQUEST_ENABLE_GPS) {
            // Even if the user left GPS off, startScan runs and shows the hint dialog again.
            startScan();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mStatusReceive != null)
            unregisterReceiver(mStatusReceive);
        stopScan();
        // Any exception here is logged and skips the rest of the teardown calls in this block.
        try {
            mIBManager.disconnect();
            unregisterReceiver(mBtReceiver);
            mClient.unListener();
            mClient.close();
        } catch (Exception e) {
            KJLoger.debug(e.getMessage());
        }
    }

    @Override
    public void onDeviceConnected(BluetoothDevice device) {
        // Clears the flag that BleDisconnectEvent sets, and stops scanning along with its timeout
        // once a link exists.
        isInitiative = false;
        stopScan();
    }

    @Override
    public void onDeviceDisconnecting(BluetoothDevice device) {

    }

    @Override
    public void onDeviceDisconnected(BluetoothDevice device) {
        // Subscribers get a disconnected status and a select event with a null device and type 0.
        // That includes this class's own BleSelectDeviceEvent handler.
        EventBus.getDefault().post(new BleConnectStatusEvent(false, 0L));
        EventBus.getDefault().post(new BleSelectDeviceEvent(null, 0));
    }

    @Override
    public void onLinklossOccur(BluetoothDevice device) {

    }

    @Override
    public void onServicesDiscovered(BluetoothDevice device, boolean optionalServicesFound) {
        // A connected status is reported only after service discovery, not in onDeviceConnected.
        EventBus.getDefault().post(new BleConnectStatusEvent(true, 0L));

    }

    @Override
    public void onDeviceReady(BluetoothDevice device) {

    }

    @Override
    public void onBondingRequired(BluetoothDevice device) {

    }

    @Override
    public void onBonded(BluetoothDevice device) {

    }

    @Override
    public void onHRValueReceived(BluetoothDevice device, int value) {
    }

    @Override
    public boolean shouldEnableBatteryLevelNotifications(BluetoothDevice device) {
        // Battery notifications are never requested from the device.
        return false;
    }

    @Override
    public void onBatteryValueReceived(BluetoothDevice device, int value) {

    }

    @Override
    public void onHRSensorPositionFound(BluetoothDevice device, String position) {

    }

    @Override
    public void onDeviceNotSupported(BluetoothDevice device) {

    }

    @Override
    public void onError(final BluetoothDevice device, final String message, final int errorCode) {
        // Posting and the toast run through runOnUiThread, whatever thread the manager reports the
        // error on.
        aty.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new BleConnectErrorEvent());
                ViewInject.toastError(message);

            }
        });
    }

    /**
     * Runs on the main thread. For a BLE pick, scanning is stopped before connect; a null scan
     * result is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BleSelectDeviceEvent event) {
        // type 1 is a classic Bluetooth device, otherwise a BLE scan result
        if (event.getType() == 1) {
            mClient.connect(event.getBluetoothDevice());
        } else {
            selectScanResult = event.getScanResult();
            if (selectScanResult != null) {
                stopScan();
                connect(selectScanResult);
            }
        }
    }

    /**
     * 返回体脂测量仪返回的数据
     *
     * @param device
     * @param value
     */
    @Override
    public void onIBValueReceived(BluetoothDevice device, String value) {
        // The device's string is forwarded unparsed to InBodyDataEvent subscribers.
        EventBus.getDefault().post(new InBodyDataEvent(value));
    }

    /**
     * Checks run in this order: permission, radio enabled, GPS, already scanning. Each failed
     * check returns before the scanner starts. The pending timeout is removed first, so a new scan
     * gets a full 60 s.
     */
    public void startScan() {
        mHandler.removeCallbacks(runnable);
        if (!isHasBluetoothPermission()) {
            requestBluetoothPermission();
            return;
        }
        if (!bleIsEnable()) {
            // Does not have Bluetooth enabled
            Log.w("InbodyBluetoothManager", "Skip BLE scan because Bluetooth is disabled");
            return;
        } else if (!GpsUtils.checkGPSIsOpen()) {
            // Confirming the dialog opens the GPS settings with REQUEST_ENABLE_GPS, and
            // onActivityResult retries the scan.
            UIHelper.create().getHintDialog(aty, "", "蓝牙搜索需要地理信息权限,是否打开？", new CallBack() {
                @Override
                public void finish(String string) {
                    super.finish(string);
                    GpsUtils.goToSetGps(aty, REQUEST_ENABLE_GPS);
                }
            });
            return;
        }
        else if (mScanning) {
            // Scanning already started
            Log.d("InbodyBluetoothManager", "Skip BLE scan because scanning is already in progress");
            return;
        }
        // Stamped before the scanner starts, so it is also set on an attempt that throws.
        startTs = System.currentTimeMillis();

        final BluetoothLeScannerCompat scanner = BluetoothLeScannerCompat.getScanner();
        //扫描设置-这里设置报告延迟时间为100毫秒 当不想延时可设置为0
        final ScanSettings settings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_BALANCED)
                .setReportDelay(100L)
                .setUseHardwareBatchingIfSupported(false).build();
        // An empty filter list reports every advertising device; matching is left to event
        // subscribers.
        final List<ScanFilter> filters = new ArrayList<>();
        try {
            scanner.startScan(filters, settings, scanCallback);
            mScanning = true;
            // A scan that finds nothing to connect to ends after a minute.
            mHandler.postDelayed(runnable, 60 * 1000L);
            Log.d("InbodyBluetoothManager", "Started BLE scan for InBody");
        } catch (RuntimeException e) {
            mScanning = false;
            stopScan();
            Log.e("InbodyBluetoothManager", "Failed to start BLE scan", e);
        }
    }

    /**
     * Can be called whether or not a scan is running; a failure while stopping is only logged. A
     * pending reconnect is reported as ended before its flag is cleared.
     */
    public void stopScan() {
        //通知体脂秤失败
        if (isReconnect) {
            EventBus.getDefault().post(new BleStopReconnectEvent());
        }
        mHandler.removeCallbacks(runnable);
        isReconnect = false;
        mScanning = false;
        try {
            final BluetoothLeScannerCompat scanner = BluetoothLeScannerCompat.getScanner();
            scanner.stopScan(scanCallback);
        } catch (RuntimeException e) {
            Log.w("InbodyBluetoothManager", "Failed to stop BLE scan", e);
        }
    }

    //接收到信息的时候
    Runnable receiveDataRunnable = new Runnable() {
        // Posts everything gathered so far as one BtReceiveDataEvent, then empties the buffer for
        // the next message.
        @Override
        public void run() {
            EventBus.getDefault().post(new BtReceiveDataEvent(receiveData.toString()));
            receiveData.delete(0, receiveData.length());
        }
    };

    @Override
    public void socketNotify(int state, Object obj) {
        switch (state) {
            case BtBase.CONNECTED:
                BluetoothDevice device = (BluetoothDevice) obj;
                EventBus.getDefault().post(new BleConnectStatusEvent(true, 0L));

                break;
            case BtBase.DISCONNECTED:
                EventBus.getDefault().post(new BleConnectStatusEvent(false, 0L));
                break;
            case BtBase.MSG:
                KJLoger.debug("收到的消息：" + (String) obj);
                // Formatting with %s turns a null payload into the text "null" instead of
                // throwing.
                String message = String.format("%s", obj);
                ViewInject.toast(message);
                receiveData.append(message);
                mHandler.removeCallbacks(receiveDataRunnable);
                mHandler.postDelayed(receiveDataRunnable, 500);

                break;
        }

    }

    /**
     * No thread mode is set, so this runs on the posting thread.
     */
    @Subscribe
    public void onEvent(BleStartScanEvent event) {
        startScan();
    }

    @Subscribe
    public void onEvent(BleStopScanEvent event) {
        stopScan();
    }

    /**
     * Only InBody restarts are handled: scanning is stopped first, then the radio is cycled.
     */
    @Subscribe
    public void onEvent(BleRestartEvent event) {
        if (event != null && event.isInbody()) {
            stopScan();
            restartBluetoothAfterScanStop();
        }
    }

    @Subscribe
    public void onEvent(BleDisconnectEvent event) {
        // Records whether the user asked for this disconnect before the link is dropped.
        isInitiative = event.isInitiative();
        disconnect();
    }

    @Subscribe
    public void onEvent(BtDisconnectEvent event) {
        // Closes only the classic client; the BLE link stays as it is.
        mClient.close();
    }
}
