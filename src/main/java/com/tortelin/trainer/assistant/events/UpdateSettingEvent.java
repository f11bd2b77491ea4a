package com.tortelin.trainer.assistant.events;

/**
 * 刷新设置事件
 */
public class UpdateSettingEvent {

}
