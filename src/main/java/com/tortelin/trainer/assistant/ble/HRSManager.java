/*
 * Connects to a heart-rate strap through GattManager. A device counts as supported only when it
 * has the standard heart rate service with its measurement characteristic, and that characteristic
 * is the one returned for notifications. Each notified value is parsed into beats per minute and
 * posted to the callbacks.
 */
package com.tortelin.trainer.assistant.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 心率带（标准心率服务 0x180D）的连接：打开心率测量（0x2A37）通知，每个数值回调
 * onHRValueReceived。
 */
public class HRSManager extends GattManager {

    public static final UUID HR_SERVICE_UUID = UUID.fromString("0000180D-0000-1000-8000-00805f9b34fb");
    private static final UUID HR_MEASUREMENT_UUID = UUID.fromString("00002A37-0000-1000-8000-00805f9b34fb");

    public HRSManager(Context context) {
        super(context);
    }

    @Override
    protected boolean isRequiredServiceSupported(BluetoothGatt gatt) {
        BluetoothGattService service = gatt.getService(HR_SERVICE_UUID);
        return service != null && service.getCharacteristic(HR_MEASUREMENT_UUID) != null;
    }

    @Override
    protected List<BluetoothGattCharacteristic> getNotifyCharacteristics(BluetoothGatt gatt) {
        List<BluetoothGattCharacteristic> list = new ArrayList<>();
        // No null checks here: this relies on the service and characteristic being the ones
        // isRequiredServiceSupported already found, since getService returns null for an absent
        // service.
        list.add(gatt.getService(HR_SERVICE_UUID).getCharacteristic(HR_MEASUREMENT_UUID));
        return list;
    }

    @Override
    protected void onValue(final BluetoothDevice device, BluetoothGattCharacteristic characteristic, byte[] value) {
        // Values from other characteristics are ignored, as are values shorter than the flags byte
        // plus one heart-rate byte.
        if (!HR_MEASUREMENT_UUID.equals(characteristic.getUuid()) || value.length < 2) {
            return;
        }
        // Flags bit 0: the heart rate is a uint16 (little endian) instead of a uint8.
        final int heartRate;
        if ((value[0] & 0x01) != 0) {
            if (value.length < 3) {
                return;
            }
            // For example, flags 0x01 followed by bytes 0x2C 0x01 gives 0x012C, which is 300.
            heartRate = (value[1] & 0xff) | ((value[2] & 0xff) << 8);
        } else {
            // For example, flags 0x00 followed by byte 0x48 gives 72.
            heartRate = value[1] & 0xff;
        }
        post(new Runnable() {
            @Override
            public void run() {
                // mCallbacks is read when the runnable runs, not when it was posted, so callbacks
                // cleared in between receive nothing.
                if (mCallbacks != null) {
                    mCallbacks.onHRValueReceived(device, heartRate);
                }
            }
        });
    }
}
