/*
 * Connects to a body-check device. Every notify or indicate characteristic outside the standard
 * 16-bit services is collected, and the device counts as supported only if at least one such
 * characteristic exists. Each received packet is decoded as ASCII text and posted to
 * onIBValueReceived. Nothing here buffers or frames packets, so the caller has to join the pieces
 * into one result.
 */
package com.tortelin.trainer.assistant.ble.bodyCheck;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;

import com.tortelin.trainer.assistant.ble.GattManager;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 体测仪（InBody 等）的蓝牙连接。体测仪通过串口式的通知特征发送文本结果，这里打开设备上
 * 所有可通知的特征（标准服务除外），把收到的每段数据按文本回调 onIBValueReceived，
 * 由调用方拼接成完整的一条结果。
 */
public class InbodyManager extends GattManager {

    /**
     * Bytes outside the ASCII range decode to the replacement character instead of throwing.
     */
    private static final Charset ASCII = Charset.forName("US-ASCII");

    public InbodyManager(Context context) {
        super(context);
    }

    /**
     * Standard SIG services (16-bit UUIDs on the Bluetooth base) carry no measurement text.
     */
    private static boolean isStandardService(UUID uuid) {
        // Matches ids built on the Bluetooth base UUID, such as
        // 0000180d-0000-1000-8000-00805f9b34fb, and skips them. A vendor id such as
        // 12345678-0000-1000-8000-00805f9b34fb fails the prefix test and is kept.
        return uuid.toString().toLowerCase().endsWith("-0000-1000-8000-00805f9b34fb")
                && uuid.toString().startsWith("0000");
    }

    @Override
    protected boolean isRequiredServiceSupported(BluetoothGatt gatt) {
        // Reuses the same scan, so support is decided by exactly the list that is later enabled.
        return !getNotifyCharacteristics(gatt).isEmpty();
    }

    @Override
    protected List<BluetoothGattCharacteristic> getNotifyCharacteristics(BluetoothGatt gatt) {
        List<BluetoothGattCharacteristic> list = new ArrayList<>();
        for (BluetoothGattService service : gatt.getServices()) {
            if (isStandardService(service.getUuid())) {
                continue;
            }
            for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                int props = characteristic.getProperties();
                if ((props & (BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_INDICATE)) != 0) {
                    list.add(characteristic);
                }
            }
        }
        return list;
    }

    @Override
    protected void onValue(final BluetoothDevice device, BluetoothGattCharacteristic characteristic, byte[] value) {
        // Each packet is decoded on its own, so a character never spans two packets.
        final String text = new String(value, ASCII);
        post(new Runnable() {
            @Override
            public void run() {
                if (mCallbacks != null) {
                    mCallbacks.onIBValueReceived(device, text);
                }
            }
        });
    }
}
