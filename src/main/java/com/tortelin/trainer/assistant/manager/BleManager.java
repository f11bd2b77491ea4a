/*
 * Manages Bluetooth LE heart-rate straps as a lazily built singleton. It scans for devices
 * advertising the heart-rate service and connects each chosen device through an HRSManager: the
 * shared one while a heart-rate test screen is open, otherwise one per training trainee. It relays
 * connection, heart-rate and InBody results as EventBus events. Scan results go through
 * dispatchScanResults, which publishes them and, while isReconnect is set, reconnects trainees
 * whose stored ScanResult matches. An unexpected disconnect sets isReconnect, starts a scan that
 * stops after 60 seconds and queues a delayed reconnect; stopScan and deliberate disconnects clear
 * that state. Pending connection attempts are tracked by address so the reconnect paths skip a
 * device already being connected.
 */
package com.tortelin.trainer.assistant.manager;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.ParcelUuid;
import android.util.Log;

import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.ble.HRSManager;
import com.tortelin.trainer.assistant.ble.HRSManagerCallbacks;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.train.GroupTraineeLight;
import com.tortelin.trainer.assistant.domain.train.LastTrainingRecord;
import com.tortelin.trainer.assistant.domain.train.TrainPlanCourseDetail;
import com.tortelin.trainer.assistant.domain.train.TrainingCourse;
import com.tortelin.trainer.assistant.domain.train.TrainingTrainee;
import com.tortelin.trainer.assistant.events.ble.BleConnectErrorEvent;
import com.tortelin.trainer.assistant.events.ble.BleConnectStatusEvent;
import com.tortelin.trainer.assistant.events.ble.BleHeartRateEvent;
import com.tortelin.trainer.assistant.events.ble.BleScanResultEvent;
import com.tortelin.trainer.assistant.events.ble.BleSelectDeviceEvent;
import com.tortelin.trainer.assistant.events.ble.BleStopReconnectEvent;
import com.tortelin.trainer.assistant.events.ble.ChangeBleTraineeEvent;
import com.tortelin.trainer.assistant.events.ble.InBodyDataEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.frame.utils.KJLoger;
import com.tortelin.trainer.assistant.http.request.TrainPlanRequest;
import com.tortelin.trainer.assistant.ui.heartRate.HeartRateBaseInfoActivity;
import com.tortelin.trainer.assistant.ui.heartRate.HeartRateTestActivity;
import com.tortelin.trainer.assistant.ui.train.TrainPlanCourseDetailActivity;
import com.tortelin.trainer.assistant.ui.train.TrainingCourseFragmentNew;
import com.tortelin.trainer.assistant.utils.NoDoubleClickUtils;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.floatLib.FloatActionController;
import com.tortelin.trainer.assistant.widget.floatLib.TrainingCourseCallBack;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import no.nordicsemi.android.log.Logger;
import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanFilter;
import no.nordicsemi.android.support.v18.scanner.ScanResult;
import no.nordicsemi.android.support.v18.scanner.ScanSettings;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述: 蓝牙连接管理类
 */

public class BleManager {


	/**
	 * Shared manager used while a heart-rate test screen is open; it gets the same
	 * hrsManagerCallbacks as the per-trainee managers.
	 */
	public HRSManager mHRSManager;
	/**
	 * isInitiative marks a disconnect the user asked for, so onDeviceDisconnected does not start
	 * reconnection. isReconnect is true only while recovering from an unexpected drop; reconnect()
	 * and the queued runnable do nothing without it.
	 */
	public boolean isInitiative=false,isReconnect=false;
	/**
	 * Filled only while a heart-rate test screen is open; nothing in this class clears it.
	 */
	public List<Integer> heartRates=new ArrayList<>();
	public static int age=20;
	/**
	 * Request code passed to startActivityForResult when bleIsEnable asks the user to turn
	 * Bluetooth on.
	 */
	public static final int REQUEST_ENABLE_BT = 1;

	/**
	 * Handed to the floating window in showFloat; a course picked there is opened through
	 * startCourse.
	 */
	public TrainingCourseCallBack trainingCourseCallBack;

