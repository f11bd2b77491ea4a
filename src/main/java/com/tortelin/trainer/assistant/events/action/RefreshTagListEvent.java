package com.tortelin.trainer.assistant.events.action;

/**
 * 刷新我的记录列表事件
 */
public class RefreshTagListEvent {
}
