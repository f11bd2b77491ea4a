/*
 * Wraps one LocalTag, stored as given by the constructor with no null check and replaceable
 * through setLocalTag.
 */
package com.tortelin.trainer.assistant.events.action;

import com.tortelin.trainer.assistant.domain.LocalTag;

/**
 * 删除记录事件
 */
public class RemoveTagEvent {
   LocalTag localTag;

    public RemoveTagEvent(LocalTag localTag) {
        this.localTag = localTag;
    }

    public LocalTag getLocalTag() {
        return localTag;
    }

    public void setLocalTag(LocalTag localTag) {
        this.localTag = localTag;
    }
}