	/**
	 * True only during the 3-second gap between disabling and re-enabling the adapter in
	 * restartBle.
	 */
	private boolean  isRestartBle=false;
	private static BleManager instance;
	private Context context;
	private BluetoothAdapter mBluetoothAdapter;
	private BluetoothManager mBluetoothManager;
	/**
	 * Last ScanResult passed to connect; postDeviceConnectedEvents falls back to it when the
	 * trainee has none stored and the address matches.
	 */
	ScanResult scanResult;
	/**
	 * Set only after startScan succeeds and cleared by stopScanner, so startScan never starts a
	 * second scan over a running one.
	 */
	private boolean mScanning;
	/**
	 * A Handler built without a Looper binds to the looper of the thread that constructs the
	 * singleton; all delayed reconnect, stop-scan and restart work runs there.
	 */
	private Handler mHandler = new Handler();
	/**
	 * startTs records when startScan last began a scan; lastGetBpmTs records when a trainee heart
	 * rate was last accepted.
	 */
	private long startTs,lastGetBpmTs;
	/**
	 * Addresses with a connection attempt still pending. connect and onDeviceConnecting add to it;
	 * connected, disconnecting, disconnected, not-supported and error callbacks remove from it. It
	 * is touched only through the synchronized helpers below.
	 */
	private final Set<String> connectingDeviceAddresses = new HashSet<>();
	/**
	 * Trainees waiting for the delayed reconnect, filled by handleDeviceReconnection without
	 * duplicates.
	 */
	private final List<TrainingTrainee> pendingReconnectTrainees = new ArrayList<>();
	/**
	 * The queue is copied and cleared before isReconnect is checked, so it is emptied even when
	 * reconnection was cancelled meanwhile, and iteration never runs over a list that a new drop
	 * could modify.
	 */
	private final Runnable reconnectKnownDeviceRunnable = new Runnable() { public void run() {
		List<TrainingTrainee> trainees = new ArrayList<>(pendingReconnectTrainees);
		pendingReconnectTrainees.clear();
		if (!isReconnect) return;
		for (TrainingTrainee trainee : trainees) reconnectKnownDevice(trainee);
	} };


	/******************
	 * BLE gatt 连接回调
	 ******************/
	private HRSManagerCallbacks hrsManagerCallbacks = new HRSManagerCallbacks(){

		// The device may be null, so each address-based callback passes null on and the in-flight
		// helpers ignore it.
		@Override public void onDeviceNotSupported(BluetoothDevice device) { clearConnectionInFlight(device == null ? null : device.getAddress()); }
		@Override	public void onDeviceDisconnecting(BluetoothDevice device) {	clearConnectionInFlight(device == null ? null : device.getAddress()); }
		@Override	public void onDeviceConnecting(BluetoothDevice device) { markConnectionInFlight(device == null ? null : device.getAddress()); }
		// Link loss needs no work here; a drop is handled when onDeviceDisconnected arrives.
		@Override public void onLinklossOccur(BluetoothDevice device) {	}
		// Battery level notifications are never enabled, so onBatteryValueReceived has nothing to
		// do.
		@Override public boolean shouldEnableBatteryLevelNotifications(BluetoothDevice device) { return false; }
		@Override	public void onBonded(BluetoothDevice device) {	}
		@Override	public void onDeviceReady(BluetoothDevice device) { }
		@Override	public void onHRSensorPositionFound(BluetoothDevice device, final String position) {	}
		@Override public void onBondingRequired(BluetoothDevice device) {	}
		@Override	public void onBatteryValueReceived(BluetoothDevice device, int value) { }

		@Override
		public void onDeviceConnected(BluetoothDevice device) {
			// Clearing the address lets the reconnect paths try this device again if it later
			// drops.
			clearConnectionInFlight(device == null ? null : device.getAddress());
			isInitiative = false;
			// During reconnection the scan keeps running so other dropped devices can still be
			// found; it ends through stopScanRunnable or stopScan.
			if (isReconnect) return;
			stopScan();
		}
		@Override
		public void onDeviceDisconnected(BluetoothDevice device) {
			clearConnectionInFlight(device == null ? null : device.getAddress());
			Long traineeId = getTraineeId(device);
			// The trainee id is 0L when the device maps to no trainee.
			EventBus.getDefault().post(new BleConnectStatusEvent(false, traineeId));
			if (isInitiative) {
				// bleSelectDevice with a null ScanResult starts no connection, so a deliberate
				// disconnect is followed only by the status event above.
				bleSelectDevice(new BleSelectDeviceEvent(null, traineeId, -1L));
			} else {
				handleDeviceReconnection(device);
			}
		}

		@Override
		public void onServicesDiscovered(BluetoothDevice device, boolean optionalServicesFound) {
			// The connected events are posted after service discovery rather than in
			// onDeviceConnected, so listeners hear of the device only once its services are known.
			postDeviceConnectedEvents(device);
		}

		@Override
		public void onError(BluetoothDevice device, String message, int errorCode) {
			// Clearing the pending address lets the next matching scan result during reconnection
			// try again.
			clearConnectionInFlight(device == null ? null : device.getAddress());
			EventBus.getDefault().post(new BleConnectErrorEvent());
		}

		@Override
		public void onHRValueReceived(BluetoothDevice device, int value) {
			handleHeartRateValue(device, value);
		}

		@Override
		public void onIBValueReceived(BluetoothDevice device, String data){
			// The InBody payload string is forwarded unchanged.
			EventBus.getDefault().post(new InBodyDataEvent(data));
		}
	};


