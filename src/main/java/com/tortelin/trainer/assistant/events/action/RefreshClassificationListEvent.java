package com.tortelin.trainer.assistant.events.action;

//刷新分类最新信息事件
public class RefreshClassificationListEvent {
}
