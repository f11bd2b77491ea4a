/*
 * Carries a list of String values under apparatus; the list is stored as given and may be empty or
 * null.
 */
package com.tortelin.trainer.assistant.events.action;

import java.util.List;

/**
 * 选择器材事件
 */
public class SelectApparatusEvent {
    private List<String> apparatus;

    public SelectApparatusEvent(List<String> apparatus) {
        this.apparatus = apparatus;
    }

    public List<String> getApparatus() {
        return apparatus;
    }

    public void setApparatus(List<String> apparatus) {
        this.apparatus = apparatus;
    }
}
