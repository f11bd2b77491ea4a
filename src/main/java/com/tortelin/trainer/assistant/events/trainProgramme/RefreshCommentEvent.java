/*
 * Passes a list of Recording items to a receiver. The list reference is stored directly, so later
 * changes made through the sender's list are visible here.
 */
package com.tortelin.trainer.assistant.events.trainProgramme;

import com.tortelin.trainer.assistant.domain.diet.Recording;

import java.util.List;

/**
 * 传递 反馈数据，用于 数据更新 和 UI刷新
 */

public class RefreshCommentEvent {
    List<Recording> datas;

    public RefreshCommentEvent(List<Recording> datas) {
        this.datas = datas;
    }

    public List<Recording> getDatas() {
        return datas;
    }

    public void setDatas(List<Recording> datas) {
        this.datas = datas;
    }
}
