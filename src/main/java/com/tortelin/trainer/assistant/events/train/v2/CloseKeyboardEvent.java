package com.tortelin.trainer.assistant.events.train.v2;

/**
 * 通知 收起键盘 的事件
 */
public class CloseKeyboardEvent {

    /**
     * No payload: receiving an instance is the only signal to hide the keyboard.
     */
    public CloseKeyboardEvent() {
    }
}
