/*
 * Runs a single BLE GATT connection for subclasses. connect closes any earlier gatt, and a
 * successful connected state starts service discovery. Discovery fills a queue of characteristics
 * whose notifications are switched on one descriptor write at a time; each onDescriptorWrite
 * advances the queue until it is empty, and then onDeviceReady is posted. Battery level values are
 * decoded here, and every other notified value goes to onValue on the callback thread. Listener
 * calls are posted to the main-thread Handler and skipped while mCallbacks is null.
 */
package com.tortelin.trainer.assistant.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

import no.nordicsemi.android.log.LogSession;
import no.nordicsemi.android.log.Logger;

/**
 * GATT connection shared by the heart-rate and body-composition managers: connect, discover the
 * services, switch on the notifications the subclass asks for (one descriptor write at a time),
 * then hand every notified value to the subclass. Callbacks run on the main thread.
 */
public abstract class GattManager {

    /**
     * This is the descriptor written to switch notifications or indications on; the battery
     * service and level pair is handled in this class rather than in subclasses.
     */
    static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    static final UUID BATTERY_SERVICE_UUID = UUID.fromString("0000180F-0000-1000-8000-00805f9b34fb");
    static final UUID BATTERY_LEVEL_UUID = UUID.fromString("00002A19-0000-1000-8000-00805f9b34fb");

    protected final Context mContext;
    /**
     * The Handler is bound to the main looper, so every listener call runs on the UI thread
     * whatever thread the GATT callback arrived on.
     */
    protected final Handler mHandler = new Handler(Looper.getMainLooper());
    protected HRSManagerCallbacks mCallbacks;
    private LogSession mLogSession;
    private BluetoothGatt mGatt;
    private BluetoothDevice mDevice;
    /**
     * This is volatile because GATT callbacks write it on their own threads while isConnected may
     * be read elsewhere.
     */
    private volatile boolean mConnected;
    /**
     * This separates a requested disconnect from a link loss when the disconnected state arrives.
     */
    private boolean mUserDisconnected;
    /**
     * Characteristics still awaiting their descriptor write; it is locked on itself because
     * discovery, write callbacks and closeGatt touch it from different threads.
     */
    private final LinkedList<BluetoothGattCharacteristic> mPendingNotifications = new LinkedList<>();

    protected GattManager(Context context) {
        // The application context is kept when available, so the connection does not retain an
        // Activity.
        mContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    public void setGattCallbacks(HRSManagerCallbacks callbacks) {
        mCallbacks = callbacks;
    }

    public void setLogger(LogSession session) {
        mLogSession = session;
    }

    public boolean isConnected() {
        return mConnected;
    }

    public void connect(final BluetoothDevice device) {
        if (device == null) {
            return;
        }
        // Closing first drops any earlier gatt and its pending queue, leaving only one connection
        // active.
        closeGatt();
        mDevice = device;
        mUserDisconnected = false;
        log("Connecting to " + device.getAddress());
        post(new Runnable() {
            @Override
            public void run() {
                if (mCallbacks != null) {
                    mCallbacks.onDeviceConnecting(device);
                }
            }
        });
        // From API 23 the LE transport is requested explicitly; older versions use the
        // two-argument default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mGatt = device.connectGatt(mContext, false, mGattCallback, BluetoothDevice.TRANSPORT_LE);
        } else {
            mGatt = device.connectGatt(mContext, false, mGattCallback);
        }
        if (mGatt == null) {
            postError(device, "连接失败", -1);
        }
    }