	/******************
	 * Scan回调
	 ******************/
	private ScanCallback scanCallback = new ScanCallback() {
		// startScan sets a 100 ms report delay, so results normally arrive here in batches.
		@Override
		public void onBatchScanResults(final List<ScanResult> results) {
			dispatchScanResults(results);
		}

		@Override
		public void onScanResult(final int callbackType, final ScanResult result) {
			// A single result is wrapped in a one-element list so both callbacks share
			// dispatchScanResults.
			final List<ScanResult> results = new ArrayList<>(1);
			results.add(result);
			dispatchScanResults(results);
		}

		@Override
		public void onScanFailed(final int errorCode) {
			Log.e("BluetoothManager", "Scan failed with error code: " + errorCode);
			// Only the scanner and mScanning are reset; isReconnect and any pending timers are
			// left as they are.
			stopScanner();
		}
	};
	/**
	 * Posted 60 seconds after a reconnection scan starts; startScan and stopScan remove it.
	 */
	private Runnable stopScanRunnable = new Runnable() {
		@Override
		public void run() {
			stopScan();
		}
	};



	private BleManager(Context context) {
		// The application context keeps the singleton from holding an Activity, and initBluetooth
		// must run before anything uses mHRSManager.
		this.context = context.getApplicationContext();
		initBluetooth();

		trainingCourseCallBack = new TrainingCourseCallBack() {
			@Override public void selectTrainingCourse(TrainingCourse trainingCourse) {
				super.selectTrainingCourse(trainingCourse);
				// isDoubleClick2 filters repeated taps so one selection opens the course once.
				if (!NoDoubleClickUtils.isDoubleClick2()){
					instance.startCourse(trainingCourse);
				}
			}
		};
	}

	private void cancelPendingReconnect() {
		// Used by stopScan and by deliberate disconnects so no queued reconnect fires afterwards.
		mHandler.removeCallbacks(reconnectKnownDeviceRunnable);
		pendingReconnectTrainees.clear();
	}

	private void dispatchScanResults(final List<ScanResult> results) {
		// Null or empty batches are dropped; otherwise results are published before any
		// reconnection is tried.
		if (results == null || results.isEmpty()) return;
		EventBus.getDefault().post(new BleScanResultEvent(results));
		reconnect(results);
	}

	public static synchronized BleManager getInstance() {
		// Built on first use from AppContext.mCtx. destroy sets instance back to null, so the next
		// call builds a new manager with a new HRSManager and Handler.
		if (instance == null) {
			instance = new BleManager(AppContext.mCtx);
		}
		return instance;
	}

	private Long getTraineeId(BluetoothDevice bluetoothDevice) {
		// The trainee is looked up by device with -1L as trainee id; the overload below turns a
		// missing trainee or id into 0L.
		TrainingTrainee trainingTrainee = TrainingCourseManager.getInstance()
				.getTrainingTrainee(bluetoothDevice, -1L);
		return getTraineeId(trainingTrainee);
	}

	private void handleDeviceReconnection(BluetoothDevice bluetoothDevice) {
		TrainingTrainee trainingTrainee = TrainingCourseManager.getInstance()
				.getTrainingTrainee(bluetoothDevice, -1L);
		// Only a trainee with a stored ScanResult, one chosen earlier, is reconnected.
		if (trainingTrainee.getScanResult() == null) return;

		isReconnect = true;
		// Shows -1 on the floating window while the strap is away.
		FloatActionController.getInstance().setHeartRate(-1, -1.0);
		// Reposting the runnable 1 second out batches drops that arrive close together. With drops
		// at 0 ms and 600 ms, both trainees are reconnected together at 1600 ms.
		mHandler.removeCallbacks(reconnectKnownDeviceRunnable);
		if (!pendingReconnectTrainees.contains(trainingTrainee)) {
			pendingReconnectTrainees.add(trainingTrainee);
		}
		mHandler.postDelayed(reconnectKnownDeviceRunnable, 1000L);
		// startScan removes any earlier stop timer, so each new drop restarts the 60-second scan
		// window; the stop is posted even when Bluetooth is off and no scan starts.
		startScan();
		mHandler.postDelayed(stopScanRunnable, 60 * 1000L);
	}

