package com.tortelin.trainer.assistant.events.bt;

/**
 * 蓝牙连接断开事件
 */

public class BtDisconnectEvent {
}
