/*
 * Event carrying one data string in a final field, returned as is by getData.
 */
package com.tortelin.trainer.assistant.events.ble;

/**
 * 体测仪（BLE）发来的一段数据
 */
public class InBodyDataEvent {

    private final String data;

    public InBodyDataEvent(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
