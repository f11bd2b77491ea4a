package com.tortelin.trainer.assistant.events;

/**
 * 抖动返回事件
 */
public class UpdateShakeBackEvent {
}
