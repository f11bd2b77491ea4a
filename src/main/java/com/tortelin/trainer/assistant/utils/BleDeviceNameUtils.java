/*
 * Chooses a label for a scan result: the device's own name if non-empty, else the advertised name
 * from the scan record, else the device address; a null result or null device yields an empty
 * string.
 */
package com.tortelin.trainer.assistant.utils;

import android.text.TextUtils;

import no.nordicsemi.android.support.v18.scanner.ScanResult;

public final class BleDeviceNameUtils {

    private BleDeviceNameUtils() {
    }

    public static String getDisplayName(ScanResult result) {
        if (result == null || result.getDevice() == null)
            return "";
        final String deviceName = result.getDevice().getName();
        if (!TextUtils.isEmpty(deviceName))
            return deviceName;
        final String scanRecordName = result.getScanRecord() == null ? null : result.getScanRecord().getDeviceName();
        if (!TextUtils.isEmpty(scanRecordName))
            return scanRecordName;
        return result.getDevice().getAddress();
    }
}
