/*
 * Event carrying one create-time string, stored as given and returned by getCreateTime.
 */
package com.tortelin.trainer.assistant.events.comprehensives;

public class SetCreateTimeEvent {
    private String createTime;

    public SetCreateTimeEvent(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }
}
