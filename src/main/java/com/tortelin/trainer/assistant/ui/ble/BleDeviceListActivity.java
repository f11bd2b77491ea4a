/*
 * Screen that scans for Bluetooth LE devices, lists them for a trainee and lets the user bind one
 * or unbind the one already connected. A scan runs for 10 seconds: a countdown drives the ring
 * progress bar, and a delayed runnable ends the scan. Results arrive as EventBus events and are
 * merged by device address into a list shared with the adapter. Binding and unbinding go through
 * BleManager, and the outcome comes back as connect status or error events. A connected result
 * opens the heart rate test or bind screen and closes this one. A Bluetooth state receiver stops
 * the scan when the radio turns off and rescans after a user-requested restart.
 */
package com.tortelin.trainer.assistant.ui.ble;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperTextView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.ble.BleDeviceAdapter;
import com.tortelin.trainer.assistant.base.BasePermissionActivity;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.BleScanBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.Guide;
import com.tortelin.trainer.assistant.events.ble.BleConnectErrorEvent;
import com.tortelin.trainer.assistant.events.ble.BleConnectStatusEvent;
import com.tortelin.trainer.assistant.events.ble.BleScanResultEvent;
import com.tortelin.trainer.assistant.events.ble.BleSelectDeviceEvent;
import com.tortelin.trainer.assistant.events.ble.BleStopScanEvent;
import com.tortelin.trainer.assistant.events.trainee.TraineeUpdateWeightEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.frame.utils.KJLoger;
import com.tortelin.trainer.assistant.frame.widget.TextViewTimer;
import com.tortelin.trainer.assistant.manager.BleManager;
import com.tortelin.trainer.assistant.manager.TrainingCourseManager;
import com.tortelin.trainer.assistant.ui.bodyCheck.BodyCheckBaseInfoFragment;
import com.tortelin.trainer.assistant.ui.heartRate.HeartRateTestActivity;
import com.tortelin.trainer.assistant.utils.BleDeviceNameUtils;
import com.tortelin.trainer.assistant.utils.GpsUtils;
import com.tortelin.trainer.assistant.utils.LinearSpaceItemDecoration;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

import java.util.ArrayList;
import java.util.List;

import no.nordicsemi.android.support.v18.scanner.ScanResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 类描述：蓝牙列表
 */
public class BleDeviceListActivity extends BasePermissionActivity {

    /**
     * View references copied from the binding in setRootView; initData dereferences them, so
     * setRootView must have run before it.
     */
    ImageView ivBack;
    RecyclerView rvList;
    TextView tvHint;
    RelativeLayout rlItem;
    SuperTextView stvSearch;
    RelativeLayout rlProgress;
    TextView tvRestart;
    LinearLayout llHint;
    RingProgressBar progressBar;
    TextView tvSeeDeviceNum;

    BleDeviceAdapter mBleDeviceAdapter;
    /**
     * Backing list handed to the adapter; filterList edits it in place, and the search and restart
     * buttons clear it before a new scan.
     */
    List<ScanResult> results = new ArrayList<>();
    TextViewTimer textViewTimer;
    /**
     * Device currently selected, or null when nothing is selected; it is what the bind panel
     * passes to BleManager.bleSelectDevice.
     */
    ScanResult scanResult;

