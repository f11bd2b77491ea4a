/*
 * Reports a finished summary save: a boolean telling edit from new, plus the summary text. Both
 * come from the constructor and stay mutable through setters.
 */
package com.tortelin.trainer.assistant.events.train.v2;

/**
 * Description :
 * 新增/编辑 总结 成功 之后的事件
 */
public class TrainerSummarySuccessEvent {
    boolean isModify;
    String summary;


    public TrainerSummarySuccessEvent(boolean isModify, String summary) {
        this.isModify = isModify;
        this.summary = summary;
    }

    public String getSummary() {
        return summary;
    }

    public boolean isModify() {
        return isModify;
    }

    /**
     * Writes straight to the field; the boolean accessor isModify() reads the same field.
     */
    public void setModify(boolean modify) {
        isModify = modify;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
