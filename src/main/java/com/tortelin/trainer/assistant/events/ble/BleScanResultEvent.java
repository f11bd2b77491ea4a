/*
 * Event carrying a batch of BLE ScanResult objects; the final field fixes the list reference, but
 * the list itself is not copied.
 */
package com.tortelin.trainer.assistant.events.ble;

import java.util.List;

import no.nordicsemi.android.support.v18.scanner.ScanResult;

/**
 * 一批 BLE 扫描结果
 */
public class BleScanResultEvent {

    private final List<ScanResult> results;

    public BleScanResultEvent(List<ScanResult> results) {
        this.results = results;
    }

    public List<ScanResult> getResults() {
        return results;
    }
}
