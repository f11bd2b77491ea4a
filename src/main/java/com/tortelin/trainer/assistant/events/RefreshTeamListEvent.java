/*
 * Marker event with no fields; its type alone carries the meaning.
 */
package com.tortelin.trainer.assistant.events;

/**
 * 团课列表刷新事件
 */
public class RefreshTeamListEvent {

    public RefreshTeamListEvent() {
    }
}
