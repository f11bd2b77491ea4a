/*
 * Carries connection events and data from the Bluetooth managers, and is shared by heart-rate
 * straps and body-check devices. Every method except onDeviceConnecting is abstract, so an
 * implementer must define all of them, including the data callbacks for a device kind it never
 * uses.
 */
package com.tortelin.trainer.assistant.ble;

import android.bluetooth.BluetoothDevice;

/**
 * 蓝牙设备（心率带、体测仪）连接过程与数据的回调。回调在主线程执行。
 */
public interface HRSManagerCallbacks {

    /**
     * 开始连接
     */
    default void onDeviceConnecting(BluetoothDevice device) {
    }

    /**
     * 已连接，接着查找服务
     */
    void onDeviceConnected(BluetoothDevice device);

    /**
     * 正在断开（调用 disconnect 时）
     */
    void onDeviceDisconnecting(BluetoothDevice device);

    /**
     * 已断开
     */
    void onDeviceDisconnected(BluetoothDevice device);

    /**
     * 非主动断开（信号丢失），随后还会收到 onDeviceDisconnected
     */
    void onLinklossOccur(BluetoothDevice device);

    /**
     * 找到了需要的服务
     */
    void onServicesDiscovered(BluetoothDevice device, boolean optionalServicesFound);

    /**
     * 通知已全部打开，可以接收数据
     */
    void onDeviceReady(BluetoothDevice device);

    /**
     * Has no default body, so every implementing class must define it, even as an empty method.
     */
    void onBondingRequired(BluetoothDevice device);

    /**
     * Also abstract and undocumented; this interface sets no timing for it relative to
     * onBondingRequired.
     */
    void onBonded(BluetoothDevice device);

    /**
     * 连接或通信出错
     */
    void onError(BluetoothDevice device, String message, int errorCode);

    /**
     * 设备没有需要的服务，随后断开
     */
    void onDeviceNotSupported(BluetoothDevice device);

    /**
     * 是否打开电量通知（设备有电池服务时）
     */
    boolean shouldEnableBatteryLevelNotifications(BluetoothDevice device);

    /**
     * 电量（%）
     */
    void onBatteryValueReceived(BluetoothDevice device, int value);

    /**
     * 心率带佩戴位置
     */
    void onHRSensorPositionFound(BluetoothDevice device, String position);

    /**
     * 心率（次/分）
     */
    void onHRValueReceived(BluetoothDevice device, int value);

    /**
     * 体测仪发来的一段数据（文本）
     */
    void onIBValueReceived(BluetoothDevice device, String value);
}