	private void handleHeartRateValue(BluetoothDevice bluetoothDevice, int heartRate) {
		// On a heart-rate test screen the reading goes into heartRates and is posted with trainee
		// id 0L, throttled by isDoubleHeart; no course data is touched.
		if (KJActivityStack.create().findActivity(HeartRateBaseInfoActivity.class) != null
				|| KJActivityStack.create().findActivity(HeartRateTestActivity.class) != null) {
			if (NoDoubleClickUtils.isDoubleHeart()) return;
			heartRates.add(heartRate);
			EventBus.getDefault().post(new BleHeartRateEvent(heartRate, 0L));
			return;
		}

		TrainingTrainee trainingTrainee = TrainingCourseManager.getInstance()
				.getTrainingTrainee(bluetoothDevice, -1L);
		// The trainee's own last accepted time is loaded into the shared static field before
		// isDoubleAddHeart reads it, so the throttle applies per trainee.
		NoDoubleClickUtils.lastGetHeartTime = trainingTrainee.getLastAddTimestamp();
		if (NoDoubleClickUtils.isDoubleAddHeart()) return;
		trainingTrainee.setLastAddTimestamp(System.currentTimeMillis());
		lastGetBpmTs = System.currentTimeMillis();

		trainingTrainee.setCurrentHeartRate(heartRate);
		// A reading of 0 or less is replaced by the last positive one. After readings 72 then 0,
		// the current rate stays 72 for the second reading.
		if (heartRate > 0) {
			trainingTrainee.setLastHeartRate(heartRate);
		} else {
			heartRate = trainingTrainee.getLastHeartRate();
			trainingTrainee.setCurrentHeartRate(heartRate);
		}
		TrainingCourse trainingCourse = TrainingCourseManager.getInstance()
				.getTrainingCourse(bluetoothDevice);
		// A paused course accepts readings for throttling but stores and posts none of them.
		if (!isShouldPause(trainingCourse.getLastTrainingRecord())) {
			trainingTrainee.getHeartRates().add(trainingTrainee.getCurrentHeartRate());
			Long traineeId = getTraineeId(trainingTrainee);
			EventBus.getDefault().post(new BleHeartRateEvent(trainingTrainee.getCurrentHeartRate(), traineeId));
		}
	}


	private void initBluetooth() {
		mBluetoothManager = (BluetoothManager) context
				.getSystemService(Context.BLUETOOTH_SERVICE);
		// getAdapter returns null on hardware without Bluetooth; bleIsEnable and restartBle check
		// for that.
		mBluetoothAdapter = mBluetoothManager.getAdapter();
		mHRSManager = new HRSManager(context);
		mHRSManager.setGattCallbacks(hrsManagerCallbacks);
	}

	private synchronized boolean isConnectionInFlight(String address) {
		// All three helpers lock the singleton, so the set is read and changed under one lock.
		return address != null && connectingDeviceAddresses.contains(address);
	}

	private synchronized void markConnectionInFlight(String address) {
		if (address != null) connectingDeviceAddresses.add(address);
	}

	private synchronized void clearConnectionInFlight(String address) {
		if (address != null) connectingDeviceAddresses.remove(address);
	}

	private void postDeviceConnectedEvents(BluetoothDevice device) {
		// A null device yields no events, since the fallback below compares addresses.
		if (device == null) return;

		TrainingTrainee trainingTrainee = TrainingCourseManager.getInstance()
				.getTrainingTrainee(device, -1L);
		TrainingCourse trainingCourse = TrainingCourseManager.getInstance().getTrainingCourse(device);
		Long traineeId = getTraineeId(trainingTrainee);
		// planCourseId is -1L when the device belongs to no course or the course has no plan
		// course id.
		Long planCourseId = trainingCourse == null || trainingCourse.getTrainPlanCourseId() == null
				? -1L : trainingCourse.getTrainPlanCourseId();

		// 学员没有记录 ScanResult 时，使用最近一次连接的同地址 ScanResult
		ScanResult scanResult = trainingTrainee.getScanResult();
		if (scanResult == null && this.scanResult != null
				&& device.getAddress().equals(this.scanResult.getDevice().getAddress())) {
			scanResult = this.scanResult;
		}
		EventBus.getDefault().post(new BleSelectDeviceEvent(scanResult, traineeId, planCourseId));

		// The status event carries the same ScanResult as the selection event posted just before
		// it.
		BleConnectStatusEvent connectStatusEvent = new BleConnectStatusEvent(true, device, traineeId);
		connectStatusEvent.setScanResult(scanResult);
		EventBus.getDefault().post(connectStatusEvent);
	}