    public void disconnect() {
        // This is set before the null check, so a disconnected state arriving later is never
        // reported as a link loss.
        mUserDisconnected = true;
        final BluetoothDevice device = mDevice;
        if (mGatt == null) {
            return;
        }
        // When connected, the disconnect is only requested, and onConnectionStateChange closes and
        // reports it. Otherwise the gatt is closed at once and the disconnect is reported here,
        // because a closed gatt delivers no further callbacks.
        if (mConnected) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (mCallbacks != null) {
                        mCallbacks.onDeviceDisconnecting(device);
                    }
                }
            });
            log("Disconnecting");
            mGatt.disconnect();
        } else {
            closeGatt();
            post(new Runnable() {
                @Override
                public void run() {
                    if (mCallbacks != null) {
                        mCallbacks.onDeviceDisconnected(device);
                    }
                }
            });
        }
    }

    private void closeGatt() {
        if (mGatt != null) {
            try {
                mGatt.close();
            } catch (Exception e) {
            }
            mGatt = null;
        }
        // Resetting the flag and the queue here means a stale queue never continues on a newer
        // connection.
        mConnected = false;
        synchronized (mPendingNotifications) {
            mPendingNotifications.clear();
        }
    }

    /**
     * Whether the device offers what this manager needs.
     */
    protected abstract boolean isRequiredServiceSupported(BluetoothGatt gatt);

    /**
     * The characteristics whose notifications are switched on once the services are found.
     */
    protected abstract List<BluetoothGattCharacteristic> getNotifyCharacteristics(BluetoothGatt gatt);

    /**
     * A notified (or read) value of one of those characteristics; called on a binder thread.
     */
    protected abstract void onValue(BluetoothDevice device, BluetoothGattCharacteristic characteristic, byte[] value);

    protected void post(Runnable runnable) {
        mHandler.post(runnable);
    }

    protected void log(String message) {
        if (mLogSession != null) {
            try {
                Logger.i(mLogSession, message);
            } catch (Exception e) {
            }
        }
    }

    private void postError(final BluetoothDevice device, final String message, final int code) {
        log("Error " + code + ": " + message);
        post(new Runnable() {
            @Override
            public void run() {
                if (mCallbacks != null) {
                    mCallbacks.onError(device, message, code);
                }
            }
        });
    }

    private void enableNextNotification(BluetoothGatt gatt) {
        final BluetoothGattCharacteristic characteristic;
        synchronized (mPendingNotifications) {
            // Empty queue: setup is finished and onDeviceReady is posted.
            characteristic = mPendingNotifications.poll();
        }
        if (characteristic == null) {
            final BluetoothDevice device = gatt.getDevice();
            post(new Runnable() {
                @Override
                public void run() {
                    if (mCallbacks != null) {
                        mCallbacks.onDeviceReady(device);
                    }
                }
            });
            return;
        }
        gatt.setCharacteristicNotification(characteristic, true);
        // A characteristic without the configuration descriptor only gets the local enable, and
        // the queue moves on at once.
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
        if (descriptor == null) {
            enableNextNotification(gatt);
            return;
        }
        // Indication is chosen only when the characteristic supports indicate but not notify; with
        // both property bits set, the notification value is written.
        boolean indicate = (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0
                && (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) == 0;
        descriptor.setValue(indicate ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE
                : BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        // If the write cannot be started, no onDescriptorWrite will follow, so the next item is
        // tried right away.
        if (!gatt.writeDescriptor(descriptor)) {
            enableNextNotification(gatt);
        }
    }

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(final BluetoothGatt gatt, int status, int newState) {
            final BluetoothDevice device = gatt.getDevice();
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                mConnected = true;
                log("Connected");
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (mCallbacks != null) {
                            mCallbacks.onDeviceConnected(device);
                        }
                    }
                });
                // Discovery is only started after a successful connected state.
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // This is captured before closeGatt clears mConnected; a link loss is a drop after
                // connecting that disconnect did not request.
                final boolean wasConnected = mConnected;
                final boolean linkLoss = wasConnected && !mUserDisconnected;
                log("Disconnected, status " + status);
                // A callback from an older gatt that a newer connect replaced closes only that
                // gatt and leaves the current one alone.
                if (gatt == mGatt) {
                    closeGatt();
                } else {
                    gatt.close();
                }
                // An attempt that never connected and ended with a failing status also gets an
                // error before the disconnected notice.
                if (!wasConnected && status != BluetoothGatt.GATT_SUCCESS) {
                    postError(device, "连接失败", status);
                }
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (mCallbacks == null) {
                            return;
                        }
                        if (linkLoss) {
                            mCallbacks.onLinklossOccur(device);
                        }
                        mCallbacks.onDeviceDisconnected(device);
                    }
                });
            } else if (status != BluetoothGatt.GATT_SUCCESS) {
                // Other states with a failing status are reported only as errors, with no state
                // change.
                postError(device, "连接出错", status);
            }
        }

        @Override
        public void onServicesDiscovered(final BluetoothGatt gatt, int status) {
            final BluetoothDevice device = gatt.getDevice();
            if (status != BluetoothGatt.GATT_SUCCESS) {
                postError(device, "查找服务失败", status);
                return;
            }
            // Unsupported devices get onDeviceNotSupported and are then disconnected as a user
            // request, so no link loss is reported.
            if (!isRequiredServiceSupported(gatt)) {
                log("Device not supported");
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (mCallbacks != null) {
                            mCallbacks.onDeviceNotSupported(device);
                        }
                    }
                });
                disconnect();
                return;
            }
            final boolean batteryFound = gatt.getService(BATTERY_SERVICE_UUID) != null;
            post(new Runnable() {
                @Override
                public void run() {
                    if (mCallbacks != null) {
                        mCallbacks.onServicesDiscovered(device, batteryFound);
                    }
                }
            });
            // The queue is rebuilt from the subclass's list, with battery level appended last when
            // the listener asks for it.
            synchronized (mPendingNotifications) {
                mPendingNotifications.clear();
                mPendingNotifications.addAll(getNotifyCharacteristics(gatt));
                if (batteryFound && mCallbacks != null && mCallbacks.shouldEnableBatteryLevelNotifications(device)) {
                    BluetoothGattCharacteristic battery = gatt.getService(BATTERY_SERVICE_UUID).getCharacteristic(BATTERY_LEVEL_UUID);
                    if (battery != null) {
                        mPendingNotifications.add(battery);
                    }
                }
            }
            enableNextNotification(gatt);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            // The queue advances whatever the write status was, so one failed write does not stall
            // the rest of the setup.
            enableNextNotification(gatt);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic) {
            final BluetoothDevice device = gatt.getDevice();
            byte[] value = characteristic.getValue();
            if (value == null) {
                return;
            }
            if (BATTERY_LEVEL_UUID.equals(characteristic.getUuid())) {
                // Battery level is the first byte read as unsigned 0 to 255, or 0 for an empty
                // value; for example, byte 0x64 gives 100.
                final int level = value.length > 0 ? value[0] & 0xff : 0;
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (mCallbacks != null) {
                            mCallbacks.onBatteryValueReceived(device, level);
                        }
                    }
                });
                return;
            }
            // A copy is passed, so later changes to the characteristic's value do not alter what
            // the subclass received.
            onValue(device, characteristic, value.clone());
        }
    };
}
