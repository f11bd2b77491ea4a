/*
 * Wraps a list of DataCompare items, stored by reference through the constructor or setter and
 * returned unchanged by getDatas; a null list is accepted.
 */
package com.tortelin.trainer.assistant.events.traineeCase;

import com.tortelin.trainer.assistant.domain.traineeCase.DataCompare;

import java.util.List;

public class UpdateTraineeCaseShowDataEvent {
    List<DataCompare> datas;

    public UpdateTraineeCaseShowDataEvent(List<DataCompare> datas) {
        this.datas = datas;
    }

    public List<DataCompare> getDatas() {
        return datas;
    }

    public void setDatas(List<DataCompare> datas) {
        this.datas = datas;
    }
}