	private void reconnectKnownDevice(TrainingTrainee trainingTrainee) {
		// Skipped when reconnection has been cancelled or the trainee was never chosen.
		if (!isReconnect || trainingTrainee == null || trainingTrainee.getScanResult() == null) return;

		// A trainee without a manager gets one wired to the same callbacks, so its events take the
		// same path.
		if (trainingTrainee.getmHRSManager() == null) {
			HRSManager manager = new HRSManager(context);
			manager.setGattCallbacks(hrsManagerCallbacks);
			trainingTrainee.setmHRSManager(manager);
		}
		ScanResult result = trainingTrainee.getScanResult();
		// No attempt is made when the manager is already connected or a connect for this address
		// is pending.
		if (!trainingTrainee.getmHRSManager().isConnected()
				&& !isConnectionInFlight(result.getDevice().getAddress())) {
			connect(result, trainingTrainee.getmHRSManager());
		}
	}

	//start the course
	private void startCourse(TrainingCourse trainingCourse){
		// With no course, the floating window is just refreshed with the current course list.
		if (trainingCourse == null) {
			FloatActionController.getInstance().setTrainingCourse(TrainingCourseManager.getInstance().getTrainingCourses());
			return;
		}
		// Group courses use -1L as trainee id; a single course uses its first trainee's club id,
		// and a null id becomes 0L below.
		Long traineeId = trainingCourse.isGroup() ? -1L
				: trainingCourse.getTrainingTrainees().get(0).getClubTraineeInfo().getId();

		if (traineeId == null){
			traineeId = 0L;
		}
		ClubTraineeInfo clubTraineeInfo = trainingCourse.isGroup() ? null
				: trainingCourse.getTrainingTrainees().get(0).getClubTraineeInfo();

		// The request needs a live BaseActivity, so nothing is sent when the top activity is
		// missing, of another type or finishing.
		Activity activity = KJActivityStack.create().topActivity();
		if (!(activity instanceof BaseActivity) || activity.isFinishing()) {
			KJLoger.debug("BleManager", "skip startCourse because current activity is invalid");
			return;
		}
		TrainPlanRequest.getInstance().getTrainPlanCourse(activity, traineeId, trainingCourse.getTrainPlanCourseId(), false, new HttpCallBack() {
			@Override
			public void onFailure(int errorNo, String strMsg) {
				super.onFailure(errorNo, strMsg);
				// A failure whose message reports the course as missing clears all course data
				// through emptyData.
				if (strMsg.contains("训练课不存在")){
					emptyData();
				}
			}

			@Override
			public void onFinish() {
				super.onFinish();
			}

			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				TrainPlanCourseDetail trainPlanCourseDetail = JsonUtils.object(t, TrainPlanCourseDetail.class);
				// The top activity is checked again because it may have changed while the request
				// was in flight.
				Activity activity = KJActivityStack.create().topActivity();
				if (!(activity instanceof BaseActivity) || activity.isFinishing()) {
					KJLoger.debug("BleManager", "skip open TrainPlanCourseDetailActivity because top activity is invalid");
					return;
				}
				TrainPlanCourseDetailActivity.getNewInstance(activity, clubTraineeInfo,
						trainPlanCourseDetail, trainingCourse.getTrainPlanId(),
						trainingCourse.getPosition(), trainingCourse.getCurrentActionPos());
				KJActivityStack.create().finishActivity(TrainPlanCourseDetailActivity.class);
			}
		});
	}


	private void stopScanner() {
		// mScanning is cleared first so it ends up false even if stopping the scanner throws.
		mScanning = false;
		try {
			BluetoothLeScannerCompat.getScanner().stopScan(scanCallback);
		} catch (RuntimeException e) {
			Log.w("BluetoothManager", "Failed to stop BLE scan", e);
		}
	}

	//check the bluetooth is open
	public boolean bleIsEnable() {
		// Without an adapter Bluetooth counts as off.
		if (mBluetoothAdapter == null) return false;
		if (!mBluetoothAdapter.isEnabled()) {
			Intent intent = new Intent(
					BluetoothAdapter.ACTION_REQUEST_ENABLE);
			Activity activity = KJActivityStack.create().topActivity();
			// The prompt only asks the user; the return value reflects the state now, so this call
			// still returns false and the caller must retry after the result.
			activity.startActivityForResult(intent, REQUEST_ENABLE_BT);
		}
		return mBluetoothAdapter.isEnabled();
	}

	//receive selected device
	public void bleSelectDevice(final BleSelectDeviceEvent bleSelectDeviceEvent) {
		// Events of type 1 are ignored.
		if (bleSelectDeviceEvent.getType() == 1)
			return;

		// On a heart-rate test screen the chosen device connects through the shared mHRSManager;
		// without a ScanResult nothing happens.
		if (KJActivityStack.create().findActivity(HeartRateBaseInfoActivity.class) != null
				|| KJActivityStack.create().findActivity(HeartRateTestActivity.class) != null) {
			if (bleSelectDeviceEvent.getScanResult() != null) {
				ScanResult scanResult = bleSelectDeviceEvent.getScanResult();
				stopScan();
				connect(scanResult, mHRSManager);
				return;
			} else {
				return;
			}
		}

		if (bleSelectDeviceEvent.getScanResult() != null) {
			// Stopping the scan also cancels any reconnection in progress.
			stopScan();

			TrainingTrainee selectTrainee;
			// A positive plan course id finds the trainee by course and trainee id; otherwise by
			// the scanned device and the event's trainee id.
			if (bleSelectDeviceEvent.getPlanCourseId() > 0){
				selectTrainee = TrainingCourseManager.getInstance()
						.getTrainingTrainee(Long.valueOf(bleSelectDeviceEvent.getPlanCourseId()),
								Long.valueOf(bleSelectDeviceEvent.getTraineeId()));
			} else {
				selectTrainee = TrainingCourseManager.getInstance()
						.getTrainingTrainee(bleSelectDeviceEvent.getScanResult().getDevice(),
								bleSelectDeviceEvent.getTraineeId());
			}

			// Storing the ScanResult marks the trainee as chosen, which the reconnection paths
			// require. A trainee without a manager from setBluetoothManager gets a disconnected
			// status and a toast to close and reopen the page.
			if (selectTrainee.getmHRSManager() != null) {
				selectTrainee.setScanResult(bleSelectDeviceEvent.getScanResult());
				connect(bleSelectDeviceEvent.getScanResult(), selectTrainee.getmHRSManager());
			} else {
				EventBus.getDefault().post(new BleConnectStatusEvent(false, getTraineeId(selectTrainee)));
				ViewInject.toastError("请关闭页面重试");
			}

		}
	}

	public void changeBleTrainee(ChangeBleTraineeEvent changeBleTrainee) {
		// Adding only makes sure every trainee has a manager; removing clears the trainee's device
		// and readings and disconnects it.
		if (changeBleTrainee.isAdd()) {
			setBluetoothManager();
		} else {
			try {
				TrainingTrainee trainingTrainee = TrainingCourseManager.getInstance()
						.getTrainingTrainee(changeBleTrainee.getTrainPlanCourseId(), changeBleTrainee.getTraineeId());
				// With the ScanResult cleared first, the reconnection path, which needs a stored
				// ScanResult, skips this trainee when its disconnect arrives. Any exception, such
				// as a missing manager, is ignored.
				trainingTrainee.setScanResult(null);
				trainingTrainee.setLastAddTimestamp(0L);
				trainingTrainee.setCurrentHeartRate(0);
				trainingTrainee.setHeartRates(null);
				trainingTrainee.setStaticBpm(0);
				trainingTrainee.getmHRSManager().disconnect();
			} catch (Exception e) {
			}

		}
	}


	public void checkGroupTraineeBleStatus(Long planCourseId, List<GroupTraineeLight> groupTraineeLights) {
		// A null or empty list is left untouched.
		if (groupTraineeLights==null || groupTraineeLights.size() == 0) return;

		for (GroupTraineeLight g : groupTraineeLights){
			TrainingTrainee trainingTrainee = TrainingCourseManager.getInstance()
					.getTrainingTrainee(planCourseId, g.getTraineeId());
			try {
				// A trainee with no manager throws here; the error is logged and that light keeps
				// its previous flag.
				g.setConnect(trainingTrainee.getmHRSManager().isConnected());
			} catch (Exception e) {
				Log.e("BluetoothManager", "Check status error: " + e.getMessage());
			}

		}
	}

	//连接设备
	public void connect(ScanResult scanResult, HRSManager hrsManager) {
		// A null result is ignored; hrsManager must not be null.
		if (scanResult == null) return;
		// The address is marked before connecting, so a scan result arriving meanwhile does not
		// start a second attempt through reconnect.
		markConnectionInFlight(scanResult.getDevice().getAddress());

		this.scanResult = scanResult;
		// Each connection gets a new log session named after the device address and name.
		hrsManager.setLogger(Logger.newSession(context, null,
				scanResult.getDevice().getAddress(),
				scanResult.getDevice().getName()));
		hrsManager.connect(scanResult.getDevice());
	}

	public void destroy() {
		stopScan();
		try {
			// Disconnects every course as a deliberate action, which also cancels reconnection; on
			// a test screen only the shared manager disconnects.
			disconnect(true, -1, -1);
		} catch (Exception e) {
			Log.e("BluetoothManager", "Destroy error: " + e.getMessage());
		}
		instance = null;
	}

	//断开连接
	public void disconnect(boolean isInitiative, long traineeId, long planCourseId) {
		// Set before any disconnect so the disconnect callbacks see whether to reconnect.
		this.isInitiative = isInitiative;
		if (isInitiative) {
			cancelPendingReconnect();
			isReconnect = false;
		}
		try {
			boolean isTest = KJActivityStack.create().findActivity(HeartRateBaseInfoActivity.class) != null
					|| KJActivityStack.create().findActivity(HeartRateTestActivity.class) != null;
			// Routing: a test screen disconnects the shared manager; -1 and -1 disconnect all
			// courses; trainee -1 disconnects one course; otherwise one trainee. For example
			// (false, 5, 12) drops trainee 5 of plan course 12 and lets reconnection start.
			if (isTest){
				mHRSManager.disconnect();
			} else {
				if (traineeId == -1 && planCourseId == -1) {
					TrainingCourseManager.getInstance().disconnectAll(-1L);
				} else {
					if (traineeId == -1){
						TrainingCourseManager.getInstance().disconnectAll(planCourseId);
					} else {
						TrainingTrainee trainingTrainee = TrainingCourseManager.getInstance().getTrainingTrainee(Long.valueOf(planCourseId), Long.valueOf(traineeId));
						trainingTrainee.getmHRSManager().disconnect();
					}
				}
			}
		} catch (Exception e) {
			Log.e("BluetoothManager", "Disconnect error: " + e.getMessage());
		}
	}


	public void emptyData(){
		// Setting isInitiative keeps later disconnect callbacks from reconnecting; stopping the
		// floating service may throw, and that is ignored.
		TrainingCourseManager.getInstance().setTrainingCourses(null);
		isInitiative = true;
		//stop device
		try {
			FloatActionController.getInstance().stopMonkServer(KJActivityStack.create().topActivity());
		} catch (Exception e) {}
	}

	public BluetoothAdapter getBluetoothAdapter() {
		return mBluetoothAdapter;
	}

	public HRSManager getHRSManager() {
		return mHRSManager;
	}

	public boolean isScanning() {
		return mScanning;
	}

	public boolean isShouldPause(LastTrainingRecord lastTrainingRecord) {
		// An explicit pause wins. A last update time of 0 means no update yet, so the course is
		// not paused.
		if (lastTrainingRecord.isPause()) {
			return true;
		} else if (lastTrainingRecord.getLastUpdateTs() == 0) {
			return false;
		} else {
			// Otherwise the course counts as paused when DateUtils.getSecs for now and the last
			// update exceeds PreferUtils.getPauseTime(); with values 400 and 300 it returns true.
			long secs = DateUtils.getSecs(System.currentTimeMillis(), lastTrainingRecord.getLastUpdateTs());
			return secs > PreferUtils.getPauseTime() ? true : false;
		}
	}

	//手环断开后，再回到连接范围
	public void reconnect(List<ScanResult> results) {
		// Works only while reconnection is active.
		if (results == null || (!isReconnect)) return;
		for (final ScanResult result : results) {
			TrainingTrainee trainingTrainee = TrainingCourseManager.getInstance().getTrainingTrainee(result.getDevice(), -1L);
			if (trainingTrainee.getScanResult() == null) continue; //如果 该设备未选择、则直接过滤掉

			//重新扫描到设备，但是没有连接，需要重连
			trainingTrainee.setScanResult(result);
			if (trainingTrainee.getmHRSManager() == null) {
				HRSManager manager = new HRSManager(context);
				manager.setGattCallbacks(hrsManagerCallbacks);
				trainingTrainee.setmHRSManager(manager);
			}

			if (!trainingTrainee.getmHRSManager().isConnected()
					&& !isConnectionInFlight(result.getDevice().getAddress())) {
				connect(result, trainingTrainee.getmHRSManager());
			}
		}
	}

	public void restartBle() {
		if (mBluetoothAdapter == null) return;
		// Stopping the scan first also cancels reconnection.
		stopScan();
		isRestartBle = true;
		// An enabled adapter is turned off and back on 3 seconds later; a disabled one is just
		// turned on.
		if (mBluetoothAdapter.isEnabled()) {
			mBluetoothAdapter.disable();
		} else {
			isRestartBle = false;
			mBluetoothAdapter.enable();
		}
		if (isRestartBle) {
			mHandler.postDelayed(new Runnable() {
				@Override public void run() {
					isRestartBle = false;
					mBluetoothAdapter.enable();
				}
			}, 3 * 1000);
		}
	}

	public void setBluetoothManager() {
		// Only trainees without a manager get one; existing managers and their connections are
		// kept.
		for (int i=0;i< TrainingCourseManager.getInstance().getTrainingCourses().size(); i++) {
			TrainingCourse trainingCourse = TrainingCourseManager.getInstance().getTrainingCourses()
					.get(i);
			for (TrainingTrainee trainingTrainee : trainingCourse.getTrainingTrainees()) {
				if (trainingTrainee.getmHRSManager() == null) {
					HRSManager manager = new HRSManager(context);
					manager.setGattCallbacks(hrsManagerCallbacks);
					trainingTrainee.setmHRSManager(manager);
				}
			}
		}
	}

	public void setEmptyData(){
		// Every trainee's device is disconnected before the course data is cleared.
		TrainingCourseManager.getInstance().disconnectAll(-1L);
		emptyData();
	}

	public void showFloat() {
		// The floating window appears only when courses exist and the course fragment has been
		// destroyed.
		TrainingCourseManager.getInstance().init();
		if (TrainingCourseManager.getInstance().getTrainingCourses().size() > 0
				&& TrainingCourseFragmentNew.isDestory) {
			Utils.showFloat(KJActivityStack.create().topActivity());
			mHandler.postDelayed(new Runnable() {@Override public void run() {
				// The 200 ms delay gives the window time to appear; the null check stops the work
				// if destroy ran meanwhile.
				if (instance == null) return;
				FloatActionController.getInstance().setTrainingCourse(
						TrainingCourseManager.getInstance().getTrainingCourses());
				FloatActionController.getInstance().setTrainingCourseCallBack(instance.trainingCourseCallBack);

			}}, 200);
		}
	}

	//开始扫描，如果已在扫描状态，就跳过
	public void startScan() {
		// Any pending stop is removed first, so the caller decides when this scan should end.
		mHandler.removeCallbacks(stopScanRunnable);
		if (!bleIsEnable()) {
			Log.w("BluetoothManager", "Skip BLE scan because Bluetooth is disabled");
			return;
		}
		if (mScanning) {
			Log.d("BluetoothManager", "Skip BLE scan because scanning is already in progress");
			return;
		}
		startTs = System.currentTimeMillis();
		final BluetoothLeScannerCompat scanner = BluetoothLeScannerCompat.getScanner();
		// Balanced mode with a 100 ms report delay and no hardware batching delivers results in
		// frequent small batches to onBatchScanResults.
		final ScanSettings settings = new ScanSettings.Builder()
				.setScanMode(ScanSettings.SCAN_MODE_BALANCED)
				.setReportDelay(100)
				.setUseHardwareBatchingIfSupported(false)
				.build();
		final List<ScanFilter> filters = new ArrayList<>();
		// Only devices advertising the heart-rate service UUID are reported.
		filters.add(new ScanFilter.Builder()
				.setServiceUuid(new ParcelUuid(HRSManager.HR_SERVICE_UUID))
				.build());

		try {
			scanner.startScan(filters, settings, scanCallback);
			// mScanning is set only after startScan returns; on failure stopScanner leaves it
			// false.
			mScanning = true;
			Log.d("BluetoothManager", "Started BLE scan with HR service filter");
		} catch (RuntimeException e) {
			stopScanner();
			Log.e("BluetoothManager", "Failed to start BLE scan", e);
		}
	}

	public void stopScan() {
		// BleStopReconnectEvent is posted only when reconnection was active, before the state is
		// reset.
		if(isReconnect){
			EventBus.getDefault().post(new BleStopReconnectEvent());
		}
		mHandler.removeCallbacks(stopScanRunnable);
		cancelPendingReconnect();
		isReconnect = false;
		stopScanner();
	}

	private Long getTraineeId(TrainingTrainee trainingTrainee) {
		// Returns 0L when the trainee, its club info or the id is missing.
		return trainingTrainee == null || trainingTrainee.getClubTraineeInfo() == null
				|| trainingTrainee.getClubTraineeInfo().getId() == null
				? 0L : trainingTrainee.getClubTraineeInfo().getId();
	}

	public double getStatusPercent(int heartRate, int leastHeartRate, int age) {
		// Percentage of heart-rate reserve from the 220 minus age maximum. For rate 130, resting
		// 70 and age 30, 60 / 120 * 100 = 50.0. If 220 - leastHeartRate - age is 0, the double
		// division gives Infinity or NaN instead of throwing.
		return 0.0 + ((double) (heartRate - leastHeartRate))
				/ (220 - leastHeartRate - age) * 100.0;
	}
}
