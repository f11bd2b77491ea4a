/*
 * Event carrying one received data string in a final field, returned by getData.
 */
package com.tortelin.trainer.assistant.events.bt;

/**
 * 经典蓝牙（体测仪）收到的一条完整数据
 */
public class BtReceiveDataEvent {

    private final String data;

    public BtReceiveDataEvent(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
