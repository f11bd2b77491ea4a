/*
 * Marker event with no fields; only its class identifies it.
 */
package com.tortelin.trainer.assistant.events;

//空间转换记录改变事件
public class SpaceTransferRecordChangedEvent {
    public SpaceTransferRecordChangedEvent() {

    }
}
