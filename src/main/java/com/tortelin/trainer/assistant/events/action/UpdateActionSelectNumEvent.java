/*
 * Carries a list of ActionDetail. The list reference is stored as given, so its size at read time
 * reflects any changes made after construction.
 */
package com.tortelin.trainer.assistant.events.action;

import com.tortelin.trainer.assistant.domain.action.ActionDetail;

import java.util.List;

/**
 * 更新选择动作数量事件
 */
public class UpdateActionSelectNumEvent {
    List<ActionDetail> actionDetailList;

    public UpdateActionSelectNumEvent(List<ActionDetail> actionDetailList) {
        this.actionDetailList = actionDetailList;
    }

    public List<ActionDetail> getActionDetailList() {
        return actionDetailList;
    }

    public void setActionDetailList(List<ActionDetail> actionDetailList) {
        this.actionDetailList = actionDetailList;
    }
}
