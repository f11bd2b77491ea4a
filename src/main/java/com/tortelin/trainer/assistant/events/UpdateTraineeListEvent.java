/*
 * Carries a list of ClubTraineeInfo as one object; nothing here checks whether the list is empty
 * or null.
 */
package com.tortelin.trainer.assistant.events;

import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;

import java.util.List;

/**
 * 更新学员索引列表事件
 */
public class UpdateTraineeListEvent {
    /**
     * The list reference is stored as given, so sender and receiver share one list instance.
     */
    List<ClubTraineeInfo> datas;

    public UpdateTraineeListEvent(List<ClubTraineeInfo> datas){
        this.datas = datas;
    }

    public List<ClubTraineeInfo> getDatas() {
        return datas;
    }

    public void setDatas(List<ClubTraineeInfo> datas) {
        this.datas = datas;
    }
}
