/*
 * Marker event with no fields; its type alone carries the meaning.
 */
package com.tortelin.trainer.assistant.events;

//成功入驻事件
public class SuccessfullySettledEvent {
    public SuccessfullySettledEvent() {

    }
}
