/*
 * Marker event with no fields; its type alone carries the meaning.
 */
package com.tortelin.trainer.assistant.events;

/**
 * App升级信息刷新
 *
 */
public class AppUpgradeInfoRefreshEvent {

    public AppUpgradeInfoRefreshEvent() {
    }
}