    /**
     * Created with the activity, so the scan timeout runnable posted here runs on the main thread
     * and can touch views.
     */
    Handler mHandler = new Handler();
    /**
     * Guards registration so the receiver is registered at most once and only unregistered if
     * registered, since unregisterReceiver throws for a receiver that is not registered.
     */
    private boolean bluetoothStateReceiverRegistered;
    /**
     * Set only by the restart button and cleared by the receiver on the next STATE_ON broadcast,
     * so only the first power-on after a restart starts a scan.
     */
    private boolean restartScanAfterBluetoothOn;
    /**
     * Listens for adapter state changes: going off stops any scan, and coming on resumes scanning
     * only after a requested restart and while the screen is not finishing.
     */
    private final BroadcastReceiver bluetoothStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || !BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
                return;
            }
            // A missing extra defaults to ERROR, which matches neither branch, so the broadcast is
            // ignored.
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            if (state == BluetoothAdapter.STATE_OFF || state == BluetoothAdapter.STATE_TURNING_OFF) {
                stopBleScan();
            } else if (state == BluetoothAdapter.STATE_ON && restartScanAfterBluetoothOn && !isFinishing()) {
                restartScanAfterBluetoothOn = false;
                startScan();
            }
        }
    };

    /**
     * 跳转
     *
     * @param activity
     * @param scanResult        选中的scanResult
     * @param clubTraineeInfo   传递会员信息
     * @param title             标题
     * @param isTestHeartRate   true 测量心率 false 连接蓝牙
     * @param traineePosition   会员的是列表位置
     */
    public static void getNewInstance(Activity activity, ScanResult scanResult, ClubTraineeInfo clubTraineeInfo, String title, boolean isTestHeartRate, int traineePosition) {
        Bundle bundle = new Bundle();
        if (scanResult != null && scanResult.getDevice() != null && !TextUtils.isEmpty(scanResult.getDevice().getAddress())) {
            bundle.putParcelable("scanResult", scanResult);
        }
        if (clubTraineeInfo != null) {
            bundle.putParcelable("clubTraineeInfo", clubTraineeInfo);
        }
        bundle.putBoolean("isTestHeartRate", isTestHeartRate);
        bundle.putString("title", title);
        bundle.putInt("traineePosition", traineePosition);
        ((BaseActivity) activity).showActivity(activity, BleDeviceListActivity.class, bundle);
    }

    /**
     * 跳转
     *
     * @param activity
     * @param scanResult        选中的scanResult
     * @param clubTraineeInfo   传递会员信息
     * @param title             标题
     * @param planCourseId      上课计划开始id 为null时，不传
     * @param traineePosition   会员的是列表位置
     */
    public static void getNewInstance(Activity activity, ScanResult scanResult, ClubTraineeInfo clubTraineeInfo, String title, Long planCourseId, int traineePosition) {
        Bundle bundle = new Bundle();
        if (scanResult != null && scanResult.getDevice() != null && !TextUtils.isEmpty(scanResult.getDevice().getAddress())) {
            bundle.putParcelable("scanResult", scanResult);
        }
        if (clubTraineeInfo != null) {
            bundle.putParcelable("clubTraineeInfo", clubTraineeInfo);
        }
        if (planCourseId != null) {
            bundle.putLong("planCourseId", planCourseId);
        }
        bundle.putString("title", title);
        bundle.putInt("traineePosition", traineePosition);
        ((BaseActivity) activity).showActivity(activity, BleDeviceListActivity.class, bundle);
    }

    /**
     * Idempotent; the flag makes repeated calls register only once.
     */
    private void registerBluetoothStateReceiver() {
        if (bluetoothStateReceiverRegistered) {
            return;
        }
        registerReceiver(bluetoothStateReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        bluetoothStateReceiverRegistered = true;
    }

    @Override
    public void initData() {
        super.initData();
        CustomToolBar.setBlueStatusBar();
        pageTitle = "蓝牙搜索列表";
        registerBluetoothStateReceiver();
        stopBleScan();
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            scanResult = mBundle.getParcelable("scanResult");
            isTestHeartRate = mBundle.getBoolean("isTestHeartRate");
            clubTraineeInfo = mBundle.getParcelable("clubTraineeInfo");
            traineePosition = mBundle.getInt("traineePosition");
            planCourseId = mBundle.getLong("planCourseId", -1);
        }
        if (clubTraineeInfo != null) {
            traineeId = clubTraineeInfo.getId();
        }
        // 10000 ms countdown with a 50 ms step; the progress formula in integer arithmetic gives,
        // for countDown 100, 50*100*100/10000 = 50, and for countDown 200, 100.
        textViewTimer = new TextViewTimer(10000, 50, false, TextViewTimer.CountDown, new CallBack() {
            @Override
            public void onTick(int countDown) {
                super.onTick(countDown);
                progressBar.setProgress(50 * countDown * 100 / 10000);
            }
        });

        mBleDeviceAdapter = new BleDeviceAdapter(results);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.addItemDecoration(new LinearSpaceItemDecoration(DensityUtils.dip2px(aty, 12)));
        rvList.setAdapter(mBleDeviceAdapter);
        mBleDeviceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the selected row deselects it. When the panel shows the unbind text, the
                // device is disconnected and the list emptied. Otherwise the screen returns to the
                // search-again layout.
                if (position == mBleDeviceAdapter.getSelectPos()) {
                    scanResult = null;
                    //取消选中
                    mBleDeviceAdapter.setSelectPos(-1);//反选
                    if (tvHint.getText().equals(getString(R.string.unbind_device))) {
                        showProgressDialog();
                        BleManager.getInstance().disconnect(true, traineeId, planCourseId);
                        mBleDeviceAdapter.setNewData(null);
                    } else {
                        searchAgainUI();
                    }
                } else {
                    // Selecting another row shows the bind panel, stops the scan and cancels the
                    // timeout, so the timeout cannot later switch the layout back over the bind
                    // panel.
                    scanResult = (ScanResult) adapter.getData().get(position);
                    //选中位置
                    mBleDeviceAdapter.setSelectPos(position);
                    bindUI();
                    stopBleScan();
                    mHandler.removeCallbacks(runnable);
                }
            }
        });
        // A passed device counts as bound only when the trainee's HRS manager reports a
        // connection. Then it becomes the single, preselected row with the unbind panel and no
        // scan starts.
        if (scanResult != null && TrainingCourseManager.getInstance().getTrainingTrainee(planCourseId, traineeId).getmHRSManager() != null && TrainingCourseManager.getInstance().getTrainingTrainee(planCourseId, traineeId).getmHRSManager().isConnected()) {
            results.add(scanResult);
            mBleDeviceAdapter.setNewData(results);
            mBleDeviceAdapter.setSelectPos(0);
            unbindUI();
        } else {
            requestBluetoothPermission();
            rlItem.setVisibility(View.GONE);
        }

        //引导
        Guide guide = JsonUtils.object(PreferUtils.getGuide(), Guide.class);
        // The guide dialog is shown only once: the seen flag is saved before the dialog is posted
        // 100 ms later.
        if (!guide.isSeeDeviceNum()) {
            guide.setSeeDeviceNum(true);
            PreferUtils.setGuide(JsonUtils.toJson(guide));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    UIHelper.create().getImageDialog(aty);
                }
            }, 100);
        }

        //下划线
        tvSeeDeviceNum.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvSeeDeviceNum.getPaint().setAntiAlias(true);//抗锯齿

        // The return value is not used here; the call only loads the form when trainee data is
        // incomplete.
        supplementaryInfo();
        binding.ivBack.setOnClickListener(this::onViewClicked);
        binding.rlItem.setOnClickListener(this::onViewClicked);
        binding.stvSearch.setOnClickListener(this::onViewClicked);
        binding.tvRestart.setOnClickListener(this::onViewClicked);
        binding.tvSeeDeviceNum.setOnClickListener(this::onViewClicked);
    }

    /**
     * 补充信息
     */
    public boolean supplementaryInfo() {
        if (clubTraineeInfo == null) {
            return false;
        }
        if (clubTraineeInfo.getBirthday() == null && clubTraineeInfo.getWeight() == null) {
            loadRootFragment(R.id.fl_container, BodyCheckBaseInfoFragment.newInstance(clubTraineeInfo, BodyCheckBaseInfoFragment.NO_AGE_AND_WEIGHT, true, traineePosition));
            return true;
        }
        if (clubTraineeInfo.getBirthday() == null) {
            loadRootFragment(R.id.fl_container, BodyCheckBaseInfoFragment.newInstance(clubTraineeInfo, BodyCheckBaseInfoFragment.NO_AGE, true, traineePosition));
            return true;
        }
        if (clubTraineeInfo.getWeight() == null) {
            loadRootFragment(R.id.fl_container, BodyCheckBaseInfoFragment.newInstance(clubTraineeInfo, BodyCheckBaseInfoFragment.NO_WEIGHT, true, traineePosition));
            return true;
        }

        return false;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();

                break;
            case R.id.rl_item:

                // The panel's hint text is the bind state: with the unbind text the device is
                // disconnected, otherwise the selected device is connected. Either result comes
                // back as a connect status or error event.
                if (tvHint.getText().equals(getString(R.string.unbind_device))) {
                    //取消选中
                    mBleDeviceAdapter.setSelectPos(-1);//反选
                    rlItem.setVisibility(View.GONE);
                    showProgressDialog();
                    BleManager.getInstance().disconnect(true, traineeId, planCourseId);
                } else {
                    showProgressDialog();
                    BleManager.getInstance().bleSelectDevice(new BleSelectDeviceEvent(scanResult, traineeId, planCourseId));
                }
                break;
            case R.id.stv_search:
                // Clearing before scanning keeps devices from an earlier scan out of the new list.
                results.clear();
                mBleDeviceAdapter.setNewData(results);
                startScan();
                break;
            // Scanning does not resume here; the receiver starts it when the adapter reports
            // STATE_ON, using the flag set below.
            case R.id.tv_restart:
                ViewInject.toastError("正在重启蓝牙");
                results.clear();
                mBleDeviceAdapter.setNewData(results);
                searchAgainUI();
                restartScanAfterBluetoothOn = true;
                stopBleScan();
                BleManager.getInstance().restartBle();
                break;
            case R.id.tv_see_device_num:
                UIHelper.create().getImageDialog(aty);
                break;
        }
    }

    /**
     * Layout while scanning: the bar restarts from 0 and the countdown that fills it starts.
     */
    public void searchUI() {
        rlProgress.setVisibility(View.VISIBLE);
        stvSearch.setVisibility(View.GONE);
        llHint.setVisibility(View.VISIBLE);
        rlItem.setVisibility(View.GONE);
        progressBar.setProgress(0);
        textViewTimer.start();
    }

    public void searchAgainUI() {
        // INVISIBLE rather than GONE keeps the progress area's space, so the layout does not
        // shift.
        rlProgress.setVisibility(View.INVISIBLE);
        stvSearch.setVisibility(View.VISIBLE);
        llHint.setVisibility(View.VISIBLE);
        rlItem.setVisibility(View.GONE);
    }

    /**
     * Sets the hint to the bind text, which the click handlers read to decide that the next action
     * is connecting.
     */
    public void bindUI() {
        rlProgress.setVisibility(View.INVISIBLE);
        stvSearch.setVisibility(View.INVISIBLE);
        llHint.setVisibility(View.GONE);
        rlItem.setVisibility(View.VISIBLE);
        tvHint.setText(R.string.bind);
    }

    /**
     * Sets the hint to the unbind text, which the click handlers read to decide that the next
     * action is disconnecting.
     */
    public void unbindUI() {
        rlProgress.setVisibility(View.INVISIBLE);
        stvSearch.setVisibility(View.INVISIBLE);
        llHint.setVisibility(View.GONE);
        rlItem.setVisibility(View.VISIBLE);
        tvHint.setText(R.string.unbind_device);
    }

    @Override
    public void getBluetoothPermission() {
        // startScan repeats the permission and location checks itself, so a call here still falls
        // back to the search-again layout if either is missing.
        startScan();
    }

    /**
     * Request code for the location settings screen, matched in onActivityResult to retry the scan
     * on return.
     */
    private int GPS_REQUEST_CODE = 0x01;
    Bundle mBundle;
    boolean isTestHeartRate;
    ClubTraineeInfo clubTraineeInfo;
    int traineePosition = 0;//会员的是列表位置
    /**
     * -1 when the extras lack it; syncConnectedScanResult only consults the course when it is
     * positive.
     */
    long planCourseId;//上课计划开始id
    /**
     * Stays -1 when no trainee was passed.
     */
    long traineeId = -1;

    /**
     * 开始扫描
     */
    private void startScan() {
        // Without permission the search-again layout is shown and permission requested again
        // instead of scanning.
        if (!EasyPermissions.hasPermissions(this, BLUETOOTH_PERMISSION)) {
            KJLoger.debug("Skip BLE scan because location permissions are not granted yet");
            searchAgainUI();
            requestBluetoothPermission();
            return;
        }
        // Scanning also requires location services; if they are off, a dialog offers the settings
        // screen, and returning from it calls startScan again.
        if (!GpsUtils.checkGPSIsOpen()) {
            KJLoger.debug("Skip BLE scan because location service is disabled");
            searchAgainUI();
            UIHelper.create().getHintDialog(aty, "", "蓝牙搜索需要地理信息权限,是否打开？", new CallBack() {
                @Override
                public void finish(String obj) {
                    super.finish(obj);
                    GpsUtils.goToSetGps(aty, GPS_REQUEST_CODE);
                }
            });
        } else {
            searchUI();
            BleManager.getInstance().startScan();
            // Removing before posting leaves a single pending timeout even when the scan is
            // restarted, and 10000 ms matches the progress countdown.
            mHandler.removeCallbacks(runnable);
            mHandler.postDelayed(runnable, 10000);
        }
    }

    private void stopBleScan() {
        BleManager.getInstance().stopScan();
        // Also tells other subscribers through EventBus that scanning stopped.
        EventBus.getDefault().post(new BleStopScanEvent());
    }

    /**
     * Scan timeout: ends the scan and returns to the search-again layout whether or not devices
     * were found.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            KJLoger.debug("BLE scan timeout, result count = " + results.size());
            searchAgainUI();
            stopBleScan();
        }
    };

    /**
     * Delivered on the main thread, so the adapter and its list can be changed here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BleScanResultEvent bleScanResultEvent) {
        filterList(bleScanResultEvent.getResults());
    }


    /**
     * Merges a batch into the list by device address: a known address replaces its entry in place
     * and keeps its row, an unknown one is appended. Example: list [A, B] and batch [B', C] give
     * [A, B', C]. An empty batch changes nothing.
     */
    private void filterList(List<ScanResult> resultList) {
        if (resultList.size() > 0) {
            boolean refresh = false;
            for (ScanResult scanResult : resultList) {
                boolean update = false;
                KJLoger.debug("getName " + BleDeviceNameUtils.getDisplayName(scanResult) + "   address " + scanResult.getDevice().getAddress());
                for (int i = 0; i < results.size(); i++) {
                    if (results.get(i).getDevice().getAddress().equals(scanResult.getDevice().getAddress())) {
                        results.set(i, scanResult);
                        refresh = true;
                        update = true;
                        break;
                    }
                }
                if (!update) {
                    results.add(scanResult);
                    refresh = true;
                }
            }
            if (refresh) {
                mBleDeviceAdapter.setNewData(results);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Coming back from the location settings retries the scan, which checks the location
        // service again.
        if (requestCode == GPS_REQUEST_CODE) {
            startScan();
        } else if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                startScan();
            } else {
                searchAgainUI();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A failed connection shows the bind panel again so the user can retry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BleConnectErrorEvent bleConnectErrorEvent) {
        bindUI();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BleConnectStatusEvent bleConnectStatusEvent) {
        dialogDismiss();
        // On connection with a trainee, the device is stored in mBundle, which then opens the
        // heart rate test or the bind screen; this screen closes either way. On disconnection a
        // new scan starts and BleManager is given a null selection.
        if (bleConnectStatusEvent.isConnected()) {
            if (clubTraineeInfo != null) {
                syncConnectedScanResult(bleConnectStatusEvent);
                if (isTestHeartRate) {
                    showActivity(aty, HeartRateTestActivity.class, mBundle);
                } else {
                    BindDeviceActivity.getNewInstance(aty, mBundle);
                }

            }
            aty.finish();
        } else {
            startScan();
            BleManager.getInstance().bleSelectDevice(new BleSelectDeviceEvent(null, traineeId, planCourseId));
        }
    }

    /**
     * Chooses the device forwarded to the next screen: the one stored on the course trainee when
     * binding with valid ids, overridden by the device in the event when it has one.
     */
    private void syncConnectedScanResult(BleConnectStatusEvent bleConnectStatusEvent) {
        if (!isTestHeartRate && planCourseId > 0 && traineeId > 0)
            scanResult = TrainingCourseManager.getInstance().getTrainingTrainee(planCourseId, traineeId).getScanResult();
        if (bleConnectStatusEvent != null && bleConnectStatusEvent.getScanResult() != null)
            scanResult = bleConnectStatusEvent.getScanResult();
        if (mBundle != null && scanResult != null)
            mBundle.putParcelable("scanResult", this.scanResult);
    }

    @Override
    protected void onDestroy() {
        // Stops scanning, unregisters the receiver and cancels the pending timeout and countdown,
        // so none of them runs after the screen is gone.
        stopBleScan();
        if (bluetoothStateReceiverRegistered) {
            unregisterReceiver(bluetoothStateReceiver);
            bluetoothStateReceiverRegistered = false;
        }
        super.onDestroy();
        mHandler.removeCallbacks(runnable);
        textViewTimer.cancel();
    }

    /**
     * 更新用户体重生日
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TraineeUpdateWeightEvent traineeUpdateWeightEvent) {
        // As in the form that posts it: an empty birthday or a zero weight is the part not updated.
        if (traineeUpdateWeightEvent.getWeight() != 0)
            clubTraineeInfo.setWeight(traineeUpdateWeightEvent.getWeight());
        // The birthday is stored both as text and as a timestamp parsed with the yyyy-MM-dd
        // pattern.
        if (!TextUtils.isEmpty(traineeUpdateWeightEvent.getBirthday())) {
            clubTraineeInfo.setBirthdayStr(traineeUpdateWeightEvent.getBirthday());
            clubTraineeInfo.setBirthday(DateUtils.str2Timestamp(traineeUpdateWeightEvent.getBirthday(), "yyyy-MM-dd"));
        }
    }

    @Override
    public void setRootView() {
        binding = BleScanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ivBack = binding.ivBack;
        rvList = binding.rvList;
        tvHint = binding.tvHint;
        rlItem = binding.rlItem;
        stvSearch = binding.stvSearch;
        rlProgress = binding.rlProgress;
        tvRestart = binding.tvRestart;
        llHint = binding.llHint;
        progressBar = binding.progressBar;
        tvSeeDeviceNum = binding.tvSeeDeviceNum;
    }

    // 定义ViewBinding的对象
    private BleScanBinding binding;
}
